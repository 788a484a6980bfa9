package cerium.XML.designer;

import com.ibm.xml.parser.DTD;
import com.ibm.xml.parser.ExternalID;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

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


	public XMLDBXSWritableDoc( String aBase, String aRootTag, String aGender )
	{
		super( aRootTag, aGender );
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
	 * Both files are written in ISO-8859-1, the encoding that they declare. On failure, whatever
	 * was already opened is closed and false is returned.
	 */
	public boolean setUpStreams()
	{
		try
		{
			fFileXML = new File( fFilenameXML );
			fFileDTD = new File( fFilenameDTD );
			fStreamXML = new BufferedWriter( new OutputStreamWriter( new FileOutputStream( fFileXML ), "ISO-8859-1" ) );
			fStreamDTD = new BufferedWriter( new OutputStreamWriter( new FileOutputStream( fFileDTD ), "ISO-8859-1" ) );
		}
		catch( Exception e )
		{
			System.err.println( "XMLToDDL.SetUpStreams() Exception " + e.getMessage() );
			endWrite();
			return false;
		}
		return true;
	}

	/**
	 * Throws when a file can't be opened or written, after closing what was opened.
	 */
	public void write() throws CloneNotSupportedException, IOException
	{
		// Filenames must be built before the DTD's external ID can point at the .dtd file, which
		// lies beside the .xml file and so is named without its directory.
		buildFilenames();
		DTD dtd = getDTD();
		ExternalID extID = new ExternalID( new File( fFilenameDTD ).getName() );
		dtd.setExternalID( extID );
		if ( !setUpStreams() )
			throw new IOException( "can't open " + fFilenameXML + " or " + fFilenameDTD );

		try
		{
			// The DTD goes to its own file and the document to the .xml file, which refers to it.
			dtd.printExternal( fStreamDTD, "ISO-8859-1" );
			print( fStreamXML );
			// Flushed here, as endWrite() ignores errors on close.
			fStreamDTD.flush();
			fStreamXML.flush();
		}
		catch ( Exception e )
		{
			System.err.println( "XMLDBXSWritableDoc.write() Exception: " + e.getMessage() );
			throw e;
		}
		finally
		{
			endWrite();
		}
	}

}
