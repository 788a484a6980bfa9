package cerium.XML.designer;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Tracks depth the same way as DTDMaker, but links TDODTag objects as children.
 */
public class TDODFamily {
    Vector fTagsByRow = new Vector(),
	fTagsByIndent = new Vector();

public TDODFamily() {}

/**
 * Returns the tag's parent, or null for a top-level tag.
 */
protected TDODTag addTag( TDODTag aTag ) {
    fTagsByRow.addElement( aTag );      // This is simply a collection of existing tag objects.
    addTagAtIndent( aTag );
    TDODTag rvTag = getTagAddTo(aTag);
    addTagUnderTag( aTag, rvTag );
    return( rvTag );
}

/**
 * The slot at a tag's depth is overwritten, so it always holds the latest tag at that depth.
 */
private void addTagAtIndent( TDODTag aTag ) {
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

private void addTagUnderTag( TDODTag aTag, TDODTag addToNode ) {
    // The parent is taken to be the latest tag seen one indent level up.
    int aTabCount = aTag.getTabCount()-1;
    if( aTabCount < 0 ) return; // top-level tag has no parent
    TDODTag ancestorNode = (TDODTag) fTagsByIndent.elementAt( aTabCount );
    // Children are kept in a Set, so the same tag added twice counts once.
    ancestorNode.addChildren( aTag );
    fTagsByIndent.setElementAt( ancestorNode, aTabCount );
}

protected Enumeration enumerateTags() {
    return( fTagsByRow.elements() );
}

protected TDODTag getTagAddTo( TDODTag aTag ) {
    // The latest tag seen one indent level up is the implicit parent of aTag.
    int aTabCount = aTag.getTabCount()-1;
    if( aTabCount < 0 ) return( null ); // top-level tag has no parent
    return( (TDODTag) fTagsByIndent.elementAt(aTabCount) );
}

}
