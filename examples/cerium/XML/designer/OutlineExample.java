package cerium.XML.designer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Enumeration;

/**
 * Example: reads the tab-indented outline named on the command line, prints its DTD, and writes
 * the XML/DTD pair beside the outline, with the first tag as root and a Q list for each tag.
 */
public class OutlineExample
{
	public static void main( String[] theArgs ) throws Exception
	{
		DTDMaker			maker = new DTDMaker();
		BufferedReader		reader = new BufferedReader( new FileReader( theArgs[0] ) );
		String				line;
		
		while ( (line = reader.readLine()) != null )
			if ( line.trim().length() > 0 )
				maker.addTag( new DTDTag( new TabLine( line, true ) ) );
		reader.close();
		
		System.out.println( maker.getDTDStart() );
		System.out.println( maker.getCopyright() );
		XMLDBFromTextDoc doc = null;
		Enumeration e = maker.enumerateTags();
		while ( e.hasMoreElements() )
		{
			DTDTag tag = (DTDTag)e.nextElement();
			System.out.println( tag.getDTDLine() );
			System.out.println( tag.getDBAttributeList() );
			if ( doc == null )
				doc = new XMLDBFromTextDoc( new PloughFile().removeFileSuffix( new File( theArgs[0] ).getAbsolutePath() ), tag.getTagName() );
			doc.addQuantityAttribute( tag.getTagName(), "1" );
		}
		doc.fill();
		doc.write();
	}
}
