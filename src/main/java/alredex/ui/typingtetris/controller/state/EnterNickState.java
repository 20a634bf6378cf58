/*
 * Handles the next button after a game ends. It checks the length of the typed nick, saves the
 * score only when the player got above the starting level, and then shows the high score list with
 * the player's row marked. If saving or loading fails, the error is shown and the screen goes back
 * to startup.
 */
package alredex.ui.typingtetris.controller.state;

import alredex.app.Labels;
import alredex.dao.beans.ScoreBean;
import alredex.dao.exceptions.DatabaseException;
import alredex.service.ServiceFactory;
import alredex.ui.commons.Utils;
import alredex.ui.typingtetris.SocketSecurityException;
import alredex.ui.typingtetris.controller.TypingTetrisController;
import alredex.ui.typingtetris.model.TypingTetrisTableModel;

import java.util.Date;

/**
 * The game is over: the next button saves the score under the entered nick and shows the list.
 */
public class EnterNickState extends AbstractTypingTetrisState {

	/**
	 * The bounds are inclusive: a nick of 5 to 29 characters is accepted. A nick of 4 or 30 is
	 * refused and the state stays unchanged, so the player can type again.
	 */
	public static final int MIN_NICK_LENGTH = 5;
	public static final int MAX_NICK_LENGTH = 29;

	public EnterNickState(TypingTetrisController controller, TypingTetrisContext context) {
		super(controller, context);
	}

	@Override
	public void showHighScore() {
		String nick = getMainLayeredPane().getNickPanel().getNickTextField().getText();
		if (nick.length() < MIN_NICK_LENGTH || nick.length() > MAX_NICK_LENGTH) {
			Utils.showErrorMessage(controller.getMainPanel(), Labels.INCORRECT_NICKNAME_LENGTH.getLabel());
			return;
		}
		TypingTetrisTableModel tableModel = controller.getTableModel();
		// Stays 0 when nothing is saved, the same value the startup screen passes for the plain
		// list.
		int scoreId = 0;
		// Starting at level 3 and ending at level 3 saves nothing, because the player must gain at
		// least one level. The list is still shown.
		if (tableModel.getLevel() <= context.getStartupLevel()) {
			Utils.showErrorMessage(controller.getMainPanel(), Labels.AT_LEAST_ONE_LEVEL_TO_SAVE_IN_HS.getLabel());
		} else {
			ScoreBean scoreBean = new ScoreBean();
			scoreBean.setNick(nick);
			scoreBean.setScore(context.getScore());
			scoreBean.setLevel(tableModel.getLevel());
			// Rates come from context.countPerMin, using the playing time in seconds that the
			// context counted when the game ended.
			scoreBean.setCorrectCharsPerMin(context.countPerMin(tableModel.getCorrectTypedChars(), context.getPlayingTimeInSec()));
			scoreBean.setCorrectWordsPerMin(context.countPerMin(tableModel.getCorrectTypedWords(), context.getPlayingTimeInSec()));
			scoreBean.setCorrectChars(tableModel.getCorrectTypedChars());
			scoreBean.setCorrectWords(tableModel.getCorrectTypedWords());
			scoreBean.setGameDate(new Date());
			scoreBean.setGameName(context.getGameName().getGameName());
			try {
				scoreId = ServiceFactory.getInstance().getHighScoreService().saveScore(scoreBean);
			} catch (SocketSecurityException | DatabaseException e) {
				showFailure(e);
				// Returns early so that showHighScoreList is not called, since no score was saved.
				goToStartupScreen();
				return;
			}
		}
		// showHighScoreList switches to the high score state only on success; otherwise the screen
		// goes back to startup.
		if (!showHighScoreList(scoreId)) {
			goToStartupScreen();
		}
	}
}
