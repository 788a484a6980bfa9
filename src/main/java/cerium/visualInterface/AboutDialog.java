/*
 * Builds a non-modal dialog titled by info[0] that lists every info string, title included, as
 * centered labels; closing the window disposes it.
 */
package cerium.visualInterface;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Event;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;

public class AboutDialog extends Dialog {
	
public AboutDialog(Frame parent, String[] info) {
	super(parent, info[0], false);
	setLayout(new BorderLayout(15, 15));
	Panel p = new Panel();
	// Two extra rows hold the blank spacers, so three strings make a five-row grid.
	p.setLayout(new GridLayout(info.length+2, 1));
	p.add(new Label("  ", Label.CENTER));
	for (int i=0; i < info.length; i++){
		p.add(new Label(info[i], Label.CENTER));
	}
	p.add(new Label("  ", Label.CENTER));
	add("Center", p);
	pack();
	}

public boolean handleEvent(Event evt) {
	if (evt.id == Event.WINDOW_DESTROY) {
		dispose();
		return true;
	}
	return super.handleEvent(evt);
	}
}
