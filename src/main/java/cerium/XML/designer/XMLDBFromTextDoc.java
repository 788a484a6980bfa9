/*
 * A document built with the HeXML gender that adds empty sets for parents, children, typed and
 * untyped fields and collapsibles.
 */
package cerium.XML.designer;

import com.ibm.xml.parser.AttDef;
import com.ibm.xml.parser.Attlist;
import com.ibm.xml.parser.Parent;

public class XMLDBFromTextDoc extends XMLDBXSWritableDoc
{
	protected boolean	fTFForDB;
	Set	fParents = null;
	Set	fChildren = null;
	Set	fFields = null;
	Set	fTypedFields = null;
	Set	fUntypedFields = null;
	Set	fCollapsibles = null;


	public XMLDBFromTextDoc( String aBase, String aRootTag  )
	{
		super( aBase, aRootTag, kHeXML );

		fParents = new Set();
		fChildren = new Set();
		fFields = new Set();
		fUntypedFields = new Set();
		fTypedFields = new Set();
		fCollapsibles = new Set();
	}


	/**
	 * Appends to the DTD an ATTLIST giving anElement an enumerated Q attribute with the values 0,
	 * 1, M and MM and the default anEnum, followed by a newline.
	 */
	public void addQuantityAttribute( String anElement, String anEnum )
	{
		Attlist				theAttlist = null;
		AttDef				attDef = null;

		theAttlist = createAttlist( anElement );
		attDef = createAttDef( "Q" );
		attDef.setDeclaredType( AttDef.kEnumeration );
		attDef.addElement( "0" );
		attDef.addElement( "1" );
		attDef.addElement( "M" );
		attDef.addElement( "MM" );
		attDef.setDefaultStringValue( anEnum );
		theAttlist.addElement( attDef );
		Parent parent = getDTD();
		parent.appendChild( theAttlist );
		parent.appendChild( createTextNode( kCR ) );
	}

}
