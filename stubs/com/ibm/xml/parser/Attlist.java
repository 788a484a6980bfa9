// Stand-in for XML4J's Attlist: an <!ATTLIST> declaration, kept as a child node of the DTD.
package com.ibm.xml.parser;

import java.util.Vector;

import org.apache.xerces.dom.ChildNode;
import org.apache.xerces.dom.CoreDocumentImpl;

public class Attlist extends ChildNode
{
	String	fElementName;
	Vector	fAttDefs	= new Vector();

	public Attlist( CoreDocumentImpl aDocument, String anElementName )
	{
		super( aDocument );
		fElementName = anElementName;
	}

	public void addElement( AttDef anAttDef )
	{
		fAttDefs.addElement( anAttDef );
	}

	public short getNodeType()
	{
		return ELEMENT_DEFINITION_NODE;
	}

	public String getNodeName()
	{
		return fElementName;
	}

	/**
	 * The declaration as the DTD prints it.
	 */
	public String getNodeValue()
	{
		String s = "<!ATTLIST " + fElementName;
		for ( int i = 0; i < fAttDefs.size(); i++ )
			s += " " + fAttDefs.elementAt( i );
		return s + ">";
	}
}
