/*
 * Exercises the game model directly, without a controller or view, over a fixed three-word
 * dictionary. Setup starts play, which runs the playing thread, and teardown pauses it. The tests
 * cover bomb modes clearing the pile of wrongly typed words, mode choice by pile size, scoring and
 * level-up, the game ending when the pile fills the board, and a word typed at the moment it
 * lands.
 */
package alredex.ui.typingtetris.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import alredex.TestSupport;
import alredex.ui.commons.model.WordsFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TypingTetrisTableModelTest {

	/**
	 * JUnit creates a new test instance per method, so each test gets its own model.
	 */
	private final TypingTetrisTableModel model = new TypingTetrisTableModel();

	@BeforeEach
	void startGame() {
		// Clearing first makes these three words the only possible words.
		WordsFactory.getInstance().clear();
		WordsFactory.getInstance().add(new String[] { "ab", "cde", "fghi" });
		model.init();
		model.generateWordsToType();
		model.generateNextWords();
		model.play();
	}

	@AfterEach
	void stopGame() {
		model.pause();
	}

	/**
	 * Types exactly the current falling words, which the model counts as correct.
	 */
	private void typeRight() {
		model.setTypingWords(model.getWordsToType().getWords());
	}

	@Test
	void bombsClearThePileFromTheBottom() {
		// One count per NextWordMode constant, in declaration order. For example, the third mode
		// removes 3 of the 10 words, leaving 7 with "w3" at the front.
		int[] removed = { 0, 1, 3, 5, 10 };
		for (NextWordMode mode : NextWordMode.values()) {
			List<String> pile = new ArrayList<String>();
			for (int i = 0; i < 10; i++) {
				pile.add("w" + i);
			}
			model.setWrongTypedWords(pile);
			model.setNextWordMode(mode);
			model.generateNextWords();
			typeRight();
			int count = removed[mode.ordinal()];
			assertEquals(10 - count, model.getWrongTypedWords().size(), mode.name());
			if (count < 10) {
				// The first survivor being "w" + count shows that words are removed from index 0,
				// the bottom of the pile, upward.
				assertEquals("w" + count, model.getWrongTypedWords().get(0), mode.name());
			}
		}
	}

	@Test
	void nextWordModeFollowsThePile() {
		for (int i = 0; i < 100; i++) {
			// The choice is random, so it is repeated 100 times: an empty pile must always give
			// DEFAULT and a pile of 15 must always give MEGA_BOMB.
			assertEquals(NextWordMode.DEFAULT, TetrisModeManager.getInstance().getRandomNextWordMode(0));
			assertEquals(NextWordMode.MEGA_BOMB, TetrisModeManager.getInstance().getRandomNextWordMode(15));
		}
	}

	@Test
	void rightWordsScoreAndRaiseTheLevel() {
		// Row 0 shows the upcoming words, which must become the falling words once the current
		// ones are typed.
		String next = model.getValueAt(0, 0) + "";
		String words = model.getWordsToType().getWords();
		typeRight();
		assertEquals(words.length(), model.getCorrectTypedChars());
		assertEquals(1, model.getCorrectTypedWords());
		assertEquals(next, model.getWordsToType().getWords());
		// Together with the first word this types CORRECT_WORDS_TO_TYPED_PER_LEVEL words in all;
		// the level must stay 1 until the last one.
		for (int i = 1; i < TypingTetrisTableModel.CORRECT_WORDS_TO_TYPED_PER_LEVEL; i++) {
			assertEquals(1, model.getLevel());
			typeRight();
		}
		assertEquals(2, model.getLevel());
		assertEquals(0, model.getCorrectWordsTypedPerLevel());
	}

	@Test
	void untypedWordsPileUpUntilTheGameEnds() throws Exception {
		boolean[] ended = { false };
		model.addEndGameListener((o, arg) -> ended[0] = true);
		// Pausing before the level change means play restarts at top speed. The first wait only
		// confirms that the thread is moving rows.
		model.pause();
		model.setLevel(TypingTetrisTableModel.MAX_LEVEL);
		int row = model.getActualIndexToType();
		model.play();
		TestSupport.waitFor(() -> model.getActualIndexToType() != row);
		TestSupport.waitFor(() -> ended[0]);
		// The game ends with DEFAULT_ROW_COUNT - 1 words in the pile and the bottom row not empty.
		assertEquals(TypingTetrisTableModel.DEFAULT_ROW_COUNT - 1, model.getWrongTypedWords().size());
		assertNotEquals("", model.getValueAt(TypingTetrisTableModel.DEFAULT_ROW_COUNT - 1, 0));
	}

	@Test
	void aWordTypedAsItLandsIsTakenOnce() throws Exception {
		// Paused, so the word and its row can be placed without the thread moving them, right on
		// the last row.
		model.pause();
		model.getWordsToType().setWords("ab");
		model.getWordsToType().setRowIndex(TypingTetrisTableModel.DEFAULT_ROW_COUNT - 1);
		model.setNextWords("xyz");
		// The latches order the race: the thread reaches the last row, the test types the word,
		// then the landing is observed.
		CountDownLatch lastRowPassed = new CountDownLatch(1);
		CountDownLatch typed = new CountDownLatch(1);
		CountDownLatch landed = new CountDownLatch(1);
		model.addWordsTypedOkListener((o, arg) -> typed.countDown());
		model.addWordsTypedIncorrectListener((o, arg) -> landed.countDown());
		// The playing thread stays after its last-row wait until the word is typed, at most 500 ms.
		model.addRowToTypedChangedListener((o, arg) -> {
			if (lastRowPassed.getCount() > 0) {
				lastRowPassed.countDown();
				long end = System.currentTimeMillis() + 500;
				while (typed.getCount() > 0 && System.currentTimeMillis() < end) {
					Thread.yield();
				}
			}
		});
		model.play();
		lastRowPassed.await();
		model.setTypingWords("ab");
		landed.await();
		model.pause();
		// The landing path took the word: it is in the pile exactly once, and "xyz" replaced it as
		// the falling word.
		assertEquals(List.of("ab"), model.getWrongTypedWords());
		assertEquals("xyz", model.getWordsToType().getWords());
	}
}
