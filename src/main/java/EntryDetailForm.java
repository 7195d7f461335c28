/*
 * Shows the full definition of one search result. On construction, it seeks the dictionary's
 * definition file to the result's offset, reads one line, maps its characters and appends it as
 * text. show records the display and the parent screen, and Back hands control back by calling the
 * parent's refresh.
 */
import java.io.IOException;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

public class EntryDetailForm extends Form implements CommandListener, Navigable {
    private static final Command backCommand = new Command(Messages.getCurrentString("bck"), Command.EXIT, 2);
    
    
    
    SearchResult entry;
    private Navigable listener;
    private Display display;
    private Dictionary dictionary;
    private StringItem detailItem;
    
    
    
    public EntryDetailForm (SearchResult entry, Dictionary dictionary) {
    	super (Messages.getCurrentString("result"));
    	this.entry = entry;
    	this.dictionary = dictionary;
    	buildDetail();
    	
    }
    
    
    private void buildDetail() {
    	this.addCommand(backCommand);
    	try {
    	// This uses the dictionary's shared File and definition stream, so it moves that stream's
    	// position for later reads.
    	dictionary.file.seek(dictionary.definitionFile.handle, entry.offset);
    	String definition = dictionary.definitionFile.readLine();
    	detailItem = new StringItem("",dictionary.applyCharMap(definition));
    	this.append(detailItem);
    	} catch (IOException e) 
    	{
    		Alert alert = new Alert ("Problem with opening the dictionary file!");
    		display.setCurrent(alert);
    	}
    }
    
   

    /* (non-Javadoc)
     * @see javax.microedition.lcdui.CommandListener#commandAction(javax.microedition.lcdui.Command, javax.microedition.lcdui.Displayable)
     */
    public void commandAction (Command c, Displayable d) {
    	if (c == backCommand) {
    		listener.refresh();
    	}
    }
    
    public void show(Display calldis,Navigable p) {
        display = calldis;
        listener = p;
        refresh();
    }
    
    public void refresh() {
        // The listener is set again on every refresh, so the form responds after returning from
        // another screen.
        display.setCurrent(this);
        this.setCommandListener(this);
    }
    
}
