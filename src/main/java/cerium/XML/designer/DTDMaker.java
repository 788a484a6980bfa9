package cerium.XML.designer;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Builds a DTD from indented tag lines. fTagsByRow keeps input order, and fTagsByIndent holds the
 * latest tag seen at each depth down to the last tag's.
 */
public class DTDMaker {

    Vector fTagsByRow = new Vector(), fTagsByIndent = new Vector();

public DTDMaker() {}

protected void addTag( DTDTag aTag ) {
    fTagsByRow.addElement( aTag );
    addTagAtIndent( aTag );
    addTagUnderTag( aTag, getTagAddTo(aTag) );
}

/**
 * The slot for a tag's depth holds the most recent tag at that depth, which later deeper tags
 * treat as their parent.
 */
private void addTagAtIndent( DTDTag aTag ) {
    // Deeper slots, left from an earlier branch, are dropped, so the last slot holds the last tag.
    // A tag more than one level deeper fills the depths between with it, which so becomes its parent.
    if( aTag.getTabCount() < fTagsByIndent.size() ) {
	fTagsByIndent.setElementAt( aTag, aTag.getTabCount() );
	fTagsByIndent.setSize( aTag.getTabCount()+1 );
    } else {
	while( fTagsByIndent.size() > 0 && fTagsByIndent.size() < aTag.getTabCount() )
	    fTagsByIndent.addElement( fTagsByIndent.lastElement() );
	fTagsByIndent.addElement( aTag );
    }
}

private void addTagUnderTag( DTDTag aTag, DTDTag addToNode ) {
    int aTabCount = aTag.getTabCount()-1;
    if( aTabCount < 0 ) return; // top-level tag has no parent
    DTDTag ancestorNode = (DTDTag) fTagsByIndent.elementAt( aTabCount );
    // Adds the child's name and occurrence marker to the parent's comma-separated content list.
    ancestorNode.addTagHas(aTag.getTagNameOccurs());
    fTagsByIndent.setElementAt( ancestorNode, aTabCount );
}

protected Enumeration enumerateTags() {
    return( fTagsByRow.elements() );
}

protected String getCopyright() {
    return( "<!-- by XMLOutline from Acme Tools Co. -->" );
}

protected String getDTDStart() {
    return( "<?xml encoding=\"US-ASCII\"?>" );
}

protected DTDTag getTagAddTo( DTDTag aTag ) {
    int aTabCount = aTag.getTabCount()-1;
    if( aTabCount < 0 ) return( null ); // top-level tag has no parent
    return( (DTDTag) fTagsByIndent.elementAt(aTabCount) );
}

protected String getXMLStart( String firstTag, String aTitle ) {
    // For example, firstTag "order" and title "po" give <!DOCTYPE order SYSTEM "po.DTD">.
    return( "<?xml version=\"1.0\"?>"+System.getProperty("line.separator")+"<!DOCTYPE "+firstTag+" SYSTEM \""+aTitle+".DTD\">" );
}

}
