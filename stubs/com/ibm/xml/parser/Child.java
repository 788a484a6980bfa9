// Stand-in for XML4J's Child: a node that has a parent. The DOM work is Xerces'.
package com.ibm.xml.parser;

import org.w3c.dom.Node;

public interface Child extends Node
{
}
