/*
 * Draws the bundled splash image at the top-left of a canvas. If loading fails, the image stays
 * null and paint draws nothing. show stores the display and the parent screen and makes the canvas
 * current.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class SplashScreen extends Canvas implements Navigable {
	private Navigable listener;
    private Display display;
    Image splashImage;
	
	SplashScreen()
    {
		try {
		splashImage = Image.createImage("/res/inek.png");
		}
		catch (IOException e) {}
		
    // This asks the VM to collect garbage once loading is done.
    System.gc();
}

public void paint(Graphics g) {
	if (splashImage!=null)
	{
		g.drawImage(splashImage,0, 0, Graphics.TOP|Graphics.LEFT);
	}
    System.gc();
}

	public void show(Display calldis,Navigable p) {
        display = calldis;
        listener = p;
        refresh();
    }
    
    public void refresh() {
        display.setCurrent(this);
    }
	
}
