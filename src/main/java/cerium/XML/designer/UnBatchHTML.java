/*
 * Splits one batched input into separate HTML files. The first line of each batch names the output
 * file, every line up to and including one that trims to "</HTML>" is copied into it, and the line
 * after that starts a new batch. Lines come from the inherited fReader and go out through the
 * inherited fWriter.
 */
package cerium.XML.designer;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class UnBatchHTML extends PloughFile
{
	protected String getSuffix()
	{
		return ".html";
	}
	
	public static void main( String[] theArgs )
	{
		String[] aMsg = { "UnBatchHTML"
				,"v1.0"
				,"    (c) Copyright 1998-1999 Example Widgets Ltd.    "
				,"All Rights Reserved."
		};
		
		// Without arguments the app banner is shown first; doMain runs in either case.
		PloughFile f = new UnBatchHTML();
		if ( theArgs.length < 1 )
			f.sayAppName( aMsg );
		f.doMain( theArgs );
		System.exit( 0 );
	}
	
	protected void ploughFile( String[] theArgs )
	{
		String 			line;
		File			newFile = null;
		boolean			createFile = true;
		
		// A writer still open on entry is closed first, because fWriter is replaced for each
		// batch.
		if (fWriter != null )
			try
			{
				fWriter.close();
			}
			catch ( IOException e )
			{
			}
		
		try
		{
			while ( (line = fReader.readLine()) != null )
			{
				if ( createFile )
				{
					// The first line of each batch names the output file
					newFile = makeOut( "B" + line.trim(), getSuffix() );
					fWriter = new BufferedWriter( new FileWriter( newFile ) );
					createFile = false;
				}
				else if ( line.trim().equals( "</HTML>" ) )
				{
					fWriter.write( line );
					fWriter.newLine();
					fWriter.close();
					createFile = true;
				}
				else
				{
					fWriter.write( line );
					fWriter.newLine();
				}
			}
		}
		catch ( Exception e )
		{
			System.err.println( "UnBatchHTML.ploughFile() Exception: " + e );
			closeStreams();
		}
	}
	
}
