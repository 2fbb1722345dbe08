/*
 * The game's state; the canvas only creates it.
 */
package unnamed;

public final class GameState {
}
