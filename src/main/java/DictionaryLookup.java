import com.siemens.mp.io.File;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.TextField;

/**
 * Standalone static lookup that opens fresh streams for every call.
 */
public class DictionaryLookup {
	
	/**
	 * Looks up a word through the tree-ordered index file and returns its
	 * definition strings, or null if the word was not found.
	 */
	public static Vector lookupWord (String indexFile, String wordFile, String definitionFile, String candidate
			,TextField debugField)
	{
         boolean foundit = false;
         final byte[] headerbuffer = {0,0};  //buffer for reading 2 byte headers
         int wordOffset;
         boolean finished = false;
         int tries = 0;
        
        //we start from 1 to simplify calculations
         int definitionOffset ;
         int index = 1;
         
         File file = null;
         RecordFileStream indexStream  = null;
         DataInputStream indexInput  = null;
         RecordFileStream wordStream  = null;
         DataInputStream wordInput  = null;
         RecordFileStream definitionStream  = null;
		DataInputStream definitionInput = null;
         
		 try {
			
			file = new File();
			indexStream  = new RecordFileStream (indexFile,file);
			indexInput  = new DataInputStream (indexStream);
			
			wordStream  = new RecordFileStream (wordFile,file);
			wordInput  = new DataInputStream (wordStream);
			
			definitionStream  = new RecordFileStream (definitionFile,file);
			definitionInput = new DataInputStream (definitionStream);
			
			
		 } 
		 catch (IOException e)
		 {
			 System.out.println(e);
			 // An open failure ends the application instead of returning null.
			 System.exit(1);

		 }
		
		 
		 try {
		
		 while (finished == false) {
			 
			 tries++;
			
           // step 1 read an integer from the word index file 
			 wordOffset = indexInput.readInt();
			 //lets read a string from this offset
			 //lets seek the file 
			 file.seek(wordStream.handle, wordOffset);
			 
			 //we need to read the indirection data
			 //first the length
			file.read(wordStream.handle,headerbuffer,0,2);
			byte[] wordBytes = new byte[headerbuffer[0]];
		    file.read(wordStream.handle,wordBytes,0,wordBytes.length);
	        String headword = new String(wordBytes);
	        debugField.setString(headword);
	        int retval = candidate.compareTo(headword);
		 
	        // Caps the tree walk at 21 reads; deeper entries are never reached.
	        if (tries > 20) {
	        	finished = true;
	        }
	        
	        
	        if (retval > 0) 
	        {
	            // go right
	            index = ((index*2)+1);
	            // Right child 2i+1, stored at byte (index-1)*4; moving from node 1 goes to node 3
	            // at byte 8.
	            file.seek(indexStream.handle, (index*4)-4);
	        }
	        else if (retval<0) 
	        {
	            // go left
	            index = (index*2);
	            //jump to the correct location in the file
	            file.seek(indexStream.handle, (index*4)-4);
	        }
	        else 
	        {
	            // must be equal!
	        	foundit = true;
	        	finished = true;}
		 }
		
		 if (foundit == false) 
		 {
			 return null;
		 }
		 else {
			
			//vector is an advantage here as we will have many strings to save in this
			
			byte[] definitionBytes = new byte[150];
			
			Vector definitions = new Vector();
			
			for (int p=0;p<headerbuffer[1];p++) {
			definitionOffset = wordInput.readInt();
			
			
			file.seek(definitionStream.handle, definitionOffset);
			// The 150-byte buffer is reused, so each String is built before the next read
			// overwrites it.
			definitionStream.readBytes(definitionBytes);
			
			definitions.addElement(new String(definitionBytes));	
			
			}
			
			
			return definitions;
		 }
		
		 
		 
		 }
		 catch (IOException e) {
			 e.printStackTrace();
			 System.out.println("error during file operation");
			 return null;
		 }
		 
		 
	
	}
	
	 public static void writeInteger (Integer k, byte[] buffer,int location) {
		 
		 // k must not be null.
		 writeInt(k.intValue(),buffer,location);
		 
	 }
	 
	 public static void writeInt (int k, byte[] buffer,int location) {
		 
		 // Big-endian, matching DataInputStream.readInt: 0x01020304 is written as 01 02 03 04.
		 buffer[location]= (byte)((k&0xff000000) >> 24);
		 buffer[location+1]= (byte)((k&0x00ff0000) >> 16);
		 buffer[location+2]= (byte)((k&0x0000ff00) >> 8);
		 buffer[location+3]= (byte)((k&0x000000ff));
		 
	 }
	
	 
	 public static int readInt (byte[] array) {
			
			// Reads only the first four bytes. The top byte needs no mask because the shift drops
			// its sign bits.
			return ((array[0]) << 24) | ((array[1] & 0xff) << 16) | ((array[2] & 0xff) << 8) | (array[3] & 0xff);
			
			}

}
