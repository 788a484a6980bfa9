package cerium.XML.designer;

import com.ibm.xml.parser.DTD;
import com.ibm.xml.parser.ExternalID;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Writes the document as a pair of files, base.xml and base.dtd.
 */
public class XMLDBXSWritableDoc extends XMLDBXSDoc
{
	public static final String	kPrefixXML			= ".xml";
	public static final String	kPrefixDTD			= ".dtd";
	BufferedWriter		fStreamXML	= null;
	BufferedWriter		fStreamDTD	= null;
	File				fFileXML	= null;
	File				fFileDTD	= null;
	String				fFilenameXML = null;
	String				fFilenameDTD = null;
	public String				fPrefix		= null;
	String				fDirectory	= null;


	public XMLDBXSWritableDoc( String aBase, String aRootTag, String anXSPrefix )
	{
		super( aRootTag, anXSPrefix );
		fBase = aBase;
	}

	/**
	 * A base of "out/x" gives "out/x.xml" and "out/x.dtd".
	 */
	public void buildFilenames()
	{
		String aFilename = getRawFilename();
		fFilenameXML = aFilename + kPrefixXML;
		fFilenameDTD = aFilename + kPrefixDTD;
	}

	public void endWrite()
	{
		endWrite( fStreamXML );
		endWrite( fStreamDTD );
	}

	/**
	 * Accepts null; close errors are ignored.
	 */
	protected void endWrite( BufferedWriter aStream )
	{
		if ( aStream != null )
		{
			try
			{
				aStream.close();
			}
			catch ( IOException e)
			{
			}
		}
	}

	public String getRawFilename()
	{
		return fBase;
	}

	public void setPrefix( String aPrefix )
	{
		fPrefix = aPrefix;
	}

	/**
	 * On failure, whatever was already opened is closed and false is returned.
	 */
	public boolean setUpStreams()
	{
		try
		{
			fFileXML = new File( fFilenameXML );
			fFileDTD = new File( fFilenameDTD );
			fStreamXML = new BufferedWriter( new FileWriter( fFileXML ) );
			fStreamDTD = new BufferedWriter( new FileWriter( fFileDTD ) );
		}
		catch( Exception e )
		{
			System.err.println( "XMLToDDL.SetUpStreams() Exception " + e.getMessage() );
			endWrite();
			return false;
		}
		return true;
	}

	public void write() throws CloneNotSupportedException
	{
		// Filenames must be built before the DTD's external ID can point at the .dtd file.
		buildFilenames();
		DTD dtd = getDTD();
		ExternalID extID = new ExternalID( fFilenameDTD );
		dtd.setExternalID( extID );
		setUpStreams();

		try
		{
			// The DTD goes to its own file and the document to the .xml file, which refers to it.
			dtd.printExternal( fStreamDTD, "ISO-8859-1" );
			print( fStreamXML );
		}
		catch ( Exception e )
		{
			System.err.println( "XMLDBXSWritableDoc.write() Exception: " + e.getMessage() );
		}

		endWrite();
	}

}
