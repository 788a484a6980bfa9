/*
 * Child table with its own id and a column named after the parent title, keyed on id with a
 * foreign key from that column to the parent table.
 */
package cerium.XML.designer;

public class DDLTFTable extends DDLTPTable {
    String fParTitle=null;

public DDLTFTable() {}

public DDLTFTable( String aTitle, Set theFields, String aParTitle ) {
    super();
    fTitle = aTitle;
    fFields = theFields;
    fParTitle = aParTitle;
    kPorForFF = "F";
}

protected void identify() {
    super.writeIDSpec();
    super.writeIDSpec( fParTitle );
}

protected void key() {
    // true adds the comma after the primary key line, because the parent reference follows it.
    super.writePrimaryKey( true );
    writeParentReference();
}

private void writeParentReference() {
    super.writeReference( fParTitle, fParTitle, false );
}

}
