/*
 * The MIDlet: shows the key input canvas.
 */
package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public final class Main extends MIDlet {
	public final void startApp() {
		Display.getDisplay(this).setCurrent(new KeyInputCanvas());
	}

	public final void pauseApp() {
	}

	public final void destroyApp(boolean unconditional) {
	}
}
