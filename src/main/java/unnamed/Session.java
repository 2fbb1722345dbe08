/*
 * One run of the game: its start time and key log.
 */
package unnamed;

public final class Session {
	public long startTime = Platform.currentTime();
	public KeyLog keyLog = new KeyLog();
}
