/*
 * Builds a one-row strip of image buttons whose clicks are passed to the context object returned
 * by the controller: play, pause, stop, show high scores and show the startup screen. A
 * GridBagLayout holds a 150-pixel spacer in column 0, four buttons stacked in the single cell of
 * column 1 and two stacked in column 2. Within each shared cell only the buttons left visible
 * show, starting with play and high score. Other code reaches the buttons through the getters to
 * switch which one of a cell is shown, and addControlButtons must run after construction before
 * any getter returns a button.
 */
package alredex.ui.typingtetris.view;

import alredex.ui.commons.FrLogger;
import alredex.ui.commons.Utils;
import alredex.ui.commons.view.RoundButton;
import alredex.ui.typingtetris.controller.TypingTetrisController;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JPanel;

public class ControlButtonsPanel extends JPanel {
	

    public static final int DB_TOP = 20;
    public static final int DB_LEFT = 20;
    public static final int DB_RIGHT = 20;
    public static final int DB_BOTTOM = 20;

    public static final int DB_TOP_10 = 10;
    public static final int DB_LEFT_10 = 10;
    public static final int DB_RIGHT_10 = 10;
    public static final int DB_BOTTOM_10 = 10;
	public static final int DB_ZERO = 0;

	private TypingTetrisController controller;
	private JButton playButton;
	private JButton pauseButton;
	private JButton nextToNickButton;
	private JButton nextToHighScoreButton;
	private RoundButton stopButton;
	private RoundButton highScoreButton;

	/**
	 * Only stores the controller, sets the layout and adds a 10-pixel empty margin on each side;
	 * no button exists until addControlButtons runs.
	 */
	public ControlButtonsPanel(TypingTetrisController controller) {
		this.controller = controller;
		this.setLayout(new GridBagLayout());
		this.setBorder(BorderFactory.createEmptyBorder(DB_TOP_10, DB_LEFT_10,
				DB_RIGHT_10, DB_BOTTOM_10));

	}
	/**
	 * Creates and adds the spacer and all six buttons, assigning each button field; calling it
	 * again would add a second set to the panel and repoint the fields at the newer buttons.
	 */
	public void addControlButtons() {
		createSpacer();
		createPlayButton();
		createPauseButton();
		createNextToNickButton();
		createStopButton();
		createHighScoreButton();
		createNextToHighScoreButton();
	}

