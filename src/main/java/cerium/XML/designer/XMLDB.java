/*
 * Generates SQL table definitions from an XML document. ploughFile constructs an XMLDBFromTextDoc,
 * parses the input XML file along with its DTD, walks the element tree recursively to sort
 * elements into tables and fields, then writes the collected definitions. The recursion shares
 * state through fields: fTableTags gathers the tag of each element made into a table,
 * fSetOfOrphanedFields carries fields up from non-table elements until a table ancestor claims
 * them, and the root's call stores the final set in fTblDefs and fTag for writeDDL. getReply,
 * called through YesNoInterface, sets the XS option.
 */
package cerium.XML.designer;

import cerium.visualInterface.YesNoFrame;
import cerium.visualInterface.YesNoInterface;

import com.ibm.xml.parser.CM1op;
import com.ibm.xml.parser.CM2op;
import com.ibm.xml.parser.CMLeaf;
import com.ibm.xml.parser.DTD;
import com.ibm.xml.parser.Parser;
import com.ibm.xml.parser.TXDocument;
import com.ibm.xml.parser.TXElement;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Enumeration;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XMLDB	extends PloughFile	implements YesNoInterface
{
	String			fRootTag = null;
	/**
	 * Filled only when the walk reaches the root element, so it stays null until fromXMLToDDL has
	 * run on the document element.
	 */
	Set				fTblDefs = null;
	Set				fTableTags = null;
	String			fTag = null;
	TXDocument		fSnapDoc = null;
	TXDocument		fDoc = null;
	boolean			fXSOption = false;
	boolean			fFromDTDOption = false;
	boolean			fFromInline = false;
	boolean			fFromOutline = false;
	BufferedWriter	fXSStream = null;
	CMLeaf			leafDummy = null;
	CM1op			op1Dummy = null;
	CM2op			op2Dummy = null;
	DTD				fDTD = null;
	/**
	 * Fields from non-table elements waiting for a table ancestor; null when nothing is stashed.
	 */
	private Set fSetOfOrphanedFields;
	
	
	public XMLDB()
	{
		super();
		fTableTags = new Set();
	}
	
	protected boolean askXSOption()
	{
		new YesNoFrame( " XMLDB ", "  XS Option?  Writes XML for XMLServlet.  ", this );
		return fXSOption;
	}
	
	/**
	 * The base streams are closed first, then the XS stream, with any close error ignored.
	 */
	public void closeStreams()
	{
		super.closeStreams();
		if ( fXSStream != null )
		{
			try
			{
				fXSStream.close();
			}
			catch ( IOException e )
			{
			}
		}
	}
	
	/**
	*
	*  Builds the DDL table definitions for the tree under aNode
	*  and returns the tables found there.
	*
	*/
	private Set fromXMLToDDL( Node aNode )
	{
		Set				tblFieldsC;
		Set				tblDefsC;
		DDLTFTable		tblDefTF;
		DDLNode			dN	= null;
		
		tblFieldsC = new Set();
		// Fields stashed before this node belong to an ancestor; they are set aside until it returns.
		Set outerOrphans = retrieveOrphanedFields();
		tblDefsC = new Set();
		DDLNode dNChild = null;
		
		dN = new DDLNode( aNode );
		// fRootTag is filled by readAndParseXMLFile, so parsing has to come before this walk.
		dN.isRoot( fRootTag );
		
		String tag = dN.getTagName();
		String parentTag = dN.getParentName();
		
		Node childNode = null;
		Set childTblDefs;
		// A hidden table becomes one TF table whose only field is the element itself, and its
		// children are not visited.
		if ( dN.isHiddenTable() )
		{
			fTableTags.add( tag );
			tblDefsC.add( makeFTableWithSelfAsField( aNode ) );
		}
		else
		{
			if ( dN.isBranch() )
			{
				NodeList children = aNode.getChildNodes();
				for ( int i = 0; i < children.getLength(); i++ )
				{
					childNode = children.item( i );
					dNChild = new DDLNode( childNode );
					if ( dNChild.isTXElement() )
					{
						childTblDefs = fromXMLToDDL( dNChild.getDOMNode() );
						// A child whose own walk added no table definitions is kept as a field of
						// this node when it counts as one.
						if ( !tblDefsC.addAll( childTblDefs ) )	// Child is not a table definition
						{
							if ( dNChild.isField() )
								tblFieldsC.add( dNChild.getDOMNode() );
						}
					}
				}
				
				if ( !dN.isRoot() )		// Leaves are never tables per se
				{
					if ( dN.isMakeTable() )
					{
						// Fields stashed by non-table descendants are claimed here by their nearest
						// table ancestor, which empties the stash.
						tblFieldsC.addAll( retrieveOrphanedFields() );
						fTableTags.add( tag );
						
						// See if field is x or x+... ROOT case is covered below
						if ( dN.occursMany() )	// x+
						{
							tblDefTF = new DDLTFTable( tag, tblFieldsC, parentTag );
							tblDefsC.add( tblDefTF );
						}
						else
						{
							// A table that does not repeat is split into an FF table naming its
							// parent and a TP table holding its fields.
							tblDefsC.add( new DDLTFFTable( tag, parentTag ) );
							tblDefsC.add( new DDLTPTable( tag, tblFieldsC ) );
						}
					}
					else	// Not a Table ...
					{
						// The fields of a non-table branch are passed up through the shared stash
						// to the nearest table ancestor.
						stashOrphanedFields( tblFieldsC );
					}
				}
			}
			
		}
		
		// The root claims every field still stashed and records the final table set and tag for
		// writeDDL.
		if ( dN.isRoot() )		// The root becomes a PTable
		{
			fTableTags.add( tag );
			tblFieldsC.addAll( retrieveOrphanedFields() );
			tblDefsC.add( new DDLTPTable( tag, tblFieldsC ) );
			fTblDefs = tblDefsC;
			fTag = tag;
		}
		
		// Puts back the stash set aside at entry, merged with whatever this subtree left
		// unclaimed: an entry stash of {x} and an unclaimed {a} leave {x, a}.
		outerOrphans.addAll( retrieveOrphanedFields() );
		stashOrphanedFields( outerOrphans );
		return tblDefsC;
	}
	
	public void getReply( boolean b )
	{
		fXSOption = b;
	}
	
	protected String getSuffix()
	{
		return ".sql";
	}
	
	public static void main( String[] theArgs )
	{
		String[] aMsg = { "XMLDB"
				,"v1.2"
				,"    (c) Copyright 1998-1999 Example Widgets Ltd.    "
				,"All Rights Reserved."
		};
		
		PloughFile f = new XMLDB();
		if ( theArgs.length < 1 )
			f.sayAppName( aMsg );
		f.doMain( theArgs );
		System.exit( 0 );
	}
	
	/**
	 * The parent is cast to TXElement to read its tag, so the node must have an element parent.
	 */
	private DDLTFTable makeFTableWithSelfAsField( Node aNode )
	{
		Set set = new Set();
		set.add( aNode );
		String tag = ((TXElement)aNode).getTagName();
		Node pNode = aNode.getParentNode();
		String parentTag = ((TXElement)pNode).getTagName();
		
		return new DDLTFTable( tag, set, parentTag );
	}
	
	protected void makeStreams( String[] theArgs )
	{
		super.makeStreams( theArgs );
	}
	
	/**
	 * Only the first argument is used, as the input file name; with none, the run exits with
	 * status -1.
	 */
	protected void parseCommandLineOptions( String[] theArgs )
	{
		if ( theArgs.length > 0 )
		{
			fFileName = theArgs[0];
		}
		else
		{
			System.err.println( "Input file?" );
			System.exit( -1 );
		}
	}
	
	protected void ploughFile( String[] theArgs )
	{
		try
		{
			// The order matters: parsing sets fDoc and fRootTag, the walk needs both, and writeDDL
			// needs the fTblDefs that the walk sets. Any exception closes the streams and exits
			// with -1.
			new XMLDBFromTextDoc( fDirectory + fFileNameNoSuffix, "ROOT" );
			readAndParseXMLFile();
			fromXMLToDDL( fDoc.getDocumentElement() );
			writeDDL();
		}
		catch ( Exception e )
		{
			System.err.println( "XMLDB.ploughFile() Exception: " + e  );
			closeStreams();
			System.exit( -1 );
		}
	}
	
	/**
	* Read the .xml file, if any, as bytes, so that the encoding that it declares decodes it
	*/
	protected void readAndParseXMLFile() throws XMLException, IOException
	{
		TXElement	rootElement = null;
		
		String url = new File( fFileName ).toURI().toString();
		Parser p = new Parser( url );
		fDoc = p.readStream( new FileInputStream( fFileName ) );
		// A missing document, root element or DTD each raise XMLException naming the file's URI.
		if ( fDoc != null )
		{
			rootElement = (TXElement)fDoc.getDocumentElement();
			if ( rootElement != null )
			{
				fRootTag = rootElement.getTagName();
				fDTD = fDoc.getDTD();
				if ( fDTD == null )
					throw new XMLException( "can't parse " + url );
			}
			else
				throw new XMLException( "can't parse " + url );
		}
		else
			throw new XMLException( "can't parse " + url );
	}
	
	/**
	 * Hands the stash over as a new set and clears the field, so each stashed field is claimed at
	 * most once; with nothing stashed an empty set comes back.
	 */
	private Set retrieveOrphanedFields()
	{
		Set childSet = new Set();
		if ( fSetOfOrphanedFields == null )
			return childSet;
		
		childSet.addAll( fSetOfOrphanedFields );
					
		fSetOfOrphanedFields = null;
		
		
		return childSet;
	}
	
	/**
	 * The first stash is kept as the very set passed in, and later stashes are merged into it.
	 */
	private void stashOrphanedFields( Set stash )
	{
		if ( fSetOfOrphanedFields == null )
		{
			fSetOfOrphanedFields = stash;
		}
		else
		{
			fSetOfOrphanedFields.addAll( stash );
		}
	}
	
	/**
	*
	* Write the DDL to fWriter
	*
	*/
	private void writeDDL()
	{
		DDLTable t;
		Enumeration e;
		
		// Three passes over the same set write all P tables, then all F tables, then all FF
		// tables, so the output is grouped in that order.
		e = fTblDefs.elements();
		while ( e.hasMoreElements() )
		{
			t = (DDLTable)e.nextElement();
			if ( t.isPTable() )
				t.write( fWriter );
		}
		
		e = fTblDefs.elements();
		while ( e.hasMoreElements() )
		{
			t = (DDLTable)e.nextElement();
			if ( t.isFTable() )
				t.write( fWriter );
		}
		
		e = fTblDefs.elements();
		while ( e.hasMoreElements() )
		{
			t = (DDLTable)e.nextElement();
			if ( t.isFFTable() )
				t.write( fWriter );
		}
	}
	
}
