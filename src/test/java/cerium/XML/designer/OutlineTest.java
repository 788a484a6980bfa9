/*
 * Checks that tab-indented outline lines become tags linked to parents by indent depth, with
 * element declarations that list their direct children, and checks the tag text TabLine writes.
 */
package cerium.XML.designer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class OutlineTest
{
	@Test
	public void makesDTDLinesFromOutline()
	{
		DTDMaker maker = new DTDMaker();
		String[] lines = { "order", "\tcustomer", "\t\tname", "\titem+", "\t\tsku", "\tnote", "\t\t\tcode" };
		DTDTag[] tags = new DTDTag[lines.length];
		for ( int i = 0; i < lines.length; i++ )
			maker.addTag( tags[i] = new DTDTag( new TabLine( lines[i], true ) ) );

		// Only direct children are listed, in the order they were added; item keeps its + there
		// but not in its own declaration.
		assertEquals( "<!ELEMENT order (customer,item+,note)>", tags[0].getDTDLine() );
		assertEquals( "<!ELEMENT customer (name)>", tags[1].getDTDLine() );
		assertEquals( "<!ELEMENT name (#PCDATA)>", tags[2].getDTDLine() );
		assertEquals( "<!ELEMENT item (sku)>", tags[3].getDTDLine() );
		assertEquals( "<!ELEMENT sku (#PCDATA)>", tags[4].getDTDLine() );
		assertEquals( "<!ELEMENT note (code)>", tags[5].getDTDLine() );
		assertEquals( "<!ATTLIST item Q (0|1|M|MM) \"1\" >", tags[3].getDBAttributeList() );
	}

	@Test
	public void writesTagTextWithAndWithoutDB()
	{
		TabLine db = new TabLine( "\titem+", true ), plain = new TabLine( "\titem*" );
		// With the DB flag the open tag carries Q="1" and stays unclosed, so closeBracket adds the
		// ">"; without it closeBracket gives a space.
		assertEquals( Arrays.asList( "\t<item Q=\"1\"", ">", "\t</item>", "></item>" ),
				Arrays.asList( db.openTag(), db.closeBracket(), db.closeTag(), db.closeTagSameLine() ) );
		assertEquals( Arrays.asList( "\t<item>", " ", "\t</item>", "</item>" ),
				Arrays.asList( plain.openTag(), plain.closeBracket(), plain.closeTag(), plain.closeTagSameLine() ) );
	}

	@Test
	public void linksTagsToParentsByIndent()
	{
		TDODFamily family = new TDODFamily();
		TDODTag order = new TDODTag( "order" ), item = new TDODTag( "\t^item*" ), sku = new TDODTag( "\t\tsku?" ),
				note = new TDODTag( "\tnote" ), code = new TDODTag( "\t\t\tcode" );
		// addTag returns the parent chosen by indent, null for the first tag; note at one tab goes
		// back to order, and code at three tabs still lands under note.
		assertNull( family.addTag( order ) );
		assertSame( order, family.addTag( item ) );
		assertSame( item, family.addTag( sku ) );
		assertSame( order, family.addTag( note ) );
		assertSame( note, family.addTag( code ) );
		assertEquals( Arrays.asList( item, note ), order.fChildren );

		// The ^ and the trailing marker are cut from the name; ^ marks a collapsible tag, and a
		// tag with no marker gives -1.
		assertEquals( "item", item.getTagName() );
		assertEquals( '*', item.getOccurence() );
		assertTrue( item.isCollapsible() );
		assertEquals( '?', sku.getOccurence() );
		assertFalse( note.isCollapsible() );
		assertEquals( -1, note.getOccurence() );
	}
}
