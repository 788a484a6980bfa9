// Stand-in for XML4J's TXElement: an element of a TXDocument, a Xerces ElementImpl.
package com.ibm.xml.parser;

import org.apache.xerces.dom.CoreDocumentImpl;
import org.apache.xerces.dom.ElementImpl;

public class TXElement extends ElementImpl implements Parent
{
	public TXElement( CoreDocumentImpl aDocument, String aTagName )
	{
		super( aDocument, aTagName );
	}

	/**
	 * Null, not "", when the element has no such attribute, given or defaulted by the DTD.
	 */
	public String getAttribute( String aName )
	{
		return hasAttribute( aName ) ? super.getAttribute( aName ) : null;
	}

	public String getText()
	{
		return getTextContent();
	}
}
