package alredex.ui.typingtetris.controller.state;

import alredex.app.Labels;
import alredex.dao.exceptions.DatabaseException;
import alredex.service.ServiceFactory;
import alredex.ui.commons.FrLogger;
import alredex.ui.commons.Utils;
import alredex.ui.typingtetris.SocketSecurityException;
import alredex.ui.typingtetris.controller.TypingTetrisController;
import alredex.ui.typingtetris.view.ControlButtonsPanel;
import alredex.ui.typingtetris.view.MainLayeredPane;

import java.util.Calendar;

/**
 * Base of the states: an action that means nothing in a state does nothing there. Holds the
 * screen changes that several states share.
 */
public abstract class AbstractTypingTetrisState implements TypingTetrisState {

	protected TypingTetrisController controller;
	protected TypingTetrisContext context;

	public AbstractTypingTetrisState(TypingTetrisController controller, TypingTetrisContext context) {
		this.controller = controller;
		this.context = context;
	}

	public void play() {
	}

	public void pause() {
	}

	public void restart() {
	}

	public void endGame() {
	}

	public void showHighScore() {
	}

	public void showStartupScreen() {
	}

	public void wordsTyping(String words) {
	}

	protected MainLayeredPane getMainLayeredPane() {
		return controller.getMainPanel().getMainLayeredPane();
	}

	protected ControlButtonsPanel getButtons() {
		return controller.getMainPanel().getControlButtonsPanel();
	}

	protected long now() {
		return Calendar.getInstance().getTimeInMillis();
	}

	/**
	 * Shows the best scores of the context's game, with the score of that id when it is below
	 * them, and goes to the high score state. On a failure it shows its message and returns false.
	 */
	protected boolean showHighScoreList(int scoreId) {
		try {
			getMainLayeredPane().getHighScorePanel().getHighScoreTable().getHsTableModel().setScores(
					ServiceFactory.getInstance().getHighScoreService()
							.getHSwithPlayerScore(scoreId, context.getGameName().getGameName()), scoreId);
		} catch (SocketSecurityException | DatabaseException e) {
			showFailure(e);
			return false;
		}
		getMainLayeredPane().getHighScorePanel().setVisible(true);
		getMainLayeredPane().moveToFront(getMainLayeredPane().getHighScorePanel());
		getButtons().getPlayButton().setVisible(false);
		getButtons().getHighScoreButton().setVisible(false);
		getButtons().getNextToNickButton().setVisible(false);
		getButtons().getNextToHighScoreButton().setVisible(true);
		context.setActualState(context.getHighScoreState());
		return true;
	}

	/**
	 * Shows the message of a refused security check or of a database failure.
	 */
	protected void showFailure(Exception e) {
		FrLogger.exception(e.getMessage());
		Utils.showErrorMessage(controller.getMainPanel(), (e instanceof SocketSecurityException
				? Labels.SECURITY_EXCEPTION_LABEL : Labels.DATABASE_EXCEPTION_LABEL).getLabel());
	}

	/**
	 * Shows the startup screen with the play and high score buttons and goes to the startup state.
	 */
	protected void goToStartupScreen() {
		getMainLayeredPane().getHighScorePanel().setVisible(false);
		getMainLayeredPane().moveToFront(getMainLayeredPane().getStartupScreenPanel());
		getButtons().getPlayButton().setVisible(true);
		getButtons().getHighScoreButton().setVisible(true);
		getButtons().getPauseButton().setVisible(false);
		getButtons().getStopButton().setVisible(false);
		getButtons().getNextToNickButton().setVisible(false);
		getButtons().getNextToHighScoreButton().setVisible(false);
		controller.getMainPanel().getScorePanel().getDisplayControlPanel().setControlsEnabled(true);
		context.setActualState(context.getStartupScreenState());
	}

	/**
	 * Stops the game and goes back to the startup screen (the stop button).
	 */
	protected void stopGame() {
		controller.getTableModel().stop();
		controller.clearHiddenTextField();
		getMainLayeredPane().getHiddenTextField().setEnabled(false);
		goToStartupScreen();
	}
}
