/*
 * Builds one DTD element from a TabLine. Its child list grows through addTagHas as comma-joined
 * occurrence strings, and getDTDLine renders it as an <!ELEMENT> declaration, using #PCDATA when
 * no children were added. getDBAttributeList adds a Q attribute limited to 0, 1, M or MM, with
 * default 1.
 */
package cerium.XML.designer;

public class DTDTag {
    protected TabLine fTabLine;
    public String fTagsHas;
    public static final String kPCDATA="#PCDATA", kElement="<!ELEMENT ";

public DTDTag() {
    super();
    fTabLine = null;
    fTagsHas = null;
}

public DTDTag( TabLine aTabLine ) {
    fTabLine = aTabLine;
}

protected void addTagHas( String aTagNameOccursData ) {
    if( fTagsHas == null ) fTagsHas = aTagNameOccursData;
    else fTagsHas = new StringBuffer(fTagsHas).append(",").append(aTagNameOccursData).toString();
}

protected String getDBAttributeList() {
    return( "<!ATTLIST "+getTagName()+" Q (0|1|M|MM) \"1\" >" );
}

protected String getDTDLine() {
    // This also stores #PCDATA in fTagsHas, so a later addTagHas would append after it.
    if(fTagsHas==null) {
	fTagsHas = kPCDATA;
    }
    return( kElement+getTagName()+" ("+fTagsHas+")>" );
}

public int getTabCount() {
    return( fTabLine.fTabs );
}

public String getTagName() {
    return( fTabLine.getString() );
}

public String getTagNameOccurs() {
    return( fTabLine.getStringOccurs() );
}

public boolean isForDB() {
    if(fTabLine==null) return( false );
    return( fTabLine.isForDB() );
}

}
