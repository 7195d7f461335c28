import com.siemens.mp.io.File;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.TextField;

public class DictionaryLookup {
	
	/**
	 * Looks up a word through the tree-ordered index file and returns its
	 * definition strings, or null if the word was not found.
	 */
	public static Vector lookupWord (String indexFile, String wordOffsetFile, String definitionFile, String candidate
			,TextField debugField)
	{
         boolean foundit = false;
         final byte[] headerbuffer = {0,0};  //buffer for reading 2 byte headers
         final byte[] buf4 = {0,0,0,0}; //a buffer for reading 4 byte integers
         int word;
         boolean finished = false;
         int nittencount = 0;
         int totalstringreadlength = 0;
        
        //we start from 1 to simplify calculations
         int tempinteger ;
         int offset =1,index = 1;
         
         File jafile = null;
         RecordFileStream progIndexStream  = null;
         DataInputStream progDataInput  = null;
         RecordFileStream indirIndexStream  = null;
         DataInputStream wordOffsetInput  = null;
         RecordFileStream definitionStream  = null;
		DataInputStream definitionInput = null;
         
		 try {
			
			jafile = new File();
			progIndexStream  = new RecordFileStream (indexFile,jafile);
			progDataInput  = new DataInputStream (progIndexStream);
			
			indirIndexStream  = new RecordFileStream (wordOffsetFile,jafile);
			wordOffsetInput  = new DataInputStream (indirIndexStream);
			
			definitionStream  = new RecordFileStream (definitionFile,jafile);
			definitionInput = new DataInputStream (definitionStream);
			
			
		 } 
		 catch (IOException e)
		 {
			 System.out.println(e);
			 System.exit(1);

		 }
		
		 
		 try {
		
		 while (finished == false) {
			 
			 nittencount++;
			
           // step 1 read an integer from the word index file 
			 word = progDataInput.readInt();
			 //lets read a string from this offset
			 //lets seek the file 
			 jafile.seek(indirIndexStream.handle, word);
			 
			 //we need to read the indirection data
			 //first the length
			int len = jafile.read(indirIndexStream.handle,headerbuffer,0,2);
			byte[] nasa = new byte[headerbuffer[0]];
            totalstringreadlength += headerbuffer[0];
		    len = jafile.read(indirIndexStream.handle,nasa,0,nasa.length);
	        String cal0 = new String(nasa);
	        debugField.setString(cal0);
	        int retval = candidate.compareTo(cal0);
		 
	        if (nittencount > 20) {
	        	finished = true;
	        }
	        
	        
	        if (retval > 0) 
	        {
	            // go right
	            index = ((index*2)+1);
	            jafile.seek(progIndexStream.handle, (index*4)-4);
	        }
	        else if (retval<0) 
	        {
	            // go left
	            index = (index*2);
	            //jump to the correct location in the file
	            jafile.seek(progIndexStream.handle, (index*4)-4);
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
			
			byte[] lala = new byte[150];
			
			Vector indirmedi = new Vector();
			
			for (int p=0;p<headerbuffer[1];p++) {
			tempinteger = wordOffsetInput.readInt();
			
			
			jafile.seek(definitionStream.handle, tempinteger);
			definitionStream.readBytes(lala);
			
			String lalas = new String(lala);
			
			indirmedi.addElement(lalas);	
			
			}
			
			
			return indirmedi;
		 }
		
		 
		 
		 }
		 catch (IOException e) {
			 e.printStackTrace();
			 System.out.println("error during file operation");
			 return null;
		 }
		 
		 
	
	}
	
	 public static void writeInteger (Integer k, byte[] buffer,int location) {
		 
		 writeInt(k.intValue(),buffer,location);
		 
	 }
	 
	 public static void writeInt (int k, byte[] buffer,int location) {
		 
		 buffer[location]= (byte)((k&0xff000000) >> 24);
		 buffer[location+1]= (byte)((k&0x00ff0000) >> 16);
		 buffer[location+2]= (byte)((k&0x0000ff00) >> 8);
		 buffer[location+3]= (byte)((k&0x000000ff));
		 
	 }
	
	 
	 public static int readInt (byte[] array) {
			
			return ((array[0]) << 24) | ((array[1] & 0xff) << 16) | ((array[2] & 0xff) << 8) | (array[3] & 0xff);
			
			}

}
