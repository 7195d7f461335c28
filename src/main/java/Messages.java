import java.util.Hashtable;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Messages holds every label in each language, and the language chosen in the options,
 * which is read once when Inek starts
 */
public class Messages {
	public static final String[] languageNames = { "English", "Türkçe" };
	public static final String[] localeCodes = { "en", "tr" };

	private static final String configStore = "inekconfig";

	/**
	 * Each row of texts holds one label per key, in key order, and rows follow the order of
	 * localeCodes.
	 */
	private static final String[] keys = { "bck", "result", "results", "langchoice", "save", "opt", "restart",
			"prc", "show", "search", "random", "exit", "word", "notfound" };
	private static final String[][] texts = {
			{ "Back", "Result", "Results", "Language", "Save", "Options", "Restart Inek to use the new language",
					"Processing...", "Show", "Search", "Random", "Exit", "Word", "Word not found" },
			{ "Geri", "Sonuç", "Sonuçlar", "Dil", "Kaydet", "Seçenekler", "Yeni dil için Inek'i yeniden başlatın",
					"İşleniyor...", "Göster", "Ara", "Rastgele", "Çıkış", "Kelime", "Kelime bulunamadı" } };

	/**
	 * Static fields start in source order, so the locale is read before the static block below
	 * fills current.
	 */
	private static final int locale = readConfig();
	private static final Hashtable current = new Hashtable();

	static {
		for (int i = 0; i < keys.length; i++) {
			current.put(keys[i], texts[locale][i]);
		}
	}

	public static String getCurrentString(String key) {
		return (String) current.get(key);
	}

	public static int localeIndex() {
		return locale;
	}

	// stores the chosen locale code, used from the next start on
	public static void saveConfig(String localeCode) {
		try {
			RecordStore store = RecordStore.openRecordStore(configStore, true);
			byte[] data = localeCode.getBytes();
			if (store.getNumRecords() == 0) {
				store.addRecord(data, 0, data.length);
			} else {
				// Record IDs start at 1, so the first record added is 1 and is overwritten from
				// then on.
				store.setRecord(1, data, 0, data.length);
			}
			store.closeRecordStore();
		} catch (RecordStoreException e) {
			// A store error is only printed, and the choice is then not kept.
			System.out.println(e);
		}
	}

	// the index of the stored locale code, English when none is stored
	static int readConfig() {
		try {
			RecordStore store = RecordStore.openRecordStore(configStore, true);
			// An unknown stored code also falls through to index 0.
			String code = store.getNumRecords() == 0 ? localeCodes[0] : new String(store.getRecord(1));
			store.closeRecordStore();
			for (int i = 0; i < localeCodes.length; i++) {
				if (localeCodes[i].equals(code)) {
					return i;
				}
			}
		} catch (RecordStoreException e) {
			System.out.println(e);
		}
		return 0;
	}
}
