// Stand-in for XML4J's Parent: a node that holds children and gives their text. The DOM work is
// Xerces'.
package com.ibm.xml.parser;

import org.w3c.dom.Node;

public interface Parent extends Node
{
	public String getText();
}
