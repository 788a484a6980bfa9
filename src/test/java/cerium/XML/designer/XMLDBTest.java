/*
 * Tests XMLDB, which turns an XML skeleton and its external DTD into SQL create table statements,
 * and XMLDBFromTextDoc, which writes such a pair that parses back. The helpers read and write text
 * as ISO-8859-1, so each byte is one char; the last test clicks a real dialog button.
 */
package cerium.XML.designer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.xml.parser.Parser;
import com.ibm.xml.parser.TXElement;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class XMLDBTest
{
	@Rule
	public TemporaryFolder fFolder = new TemporaryFolder();

	static String read( File aFile ) throws Exception
	{
		return new String( Files.readAllBytes( aFile.toPath() ), "ISO-8859-1" );
	}

	File write( String aName, String aText ) throws Exception
	{
		// Keeping files side by side lets the DOCTYPE's relative system id "po.dtd" resolve
		// against po.xml's URL.
		File f = new File( fFolder.getRoot(), aName );
		Files.write( f.toPath(), aText.getBytes( "ISO-8859-1" ) );
		return f;
	}

	static String table( String aName, String theLines )
	{
		return "create table schema." + aName + " (\nid char(13) for bit data not null,\n" + theLines + ");\n";
	}

	static final String kRefOrder = "foreign key(order) references schema.order on delete cascade on update restrict\n";

	@Test
	public void writesTablesFromQuantities() throws Exception
	{
		// Each declared tag defaults Q to "1"; info, note, extra and code are left undeclared.
		String q = " Q (0|1|M|MM) \"1\">\n";
		write( "po.dtd", "<!ATTLIST order" + q + "<!ATTLIST customer" + q + "<!ATTLIST name" + q
				+ "<!ATTLIST phone" + q + "<!ATTLIST address" + q + "<!ATTLIST city" + q + "<!ATTLIST item" + q
				+ "<!ATTLIST sku" + q + "<!ATTLIST qty_1" + q + "<!ATTLIST tag" + q );
		// As the expected text shows, name, phone and city fold into customer's table, with phone
		// (Q="0") nullable. Note, under info, joins order's table. Item (Q="M") and tag (Q="MM")
		// get tables tied to order, and qty_1's empty text becomes qty varchar(40). Extra, with no
		// Q, gets its own table, and customerorder links customer to order.
		File xml = write( "po.xml", "<?xml version=\"1.0\"?>\n<!DOCTYPE order SYSTEM \"po.dtd\">\n<order>\n"
				+ "<customer><name>varchar(60)</name><phone Q=\"0\">char(12)</phone>"
				+ "<address Q=\"0\"><city>varchar(30)</city></address></customer>\n"
				+ "<info Q=\"0\"><note>varchar(9)</note></info>\n<item Q=\"M\"><sku>integer</sku><qty_1></qty_1></item>\n"
				+ "<tag Q=\"MM\">varchar(20)</tag>\n"
				+ "<extra><code>char(2)</code></extra>\n</order>\n" );

		new XMLDB().doMain( new String[] { xml.getPath() } );

		String parent = "order char(13) for bit data not null,\n";
		assertEquals( table( "customer", "name varchar(60) not null,\nphone char(12),\ncity varchar(30) not null,\nprimary key(id)\n" )
				+ table( "order", "note varchar(9) not null,\nprimary key(id)\n" )
				+ table( "item", parent + "sku integer not null,\nqty varchar(40) not null,\nprimary key(id),\n" + kRefOrder )
				+ table( "tag", parent + "tag varchar(20) not null,\nprimary key(id),\n" + kRefOrder )
				+ table( "extra", parent + "code char(2) not null,\nprimary key(id),\n" + kRefOrder )
				+ "create table schema.customerorder (\nlid char(13) for bit data not null,\nrid char(13) for bit data not null,\n"
				+ "foreign key(lid) references schema.customer on delete cascade on update restrict,\n"
				+ "foreign key(rid) references schema.order on delete cascade on update restrict\n);\n",
				read( new File( fFolder.getRoot(), "po.sql" ) ) );
	}

	@Test
	public void refusesDocumentsWithoutDoctypeOrWellFormedText() throws Exception
	{
		// The first text has no DOCTYPE, and the second closes tag with </order>; each must make
		// readAndParseXMLFile throw XMLException.
		String[] texts = { "<order><tag>x</tag></order>", "<order><tag>x</order>" };
		for ( int i = 0; i < texts.length; i++ )
		{
			XMLDB x = new XMLDB();
			x.fFileName = write( "bad" + i + ".xml", texts[i] ).getPath();
			try
			{
				x.readAndParseXMLFile();
				fail( texts[i] );
			}
			catch ( XMLException e )
			{
			}
		}
	}

	@Test
	public void writesDocumentThatParsesBack() throws Exception
	{
		// The Ö checks a tag name outside ASCII through the write, the parse back and the SQL.
		String base = new File( fFolder.getRoot(), "skel" ).getPath(), tag = "GR\u00d6SSE";
		XMLDBFromTextDoc doc = new XMLDBFromTextDoc( base, tag );
		doc.addQuantityAttribute( tag, "M" );
		doc.fill();
		doc.write();

		String dtd = read( new File( base + ".dtd" ) );
		assertTrue( dtd, dtd.contains( "<!ELEMENT SIGNATURE EMPTY>\n<!ATTLIST SIGNATURE GENDER CDATA #FIXED \"HeXML\">\n"
				+ "<!ATTLIST SIGNATURE RAEDop CDATA #IMPLIED>\n<!ATTLIST " + tag + " Q (0|1|M|MM) \"M\">\n" ) );
		String xml = read( new File( base + ".xml" ) );
		// The DOCTYPE names the DTD by file name only, relative to the XML file.
		assertTrue( xml, xml.contains( "<!DOCTYPE " + tag + " SYSTEM \"skel.dtd\">" ) );
		// The root is written empty and without attributes, after a comment, so the Q read back
		// below comes from the DTD default.
		assertTrue( xml, xml.matches( "(?s).*<!--.*-->.*<" + tag + ">\\s*</" + tag + ">\\s*" ) );

		File xmlFile = new File( base + ".xml" );
		TXElement root = (TXElement) new Parser( xmlFile.toURI().toString() ).readStream( new FileInputStream( xmlFile ) ).getDocumentElement();
		assertEquals( "M", root.getAttribute( "Q" ) );
		// The root alone becomes a table holding only id and its key.
		new XMLDB().doMain( new String[] { xmlFile.getPath() } );
		// The .sql file is written in the platform's charset.
		assertArrayEquals( table( tag, "primary key(id)\n" ).getBytes(), Files.readAllBytes( new File( base + ".sql" ).toPath() ) );
		// No folder named skel exists, so writing beneath it must throw IOException.
		assertThrows( IOException.class, () -> new XMLDBFromTextDoc( base + "/skel", tag ).write() );
	}

	/**
	 * Searches depth first through nested containers for the first Button whose label equals
	 * aLabel exactly, spaces included; null if there is none.
	 */
	static Button findButton( Container aContainer, String aLabel )
	{
		Component[] cs = aContainer.getComponents();
		for ( int i = 0; i < cs.length; i++ )
		{
			if ( cs[i] instanceof Button && ((Button) cs[i]).getLabel().equals( aLabel ) )
				return (Button) cs[i];
			Button b = cs[i] instanceof Container ? findButton( (Container) cs[i], aLabel ) : null;
			if ( b != null )
				return b;
		}
		return null;
	}

	@Test( timeout = 60000 )
	public void askXSOptionReturnsThePressedButton() throws Exception
	{
		final Robot robot = new Robot();
		// askXSOption blocks until a button is pressed, so this thread waits for a showing " Yes "
		// button and then clicks its centre with the mouse.
		new Thread()
		{
			public void run()
			{
				Button yes = null;
				while ( yes == null || !yes.isShowing() )
				{
					robot.delay( 200 );
					Window[] ws = Window.getWindows();
					for ( int i = 0; i < ws.length && yes == null; i++ )
						yes = ws[i].isShowing() ? findButton( ws[i], " Yes " ) : null;
				}
				robot.delay( 500 );
				Point p = yes.getLocationOnScreen();
				robot.mouseMove( p.x + yes.getWidth() / 2, p.y + yes.getHeight() / 2 );
				robot.mousePress( InputEvent.BUTTON1_DOWN_MASK );
				robot.mouseRelease( InputEvent.BUTTON1_DOWN_MASK );
			}
		}.start();
		// Pressing Yes must make askXSOption return true.
		assertTrue( new XMLDB().askXSOption() );
	}
}
