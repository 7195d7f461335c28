/*
 * Looks up words in three dictionary files opened through one shared File object: an index of
 * 4-byte word offsets, a word file of headword records, and a definition file. search walks the
 * index as an implicit binary tree, comparing the candidate with each headword until it matches or
 * gives up. On a match, it reads the definition offsets that follow the headword and turns each
 * into a SearchResult with a character-mapped label. randomEntry reads one index slot, that
 * headword and its first definition line. Every method seeks by handle before reading, so none
 * relies on where an earlier call left a stream.
 */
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
			
			// Each index entry is one 4-byte offset, so a 4000-byte index gives 1000 words.
			wordCount = file.length(indexFile.handle)/4;
			random = new Random();
		} catch (IOException e) {
			// A failure to open any of the three files prints the exception and ends the VM.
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
		
		// Keys and values must be Character objects. Replacements run one key at a time, in the
		// Hashtable's unspecified order, so chained entries can compound: with a→b and b→c, "a"
		// becomes "c" or "b" depending on which key comes first.
		Enumeration keys = charMap.keys();
		Character key;
		Character value;
		String mappedWord = initword;
		
		while (keys.hasMoreElements()) {
		key = (Character)keys.nextElement() ;
		value = (Character) charMap.get(key);
		
		mappedWord = mappedWord.replace(key.charValue(), value.charValue());
		}
		
		
		return mappedWord;
	}

	// always returns the same fixed text
	public String fallbackText(int identify) {
		return "al sana result";
	}

	public Vector search(String candidate, TextField debugField) {
		boolean foundit = false;
		// Byte 0 is the headword length and byte 1 is the number of definition offsets after it.
		// Both are read as signed bytes, and the values from the last headword read are reused
		// after the loop.
		final byte[] headerbuffer = { 0, 0 };
		int wordOffset;
		boolean finished = false;
		int tries = 0;
		String headword = null;

		int definitionOffset;
		// Slots are numbered from 1: the root is at byte 0, the left child of slot i is 2i and the
		// right child is 2i+1, at byte (i*4)-4. For example, greater, then less, visits slot 3 at
		// byte 8 and then slot 6 at byte 20.
		int index = 1;

		try {
			// resetting to beginning
			file.seek(indexFile.handle, 0);

			while (finished == false) {

				tries++;

				wordOffset = indexInput.readInt();
				// lets read a string from this offset
				// lets seek the file
				file.seek(wordFile.handle, wordOffset);

				// we need to read the indirection data
				// first the length

				file.read(wordFile.handle, headerbuffer, 0, 2);
				byte[] wordBytes = new byte[headerbuffer[0]];
				file.read(wordFile.handle, wordBytes, 0, wordBytes.length);
				headword = new String(wordBytes);
				// show the word currently being compared
				debugField.setString(headword);
				// compareTo orders by UTF-16 code units, so the tree must be built in that same
				// order.
				int retval = candidate.compareTo(headword);

				// if we have not reached it in twenty tries, probably we won't
				if (tries > 20) {
					// The check runs before the comparison is acted on, so a match found on the
					// 21st try is still reported.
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
				// A missing word and an IOException both return null.
				return null;
			} else {

				// now get the correct offset from the offset file
				byte[] labelBytes = new byte[30];
				Vector results = new Vector();

				// wordInput reads on from just past the headword bytes, so the offsets must sit
				// directly after the headword record.
				for (int p = 0; p < headerbuffer[1]; p++) {
					definitionOffset = wordInput.readInt();

					file.seek(definitionFile.handle, definitionOffset);
					// Only 30 fixed bytes are read per label, whatever the record length.
					definitionFile.readBytes(labelBytes);

					// The definition offset is stored so the detail form can later seek to it and
					// read the full line.
					results.addElement(new SearchResult(definitionOffset,headword,applyCharMap(new String(labelBytes)) ,""));

				}

				return results;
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
		// The remainder lies between -(wordCount-1) and wordCount-1, and the negation folds it
		// into 0..wordCount-1. For example, -7 % 5 = -2, which becomes 2. An empty index throws
		// ArithmeticException here.
		int randomIndex =  random.nextInt() % wordCount;
		if (randomIndex < 0)
		{
			randomIndex = 0 - randomIndex;
		}
		
		try {
			// This index is 0-based, unlike the 1-based slot numbers in search.
			file.seek(indexFile.handle, (randomIndex*4));
			int wordOffset = indexInput.readInt();
			
			
			file.seek(wordFile.handle, wordOffset);
			file.read(wordFile.handle, headerbuffer, 0, 2);
			
			byte[] wordBytes = new byte[headerbuffer[0]];
			
			file.read(wordFile.handle, wordBytes, 0, wordBytes.length);
			headword = new String(wordBytes);
			
			// Only the first definition offset is read; the count in the header is ignored.
			int definitionOffset = wordInput.readInt();
			
			
			file.seek(definitionFile.handle, definitionOffset);
			String definition = definitionFile.readLine();
			return (new SearchResult(wordOffset,headword,"",applyCharMap(definition)));
			
		}
		catch (IOException e) {
			e.printStackTrace();
			System.out.println("error during file operation");
			return null;
		}
		
	}
}
