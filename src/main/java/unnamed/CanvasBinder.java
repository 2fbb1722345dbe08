/*
 * Keeps the canvas for Platform.
 */
package unnamed;

public final class CanvasBinder {
	public static KeyInputCanvas canvas;

	public static void bind(KeyInputCanvas canvas) {
		CanvasBinder.canvas = canvas;
	}
}
