/*
 * Models the board of a falling-words typing game as a one-column Swing table. Row 0 shows the
 * next word, one row shows the word now falling, and words that reached the bottom untyped stack
 * up from the last row. play() starts a worker thread that moves the falling word down one row per
 * timed wait and holds the model's monitor except while waiting; a word reaching the bottom joins
 * the missed list, the next word is promoted, and the game ends once no free row is left. The
 * player's text arrives through setTypingWords, which on an exact match updates the counters,
 * steps the level every CORRECT_WORDS_TO_TYPED_PER_LEVEL words and promotes the next word. Each
 * event is reported through its own Observable channel. Because play() overwrites the thread
 * field, pause() must run before each new play(), and generateNextAndSetWordsToType keeps that
 * order.
 */
package alredex.ui.typingtetris.model;

import alredex.ui.commons.FrLogger;
import alredex.ui.commons.model.WordsFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import javax.swing.table.AbstractTableModel;

/**
 * 
 * Tabela sklada sie z wierszy ze slowami. W wierszu zerowym sa kolejne slowa,
 * slowo do wystukania spada w dol wiersz po wierszu, a slowa niewystukane
 * odkladaja sie na dole tabeli.
 * 
 */

public class TypingTetrisTableModel extends AbstractTableModel {
	/**
	 * Row 0 holds the next word; rows 1 to 15 hold the falling word and the missed words.
	 */
	public static final int DEFAULT_ROW_COUNT = 16;

	public static final int DEFAULT_STARTUP_LEVEL = 1;
	public static final int MIN_LEVEL = 1;
	public static final int MAX_LEVEL = 15;

	/**
	 * Correct words needed per level step; the context also uses it for the skipped-level bonus.
	 */
	public static final int CORRECT_WORDS_TO_TYPED_PER_LEVEL = 15;

	private int columnCount = 1;
	private int rowCount = DEFAULT_ROW_COUNT;

	private TetrisMode tetrisMode = TetrisMode.DEFAULT;

	private NextWordMode nextWordMode = NextWordMode.DEFAULT;

	// Slowo, które jest w wierszu zerowym
	private String nextWords = "nextWords";

	// Tu zapisuje slowa, wystukiwanego przez zawodnika
	private String typingWords;

	// Obiekt slow, ktore nalezy wystukac
	protected WordsToType wordsToType;
	/**
	 * Missed words in order of arrival; index 0 is drawn in the bottom row, so each new miss
	 * shrinks the free area by one row.
	 */
	List<String> wrongTypedWords;

	private int level;

	// iloc spadajacych slow (w tych samych poziomie czyli level) wpisaych
	// (wystukanych) prawidlowo
	private int correctWordsTypedPerLevel;

	private int correctTypedWords;
	private int correctTypedChars;

	/**
	 * Replaced by every play(); pause() interrupts only the thread stored here.
	 */
	private Thread playingThread;

	private Observable endGameObservable = new EndGameObservable();
	private Observable wordsTypedOkObservable = new WordsTypedOkObservable();
	private Observable wordsTypedIncorrectObservable = new WordsTypedIncorrectObservable();
	private Observable rowToTypedChangedObservable = new RowToTypedChangedObservable();
	private Observable levelChangedObservable = new LevelChangedObservable();

	public TypingTetrisTableModel() {
		super();
		// Starts at row 0, which getValueAt always fills with nextWords, so this value is not
		// drawn until generateWordsToType or generateNextAndSetWordsToType places a word at row 1.
		wordsToType = new WordsToType(0, "wordsToType");
		wrongTypedWords = new ArrayList<String>();
	}

	public void init() {
		setLevel(DEFAULT_STARTUP_LEVEL);

	}

	public void play() {
		// A new thread each time, since a finished Thread cannot be started again.
		this.playingThread = new Thread(new PlayingTetrisThread());
		this.playingThread.start();
	}

	/**
	 * The interrupt makes the worker's wait throw InterruptedException, which ends its run(). The
	 * model monitor is taken first, so the interrupt lands while the worker waits between rows.
	 * play() must have run first, since synchronizing on a null thread throws
	 * NullPointerException.
	 */
	public synchronized void pause() {
		synchronized (playingThread) {
			playingThread.interrupt();
		}
	}

	public void stop() {
		pause();
		// Refreshes both words so a later play() starts with a new falling word at row 1.
		generateNextWords();
		generateWordsToType();
	}

