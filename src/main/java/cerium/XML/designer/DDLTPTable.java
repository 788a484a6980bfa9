/*
 * Plain table whose columns come from a Set of DOM nodes: DDLTable.write calls identify, describe
 * and key, and this class supplies an id column, one line per field, then the primary key.
 */
package cerium.XML.designer;

import java.util.Enumeration;

import org.w3c.dom.Node;

public class DDLTPTable extends DDLTable {
    Set fFields=null;
				
	final String kNotNull=" not null";

public DDLTPTable() {}

public DDLTPTable( String aTitle, Set theFields ) {
    fTitle = aTitle;
    fFields = theFields;
    kPorForFF = "P";
}

protected void describe() {
    DDLNode aField=null;
    // Each field line is tag name, type, an optional not null and a comma, e.g.
    // <price>decimal</price> with no Q gives "price decimal not null,". A failed write is printed
    // and the loop goes on to the next field.
    Enumeration en = fFields.elements();
    while( en.hasMoreElements() ) {
	aField = new DDLNode( (Node) en.nextElement() );
	try {
	    fOS.write( aField.getTagName() );
	    fOS.write(" "+aField.getDBDataType());
	    if( aField.isNotNullable() ) fOS.write(kNotNull);
	    super.writeLineDelimiter();
	    fOS.newLine();
	} catch( Exception excp ) {
	    System.err.println("DDLVisTblDef.describe() Exception: "+excp);
	}
    }
}

protected void identify() {
    super.writeIDSpec();
}

protected void key() {
    writePrimaryKey(false);  // No foreign key reference
}

/**
 * fLastLineMarker adds a trailing comma when more lines follow the primary key.
 */
protected void writePrimaryKey( boolean fLastLineMarker ) {
    try {
	fOS.write( super.kDeclPrimaryKey );
	if( fLastLineMarker ) super.writeLineDelimiter();
	fOS.newLine();
    } catch( Exception excp ) {
	System.err.println("DDLTPTable.writePrimaryKey() Exception: "+excp);
    }
}

}   // end DDLTPTable
