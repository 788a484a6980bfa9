// Stand-in for XML4J's DTD: the document's DOCTYPE, a Xerces DocumentTypeImpl whose children are
// the declarations and text of the DTD.
package com.ibm.xml.parser;

import java.io.IOException;
import java.io.Writer;

import org.apache.xerces.dom.CoreDocumentImpl;
import org.apache.xerces.dom.DocumentTypeImpl;
import org.w3c.dom.Node;

public class DTD extends DocumentTypeImpl implements Parent
{
	boolean	fParsingExternal;

	public DTD( CoreDocumentImpl aDocument, String aName, String aPublicID, String aSystemID )
	{
		super( aDocument, aName, aPublicID, aSystemID );
	}

	/**
	 * The declarations and text, in order, as a DTD file holds them.
	 */
	public String getText()
	{
		StringBuffer s = new StringBuffer();
		for ( Node n = getFirstChild(); n != null; n = n.getNextSibling() )
			s.append( n.getNodeValue() );
		return s.toString();
	}

	public boolean isParsingExternal()
	{
		return fParsingExternal;
	}

	/**
	 * Writes the DTD as an external file, with its text declaration.
	 */
	public void printExternal( Writer aWriter, String anEncoding ) throws IOException
	{
		aWriter.write( "<?xml encoding=\"" + anEncoding + "\"?>\n" + getText() );
	}

	public void setExternalID( ExternalID anExternalID )
	{
		systemID = anExternalID.fSystemID;
	}

	/**
	 * True when the declarations go to the external file rather than into the DOCTYPE.
	 */
	public void setParsingExternal( boolean anExternal )
	{
		fParsingExternal = anExternal;
	}
}
