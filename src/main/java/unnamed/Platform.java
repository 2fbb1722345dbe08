/*
 * The device layer over the MIDP host: time, session, display and key codes.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.DeviceFactory;

public final class Platform {
	/**
	 * One Session for every caller, made when the class loads, so its start time is the load time.
	 */
	private static final Session session = new Session();

	public static long currentTime() {
		return System.currentTimeMillis();
	}

	public static Session getSession() {
		return session;
	}

	public static DeviceDisplay getDisplay() {
		return DeviceFactory.getDevice().getDeviceDisplay();
	}

	public static int getDisplayWidth(DeviceDisplay display) {
		return display.getFullWidth();
	}

	public static int getDisplayHeight(DeviceDisplay display) {
		return display.getFullHeight();
	}

	/**
	 * The canvas must be bound first; otherwise this dereferences null.
	 */
	public static void initCanvas() {
		CanvasBinder.canvas.setFullScreenMode(true);
	}

	/**
	 * Digits come first, so KEY_NUM3 gives 3 + 17 = 20; next come star, pound, -6 and -7, and only
	 * after those the bound canvas's game action; a code that matches nothing gives 0.
	 */
	public static int translateKeyCode(int keyCode) {
		if(keyCode >= Canvas.KEY_NUM0 && keyCode <= Canvas.KEY_NUM9) {
			return keyCode - Canvas.KEY_NUM0 + 17;
		}
		switch(keyCode) {
		case Canvas.KEY_STAR:
			return 15;
		case Canvas.KEY_POUND:
			return 16;
		case -6:
			return 5;
		case -7:
			return 6;
		}
		switch(CanvasBinder.canvas.getGameAction(keyCode)) {
		case Canvas.UP:
			return 1;
		case Canvas.DOWN:
			return 2;
		case Canvas.LEFT:
			return 3;
		case Canvas.RIGHT:
			return 4;
		case Canvas.FIRE:
			return 7;
		default:
			return 0;
		}
	}

	/**
	 * Maps 5 to 1 and 6 to 2, so the code -6, translated to 5, gives extra key 1; any other key
	 * gives 0.
	 */
	public static int translateExtraKey(int key) {
		return key == 5 || key == 6 ? key - 4 : 0;
	}
}
