/*
 * Turns one tab-indented outline line into XML tag text: the count of leading tabs gives the
 * nesting depth, and the rest, trimmed and with spaces turned into underscores, gives the element
 * name plus any occurrence marker. openTag, closeTag and closeTagSameLine rebuild the indentation
 * and emit matching tags. In DB mode the opening tag gets a Q attribute and is left open, to be
 * finished by closeBracket or closeTagSameLine.
 */
package cerium.XML.designer;

public class TabLine
{
	private		String		fSt;
	private		String		fStOccurs;
	protected	int			fTabs;
	private		boolean		fTFForDB = false;
	public static final String kTab = "\t";
	
	public TabLine( String aString )
	{
		int c;
		
		// Counts the leading tab characters, so "\t\tItem+" gives fTabs 2 and fStOccurs "Item+".
		for ( c = 0; aString.charAt( c ) == kTab.charAt( 0 ); ++c );
		fTabs = c;
		fStOccurs = aString.substring( fTabs );				// Strip away the tabs
		fStOccurs = (fStOccurs.trim()).replace( ' ', '_' );	// No spaces allowed
	}
	
	public TabLine( String aString, boolean isForDB )
	{
		int c;
		fTFForDB = isForDB;
		
		for ( c = 0; aString.charAt( c ) == kTab.charAt( 0 ); ++c );
		fTabs = c;
		fStOccurs = aString.substring( fTabs );				// Strip away the tabs
		fStOccurs = (fStOccurs.trim()).replace( ' ', '_' );	// No spaces allowed
	}
	
	private String attDDL()
	{
		return " Q=\"1\"";
	}
	
	private String attDDLSameLine()
	{
		return "";
	}
	
	/**
	 * In DB mode this closes the tag that openTag left open; otherwise openTag already closed it,
	 * so only a space is added.
	 */
	public String closeBracket()
	{
		if ( isForDB() )
			return ">";
		return " ";
	}
	
	public String closeTag()
	{
		return tabs() + "</" + getString() + ">";
	}
	
	public String closeTagSameLine()
	{
		if ( isForDB() )
			return attDDLSameLine() + "></" + getString() + ">";
		return "</" + getString() + ">";
	}
	
	/**
	 * Worked out once and cached; suppressDBAttr does not change it.
	 */
	public String getString()
	{
		if ( fSt == null )
			fSt = removeOccurenceCharacter( fStOccurs );
		return fSt;
	}
	
	public String getStringOccurs()
	{
		if ( fStOccurs == null )
			return "";
		return fStOccurs;
	}
	
	public boolean isForDB()
	{
		return fTFForDB;
	}
	
	/**
	 * In DB mode the tag stays unclosed after Q="1", so closeBracket or closeTagSameLine must
	 * follow.
	 */
	public String openTag()
	{
		if ( fTFForDB )
			return tabs() + "<" + getString() + attDDL();
		else
			return tabs() + "<" + getString() + ">";
	}
	
	/**
	 * Cuts at the earliest of '*', '+' or '?' found in fStOccurs, with an absent marker counted as
	 * position 9999: for "Row+x*", star is 5, plus 3 and mark 9999, so the cut at 3 gives "Row".
	 */
	private String removeOccurenceCharacter( String aString )
	{
		int star, mark, plus, i;
		
		star = fStOccurs.indexOf( '*', 0 );
		plus = fStOccurs.indexOf( '+', 0 );
		mark = fStOccurs.indexOf( '?', 0 );
		if ( star < 0 && plus < 0 && mark < 0 )
			return aString;
				
		i = 9999;
		if ( star < 0 )
			star = i;
		if ( plus < 0 )
			plus = i;
		if ( mark < 0 )
			mark = i;
			
		i = star;
		if ( plus < i )
			i = plus;
		if ( mark < i )
			i = mark;
			
		return aString.substring( 0, i );
	}
	
	/**
	 * Later openTag calls then close the tag at once and add no Q attribute.
	 */
	public void suppressDBAttr()
	{
		fTFForDB = false;
	}
	
	/**
	 * Builds fTabs tab characters, or an empty string when fTabs is zero.
	 */
	private String tabs()
	{
		int i;
		
		if ( fTabs < 1 )
			return "";
		
		String s = kTab;
		for ( i = 1; i < fTabs; ++i )
			s += kTab;
		
		return s;
	}
	
}
