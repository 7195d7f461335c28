/*
 * A titled form that only keeps a dictionary reference; it adds no items or commands.
 */
import javax.microedition.lcdui.Form;

public class ProcessingForm extends Form {
    
	Dictionary dictionary;
	public ProcessingForm (Dictionary dictionary)
    {
            super (Messages.getCurrentString("prc"));
            
            this.dictionary = dictionary;
    
    }
    
}
