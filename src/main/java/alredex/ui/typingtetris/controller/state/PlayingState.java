/*
 * Forwards typed words to the table model while a game runs, and handles pause, stop and the end
 * of the game. Pause and endGame both set the end time and have the context count the playing time
 * before they change state, so EnterNickState reads a finished count.
 */
package alredex.ui.typingtetris.controller.state;

import alredex.ui.typingtetris.controller.TypingTetrisController;

import javax.swing.SwingUtilities;

/**
 * A game is running: typed words go to the table model.
 */
public class PlayingState extends AbstractTypingTetrisState {

	public PlayingState(TypingTetrisController controller, TypingTetrisContext context) {
		super(controller, context);
	}

	@Override
	public void wordsTyping(String words) {
		controller.getTableModel().setTypingWords(words);
	}

	@Override
	public void pause() {
		controller.getTableModel().pause();
		// The end time is set first because countPlayingTime comes right after it.
		context.setEndTime(now());
		context.countPlayingTime();
		getMainLayeredPane().getHiddenTextField().setEnabled(false);
		getButtons().getPauseButton().setVisible(false);
		getButtons().getPlayButton().setVisible(true);
		context.setActualState(context.getPausedState());
	}

	@Override
	public void showStartupScreen() {
		stopGame();
	}

	/**
	 * Called on the game thread when the pile is full; the screen changes go to the event thread.
	 */
	@Override
	public void endGame() {
		context.setEndTime(now());
		context.countPlayingTime();
		// The state changes at once on the calling thread, so later actions reach EnterNickState
		// even before the screen changes run.
		context.setActualState(context.getEnterNickState());
		// Swing components are changed only on the event thread, because this method runs on the
		// game thread.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				getMainLayeredPane().getHiddenTextField().setEnabled(false);
				getMainLayeredPane().moveToFront(getMainLayeredPane().getNickPanel());
				getButtons().getPauseButton().setVisible(false);
				getButtons().getStopButton().setVisible(false);
				getButtons().getNextToNickButton().setVisible(true);
				getMainLayeredPane().getNickPanel().getNickTextField().requestFocusInWindow();
			}
		});
	}
}
