// Stand-in for XML4J's CM1op, a part of a content model. The project names it only as a field type.
package com.ibm.xml.parser;

public class CM1op
{
}