	/**
	 * Each button gets three icons, normal, pressed and rollover, from paired resource paths with
	 * the same name; play is the only button in column 1 left visible after creation, so it is
	 * what that cell shows first.
	 */
	private void createPlayButton() {
		String name = "play";
		playButton = new RoundButton(Utils.createImageIcon("buttons/play.png",
				name));
		playButton.setPressedIcon(Utils.createImageIcon(
				"buttons/playP.png", name));
		playButton.setRolloverIcon(Utils.createImageIcon(
				"buttons/playR.png", name));
		// Zero margin lets the icon fill the button with no padding around it.
		playButton.setMargin(new Insets(0, 0, 0, 0));
		// Clicking play does not pull keyboard focus onto the button, so focus stays with whatever
		// component held it.
		playButton.setFocusable(false);
		playButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				controller.getContext().play();
			}
		});

		// gridx 1 puts play in the same cell as pause and both next buttons; the horizontal fill
		// stretches it to the column width.
		GridBagConstraints gc = new GridBagConstraints();
		gc.gridx = 1;
		gc.gridy = 0;
		gc.fill = GridBagConstraints.HORIZONTAL;
		this.add(playButton, gc);
	}

	private void createPauseButton() {
		String name = "pause";
		pauseButton = new RoundButton(Utils.createImageIcon(
				"buttons/pause.png", name));
		pauseButton.setPressedIcon(Utils.createImageIcon(
				"buttons/pauseP.png", name));
		pauseButton.setRolloverIcon(Utils.createImageIcon(
				"buttons/pauseR.png", name));
		pauseButton.setMargin(new Insets(0, 0, 0, 0));
		// Hidden before and again after adding, so the cell keeps showing play until a caller
		// makes pause visible.
		pauseButton.setVisible(false);
		pauseButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				FrLogger.debug("fire actionPerformed(ActionEvent e)");
				controller.getContext().pause();
			}
		});
		GridBagConstraints gc = new GridBagConstraints();
		gc.gridx = 1;
		gc.gridy = 0;
		gc.fill = GridBagConstraints.HORIZONTAL;
		this.add(pauseButton, gc);
		pauseButton.setVisible(false);
	}

	private void createNextToNickButton() {
		String name = "next";
		nextToNickButton = new RoundButton(Utils.createImageIcon(
				"buttons/next.png", name));
		nextToNickButton.setPressedIcon(Utils.createImageIcon(
				"buttons/nextP.png", name));
		nextToNickButton.setRolloverIcon(Utils.createImageIcon(
				"buttons/nextR.png", name));
		nextToNickButton.setMargin(new Insets(0, 0, 0, 0));
		nextToNickButton.setVisible(false);
		nextToNickButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				FrLogger.debug("fire actionPerformed(ActionEvent e)");
				// Goes to the high-score view through the same context call the high-score button
				// uses.
				controller.getContext().showHighScore();
			}
		});
		GridBagConstraints gc = new GridBagConstraints();
		gc.gridx = 1;
		gc.gridy = 0;
		gc.fill = GridBagConstraints.HORIZONTAL;
		this.add(nextToNickButton, gc);
		nextToNickButton.setVisible(false);
	}
	private void createNextToHighScoreButton() {
		String name = "nextToHighScore";
		nextToHighScoreButton = new RoundButton(Utils.createImageIcon(
				"buttons/next.png", name));
		nextToHighScoreButton.setPressedIcon(Utils.createImageIcon(
				"buttons/nextP.png", name));
		nextToHighScoreButton.setRolloverIcon(Utils.createImageIcon(
				"buttons/nextR.png", name));
		nextToHighScoreButton.setMargin(new Insets(0, 0, 0, 0));
		nextToHighScoreButton.setVisible(false);
		nextToHighScoreButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				FrLogger.debug("fire actionPerformed(ActionEvent e)");
				// Returns to the startup screen through the context.
				controller.getContext().showStartupScreen();
			}
		});
		GridBagConstraints gc = new GridBagConstraints();
		gc.gridx = 1;
		gc.gridy = 0;
		gc.fill = GridBagConstraints.HORIZONTAL;
		this.add(nextToHighScoreButton, gc);
		nextToHighScoreButton.setVisible(false);
	}
    private void createStopButton() {
		String name = "stop";
		stopButton = new RoundButton(Utils.createImageIcon("buttons/stop.png",
				name));
		stopButton.setPressedIcon(Utils.createImageIcon("buttons/stopP.png",
				name));
		stopButton.setRolloverIcon(Utils.createImageIcon("buttons/stopR.png",
				name));
		stopButton.setMargin(new Insets(0, 0, 0, 0));
		// Stop shares column 2 with the high-score button and starts hidden, so that cell shows
		// high score first.
		stopButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				FrLogger.debug("fire actionPerformed(ActionEvent e)");
				controller.getContext().stop();
			}
		});
		GridBagConstraints gc = new GridBagConstraints();
		gc.gridx = 2;
		gc.gridy = 0;
		gc.fill = GridBagConstraints.HORIZONTAL;
		this.add(stopButton, gc);
		stopButton.setVisible(false);
	}
	private void createHighScoreButton() {
		String name = "highscore";
		highScoreButton = new RoundButton(Utils.createImageIcon(
				"buttons/highScore.png", name));
		highScoreButton.setPressedIcon(Utils.createImageIcon(
				"buttons/highScoreP.png", name));
		highScoreButton.setRolloverIcon(Utils.createImageIcon(
				"buttons/highScoreR.png", name));
		highScoreButton.setMargin(new Insets(0, 0, 0, 0));
		highScoreButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				FrLogger.debug("fire actionPerformed(ActionEvent e)");
				controller.getContext().showHighScore();
			}
		});
		GridBagConstraints gc = new GridBagConstraints();
		gc.gridx = 2;
		gc.gridy = 0;
		gc.fill = GridBagConstraints.HORIZONTAL;
		this.add(highScoreButton, gc);
		// Visible from the start, so column 2 initially shows this button rather than stop.
		highScoreButton.setVisible(true);
	}
	/**
	 * A rigid area 150 pixels wide and zero high occupies column 0 and pushes the button columns
	 * to the right without adding height to the row.
	 */
	private void createSpacer() {
		GridBagConstraints gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 0;
		gc.fill = GridBagConstraints.HORIZONTAL;
		this.add(Box.createRigidArea(new Dimension(150, 0)), gc);
	}
	/**
	 * The getters hand out the live button instances so callers can change their visibility; each
	 * returns null until addControlButtons has run.
	 */
	public JButton getPlayButton() {
		return playButton;
	}
	public JButton getStopButton() {
		return stopButton;
	}
	public JButton getPauseButton() {
		return pauseButton;
	}
	public JButton getNextToNickButton() {
		return nextToNickButton;
	}
	public JButton getNextToHighScoreButton() {
		return nextToHighScoreButton;
	}
	public RoundButton getHighScoreButton() {
		return highScoreButton;
	}
}
