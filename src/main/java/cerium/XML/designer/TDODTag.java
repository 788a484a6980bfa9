/*
 * Tag line whose depth is the number of leading tab characters, holding its child tags in a
 * duplicate-free Set that TDODFamily.addTag fills.
 */
package cerium.XML.designer;

import java.util.Enumeration;

public class TDODTag extends TDTag {
    public static final String kTab = "\t";
    protected int fTabs;
    public Set fChildren = null;

public TDODTag( String string ) {
    super( string );
    fTabs = countTabs( string );
    fChildren = new Set();
} // c'tor

protected void addChildren( TDODTag aTagNameOccursData ) {
    // Set.add skips a tag that is already a child.
    fChildren.add( aTagNameOccursData );
} // addChildren

public int countTabs( String aString ) {
    int rvInt;
    // Counts tabs from the start of the string, e.g. "\t\tname" gives 2.
    for( rvInt=0; aString.charAt(rvInt)==kTab.charAt(0); rvInt++ );
    return( rvInt );
} // countTabs

protected Enumeration enumerateTags() {
    return( fChildren.elements() );
}

public int getTabCount() {
    return( fTabs );
} // getTabCount

} // class TDODTag
