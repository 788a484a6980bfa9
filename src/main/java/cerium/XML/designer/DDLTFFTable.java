/*
 * Builds a link table named by joining two titles, with lid and rid columns, each a foreign key to
 * one of the two tables.
 */
package cerium.XML.designer;

public class DDLTFFTable extends DDLTable {
    String fLTitle=null, 
	   fRTitle=null,
	   kLID="lid",
	   kRID="rid";

public DDLTFFTable() {}

public DDLTFFTable( String aLTitle, String aRTitle ) {
    super();
    fLTitle = aLTitle;
    fRTitle = aRTitle;
    fTitle = ""+aLTitle+aRTitle;
    kPorForFF = "FF";
}

protected void identify() {
    super.writeIDSpec( kLID );
    super.writeIDSpec( kRID );
}

protected void key() {
    // Only the first reference takes a trailing comma, because the second is the last line before
    // the bracket closes.
    super.writeReference( kLID, fLTitle, true );
    super.writeReference( kRID, fRTitle, false );
}

}
