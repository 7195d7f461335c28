/*
 * Starts Inek once in MicroEmulator's headless host and drives it as a user would. Helpers poll
 * the current screen until a wanted type shows, and fire commands by label through the emulator's
 * display access. Tests run in name order because they share one MIDlet and its main form; each
 * returns to the main form, and z_ ends the MIDlet. Labels are matched in English, the language
 * read at start; e_ stores Turkish, which only counts from a later start.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/** Inek's jobs, run once in MicroEmulator's headless host and driven through its commands; Exit last. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class InekTest {
	static Inek inek;
	static Displayable firstScreen;
	static Form mainForm;

	@BeforeClass
	public static void start() {
		Headless.main(new String[] { "--usesystemclassloader", "Inek" });
		inek = (Inek) MIDletBridge.getCurrentMIDlet();
		// The first screen of any kind is the splash; the main form is the first Form that
		// replaces it.
		firstScreen = waitFor(Displayable.class, null);
		mainForm = (Form) waitFor(Form.class, firstScreen);
	}

	static Displayable current() {
		return Display.getDisplay(inek).getCurrent();
	}

	/** Waits until the current screen is of the given type and not the given one. */
	static Displayable waitFor(Class<?> type, Displayable not) {
		// Ten seconds at most; the assertion fails naming the screen still shown.
		long end = System.currentTimeMillis() + 10000;
		while (!type.isInstance(current()) || current() == not) {
			assertTrue("still on " + current(), System.currentTimeMillis() < end);
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		return current();
	}

	static void press(String label) {
		DisplayAccess access = MIDletBridge.getMIDletAccess(inek).getDisplayAccess();
		// Commands are found on the emulator's UI for the current screen and sent with that
		// screen, as a key press would.
		for (Object ui : access.getCurrentUI().getCommandsUI()) {
			Command command = ((CommandUI) ui).getCommand();
			if (command.getLabel().equals(label)) {
				access.commandAction(command, current());
				return;
			}
		}
		throw new AssertionError("no command " + label + " on " + current());
	}

	static void dismiss(Alert alert, Class<?> next) {
		// Sending DISMISS_COMMAND ends the alert as a user would, without waiting for any timeout.
		MIDletBridge.getMIDletAccess(inek).getDisplayAccess().commandAction(Alert.DISMISS_COMMAND, alert);
		waitFor(next, alert);
	}

	static Displayable search(String word, Class<?> type) {
		((TextField) mainForm.get(0)).setString(word);
		press("Search");
		// Waits until the main form gives way to a screen of the wanted type.
		return waitFor(type, mainForm);
	}

	@Test
	public void a_startShowsSplashThenMainForm() {
		assertTrue(firstScreen instanceof SplashScreen);
		assertTrue(mainForm.get(0) instanceof TextField);
	}

	@Test
	public void b_searchListsDefinitionsAndShowsOne() {
		ResultListForm list = (ResultListForm) search("day", ResultListForm.class);
		String first = "gün, güneşin doğuşundan batışına kadar";
		String second = "gündüz, gecenin karşıtı olan aydınlık vakit";
		assertEquals(2, list.size());
		// List entries show only the first 30 characters of each definition.
		assertEquals(first.substring(0, 30), list.getString(0));
		assertEquals(second.substring(0, 30), list.getString(1));

		list.setSelectedIndex(1, true);
		press("Show");
		EntryDetailForm detail = (EntryDetailForm) waitFor(EntryDetailForm.class, null);
		assertEquals(second, ((StringItem) detail.get(0)).getText());
		press("Back");
		// Back returns to the same list object, not a new one.
		assertSame(list, waitFor(ResultListForm.class, null));
		press("Back");
		waitFor(Form.class, list);
		assertSame(mainForm, current());
	}

	@Test
	public void c_unknownWordSaysNotFound() {
		Alert alert = (Alert) search("zebra", Alert.class);
		assertEquals("Word not found", alert.getString());
		dismiss(alert, Form.class);
		assertSame(mainForm, current());
	}

	@Test
	public void d_randomShowsHeadwordWithFirstDefinition() throws Exception {
		press("Random");
		Alert alert = (Alert) waitFor(Alert.class, mainForm);
		// The alert's title is the headword, so looking it up directly gives the stored definition
		// to compare.
		String stored = (String) DictionaryLookupTest.lookup(alert.getTitle()).elementAt(0);
		String shown = alert.getString();
		// Turkish letters in the shown text prove the character map was applied.
		assertTrue(shown, shown.matches(".*[ğış].*"));
		// the phone reads the stored ISO-8859-9 bytes as ISO-8859-1; the mapped text is those bytes again
		assertEquals(stored.substring(0, stored.indexOf('\n')), new String(shown.getBytes("ISO-8859-9"), "ISO-8859-1"));
		dismiss(alert, Form.class);
		assertSame(mainForm, current());
	}

	@Test
	public void e_optionsSavesLanguageForNextStart() {
		press("Options");
		OptionsForm options = (OptionsForm) waitFor(OptionsForm.class, null);
		ChoiceGroup languages = (ChoiceGroup) options.get(0);
		assertEquals(Messages.localeIndex(), languages.getSelectedIndex());
		languages.setSelectedIndex(1, true);
		press("Save");
		Alert alert = (Alert) waitFor(Alert.class, null);
		assertEquals("Restart Inek to use the new language", alert.getString());
		// readConfig reads the record store again, so it already gives 1 though the labels stay
		// English.
		assertEquals(1, Messages.readConfig());
		dismiss(alert, OptionsForm.class);
		press("Back");
		waitFor(Form.class, options);
		assertSame(mainForm, current());
	}

	@Test
	public void z_exitEndsTheMidlet() {
		press("Exit");
		// After notifyDestroyed the bridge no longer reports Inek as the current MIDlet.
		assertNotSame(inek, MIDletBridge.getCurrentMIDlet());
	}
}