	/**
	 * The list is replaced rather than cleared, and the level is left unchanged; init() or
	 * setLevel sets it.
	 */
	public void reset() {
		FrLogger.debug("reset");
		setWrongTypedWords(new ArrayList<String>());
		setCorrectWordsTypedPerLevel(0);

		setCorrectTypedChars(0);
		setCorrectTypedWords(0);
	}

	public void restart() {
		stop();
		play();
	}

	/**
	 * The old worker is interrupted before play() overwrites playingThread, so the old thread
	 * stops at its next wait and the new one takes over. When the worker itself calls this, its
	 * own interrupt flag is what makes it exit.
	 */
	public void generateNextAndSetWordsToType() {

		pause();
		wordsToType.setWords(nextWords);
		wordsToType.setRowIndex(1);
		generateNextWords();

		// With 16 rows this is false once 15 words have been missed, so no worker is started.
		if (getNumOfRowToType() > 0) {
			play();
		}
	}

	// --------------------------------------------------------------------------
	// ------------------- KLASY ---------------------------
	// --------------------------------------------------------------------------

	/**
	 * Slowa, ktore aktualnie nalezy wystukac. Sa one umieszczone w konkretnym
	 * wierszu, okreslanym przez <code>rowIndex</code>.
	 */
	public class WordsToType {
		public int rowIndex;
		public String words;

		public WordsToType(int rowIndex, String words) {
			this.rowIndex = rowIndex;
			this.words = words;
		}

		public int getRowIndex() {
			return rowIndex;
		}

		public void setRowIndex(int rowIndex) {
			this.rowIndex = rowIndex;
		}

		public String getWords() {
			return words;
		}

		public void setWords(String words) {
			this.words = words;
		}

