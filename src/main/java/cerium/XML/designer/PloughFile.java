/*
 * Copies a text file to a new one, collapsing runs of blank lines into one. With no arguments,
 * doMain takes both file names from dialogs. Otherwise it takes args[0] as input and derives the
 * output from its base name and getSuffix(). It then copies the file and closes both streams. The
 * methods that open streams set fReader and fWriter only when every check passes; on failure they
 * print the message and leave the streams null or closed.
 */
package cerium.XML.designer;

import cerium.visualInterface.AboutDialog;

import java.awt.FileDialog;
import java.awt.Frame;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

// Copies a file to a new one, collapsing runs of empty lines into one

public class PloughFile {
    public String	fDirectory,
			fSuffixOut=".pf";
    protected BufferedReader	fReader;
    protected BufferedWriter	fWriter;
    String fFileNameNoSuffix=null, fFileName;
    protected AboutDialog fAboutDialog;

public PloughFile() {
    super();
    fSuffixOut = ".pf";
}

protected void askUICommandOptions() {
    // The same dialog variable is reused for the open and save steps.
    FileDialog toFileNameIO = new FileDialog( new Frame(), "From Which File?", FileDialog.LOAD );
    toFileNameIO.show();
    fDirectory = toFileNameIO.getDirectory();
    String temp = toFileNameIO.getFile();
    fFileName = ""+fDirectory + temp;
    // The base name is cut at the first dot. A cancelled dialog gives no name, read as "null"
    // here as in fFileName, so the checks below fail on it.
    fFileNameNoSuffix = removeFileSuffix(""+temp);
    fReader = null;
    fWriter = null;
    File inputFile=null, outputFile;
    try {
	inputFile = new File( fFileName );
	// Each check throws IOException, so the single catch prints the message and closes anything
	// already opened.
	if( ! inputFile.exists() ) throw new IOException("Source file not found: "+fFileName);
	if( ! inputFile.isFile() ) throw new IOException(fFileName+" is directory, not file.");
	if( ! inputFile.canRead() ) throw new IOException("Can't read "+fFileName);
	toFileNameIO = new FileDialog( new Frame(), "To What File?", FileDialog.SAVE );
    toFileNameIO.setDirectory(fDirectory);
    // Proposes the input's base name with getSuffix(), e.g. "report.txt" offers "report.pf" in the
    // same directory.
    toFileNameIO.setFile(""+fFileNameNoSuffix+getSuffix());
	toFileNameIO.show();
	fDirectory = toFileNameIO.getDirectory();
	temp = toFileNameIO.getFile();
	outputFile = new File( ""+fDirectory + temp );
	if( outputFile.isDirectory() ) throw new IOException("Need both directory and file name.");
	// getParent is null when the chosen path has no directory part.
	if( outputFile.getParent() == null) throw new IOException("Can't write to null directory.");
	fReader = new BufferedReader(new FileReader(inputFile));
	fWriter = new BufferedWriter(new FileWriter(outputFile));
    } catch( Exception aExcp ) {
	System.err.println("PloughFile.askUICommandOptions() Exception "+aExcp.getMessage());
	closeStreams();
    }
}

public void closeStreams() {
    // Each stream is closed on its own and close errors are ignored, so a failure on the writer
    // still lets the reader close.
    if( fWriter != null ) {
	try {
	    fWriter.close();
	} catch( IOException exc) {}
    }
    if( fReader != null ) {
	try {
	    fReader.close();
	} catch( IOException exc ) {}
    }

} // closeStreams

protected void doMain( String[] args ) {
    // No arguments means interactive mode; otherwise args[0] names the input.
    if( args.length < 1 ) {
	askUICommandOptions();
    } else {
	parseCommandLineOptions( args );
	makeStreams( args );
    }
    ploughFile( args );
    closeStreams();
} // doMain
	
protected String getSuffix() {
    return( ".pf" );
}

public static void main( String[] args ) {
    String[] saCrap = { "PloughFile",
			"v1.0",
			"    (c) Copyright 1998 Acme Tools Co.    ",
			"All Rights Reserved."
    };
    PloughFile aPS = new PloughFile();
    // The about dialog is shown only in dialog mode.
    if( args.length < 1 ) aPS.sayAppName( saCrap );
    aPS.doMain( args );
    System.exit(0);
}

protected File makeOut( String aFileNameWOSuffix, String aSuffix ) {
    File rvFile=null, outputDir;
    try {
	rvFile = new File( aFileNameWOSuffix+aSuffix );
	// e.g. if "notes.pf" is a directory, the output becomes "notes.pf/notes.pf".
	if( rvFile.isDirectory() ) rvFile = new File( rvFile, aFileNameWOSuffix+fSuffixOut );
	if( rvFile.exists() ) { // Overwrite file of same name
	    if( !rvFile.canWrite() ) throw new IOException("can't write "+rvFile.getName());
	} else {
	    // The destination directory is checked only when the output file does not exist yet.
	    outputDir = new File(fDirectory);  // Test for the existence of the output directory
	    if( ! outputDir.exists() ) throw new IOException("no destination directory "+fDirectory);
	    if( outputDir.isFile() ) throw new IOException("destination directory is file "+fDirectory);
	}
    } catch(Exception aExcp) {
	System.err.println("PloughFile.makeOut() Exception "+aExcp.getMessage());
	closeStreams();
    }
    return( rvFile );
} // makeOut

protected void makeStreams( String[] args ) {
    File inputFile, outputFile=null;
    String inputFileName = args[0],
	    outputFileName=removeFileSuffix(inputFileName);
    fReader = null;
    fWriter = null;
    try {
	inputFile = new File( inputFileName );
	if( ! inputFile.exists() ) throw new IOException("Source file not found: "+inputFileName);
	if( ! inputFile.isFile() ) throw new IOException(inputFileName+" is directory, not file.");
	if( ! inputFile.canRead() ) throw new IOException("Can't read "+inputFileName);
	fDirectory = inputFile.getParent();
	// A bare file name has no parent, so the working directory is used.
	if( fDirectory == null) {
	    fDirectory = System.getProperty("user.dir");
	}
	outputFile = makeOut( outputFileName, getSuffix() );
	fReader = new BufferedReader(new FileReader(inputFile));
	fWriter = new BufferedWriter(new FileWriter(outputFile));
    } catch( Exception aExcp ) {
	System.err.println("PloughFile.makeStreams() Exception "+aExcp.getMessage());
	closeStreams();
    }
} // makeStreams

protected void parseCommandLineOptions( String[] args ) {
    if (args.length < 1) {
	    System.err.println("Error: No input file?");
	    System.exit( -1 );
    }
} // parseCommandLineOptions

/**
 * Reads until end of input. A line of only spaces or tabs counts as empty. A read or write error
 * stops the copy and closes both streams.
 */
protected void ploughFile( String[] args ) {
    String buf=null;
    try {
	boolean lastLineBlank = false;
	// Non-blank lines are written unchanged; only the first blank line of a run is written, e.g.
	// "a", "", "  ", "b" gives "a", "", "b".
	while( (buf=fReader.readLine()) != null ) {
	    if( buf.trim().length() > 0 ) {
		fWriter.write( buf );
		fWriter.newLine();
		lastLineBlank = false;
	    } else {
		if( lastLineBlank == false ) fWriter.newLine();
		lastLineBlank = true;
	    }
	} // end while until EOF
    } catch( Exception aExcp ) {
	System.err.println("PloughFile.ploughFile() Exception: "+aExcp.getMessage());
	closeStreams();
    }
} // ploughFile

// Return a String, inputFileName, with everything from the first dot of its
// file name chopped, e.g., work.v2/userFileName.sxml becomes work.v2/userFileName.
protected String removeFileSuffix( String inputFileName ) {
    // The search starts after the last separator, so dots in directory names are kept. A name
    // starting with a dot, such as ".profile", gives an empty name.
    int dotIndex = inputFileName.indexOf( '.', inputFileName.lastIndexOf( File.separatorChar )+1 );
    if( dotIndex < 0 ) return( inputFileName );
    return( inputFileName.substring(0,dotIndex) );
} // removeFileSuffix

public void sayAppName( String[] saCrap ) {
    Frame restFrame = new Frame();
    fAboutDialog = new AboutDialog( restFrame, saCrap );
    fAboutDialog.show();
}

} // class PloughFile
