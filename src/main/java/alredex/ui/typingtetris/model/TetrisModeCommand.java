package alredex.ui.typingtetris.model;

/**
 * Carries out a tetris mode once its words were typed right.
 */
public interface TetrisModeCommand {
	public void execute();
}
