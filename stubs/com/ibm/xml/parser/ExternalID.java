// Stand-in for XML4J's ExternalID: the system identifier of an external DTD.
package com.ibm.xml.parser;

public class ExternalID
{
	String	fSystemID;

	public ExternalID( String aSystemID )
	{
		fSystemID = aSystemID;
	}
}
