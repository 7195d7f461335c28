import com.siemens.mp.io.File;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.TextField;

public class Dictionary {
	File file = null;
	RecordFileStream indexFile = null;
	DataInputStream indexInput = null;
	RecordFileStream wordFile = null;
	DataInputStream wordInput = null;
	RecordFileStream definitionFile = null;
	DataInputStream definitionInput = null;
	Hashtable extraMap;
	Hashtable charMap;
	Random random ;
	
	private int wordCount;
	

	public Dictionary(String indexFileName, String wordFileName, String definitionFileName, Hashtable extramap,Hashtable charmap) {
		try {
			file = new File();
			indexFile = new RecordFileStream(indexFileName, file);
			indexInput = new DataInputStream(indexFile);
			wordFile = new RecordFileStream(wordFileName, file);
			wordInput = new DataInputStream(wordFile);
			definitionFile = new RecordFileStream(definitionFileName, file);
			definitionInput = new DataInputStream(definitionFile);
			this.extraMap = extramap;
			this.charMap = charmap;
			
			wordCount = file.length(indexFile.handle)/4;
			random = new Random();
		} catch (IOException e) {
			System.out.println(e);
			System.exit(1);
		}
	}

	public Dictionary(String indexFileName, String wordFileName, String definitionFileName, String extra1, String extra2) {
		//not implemented yet
	}
	
	public String normalize(String word) {
		// should deal with vowels here
		return word;
	}
	
	// replaces every character found in the character map with its mapped value
	public String applyCharMap (String initword) {
		
		Enumeration enume = charMap.keys();
		Character key;
		Character value;
		String finalforty = initword;
		
		while (enume.hasMoreElements()) {
		key = (Character)enume.nextElement() ;
		value = (Character) charMap.get(key);
		
		finalforty = finalforty.replace(key.charValue(), value.charValue());
		}
		
		
		return finalforty;
	}

	// always returns the same fixed text
	public String fallbackText(int identify) {
		return "al sana result";
	}

	public Vector search(String candidate, TextField debugField) {
		boolean foundit = false;
		final byte[] headerbuffer = { 0, 0 };
		final byte[] buf4 = { 0, 0, 0, 0 };
		int word;
		boolean finished = false;
		int nittencount = 0;
		int totalstringreadlength = 0;
		String wtryname = null;

		int tempinteger;
		int offset = 1, index = 1;

		try {
			// resetting to beginning
			file.seek(indexFile.handle, 0);

			while (finished == false) {

				nittencount++;

				word = indexInput.readInt();
				// lets read a string from this offset
				// lets seek the file
				file.seek(wordFile.handle, word);

				// we need to read the indirection data
				// first the length

				int len = file.read(wordFile.handle, headerbuffer, 0, 2);
				byte[] nasa = new byte[headerbuffer[0]];
				totalstringreadlength += headerbuffer[0];
				len = file.read(wordFile.handle, nasa, 0, nasa.length);
				String cal0 = new String(nasa);
				wtryname = cal0;
				// show the word currently being compared
				debugField.setString(cal0);
				int retval = candidate.compareTo(cal0);

				// if we have not reached it in twenty tries, probably we won't
				if (nittencount > 20) {
					finished = true;
				}

				if (retval > 0) {
					// go right
					index = ((index * 2) + 1);
					file.seek(indexFile.handle, (index * 4) - 4);
				} else if (retval < 0) {
					// go left
					index = (index * 2);
					// jump to the correct location in the file
					file.seek(indexFile.handle, (index * 4) - 4);
				} else {
					// must be equal!
					foundit = true;
					finished = true;
				}
			}

			if (foundit == false) {
				return null;
			} else {

				// now get the correct offset from the offset file
				byte[] lala = new byte[30];
				Vector indirmedi = new Vector();

				for (int p = 0; p < headerbuffer[1]; p++) {
					tempinteger = wordInput.readInt();

					file.seek(definitionFile.handle, tempinteger);
					definitionFile.readBytes(lala);
					String lalas = new String(lala);

					indirmedi.addElement(new SearchResult(tempinteger,wtryname,applyCharMap(lalas) ,""));

				}

				return indirmedi;
			}
		} catch (IOException e) {
			e.printStackTrace();
			System.out.println("error during file operation");
			return null;
		}
	}
	
	
	public SearchResult randomEntry()
	{
		byte[] headerbuffer = { 0, 0 } ;
		String headword;
		int randomIndex =  random.nextInt() % wordCount;
		if (randomIndex < 0)
		{
			randomIndex = 0 - randomIndex;
		}
		
		try {
			file.seek(indexFile.handle, (randomIndex*4));
			int word = indexInput.readInt();
			
			
			file.seek(wordFile.handle, word);
			file.read(wordFile.handle, headerbuffer, 0, 2);
			
			byte[] nasa = new byte[headerbuffer[0]];
			
			file.read(wordFile.handle, nasa, 0, nasa.length);
			headword = new String(nasa);
			
			int tempinteger = wordInput.readInt();
			
			
			file.seek(definitionFile.handle, tempinteger);
			String lala = definitionFile.readLine();
			return (new SearchResult(word,headword,"",applyCharMap(lala)));
			
		}
		catch (IOException e) {
			e.printStackTrace();
			System.out.println("error during file operation");
			return null;
		}
		
	}
}
