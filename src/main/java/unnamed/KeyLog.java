/*
 * The session's key log: one line on standard output per event.
 */
package unnamed;

public final class KeyLog {
	public final void keyDown(int bit, long time) {
		System.out.println("down " + bit + " " + time);
	}

	public final void keyUp(int bit, long time) {
		System.out.println("up " + bit + " " + time);
	}

	public final void extraKeyDown(int extraKey, long time) {
		System.out.println("extra " + extraKey + " " + time);
	}
}
