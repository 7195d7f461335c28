/*
 * Checks DictionaryLookup against the dictionary files. lookupWord returns a Vector of stored
 * definition strings for a known word and null for an unknown one. writeInt, writeInteger and
 * readInt give back the same int through a four-byte buffer.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.TextField;

import org.junit.Test;

public class DictionaryLookupTest {

	static Vector lookup(String word) {
		return DictionaryLookup.lookupWord("inek.idx", "inek.wrd", "inek.def", word, new TextField("", "", 30, TextField.ANY));
	}

	@Test
	public void lookupWordFindsEachDefinitionOrNull() {
		Vector definitions = lookup("cow");
		assertEquals(2, definitions.size());
		assertTrue(((String) definitions.elementAt(0)).startsWith("inek, süt veren büyükbaþ evcil hayvan\n"));
		assertTrue(((String) definitions.elementAt(1)).startsWith("diþi sýðýr"));
		assertNull(lookup("cattle"));
	}

	@Test
	public void writeIntAndReadIntGiveTheIntBack() {
		byte[] buffer = new byte[4];
		// Negative, mixed-byte and minimum values put set bits in every byte and in the sign.
		int[] values = { -2, 0x12345678, Integer.MIN_VALUE };
		for (int i = 0; i < values.length; i++) {
			DictionaryLookup.writeInt(values[i], buffer, 0);
			assertEquals(values[i], DictionaryLookup.readInt(buffer));
		}
		DictionaryLookup.writeInteger(new Integer(-300), buffer, 0);
		assertEquals(-300, DictionaryLookup.readInt(buffer));
	}
}
