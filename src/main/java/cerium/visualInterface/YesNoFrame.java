package cerium.visualInterface;

import java.awt.Event;
import java.awt.Frame;

public class YesNoFrame extends Frame implements YesNoInterface {
	protected Object fCaller;
	
public YesNoFrame(String title, String msg, Object caller) {
	super(title);
	fCaller = caller;
	// The frame itself is never shown; it only parents the modal dialog, and goes with it.
	new YesNoDialog(this, title, msg).show();
	dispose();
	}

public Object getCaller() {
	return fCaller;
	}
	
/**
 * The caller must implement YesNoInterface.
 */
public void getReply(boolean reply) {
	((YesNoInterface)getCaller()).getReply(reply);
	}

public boolean handleEvent(Event evt) {
	if (evt.id == Event.WINDOW_DESTROY && evt.target == this) {
		dispose();
		return true;
	}
	return super.handleEvent(evt);
	}
}
