/*
 * Turns key events into bitmasks of game inputs and records each mapped press or release, stamped
 * with the time since session start, in the session's key log. Platform translates each raw key
 * code, then handleKey maps the result to one bit. Keys with no bit may still log a press as an
 * extra key. While inputLockDepth is above zero, every event is dropped.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class KeyInputCanvas extends Canvas {
	/**
	 * Bits stay set from press until release; pressedKeys and releasedKeys only ever gain bits and
	 * are never cleared in this class.
	 */
	public int heldKeys;
	public int pressedKeys;
	public int releasedKeys;
	public int inputLockDepth;
	public GameState state;

	public static long getElapsedTime() {
		return Platform.currentTime() - Platform.getSession().startTime;
	}

	public final int getWidth() {
		return Platform.getDisplayWidth(Platform.getDisplay());
	}

	public final int getHeight() {
		return Platform.getDisplayHeight(Platform.getDisplay());
	}

	public final void keyPressed(int keyCode) {
		this.handleKey(Platform.translateKeyCode(keyCode), true);
	}

	public final void keyReleased(int keyCode) {
		this.handleKey(Platform.translateKeyCode(keyCode), false);
	}

	/**
	 * Repeats do nothing, so a held key gives one press event.
	 */
	public final void keyRepeated(int code) {
	}

	public KeyInputCanvas() {
		CanvasBinder.bind(this);
		this.state = new GameState();
		Platform.initCanvas();
	}

	public final void paint(Graphics graphics) {
	}

	public final void handleKey(int key, boolean pressed) {
		// Releases are dropped too, so a key released while locked stays set in heldKeys.
		if(this.inputLockDepth > 0) {
			return;
		}
		int bit;
		// Map the game key index to its input bit; 0 when the key has no bit.
		switch(key) {
		case 1:
			bit = 1;
			break;
		case 2:
			bit = 2;
			break;
		case 3:
			bit = 4;
			break;
		case 4:
			bit = 8;
			break;
		case 7:
			bit = 16;
			break;
		case 8:
			bit = 1048576;
			break;
		case 9:
			bit = 524288;
			break;
		case 10:
			bit = 8388608;
			break;
		case 11:
			bit = 2097152;
			break;
		case 12:
			bit = 4194304;
			break;
		case 13:
			bit = 32;
			break;
		case 14:
			bit = 64;
			break;
		case 15:
			bit = 262144;
			break;
		case 16:
			bit = 131072;
			break;
		case 17:
			bit = 128;
			break;
		case 18:
			bit = 256;
			break;
		case 19:
			bit = 512;
			break;
		case 20:
			bit = 1024;
			break;
		case 21:
			bit = 2048;
			break;
		case 22:
			bit = 4096;
			break;
		case 23:
			bit = 8192;
			break;
		case 24:
			bit = 16384;
			break;
		case 25:
			bit = 32768;
			break;
		case 26:
			bit = 65536;
			break;
		default:
			bit = 0;
			break;
		}
		// Example: index 5 has no bit, so it goes to translateExtraKey; only its press is logged.
		if(bit == 0) {
			int extraKey = Platform.translateExtraKey(key);
			if(extraKey != 0) {
				long time = getElapsedTime();
				KeyLog log = Platform.getSession().keyLog;
				if(pressed) {
					log.extraKeyDown(extraKey, time);
				}
			}
		} else {
			long time = getElapsedTime();
			KeyLog log = Platform.getSession().keyLog;
			if(pressed) {
				this.pressedKeys |= bit;
				this.heldKeys |= bit;
				log.keyDown(bit, time);
			} else {
				this.releasedKeys |= bit;
				this.heldKeys &= ~bit;
				log.keyUp(bit, time);
			}
		}
	}
}
