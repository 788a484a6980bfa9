// Stand-in for XML4J's TXComment: a comment of a TXDocument, a Xerces CommentImpl.
package com.ibm.xml.parser;

import org.apache.xerces.dom.CommentImpl;
import org.apache.xerces.dom.CoreDocumentImpl;

public class TXComment extends CommentImpl
{
	public TXComment( CoreDocumentImpl aDocument, String aData )
	{
		super( aDocument, aData );
	}
}
