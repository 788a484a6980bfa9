/*
 * Asks a yes/no question in a modal dialog, passes the answer to its parent frame, which must
 * implement YesNoInterface, then disposes itself.
 */
package cerium.visualInterface;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;

public class YesNoDialog extends Dialog {
	protected static final String kYes= " Yes ";
	protected static final String kNo= " No ";
	
public YesNoDialog(Frame parent, String title, String msg) {
	super(parent, title, true);
	setLayout(new BorderLayout(15, 15));
	add("Center", new Label(msg));
	Panel p = new Panel();
	p.setLayout(new FlowLayout(FlowLayout.CENTER, 25,15));
	add("South", p);
	p.add(new Button(kYes));
	p.add(new Button(kNo));
	pack();
	}
	
/**
 * Buttons report their label as arg, so matching uses the same padded constants that created them;
 * other actions return false.
 */
public boolean action(Event evt, Object arg) {
	if(arg.equals(kYes)) {
		((YesNoInterface)getParent()).getReply(true);
		dispose();
		return true;
		}
	else if(arg.equals(kNo)) {
		((YesNoInterface)getParent()).getReply(false);
		dispose();
		return true;
		}
	else return false;
	}

public boolean handleEvent(Event evt) {
	// Closing the window disposes the dialog without calling getReply.
	if (evt.id == Event.WINDOW_DESTROY && evt.target == this) {
		dispose();
		return true;
	}
	return super.handleEvent(evt);
	}
}
