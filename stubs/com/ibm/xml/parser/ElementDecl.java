// Stand-in for XML4J's ElementDecl: an <!ELEMENT> declaration, kept as a child node of the DTD.
package com.ibm.xml.parser;

import org.apache.xerces.dom.ChildNode;
import org.apache.xerces.dom.CoreDocumentImpl;

public class ElementDecl extends ChildNode
{
	String			fName;
	ContentModel	fContentModel;

	public ElementDecl( CoreDocumentImpl aDocument, String aName, ContentModel aContentModel )
	{
		super( aDocument );
		fName = aName;
		fContentModel = aContentModel;
	}

	public short getNodeType()
	{
		return ELEMENT_DEFINITION_NODE;
	}

	public String getNodeName()
	{
		return fName;
	}

	/**
	 * The declaration as the DTD prints it.
	 */
	public String getNodeValue()
	{
		return "<!ELEMENT " + fName + " " + fContentModel + ">";
	}
}
