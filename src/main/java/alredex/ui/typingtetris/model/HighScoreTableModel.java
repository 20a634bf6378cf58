/*
 * Backs the high score table. setScores replaces the list and finds the player's row, and
 * getValueAt maps each column to a ScoreBean field. init must run after the labels are loaded;
 * until then the nine column names are null.
 */
package alredex.ui.typingtetris.model;

import alredex.app.Labels;
import alredex.dao.beans.ScoreBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * High score table: one row per score, with the row of the player's own score remembered.
 */
public class HighScoreTableModel extends AbstractTableModel {

	private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	/**
	 * Nine null names until init runs; the count matches the columns that getValueAt serves.
	 */
	private String[] columnNames = new String[9];
	private List<ScoreBean> scores = new ArrayList<ScoreBean>();
	/**
	 * -1 means no row is the player's.
	 */
	private int playerRow = -1;

	public void init() {
		columnNames = new String[] { Labels.HS_RANK.getLabel(), Labels.HS_NICKNAME.getLabel(),
				Labels.HS_SCORE.getLabel(), Labels.HS_GAME_LEVEL.getLabel(),
				Labels.HS_CORRECT_CHARS_PER_MIN.getLabel(), Labels.HS_CORRECT_WORDS_PER_MIN.getLabel(),
				Labels.HS_CORRECT_CHARS.getLabel(), Labels.HS_CORRECT_WORDS.getLabel(),
				Labels.HS_GAME_DATE.getLabel() };
	}

	/**
	 * Shows the scores; the player's row is the one whose score has that id, -1 when none.
	 */
	public void setScores(List<ScoreBean> scores, int playerScoreId) {
		this.scores = scores;
		playerRow = -1;
		// The whole list is scanned, so if ids repeat, the last matching row wins.
		for (int i = 0; i < scores.size(); i++) {
			if (scores.get(i).getId() == playerScoreId) {
				playerRow = i;
			}
		}
		// Tells the table that all rows changed, so it redraws them after the list is swapped.
		fireTableDataChanged();
	}

	public int getPlayerRow() {
		return playerRow;
	}

	@Override
	public int getRowCount() {
		return scores.size();
	}

	@Override
	public int getColumnCount() {
		return columnNames.length;
	}

	@Override
	public String getColumnName(int column) {
		return columnNames[column];
	}

	@Override
	public Object getValueAt(int row, int column) {
		ScoreBean s = scores.get(row);
		switch (column) {
		case 0: return s.getRank();
		case 1: return s.getNick();
		case 2: return s.getScore();
		case 3: return s.getLevel();
		case 4: return s.getCorrectCharsPerMin();
		case 5: return s.getCorrectWordsPerMin();
		case 6: return s.getCorrectChars();
		case 7: return s.getCorrectWords();
		// Column 8 and any higher index show the date as year-month-day hour:minute, or an empty
		// cell when there is no date.
		default: return s.getGameDate() == null ? "" : dateFormat.format(s.getGameDate());
		}
	}
}
