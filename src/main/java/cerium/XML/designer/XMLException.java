package cerium.XML.designer;

/**
 * Checked exception for XML that cannot be parsed, with or without a message.
 */
public class XMLException extends Exception
{
	public XMLException()
	{
		super();
	}

	public XMLException( String s )
	{
		super( s );
	}
}
