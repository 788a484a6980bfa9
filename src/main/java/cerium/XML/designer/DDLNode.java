/*
 * Wraps a DOM node and, when it is a TXElement, reads its tag text and its "Q" attribute to decide
 * how the node maps to SQL DDL: branch or field, table or hidden table, nullable or not, and which
 * column type it carries. The Q values "0", "1", "M" and "MM" drive the occurrence tests, and each
 * test has its own answer when Q is absent. Root status is stored in fTFIsRoot by the first
 * isRoot(String) call. Until then isRoot() reports true and getParentName returns null. Tag and
 * parent names lose everything from their last underscore.
 */
package cerium.XML.designer;

import com.ibm.xml.parser.TXElement;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DDLNode {
    protected Node fNode;
    protected TXElement fTXElement;
    /**
     * Stays null until isRoot(String) sets it, so "not yet decided" is kept apart from false.
     */
    protected Boolean fTFIsRoot;

    static final String fStringString = "varchar(40)";
    /**
     * Used as the column type whenever the element is missing or its text is blank.
     */
    static final String fDataTypeOfLastResort = fStringString;
    final char kUnderscore = '_';

public DDLNode() {}

public DDLNode( Node aNode ) {
    fNode = aNode;
    if( aNode instanceof TXElement ) {
        fTXElement = (TXElement) aNode;
    }
}

public boolean explicitlyOccursMany() {
    if( ! hasOccursQuantity() ) return( false );
    // Only "M" counts here; "MM" is reported by occursManyToMany instead.
    if( getTXElement().getAttribute("Q").equals("M") ) return( true );
    return( false );
}

public String getDBDataType() {
    String rv = fDataTypeOfLastResort;
    // Deal with null data
    if( fTXElement == null ) return( rv );
    // The trimmed element text becomes the column type, e.g. text " integer " gives "integer".
    String txTextData = getTXElement().getText().trim();
    if( txTextData == null ) return( rv );
    if( txTextData.length() == 0 ) return( rv );
    if( txTextData.equals(" ") ) return( rv );
    rv = txTextData;
    return( rv );
}

public Node getDOMNode() {
    return( fNode );
}

// Name of the parent element, with any trailing "_suffix" cut off.
public String getParentName() {
    if( fTFIsRoot == null ) return( null );
    if( fTFIsRoot.booleanValue() == true ) return( null );
    if( ! isTXElement() ) return( null );
    String rv = fTXElement.getParentNode().getNodeName();
    // Cut at the last underscore, e.g. parent "Order_2" gives "Order" and "a_b_c" gives "a_b".
    int tagLastUnderbar = rv.lastIndexOf( kUnderscore );
    if( tagLastUnderbar < 0 ) return( rv );
    try {
        rv = rv.substring( 0, tagLastUnderbar );
    } catch( Exception excp ) {}
    return( rv );
}

public String getTagName() {
    String rv=null;
    // No element to name
    if( fTXElement == null ) return( " " );
    rv = fTXElement.getTagName().trim();
    int tagLastUnderbar = rv.lastIndexOf( kUnderscore );
    if( tagLastUnderbar < 0 ) return( rv );
    try {
        rv = rv.substring( 0, tagLastUnderbar );
    } catch( Exception excp ) {}
    return( rv );
}

public TXElement getTXElement() {
    if( fTXElement == null ) {
        // Fills the cached element from fNode when the constructor did not set it.
        if( getDOMNode() instanceof TXElement ) fTXElement = (TXElement) getDOMNode();
    }
    return( fTXElement );
}
    
public boolean hasOccursQuantity() {
    if( fTXElement == null ) return( false );
    if( fTXElement.getAttribute("Q")==null ) return( false );
    return( true );
}

public boolean isBranch() {
    // True as soon as any direct child is a TXElement; a node with only text children stays a
    // field.
    if( ! fNode.hasChildNodes() ) return( false );
    NodeList childNodeList = fNode.getChildNodes();
    int cnl = childNodeList.getLength();
    for( int i=0; i<cnl; i++ ) {
        if( childNodeList.item(i) instanceof TXElement ) {
            return( true );
        }
    }
    return( false );
}

public boolean isField() {
    return ( ! isBranch() );
}

public boolean isHiddenTable() {
    // Only a non-root leaf whose Q is "M" or "MM" becomes a hidden table.
    if( isBranch() ) return( false );
    if( isRoot() ) return( false );
    if( explicitlyOccursMany() ) return( true );
    if( occursManyToMany() ) return( true );
    return( false );
}

public boolean isMakeTable() {
    if( hasOccursQuantity() ) {
        // Only Q "0" suppresses the table; a missing Q still makes one.
        if( getTXElement().getAttribute("Q").equals("0") ) return( false );
    }
    return( true );
}

public boolean isNotNullable() {
    // With no Q the column is not nullable; isNullable returns the exact opposite in every case.
    if( ! hasOccursQuantity() ) return( true );
    if( getTXElement().getAttribute("Q").equals("0") ) return( false );
    return( true );
}

public boolean isNullable() {
    if( ! hasOccursQuantity() ) return( false );
    if( getTXElement().getAttribute("Q").equals("0") ) return( true );
    return( false );
}

// A node that has not yet been designated counts as root.
public boolean isRoot() {
    if( fTFIsRoot == null ) return( true );
    return( fTFIsRoot.booleanValue() );
}

// On first call, designates this node as root if its tag name equals
// aFamilyOf; later calls return that first designation.
public boolean isRoot( String aFamilyOf ) {
    if( fTFIsRoot == null) {
        // Compares the suffix-stripped name, e.g. tag "Order_1" with aFamilyOf "Order" is marked
        // root.
        fTFIsRoot = new Boolean( getTagName().equals( aFamilyOf ) );
    }
    return( fTFIsRoot.booleanValue() );
}

public boolean isTXElement() {
    if( fNode instanceof TXElement ) return( true );
    return( false );
}
    
public boolean occursMany() {
    // Unlike explicitlyOccursMany, a missing Q counts as many here.
    if( ! hasOccursQuantity() ) return( true );
    if( getTXElement().getAttribute("Q").equals("M") ) return( true );
    return( false );
}
    
public boolean occursManyToMany() {
    if( ! hasOccursQuantity() ) return( false );
    if( getTXElement().getAttribute("Q").equals("MM") ) return( true );
    return( false );
}
    
public boolean occursNotMany() {
    // True only for Q "0" or "1"; a missing Q gives false.
    if( ! hasOccursQuantity() ) return( false );
    String aString = getTXElement().getAttribute("Q");
    if( aString.equals("0") ) return( true );
    if( aString.equals("1") ) return( true );
    return( false );
}

} // end DDLNode
