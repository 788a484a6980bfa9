/*
 * Vector that keeps insertion order and refuses duplicates by equals when filled through add or
 * addAll. minus returns a new Set of this set's elements that are not in another.
 */
package cerium.XML.designer;

import java.util.Enumeration;
import java.util.Vector;

public class Set extends Vector {

public Set() {}

public boolean add( Object data ) {
    if( contains( data ) ) return( false );
    addElement( data );
    return( true );
}

/**
 * Returns true if at least one element was new, e.g. {a,b} plus {b,c} adds c and returns true.
 */
public boolean addAll( Set set ) {
    boolean rv = false;
    Object obj;
    Enumeration en = set.elements();
    while( en.hasMoreElements() ) {
        obj = en.nextElement();
        if(!contains(obj)) {
            addElement(obj);
            rv = true;
        }
    }
    return rv;
}

/**
 * Keeps this set's order; neither input is changed.
 */
public Set minus(Set d){
    Set c = new Set();
    Enumeration e = elements();
    Object obj;
    while(e.hasMoreElements()){
    obj = e.nextElement();
    if(!d.contains(obj)) c.addElement(obj);
    }
    return c;
}

} // end Set
