// Stand-in for XML4J's ContentModel: what an element declaration allows as content.
package com.ibm.xml.parser;

public class ContentModel
{
	public static final int	kEmpty	= 1;
	int		fType;

	public ContentModel( int aType )
	{
		fType = aType;
	}

	public String toString()
	{
		return fType == kEmpty ? "EMPTY" : "ANY";
	}
}
