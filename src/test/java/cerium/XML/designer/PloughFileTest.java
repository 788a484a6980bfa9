/*
 * Runs PloughFile and UnBatchHTML on files in a temporary folder, and cancels a real AWT file
 * dialog from a helper thread.
 */
package cerium.XML.designer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.FileDialog;
import java.awt.Robot;
import java.awt.Window;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PloughFileTest
{
	@Rule
	public TemporaryFolder fFolder = new TemporaryFolder();

	@Test
	public void collapsesRunsOfEmptyLinesBesideTheInput() throws Exception
	{
		// The dot in the folder name checks that only the file's suffix is replaced, giving
		// notes.pf beside notes.txt.
		File input = new File( fFolder.newFolder( "work.v2" ), "notes.txt" );
		Files.write( input.toPath(), Arrays.asList( "a", "", "", "", "b", "", "c" ) );

		new PloughFile().doMain( new String[] { input.getPath() } );

		// Three empty lines in a row shrink to one; a single empty line stays.
		assertEquals( Arrays.asList( "a", "", "b", "", "c" ),
				Files.readAllLines( new File( input.getParentFile(), "notes.pf" ).toPath() ) );
	}

	@Test( timeout = 60000 )
	public void cancellingTheFileDialogOpensNoFile() throws Exception
	{
		final Robot robot = new Robot();
		// askUICommandOptions blocks while the dialog shows, so this thread polls for it every 200
		// ms and disposes it, which counts as cancelling.
		new Thread()
		{
			public void run()
			{
				Window dialog = null;
				while ( dialog == null )
				{
					robot.delay( 200 );
					Window[] ws = Window.getWindows();
					for ( int i = 0; i < ws.length; i++ )
						if ( ws[i] instanceof FileDialog && ws[i].isShowing() )
							dialog = ws[i];
				}
				robot.delay( 1000 );	// the dialog is up a while after it counts as showing
				dialog.dispose();
			}
		}.start();
		PloughFile pf = new PloughFile();
		pf.askUICommandOptions();
		assertNull( pf.fReader );
	}

	@Test
	public void splitsBatchesIntoNamedFiles() throws Exception
	{
		File input = fFolder.newFile( "batch.txt" );
		Files.write( input.toPath(), Arrays.asList( "UnBatchTestOne", "<HTML>", "<BODY>one</BODY>", "</HTML>",
				"UnBatchTestTwo", "<HTML>", "two", "</HTML>" ) );
		// Each batch is named by the line before its <HTML> and written as B plus that name plus
		// .html in the working directory, so the files are deleted in finally.
		File one = new File( "BUnBatchTestOne.html" ), two = new File( "BUnBatchTestTwo.html" );
		try
		{
			new UnBatchHTML().doMain( new String[] { input.getPath() } );

			assertEquals( Arrays.asList( "<HTML>", "<BODY>one</BODY>", "</HTML>" ), Files.readAllLines( one.toPath() ) );
			assertEquals( Arrays.asList( "<HTML>", "two", "</HTML>" ), Files.readAllLines( two.toPath() ) );
		}
		finally
		{
			one.delete();
			two.delete();
		}
	}
}
