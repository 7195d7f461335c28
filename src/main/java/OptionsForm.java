/*
 * Lets the user pick an interface language and save it. The choice group and commands are static,
 * built once when the class loads, using the strings of the locale active then. Save stores the
 * chosen locale code through Messages.saveConfig and shows an alert asking for a restart, while
 * Back refreshes the parent screen.
 */
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * OptionsForm shows the various option settings
 */
public class OptionsForm extends Form implements CommandListener, Navigable {

    Display display;
    Navigable listener;

    private static final ChoiceGroup languageChoice = new ChoiceGroup(Messages.getCurrentString("langchoice"),
            Choice.EXCLUSIVE, Messages.languageNames,null);
    private static final Command backCommand = new Command(Messages.getCurrentString("bck"), Command.BACK, 1);
    private static final Command saveCommand = new Command(Messages.getCurrentString("save"), Command.OK, 0);
    //Not using this now
    private Inek app;
    public OptionsForm () {

        super (Messages.getCurrentString("opt"));

        this.addCommand(backCommand);
        this.addCommand(saveCommand);
        // Now set the selected actual index
        languageChoice.setSelectedIndex(Messages.localeIndex(),true);
        this.append(languageChoice);
    }
    
    public void setApp (Inek inek) {
    	this.app = inek;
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

    /* (non-Javadoc)
     * @see javax.microedition.lcdui.CommandListener#commandAction(javax.microedition.lcdui.Command, javax.microedition.lcdui.Displayable)
     */
    public void commandAction (Command c, Displayable d) {
        //Elements of a ChoiceGroup should always start at zero.
        int selectedIndex = languageChoice.getSelectedIndex();

        // The two command checks are independent, but a Command matches at most one of them.
        if (c == backCommand)
            listener.refresh();
        if (c == saveCommand) {
        	System.out.println("selected index is : " + selectedIndex);
        	System.out.println("Record we are doing");
        	// The selected row indexes localeCodes, so it relies on the same order as
        	// languageNames.
        	Messages.saveConfig(Messages.localeCodes[selectedIndex]);
        	
            Alert alert = new Alert("", Messages.getCurrentString("restart"),null,
                      AlertType.INFO);
        	// A FOREVER timeout keeps the alert up until the user dismisses it, after which the
        	// display returns to this form.
        	alert.setTimeout(Alert.FOREVER);
        	display.setCurrent(alert);
        }
    }
}
