// Stand-in for XML4J's Parser: Xerces' DOMParser builds a TXDocument, reading the external DTD
// from its system id relative to the document's url and applying its attribute defaults.
package com.ibm.xml.parser;

import java.io.InputStream;

import org.apache.xerces.parsers.DOMParser;
import org.xml.sax.InputSource;
import org.xml.sax.SAXParseException;

public class Parser
{
	String	fURL;

	public Parser( String aURL )
	{
		fURL = aURL;
	}

	/**
	 * Reads bytes, which the encoding that the document declares decodes. Null, after the parser's
	 * message on System.err, when the text can't be parsed.
	 */
	public TXDocument readStream( InputStream aStream )
	{
		try
		{
			DOMParser parser = new DOMParser();
			parser.setFeature( "http://xml.org/sax/features/namespaces", false );
			parser.setFeature( "http://apache.org/xml/features/dom/defer-node-expansion", false );
			parser.setProperty( "http://apache.org/xml/properties/dom/document-class-name", TXDocument.class.getName() );
			InputSource source = new InputSource( aStream );
			source.setSystemId( fURL );
			parser.parse( source );
			return (TXDocument) parser.getDocument();
		}
		catch ( Exception e )
		{
			if ( !(e instanceof SAXParseException) )	// Xerces has printed those already
				System.err.println( "Parser: " + e );
			return null;
		}
	}
}
