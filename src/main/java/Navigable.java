import javax.microedition.lcdui.Display;

/**
 * A screen that can be shown, and shown again when the screen it opened goes back to it
 */
public interface Navigable {

	public void show(Display calldis, Navigable p);

	/**
	 * Shows this screen again on the display it was last shown on.
	 */
	public void refresh();
}
