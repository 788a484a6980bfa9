/*
 * Writes one SQL create table statement to a BufferedWriter, with table names prefixed by
 * "schema.". write() stores the stream and then runs head, identify, describe, key and foot in
 * that order. Subclasses fill the three hook methods and set kPorForFF to tell which kind of table
 * they are. Each writer method catches and prints its own exceptions, so a failed write leaves a
 * partial statement instead of stopping the sequence.
 */
package cerium.XML.designer;

import java.io.BufferedWriter;

public class DDLTable {
    String fTitle=null;
    BufferedWriter fOS=null;
    /**
     * When true, writeReference leaves out the on delete and on update clauses.
     */
    protected boolean fIsSQLServer;
    /**
     * Holds "P", "F" or "FF", which isPTable, isFTable and isFFTable test.
     */
    protected String kPorForFF="P";     // default

    static String kSchema = "schema.",
		    kLineDelimiter = ",";
    /**
     * Each id column text ends with its own comma, so the line after it needs no delimiter.
     */
    static String	kCreateTable=new StringBuffer("create table ").append(kSchema).toString(),
			kOpenBracket=" (",
			kForeignID=" char(13) for bit data not null,",
			kDeclId=new StringBuffer("id").append(kForeignID).toString(),
			kEndField=",",
			kDeclPrimaryKey="primary key(id)",
			kCloseTable=");",
			kForeignKey="foreign key(",
			kReferences=") references ",
			kDeleteCascade=" on delete cascade",
			kUpdateRestrict=" on update restrict";
    static String kQualifications = new StringBuffer(kDeleteCascade).append(kUpdateRestrict).toString();

protected void describe() {}

private void foot() {
    try {
	fOS.write( kCloseTable );
	fOS.newLine();
    } catch( Exception excp ) {
	System.err.println("DDLTable.foot() Exception: "+excp);
    }
}

private void head() {
    try {
	fOS.write( new StringBuffer(kCreateTable).append(fTitle).append(kOpenBracket).toString() );
	fOS.newLine();
    } catch( Exception excp ) {
	System.err.println("DDLTable.head() Exception: "+excp);
    }
}

protected void identify() {}

public boolean isFFTable() {
    return( kPorForFF.equals("FF") );
}

public boolean isFTable() {
    return( kPorForFF.equals("F") );
}

public boolean isPTable() {
    return( kPorForFF.equals("P") );
}

protected void key() {}

/**
 * fOS must be set first because every helper writes to it; head opens the bracket and foot closes
 * it, so the hooks must run between them.
 */
public void write( BufferedWriter aBOS ) {
    fOS=aBOS;
    head();
    identify();
    describe();
    key();
    foot();
}

protected void writeIDSpec() {
    try {
	fOS.write( kDeclId );
	fOS.newLine();
    } catch( Exception excp ) {
	System.err.println("DDLTable.writeIDSpec() Exception: "+excp);
    }
}

protected void writeIDSpec( String aTitle ) {
    try {
	// e.g. aTitle "Order" writes "Order char(13) for bit data not null,"; String.valueOf turns a
	// null title into "null".
	fOS.write( new StringBuffer(String.valueOf(aTitle)).append(kForeignID).toString() );
	fOS.newLine();
    } catch( Exception excp ) {
	System.err.println("DDLTable.writeIDSpec() Exception: "+excp);
    }
}

protected void writeLineDelimiter() {
    try {
	fOS.write( kLineDelimiter );
    } catch( Exception excp ) {
	System.err.println("DDLTable.writeLineDelimiter() Exception: "+excp);
    }
}

protected void writeReference( String sourceAttributeID, String targetTable, boolean fLastLineMarker ) {
    try {
	// e.g. writeReference("lid", "Order", true) writes "foreign key(lid) references schema.Order
	// on delete cascade on update restrict," unless fIsSQLServer is set.
	fOS.write( new StringBuffer(kForeignKey).append(sourceAttributeID).append(kReferences).append(kSchema).append(targetTable).toString() );
	if( ! fIsSQLServer )
	    fOS.write( kQualifications );
	if( fLastLineMarker ) writeLineDelimiter();
	fOS.newLine();
    } catch( Exception excp ) {
	System.err.println("DDLTable.writeReference() Exception: "+excp);
    }
}

} // end DDLTable
