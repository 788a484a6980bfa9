package cerium.XML.designer;

import com.ibm.xml.parser.AttDef;
import com.ibm.xml.parser.Attlist;
import com.ibm.xml.parser.ContentModel;
import com.ibm.xml.parser.DTD;
import com.ibm.xml.parser.ExternalID;
import com.ibm.xml.parser.TXComment;
import com.ibm.xml.parser.TXDocument;

public class XMLDBXSDoc	extends	TXDocument
{
	public static final String	kCR			= "\n";
	public static final String	kTab		= "\t";
	public static final String	kSheXML		= "SheXML";
	public static final String	kHeXML		= "HeXML";
	public static final String	kSELECT		= "SELECT";
	public static final String	kSET		= "SET";
	public static final String	kINCONVERT	= "INCONVERT";
	public static final String	kOUTCONVERT	= "OUTCONVERT";
	public static final String	kORDERBY	= "ORDERBY";
	public static final String	kWHERE		= "WHERE";

	String fRootTag;
	String fBase;
	/**
	 * Becomes the fixed default value of the SIGNATURE element's GENDER attribute.
	 */
	String fGender;

	public XMLDBXSDoc( String aRootTag, String aGender )
	{
		super();
		// Both fields are set before addStructure, which reads them.
		fRootTag = aRootTag;
		fGender = aGender;
		addStructure();
	}

	public void addGenderToSignature( DTD aDTD )
	{
		Attlist		theSignature	= null;
		AttDef		attDef = null;

		theSignature = createAttlist( "SIGNATURE" );
		attDef = createAttDef( "GENDER" );
		attDef.setDeclaredType( AttDef.kCDATA );
		attDef.setDefaultType( AttDef.kFixed );
		attDef.setDefaultStringValue( fGender );
		theSignature.addElement( attDef );
		aDTD.appendChild( theSignature );
		aDTD.appendChild( createTextNode( kCR ) );
	}

	public void addRAEDopToSignature( DTD aDTD )
	{
		Attlist		theSignature	= null;
		AttDef		attDef = null;

		theSignature = createAttlist( "SIGNATURE" );
		// RAEDop is declared fixed, but no default value is given to it here.
		attDef = createAttDef( "RAEDop" );
		attDef.setDeclaredType( AttDef.kCDATA );
		attDef.setDefaultType( AttDef.kFixed );
		theSignature.addElement( attDef );
		aDTD.appendChild( theSignature );
		aDTD.appendChild( createTextNode( kCR ) );
	}

	public void addSignature( DTD aDTD )
	{
		aDTD.appendChild( createElementDecl( "SIGNATURE", createContentModel( ContentModel.kEmpty ) ) );
		aDTD.appendChild( createTextNode( kCR ) );

		addGenderToSignature( aDTD );
		addRAEDopToSignature( aDTD );
	}

	public void addStructure()
	{
		setVersion( "1.0" );
		setEncoding( "ISO-8859-1" );
		appendChild( createTextNode( kCR ) );

		structureDTD();
		setCopyright();
		appendChild( createTextNode( kCR ) );
		appendChild( createElement( fRootTag ) );
	}

	public void fill() throws CloneNotSupportedException
	{
		fillDTD();
		fillXML();
	}

	public void fillDTD()
	{
	}

	public void fillXML() throws CloneNotSupportedException
	{
		// Adds only a newline inside the root element.
		getDocumentElement().appendChild( createTextNode( kCR ) );
	}

	public void setCopyright()
	{
		TXComment 			c = null;

		c = (TXComment) createComment( " (c) Copyright 1998 Example Widgets Ltd.  All Rights Reserved. " );
		appendChild( createTextNode( kCR ) );
		appendChild( c );
		appendChild( createTextNode( kCR ) );
	}

	protected DTD structureDTD()
	{
		DTD				theDTD			= null;
		ExternalID		extID			= null;
		
		extID = new ExternalID( "root.dtd" );
		theDTD = createDTD( fRootTag, extID);
		theDTD.setParsingExternal( true );
		appendChild( theDTD );
		addSignature( theDTD );
		return theDTD;
	}

}
