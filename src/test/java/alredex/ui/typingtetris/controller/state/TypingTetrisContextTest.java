/*
 * Drives the Typing Tetris state machine through a fully initialised controller and checks three
 * things after each transition: which state object the context holds, which control buttons are
 * visible, and whether the falling row still advances. Each test builds a fresh controller with
 * English labels in the setup method. The lost-game test needs the scores database, and it reads
 * the message texts collected in TestSupport.DIALOG_MESSAGES.
 */
package alredex.ui.typingtetris.controller.state;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import alredex.TestSupport;
import alredex.app.Labels;
import alredex.dao.DaoFactory;
import alredex.ui.typingtetris.controller.TypingTetrisControllerImpl;
import alredex.ui.typingtetris.model.HighScoreTableModel;
import alredex.ui.typingtetris.model.TypingTetrisTableModel;
import alredex.ui.typingtetris.view.ControlButtonsPanel;
import alredex.ui.typingtetris.view.MainLayeredPane;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TypingTetrisContextTest {

	private TypingTetrisControllerImpl controller;
	private TypingTetrisContext context;
	private ControlButtonsPanel buttons;

	@BeforeEach
	void startApplication() {
		TestSupport.initLabels(Labels.ENGLISH_LANG);
		controller = new TypingTetrisControllerImpl();
		controller.init();
		context = controller.getContext();
		buttons = controller.getMainPanel().getControlButtonsPanel();
	}

	/**
	 * Reads the falling row's index, waits 700 ms and reads it again, so it returns true only if
	 * the game advanced at least one row within that window.
	 */
	private boolean gameThreadAlive() throws Exception {
		// The thread sleeps in wait() between rows; while it runs, the falling row moves on.
		int row = controller.getTableModel().getActualIndexToType();
		Thread.sleep(700);
		return row != controller.getTableModel().getActualIndexToType();
	}

	@Test
	void playPauseResumeStop() throws Exception {
		context.play();
		// assertSame checks identity, so the test passes only if the context's own playing-state
		// instance is current, not merely an equal one.
		assertSame(context.getPlayingState(), context.getActualState());
		assertTrue(buttons.getPauseButton().isVisible() && buttons.getStopButton().isVisible());
		assertFalse(buttons.getPlayButton().isVisible() || buttons.getHighScoreButton().isVisible());
		assertTrue(gameThreadAlive());

		context.pause();
		assertSame(context.getPausedState(), context.getActualState());
		assertTrue(buttons.getPlayButton().isVisible() && !buttons.getPauseButton().isVisible());
		// While paused, the row index must not move during the 700 ms sample.
		assertFalse(gameThreadAlive());

		context.play();
		assertSame(context.getPlayingState(), context.getActualState());
		assertTrue(gameThreadAlive());

		context.stop();
		assertSame(context.getStartupScreenState(), context.getActualState());
		assertTrue(buttons.getPlayButton().isVisible() && buttons.getHighScoreButton().isVisible());
		assertFalse(buttons.getStopButton().isVisible() || buttons.getPauseButton().isVisible());
		// After stop the thread must no longer advance rows, just as after pause, even though the
		// screen has returned to startup.
		assertFalse(gameThreadAlive());
	}

	@Test
	void lostGameSavesTheNickAndShowsTheList() throws Exception {
		// A level one below the maximum makes rows fall fast enough that the untouched game is
		// lost quickly and the enter-nick state is reached.
		controller.getMainPanel().getScorePanel().getDisplayControlPanel().getLevelSliderPanel().getSlider()
				.setValue(TypingTetrisTableModel.MAX_LEVEL - 1);
		context.play();
		TestSupport.waitFor(() -> context.getActualState() == context.getEnterNickState());
		// Running an empty task on the event thread lets any UI updates queued by the state change
		// finish before the layered pane is inspected.
		SwingUtilities.invokeAndWait(() -> { });
		MainLayeredPane pane = controller.getMainPanel().getMainLayeredPane();
		// Position 0 is the front of the nick panel's layer in the JLayeredPane.
		assertEquals(0, pane.getPosition(pane.getNickPanel()));
		assertTrue(buttons.getNextToNickButton().isVisible());

		// "abc" is rejected as too short, so the state stays at enter-nick and the length message
		// is recorded.
		pane.getNickPanel().getNickTextField().setText("abc");
		buttons.getNextToNickButton().doClick();
		assertSame(context.getEnterNickState(), context.getActualState());
		assertTrue(TestSupport.DIALOG_MESSAGES.contains(Labels.INCORRECT_NICKNAME_LENGTH.getLabel()));

		// "tester" passes the length check, but at this level the score is not saved: a message is
		// shown, the high-score screen opens anyway, and no player row is marked (-1).
		pane.getNickPanel().getNickTextField().setText("tester");
		buttons.getNextToNickButton().doClick();
		assertTrue(TestSupport.DIALOG_MESSAGES.contains(Labels.AT_LEAST_ONE_LEVEL_TO_SAVE_IN_HS.getLabel()));
		assertSame(context.getHighScoreState(), context.getActualState());
		assertEquals(-1, pane.getHighScorePanel().getHighScoreTable().getHsTableModel().getPlayerRow());

		// The state is forced back and the level raised to the maximum so that the same nick is
		// accepted and saved.
		context.setActualState(context.getEnterNickState());
		controller.getTableModel().setLevel(TypingTetrisTableModel.MAX_LEVEL);
		buttons.getNextToNickButton().doClick();
		assertSame(context.getHighScoreState(), context.getActualState());
		assertTrue(pane.getHighScorePanel().isVisible());
		HighScoreTableModel hsModel = pane.getHighScorePanel().getHighScoreTable().getHsTableModel();
		int row = hsModel.getPlayerRow();
		// Column 1 holds the nick and column 2 the score of the row marked as the player's.
		assertEquals("tester", hsModel.getValueAt(row, 1));
		assertEquals(context.getScore(), hsModel.getValueAt(row, 2));

		buttons.getNextToHighScoreButton().doClick();
		assertSame(context.getStartupScreenState(), context.getActualState());
		assertFalse(pane.getHighScorePanel().isVisible());
		// Removes the saved row so repeated runs don't pile up test entries in the scores table.
		TestSupport.update("DELETE FROM scores WHERE nick = ?", "tester");
	}

	@Test
	void databaseFailureKeepsTheStartupScreen() {
		// An unknown database name makes loading the high scores fail. The name is set back to
		// "MySql" right after the click, so the assertions below run against the usual database.
		DaoFactory.getInstance().setActualDB("NoSuchDb");
		buttons.getHighScoreButton().doClick();
		DaoFactory.getInstance().setActualDB("MySql");

		assertTrue(TestSupport.DIALOG_MESSAGES.contains(Labels.DATABASE_EXCEPTION_LABEL.getLabel()));
		assertSame(context.getStartupScreenState(), context.getActualState());
		assertTrue(buttons.getPlayButton().isVisible());
	}
}
