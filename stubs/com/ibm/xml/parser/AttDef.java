// Stand-in for XML4J's AttDef: one attribute of an <!ATTLIST>, holding its enumerated tokens.
package com.ibm.xml.parser;

import java.util.Vector;

public class AttDef extends Vector
{
	public static final int	kCDATA			= 1;
	public static final int	kEnumeration	= 10;
	public static final int	kFixed			= 1;
	String	fName;
	int		fDeclaredType	= kCDATA;
	int		fDefaultType;
	String	fDefaultValue;

	public AttDef( String aName )
	{
		fName = aName;
	}

	public void setDeclaredType( int aType )
	{
		fDeclaredType = aType;
	}

	public void setDefaultStringValue( String aValue )
	{
		fDefaultValue = aValue;
	}

	public void setDefaultType( int aType )
	{
		fDefaultType = aType;
	}

	/**
	 * For example: Q (0|1|M|MM) "1", GENDER CDATA #FIXED "HeXML", or RAEDop CDATA #IMPLIED when
	 * no default value is set.
	 */
	public String toString()
	{
		String type = "CDATA";
		if ( fDeclaredType == kEnumeration )
		{
			type = "(";
			for ( int i = 0; i < size(); i++ )
				type += (i > 0 ? "|" : "") + elementAt( i );
			type += ")";
		}
		if ( fDefaultValue == null )
			return fName + " " + type + " #IMPLIED";
		return fName + " " + type + (fDefaultType == kFixed ? " #FIXED \"" : " \"") + fDefaultValue + "\"";
	}
}
