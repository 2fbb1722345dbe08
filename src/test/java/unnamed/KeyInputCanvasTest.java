/*
 * Tests of the key input canvas's jobs, run in the headless MIDP host.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import javax.microedition.lcdui.Canvas;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.Headless;

public final class KeyInputCanvasTest {
	private static final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private static KeyInputCanvas canvas;

	@BeforeClass
	public static void start() throws InterruptedException {
		// The MIDlet may start after main returns, so the loop polls every 10 ms until a canvas is
		// bound.
		Headless.main(new String[] {"--appclassloader", "system", "unnamed.Main"});
		while(CanvasBinder.canvas == null) {
			Thread.sleep(10);
		}
		canvas = CanvasBinder.canvas;
		// Output is captured only after startup, so the buffer holds just what the tests' key
		// events print.
		System.setOut(new PrintStream(out));
	}

	@Before
	public void clear() {
		// All tests share one canvas, so each test starts with empty masks and no input lock.
		canvas.heldKeys = canvas.pressedKeys = canvas.releasedKeys = canvas.inputLockDepth = 0;
		out.reset();
	}

	private void assertLog(String... lines) {
		String pattern = "";
		for(String line : lines) {
			// Each expected line needs a space, a time in digits and a line break; with no lines
			// the pattern is empty and matches only empty output.
			pattern += line + " \\d+\\R";
		}
		assertTrue(out.toString(), out.toString().matches(pattern));
		out.reset();
	}

	private void assertNothing() {
		assertEquals(0, canvas.heldKeys | canvas.pressedKeys | canvas.releasedKeys);
		this.assertLog();
	}

	@Test
	public void mappedKeysSetBitsAndLog() {
		canvas.keyPressed(Canvas.KEY_NUM1);
		canvas.keyPressed(-1);
		// 257 is bit 256 from KEY_NUM1 plus bit 1 from -1.
		assertEquals(257, canvas.heldKeys);
		canvas.keyReleased(Canvas.KEY_NUM1);
		canvas.keyReleased(-1);
		assertEquals(0, canvas.heldKeys);
		// The pressed and released masks keep their bits after the keys are released.
		assertEquals(257, canvas.pressedKeys);
		assertEquals(257, canvas.releasedKeys);
		this.assertLog("down 256", "down 1", "up 256", "up 1");
	}

	@Test
	public void extraKeyLogsOnlyItsPress() {
		canvas.keyPressed(-6);
		this.assertLog("extra 1");
		// The extra key's release and the unmapped code 97 leave the masks and the log empty.
		canvas.keyReleased(-6);
		canvas.keyPressed(97);
		canvas.keyReleased(97);
		this.assertNothing();
	}

	@Test
	public void lockedInputIsDropped() {
		canvas.inputLockDepth = 1;
		canvas.keyPressed(Canvas.KEY_NUM1);
		canvas.keyReleased(Canvas.KEY_NUM1);
		this.assertNothing();
	}

	@Test
	public void repeatsAreIgnored() {
		canvas.keyRepeated(Canvas.KEY_NUM1);
		this.assertNothing();
	}

	@Test
	public void sizeIsTheFullDisplay() {
		assertEquals(176, canvas.getWidth());
		assertEquals(220, canvas.getHeight());
	}
}
