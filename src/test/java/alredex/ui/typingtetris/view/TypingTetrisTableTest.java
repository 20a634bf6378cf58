/*
 * Checks two things in the game table and its display panel. The falling row renders as a text
 * pane with each typed letter coloured right or wrong, while other rows render as labels. The
 * Polish-letter radio buttons switch both the word list and the game name used for scores, and
 * under English labels they are absent.
 */
package alredex.ui.typingtetris.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import alredex.TestSupport;
import alredex.app.Labels;
import alredex.dao.GameName;
import alredex.ui.commons.model.Words;
import alredex.ui.commons.model.WordsFactory;
import alredex.ui.typingtetris.controller.TypingTetrisControllerImpl;
import alredex.ui.typingtetris.model.TypingTetrisTableModel;

import javax.swing.JLabel;
import javax.swing.JTextPane;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

import org.junit.jupiter.api.Test;

class TypingTetrisTableTest {

	@Test
	void gameRowsShowTheWordsAndColourTheTypedLetters() throws Exception {
		TestSupport.initLabels(Labels.ENGLISH_LANG);
		TypingTetrisControllerImpl controller = new TypingTetrisControllerImpl();
		controller.init();
		TypingTetrisTableModel tableModel = controller.getTableModel();
		TypingTetrisTable table = controller.getMainPanel().getMainLayeredPane().getTypingTetrisTable();
		// Fixing the falling word before play makes the typed text comparable letter by letter.
		tableModel.getWordsToType().setWords("falling");
		controller.getContext().play();
		try {
			// 'f' matches the first letter of "falling"; 'b' does not match 'a'.
			controller.getContext().wordsTyping("fb");
			// Pausing stops the row from moving between reading the index and rendering it.
			controller.getContext().pause();
			int row = tableModel.getActualIndexToType();
			JTextPane falling = (JTextPane) table.prepareRenderer(table.getCellRenderer(row, 0), row, 0);
			JLabel next = (JLabel) table.prepareRenderer(table.getCellRenderer(0, 0), 0, 0);

			assertEquals("falling", falling.getText());
			assertEquals(tableModel.getValueAt(0, 0), next.getText());
			StyledDocument document = falling.getStyledDocument();
			// Character 0 must carry the correct colour and character 1 the incorrect one.
			assertEquals(TypingTetrisTable.CORRECT_COLOR, StyleConstants.getForeground(document.getCharacterElement(0).getAttributes()));
			assertEquals(TypingTetrisTable.INCORRECT_COLOR, StyleConstants.getForeground(document.getCharacterElement(1).getAttributes()));
		} finally {
			// Stopping in finally ends the game thread even when an assertion fails.
			controller.getContext().stop();
		}
	}

	@Test
	void polishRadioButtonsSwitchTheWordListAndGameName() {
		TestSupport.initLabels(Labels.POLISH_LANG);
		TypingTetrisControllerImpl controller = new TypingTetrisControllerImpl();
		controller.init();
		DisplayControlPanel panel = controller.getMainPanel().getScorePanel().getDisplayControlPanel();
		// Under Polish labels the word list starts with Polish letters.
		assertTrue(hasPolishLetters());

		panel.getNonPolishCharsRadioButton().doClick();
		assertFalse(hasPolishLetters());
		assertEquals(GameName.TYPING_TETRIS_NON_POLISH_CHARS, controller.getContext().getGameName());
		panel.getPolishCharsRadioButton().doClick();
		assertTrue(hasPolishLetters());
		assertEquals(GameName.TYPING_TETRIS, controller.getContext().getGameName());

		TestSupport.initLabels(Labels.ENGLISH_LANG);
		// With English labels the Polish-chars radio button getter returns null.
		assertNull(new TypingTetrisControllerImpl().getMainPanel().getScorePanel().getDisplayControlPanel()
				.getPolishCharsRadioButton());
	}

	/**
	 * Scans every word of every set for a Polish diacritic letter and returns on the first match;
	 * the .* on both sides is needed because matches tests the whole string.
	 */
	private static boolean hasPolishLetters() {
		for (Words words : WordsFactory.getSetOfWords()) {
			for (String word : words.getSetOfStrings()) {
				if (word.matches(".*[ąćęłńóśźż].*")) {
					return true;
				}
			}
		}
		return false;
	}
}
