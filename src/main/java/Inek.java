/*
 * Starts the dictionary MIDlet. The constructor builds the Dictionary with a character map, plus
 * the main, processing and options forms. startApp shows the splash, and after splashTime ms a
 * second thread calls refresh to put the main form up. Search shows the processing form, then a
 * new thread runs run(), which looks up the normalized word while writing progress into
 * compareField. It ends on a not-found alert or a result list that comes back here through show or
 * refresh. Every screen change goes through display, which startApp must set before any command
 * arrives.
 */
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

/**
 * Inek, the English-Turkish dictionary: shows the splash screen, then the main form
 * where a word is looked up
 */
public class Inek extends MIDlet implements CommandListener, Navigable, Runnable {
	/**
	 * Labels come from Messages when the class loads, so they keep the language read at that start
	 * until the next start.
	 */
	private static final Command searchCommand = new Command(Messages.getCurrentString("search"), Command.OK, 0);
	private static final Command randomCommand = new Command(Messages.getCurrentString("random"), Command.SCREEN, 1);
	private static final Command optionsCommand = new Command(Messages.getCurrentString("opt"), Command.SCREEN, 2);
	private static final Command exitCommand = new Command(Messages.getCurrentString("exit"), Command.EXIT, 3);
	private static final int splashTime = 2000;

	private Display display;
	private Dictionary dictionary;
	private Form mainForm;
	private TextField wordField;
	private ProcessingForm processingForm;
	// search() writes each word it compares into this field
	private TextField compareField;
	private OptionsForm optionsForm;

	public Inek() {
		// the phone reads the ISO-8859-9 dictionary as ISO-8859-1: map those letters back
		Hashtable charMap = new Hashtable();
		charMap.put(new Character('ð'), new Character('ğ'));
		charMap.put(new Character('ý'), new Character('ı'));
		charMap.put(new Character('þ'), new Character('ş'));
		charMap.put(new Character('Ð'), new Character('Ğ'));
		charMap.put(new Character('Ý'), new Character('İ'));
		charMap.put(new Character('Þ'), new Character('Ş'));
		dictionary = new Dictionary("inek.idx", "inek.wrd", "inek.def", new Hashtable(), charMap);

		wordField = new TextField(Messages.getCurrentString("word"), "", 30, TextField.ANY);
		mainForm = new Form("Inek");
		mainForm.append(wordField);
		mainForm.addCommand(searchCommand);
		mainForm.addCommand(randomCommand);
		mainForm.addCommand(optionsCommand);
		mainForm.addCommand(exitCommand);
		mainForm.setCommandListener(this);

		compareField = new TextField("", "", 30, TextField.ANY);
		processingForm = new ProcessingForm(dictionary);
		processingForm.append(compareField);

		optionsForm = new OptionsForm();
		optionsForm.setApp(this);
	}

	protected void startApp() {
		display = Display.getDisplay(this);
		new SplashScreen().show(display, this);
		// Waiting on its own thread lets startApp return at once; an interrupted sleep only
		// shortens the splash, and refresh still runs.
		new Thread() {
			public void run() {
				try {
					Thread.sleep(splashTime);
				} catch (InterruptedException e) {
				}
				refresh();
			}
		}.start();
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}

	public void commandAction(Command c, Displayable d) {
		if (c == searchCommand) {
			display.setCurrent(processingForm);
			// search once the processing form is shown, off the command thread
			display.callSerially(new Runnable() {
				public void run() {
					new Thread(Inek.this).start();
				}
			});
		} else if (c == randomCommand) {
			SearchResult entry = dictionary.randomEntry();
			Alert alert = new Alert(entry.headword, entry.definition, null, AlertType.INFO);
			// A FOREVER alert stays until it is dismissed, and then setCurrent's second argument
			// brings the main form back.
			alert.setTimeout(Alert.FOREVER);
			display.setCurrent(alert, mainForm);
		} else if (c == optionsCommand) {
			optionsForm.show(display, this);
		} else if (c == exitCommand) {
			notifyDestroyed();
		}
	}

	// looks up the typed word
	public void run() {
		Vector results = dictionary.search(dictionary.normalize(wordField.getString()), compareField);
		if (results == null) {
			display.setCurrent(new Alert("", Messages.getCurrentString("notfound"), null, AlertType.ERROR), mainForm);
		} else {
			// Passing this lets the result list come back to the main form through refresh.
			new ResultListForm(results, dictionary).show(display, this);
		}
	}

	/**
	 * The caller's display replaces the stored one; p is not used.
	 */
	public void show(Display calldis, Navigable p) {
		display = calldis;
		refresh();
	}

	public void refresh() {
		display.setCurrent(mainForm);
	}
}