		/**
		 * Reads the outer model's row count and missed words: with 16 rows and none missed it is
		 * true at row 14, just above the lowest free row.
		 */
		public boolean isLastRowToType() {
			if (rowIndex == (rowCount - 1 - wrongTypedWords.size()) - 1) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Watek odpowiedzialny za odmierzanie czasu pomiedzy kolejnymi wierszami z
	 * ktorych spadaja slowa
	 */
	public class PlayingTetrisThread implements Runnable {

		/**
		 * Holds the table model's monitor except inside wait(ms), the interruptible delay per row,
		 * so a word typed right or a pause on another thread (both synchronized on the model) is
		 * taken between rows, never between a word's last row and its landing.
		 */
		@Override
		public void run() {
			synchronized (TypingTetrisTableModel.this) {
				try {
					// Loops until the missed words fill every row below row 0; each pass carries
					// one word from its current row to the lowest free row.
					while (getNumOfRowToType() > 0) {
						// The bound is inclusive, so the word also waits on the lowest free row
						// before it counts as missed; with none missed it visits rows 1 to 15.
						for (int i = getActualIndexToType(); i <= getNumOfRowToType(); i++) {
							wordsToType.setRowIndex(i);
							fireTableDataChanged();
							// wait releases the monitor so setTypingWords and pause can run; their
							// interrupt throws here and ends this thread.
							TypingTetrisTableModel.this.wait(calculateTimePerRow());
							rowToTypedChangedObservable
									.notifyObservers(TypingTetrisTableModel.this);
						}
						// Slowo dotarlo na dol niewystukane
						wrongTypedWords.add(wordsToType.getWords());
						// Interrupts this very thread and, if rows remain, starts the next one, so
						// the next wait in this loop throws at once and this thread exits.
						generateNextAndSetWordsToType();
						// Empty text cannot equal a non-empty new word, so the correct-word branch
						// is skipped.
						setTypingWords("");

						wordsTypedIncorrectObservable.notifyObservers(this);
					}
					// Reached only when no free row remains: stop() sets this thread's interrupt
					// flag, but no wait follows, and it regenerates the words before listeners
					// hear of the end.
					stop();
					endGameObservable.notifyObservers(this);
				} catch (InterruptedException ex) {
				}
			}
		}
	}

	// --------------------------------------------------------------------------
	// ------------------- TABLE MODEL METHODS --------------------
	// --------------------------------------------------------------------------

	@Override
	public int getColumnCount() {
		return columnCount;
	}

	@Override
	public int getRowCount() {
		return rowCount;
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		// Row 0 always shows the next word, even when the missed stack is full.
		if (rowIndex == 0) {
			return nextWords;
		} else {
			if (rowIndex < (getRowCount() - wrongTypedWords.size())) {
				if (rowIndex == wordsToType.getRowIndex()) {
					return wordsToType.getWords();
				} else {
					return "";
				}
			} else {
				// Maps rows bottom-up onto the missed list: with 2 missed words, row 15 shows
				// index 0 and row 14 shows index 1.
				int indexOfWrongTypedWords = getRowCount() - 1 - rowIndex;
				return wrongTypedWords.get(indexOfWrongTypedWords);
			}
		}
	}

	/**
	 * Delay in ms per row, 33 ms shorter per level: level 1 gives 472 and MAX_LEVEL 15 gives 10,
	 * so it stays positive for every level from 1 up to the cap setLevel keeps.
	 */
	private int calculateTimePerRow() {
		int timePerRow = 5 + (500 - level * 33);
		FrLogger.debug("czas w linijce = " + timePerRow);
		return timePerRow;
	}

	@Override
	public boolean isCellEditable(int row, int col) {
		return true;
	}

	// --------------------------------------------------------------------------
	// -------------------- GETTERS and SETTERS ---------------------
	// --------------------------------------------------------------------------

	public WordsToType getWordsToType() {
		return wordsToType;
	}

	protected void setNextWords(String nextWord) {
		this.nextWords = nextWord;
	}

	public List<String> getWrongTypedWords() {
		return wrongTypedWords;
	}

	public void setWrongTypedWords(List<String> wrongTypedWords) {
		this.wrongTypedWords = wrongTypedWords;
	}

	public String getTypingWords() {
		return typingWords;
	}

	/**
	 * For each position the typed text also has, keeps the target char when both chars are equal.
	 * A mismatch is skipped rather than ending the scan, so "kot" against "kat" gives "kt"; null
	 * or empty typed text gives "".
	 */
	public String checkNextChars(String typingWords) {
		String chars = "";

		String words = wordsToType.getWords();
		for (int i = 0; i < words.length(); i++) {
			if (typingWords != null && typingWords.length() > i) {
				if (words.charAt(i) == typingWords.charAt(i)) {
					chars = chars + words.charAt(i);
				}
			} else {
				return chars;
			}

		}
		return chars;
	}

	public synchronized void setTypingWords(String typingWords) {

		this.typingWords = typingWords;
		fireTableDataChanged();

		// Jesli slowo prawidlowe
		if (wordsToType.getWords().equals(this.typingWords)) {
			// Komenda aktualnego trybu tetrisa
			TetrisModeManager.getInstance()
					.getActualTetrisModeCommand(this).execute();
			// Can raise the level when this reaches CORRECT_WORDS_TO_TYPED_PER_LEVEL.
			setCorrectWordsTypedPerLevel(getCorrectWordsTypedPerLevel() + 1);

			setCorrectTypedChars(getCorrectTypedChars()
					+ this.typingWords.length());
			// Counts are taken before generateNextAndSetWordsToType replaces the words; calling it
			// earlier would credit the next word. One entry may hold several words, so
			// WordsFactory counts them.
			int countWords = WordsFactory.getInstance().getWordsCount(
					wordsToType.getWords());
			setCorrectTypedWords(getCorrectTypedWords() + countWords);

			// When called while the worker waits, this interrupts it; the worker stays blocked on
			// this method's monitor until the method returns, and a new worker starts with the new
			// word at row 1.
			generateNextAndSetWordsToType();

			wordsTypedOkObservable.notifyObservers(this);
		}

	}

	// Zwraca index wiersza ktore jest ostatnie (dolne) do wstukania
	public int getLastIndexToType() {
		// With 16 rows and 3 missed words this is row 12.
		return (rowCount - wrongTypedWords.size()) - 1;
	}

	// Zwraca index wiersza spadajaceg (do wstukania)
	public int getActualIndexToType() {
		return wordsToType.getRowIndex();
	}

	// Zwraca index wiersza ktore jest ostatnie (dolne) do wstukania
	public int getNumOfRowToType() {
		// Same value as getLastIndexToType; the worker loop and the restart check use it as the
		// count of rows left.
		return getLastIndexToType();

	}

	public TetrisMode getTetrisMode() {
		return tetrisMode;
	}

	public NextWordMode getNextWordMode() {
		return nextWordMode;
	}

	public void setTetrisMode(TetrisMode tetrisMode) {
		this.tetrisMode = tetrisMode;
		fireTableDataChanged();
	}

	public void setNextWordMode(NextWordMode nextWordMode) {
		this.nextWordMode = nextWordMode;
		fireTableDataChanged();
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		// Only the upper bound is enforced, and listeners are told even when the value is
		// unchanged.
		if (level > MAX_LEVEL) {
			this.level = MAX_LEVEL;
		} else {
			this.level = level;
		}

		levelChangedObservable.notifyObservers(this);
	}

	public int getCorrectWordsTypedPerLevel() {
		return correctWordsTypedPerLevel;
	}

	public void setCorrectWordsTypedPerLevel(int correctWordTypedPerLevel) {
		// Only the exact value triggers: the 15th correct word in a level raises the level and
		// restarts the count at 0.
		if (correctWordTypedPerLevel == CORRECT_WORDS_TO_TYPED_PER_LEVEL) {
			this.setLevel(this.getLevel() + 1);
			this.correctWordsTypedPerLevel = 0;
		} else {
			this.correctWordsTypedPerLevel = correctWordTypedPerLevel;
		}
		fireTableDataChanged();
	}

	public int getCorrectTypedWords() {
		return correctTypedWords;
	}

	public int getCorrectTypedChars() {
		return correctTypedChars;
	}

	public void setCorrectTypedWords(int correctTypedWords) {
		this.correctTypedWords = correctTypedWords;
	}

	public void setCorrectTypedChars(int correctTypedChars) {
		this.correctTypedChars = correctTypedChars;
	}

	public void generateNextWords() {
		// The mode applied now is the one carried by the previous next-word mode, so each mode is
		// known one word ahead; the following mode is drawn using the current number of missed
		// words.
		setTetrisMode(this.getNextWordMode().getTetrisMode());
		setNextWordMode(TetrisModeManager.getInstance()
				.getRandomNextWordMode(getWrongTypedWords().size()));

		setNextWords(WordsFactory.getInstance().getRandomWordWithMax(15));
		fireTableDataChanged();
	}

	public void generateWordsToType() {
		// Unlike generateNextAndSetWordsToType, this neither pauses nor restarts the worker.
		wordsToType.setWords(WordsFactory.getInstance().getRandomWordWithMax(15));
		wordsToType.setRowIndex(1);
	}

	/**
	 * java.util.Observable notifies only after setChanged, so marking the change here makes every
	 * call reach the observers; the five subclasses share this body and differ only in keeping
	 * separate observer lists.
	 */
	private class EndGameObservable extends Observable {
		@Override
		public void notifyObservers(Object arg) {
			super.setChanged();
			super.notifyObservers(arg);
		}
	}

	public void addEndGameListener(Observer observer) {
		endGameObservable.addObserver(observer);
	}

	public void removeEndGameListener(Observer observer) {
		endGameObservable.deleteObserver(observer);
	}

	public void removeAllEndGameListener() {
		endGameObservable.deleteObservers();
	}

	private class WordsTypedOkObservable extends Observable {
		@Override
		public void notifyObservers(Object arg) {
			super.setChanged();
			super.notifyObservers(arg);
		}
	}

	public void addWordsTypedOkListener(Observer observer) {
		wordsTypedOkObservable.addObserver(observer);
	}

	public void removeWordsTypedOkListener(Observer observer) {
		wordsTypedOkObservable.deleteObserver(observer);
	}

	public void removeWordsTypedOkListener() {
		wordsTypedOkObservable.deleteObservers();
	}

	private class WordsTypedIncorrectObservable extends Observable {
		@Override
		public void notifyObservers(Object arg) {
			super.setChanged();
			super.notifyObservers(arg);
		}
	}

	public void addWordsTypedIncorrectListener(Observer observer) {
		wordsTypedIncorrectObservable.addObserver(observer);
	}

	public void removeWordsTypedIncorrectListener(Observer observer) {
		wordsTypedIncorrectObservable.deleteObserver(observer);
	}

	public void removeWordsTypedIncorrectListener() {
		wordsTypedIncorrectObservable.deleteObservers();
	}

	private class RowToTypedChangedObservable extends Observable {
		@Override
		public void notifyObservers(Object arg) {
			super.setChanged();
			super.notifyObservers(arg);
		}
	}

	public void addRowToTypedChangedListener(Observer observer) {
		rowToTypedChangedObservable.addObserver(observer);
	}

	public void removeRowToTypedChangedListener(Observer observer) {
		rowToTypedChangedObservable.deleteObserver(observer);
	}

	public void removeRowToTypedChangedListener() {
		rowToTypedChangedObservable.deleteObservers();
	}

	private class LevelChangedObservable extends Observable {
		@Override
		public void notifyObservers(Object arg) {
			super.setChanged();
			super.notifyObservers(arg);
		}
	}

	public void addLevelChangedListener(Observer observer) {
		levelChangedObservable.addObserver(observer);
	}

	public void removeLevelChangedListener(Observer observer) {
		levelChangedObservable.deleteObserver(observer);
	}

	public void removeLevelChangedListener() {
		levelChangedObservable.deleteObservers();
	}
}
