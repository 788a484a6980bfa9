// Stand-in for XML4J's TXDocument: a Xerces DocumentImpl with error checking off, so that text
// may stand at document level, that builds TXElement, TXComment and DTD nodes, also for Parser.
package com.ibm.xml.parser;

import java.io.IOException;
import java.io.Writer;

import org.apache.xerces.dom.DocumentImpl;
import org.w3c.dom.Comment;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSSerializer;

public class TXDocument extends DocumentImpl
{
	public TXDocument()
	{
		super();
		setErrorChecking( false );
	}

	public AttDef createAttDef( String aName )
	{
		return new AttDef( aName );
	}

	public Attlist createAttlist( String anElementName )
	{
		return new Attlist( this, anElementName );
	}

	public Comment createComment( String aData )
	{
		return new TXComment( this, aData );
	}

	public ContentModel createContentModel( int aType )
	{
		return new ContentModel( aType );
	}

	public DocumentType createDocumentType( String aName, String aPublicID, String aSystemID )
	{
		return new DTD( this, aName, aPublicID, aSystemID );
	}

	public DTD createDTD( String aName, ExternalID anExternalID )
	{
		return new DTD( this, aName, null, anExternalID.fSystemID );
	}

	public Element createElement( String aTagName )
	{
		return new TXElement( this, aTagName );
	}

	public ElementDecl createElementDecl( String aName, ContentModel aContentModel )
	{
		return new ElementDecl( this, aName, aContentModel );
	}

	public DTD getDTD()
	{
		return (DTD) getDoctype();
	}

	/**
	 * Writes the XML declaration, then the children as they stand; the DTD as a DOCTYPE that
	 * names its system file, with its declarations inside unless they go to that file.
	 */
	public void print( Writer aWriter ) throws IOException
	{
		LSSerializer serializer = ((DOMImplementationLS) getImplementation()).createLSSerializer();
		serializer.getDomConfig().setParameter( "xml-declaration", Boolean.FALSE );
		aWriter.write( "<?xml version=\"" + getXmlVersion() + "\" encoding=\"" + getXmlEncoding() + "\"?>" );
		for ( Node n = getFirstChild(); n != null; n = n.getNextSibling() )
		{
			if ( n instanceof DTD )
			{
				DTD dtd = (DTD) n;
				aWriter.write( "<!DOCTYPE " + dtd.getName() + " SYSTEM \"" + dtd.getSystemId() + "\"" );
				aWriter.write( dtd.isParsingExternal() ? ">" : " [" + dtd.getText() + "]>" );
			}
			else if ( n instanceof Element )
				aWriter.write( serializer.writeToString( n ) );
			else if ( n instanceof Comment )
				aWriter.write( "<!--" + n.getNodeValue() + "-->" );
			else
				aWriter.write( n.getNodeValue() );	// text, white space at this level
		}
	}

	public void setEncoding( String anEncoding )
	{
		setXmlEncoding( anEncoding );
	}

	public void setVersion( String aVersion )
	{
		setXmlVersion( aVersion );
	}
}
