/*
 * Starts a new game from the startup screen, or shows the plain high score list. Play reads the
 * starting level from the slider, resets the model, the clock and the score, disables the display
 * controls and swaps the buttons. It starts the model last, after the state is already
 * PlayingState, so typed words and endGame reach the right state.
 */
package alredex.ui.typingtetris.controller.state;

import alredex.ui.typingtetris.controller.TypingTetrisController;
import alredex.ui.typingtetris.model.TypingTetrisTableModel;
import alredex.ui.typingtetris.view.DisplayControlPanel;

import javax.swing.JTextField;

/**
 * The startup screen: play starts a game at the level slider's level; the high score button
 * shows the list.
 */
public class StartupScreenState extends AbstractTypingTetrisState {

	public StartupScreenState(TypingTetrisController controller, TypingTetrisContext context) {
		super(controller, context);
	}

	@Override
	public void play() {
		DisplayControlPanel displayControlPanel = controller.getMainPanel().getScorePanel().getDisplayControlPanel();
		// The starting level is kept in the context because EnterNickState later compares the
		// level reached with it.
		context.setStartupLevel(displayControlPanel.getLevelSliderPanel().getSlider().getValue());
		TypingTetrisTableModel tableModel = controller.getTableModel();
		tableModel.reset();
		tableModel.setLevel(context.getStartupLevel());
		context.resetTime();
		context.setScore(0);
		controller.getMainPanel().getScorePanel().getScoreLabel().setText("0");
		getMainLayeredPane().moveToFront(getMainLayeredPane().getTypingTetrisTable());
		displayControlPanel.setControlsEnabled(false);
		getButtons().getPlayButton().setVisible(false);
		getButtons().getHighScoreButton().setVisible(false);
		getButtons().getPauseButton().setVisible(true);
		getButtons().getStopButton().setVisible(true);
		JTextField hiddenTextField = getMainLayeredPane().getHiddenTextField();
		hiddenTextField.setEnabled(true);
		// Cleared after the field is enabled, so the new game starts with empty input.
		controller.clearHiddenTextField();
		hiddenTextField.requestFocusInWindow();
		context.setStartTime(now());
		context.setActualState(context.getPlayingState());
		tableModel.play();
	}

	@Override
	public void showHighScore() {
		// 0 is passed as the score id, so the list marks no row as the player's.
		showHighScoreList(0);
	}
}
