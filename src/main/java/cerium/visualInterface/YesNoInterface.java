/*
 * Callback receiving the answer chosen in a yes/no dialog.
 */
package cerium.visualInterface;

public interface YesNoInterface {
	public abstract void getReply(boolean reply);
}
