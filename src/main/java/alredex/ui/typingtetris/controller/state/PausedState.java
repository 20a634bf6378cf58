/*
 * Waits while a game is paused. Play sets a new start time, restarts the table model and gives the
 * hidden text field its focus back. The startup-screen action stops the game instead.
 */
package alredex.ui.typingtetris.controller.state;

import alredex.ui.typingtetris.controller.TypingTetrisController;

/**
 * The game is paused: play resumes it, stop ends it.
 */
public class PausedState extends AbstractTypingTetrisState {

	public PausedState(TypingTetrisController controller, TypingTetrisContext context) {
		super(controller, context);
	}

	@Override
	public void play() {
		// A new start time begins the next play period. The end of the last period was already set
		// and counted when the game paused.
		context.setStartTime(now());
		context.setActualState(context.getPlayingState());
		controller.getTableModel().play();
		getMainLayeredPane().getHiddenTextField().setEnabled(true);
		getMainLayeredPane().getHiddenTextField().requestFocusInWindow();
		getButtons().getPlayButton().setVisible(false);
		getButtons().getPauseButton().setVisible(true);
	}

	@Override
	public void showStartupScreen() {
		stopGame();
	}
}
