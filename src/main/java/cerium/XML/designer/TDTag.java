/*
 * Parses one tag spec into a name, an occurrence marker and a collapsible flag; the constructor
 * does all the parsing, so the getters only read its results.
 */
package cerium.XML.designer;

public class TDTag
{
	private String		fTag = null;
	private int			fOccurence = -1;
	private boolean	fCollapsible = false;
	
	public TDTag( String aString )
	{
		fTag = new String( aString );
		fTag = (fTag.trim()).replace( ' ', '_' );	// No spaces allowed
		if ( fTag == null )
		{
			System.err.println( "TDRawTag.constructor() Exception: null tag." );
	      System.exit( 0 );
		}
		
    // The marker is stripped before the leading '^' is checked, so "^Item*" gives tag "Item",
    // occurrence '*' and collapsible true.
    fOccurence = stripOccurence();
    if ( fTag.charAt( 0 ) == '^' )
    {
    	fCollapsible = true;
    	fTag = fTag.substring( 1 );
    }
	}
	
	public int getOccurence()
	{
		return fOccurence;
	}
	
	public String getTagName()
	{
		return fTag;
	}
	
	public boolean isCollapsible()
	{
		return fCollapsible;
	}
	
	/**
	 * Returns the marker's character code, testing '?' then '+' then '*' anywhere in the tag, or
	 * -1 if none; a match drops the last character, so "Item+" gives '+' and "Item".
	 */
	public int stripOccurence()
	{
		int d = -1;

		if ( fTag.indexOf( '?', 0 ) != -1 )
			d = '?';
		else
		{
			if ( fTag.indexOf( '+', 0 ) != -1 )
				d = '+';
			else
			{
				if ( fTag.indexOf( '*', 0 ) != -1 )
					d = '*';
			}
		}
		
		if ( d != -1 )
			fTag = fTag.substring( 0, fTag.length() - 1 );	// Strip the occurence character off
		return d;
	}

}
