/*
 * Lists the labels of a vector of SearchResult objects. Show opens an EntryDetailForm for the
 * selected row with this list as its parent, so Back on the detail screen returns here. Back here
 * refreshes this list's own parent.
 */
import java.util.Vector;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

public class ResultListForm extends List implements CommandListener,Navigable {
    private static final Command showCommand = new Command(Messages.getCurrentString("show"), Command.OK, 0);
    private static final Command backCommand = new Command(Messages.getCurrentString("bck"), Command.BACK, 1);
    
    private Navigable listener;
    private Display display;
    Vector results;
    Dictionary dictionary;
    
    EntryDetailForm detailForm;
    ResultListForm self = this;

    public ResultListForm (Vector results, Dictionary dictionary) {
    	super (Messages.getCurrentString("results"),Choice.IMPLICIT);
    	this.results = results;
    	this.dictionary = dictionary;
    	buildList();
    	
    }
    
    private void buildList() {
 
    	 for (int i = 0; i < results.size(); i++) {
    		 // List positions match vector indices one to one, and commandAction relies on this to
    		 // fetch the chosen result.
    		 this.append(((SearchResult)results.elementAt(i)).label,null);    		 
    		   }

         this.addCommand(backCommand);
         this.addCommand(showCommand);

         // With the implicit select command removed, only Show and Back reach commandAction.
         removeCommand(List.SELECT_COMMAND);
         this.setCommandListener(this);
 }
    
    /* (non-Javadoc)
     * @see javax.microedition.lcdui.CommandListener#commandAction(javax.microedition.lcdui.Command, javax.microedition.lcdui.Displayable)
     */
    public void commandAction (Command c, Displayable d) {
   		// The selected row is read before branching but is used only by Show.
   		int index = this.getSelectedIndex();
   		
        if (c == backCommand){ 
        	listener.refresh();}
        else if (c == showCommand) {
        	//now we have to make a new detail form and display it
        	
        	detailForm = new EntryDetailForm ((SearchResult)results.elementAt(index),dictionary);
        	// A new detail form is built on each Show, which rereads the definition from the file.
        	detailForm.show(display, this);
        }
    }
    
    public void show(Display calldis,Navigable p) {
        display = calldis;
        listener = p;
        refresh();
    }
    
    public void refresh() {
        display.setCurrent(this);
        this.setCommandListener(this);
    }
}
