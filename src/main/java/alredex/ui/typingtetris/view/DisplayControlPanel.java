/*
 * Builds a vertical panel with a level slider and, only when the label language is Polish, two
 * grouped radio buttons. The slider's limits come from the table model's level constants. Each
 * slider change first updates the slider panel's value label and then hands the slider to the
 * controller. Each radio button forwards its item events to its own controller method. In any
 * other language both buttons stay null, so setControlsEnabled and the two button getters must
 * allow for that.
 */
package alredex.ui.typingtetris.view;

import alredex.app.Labels;
import alredex.ui.commons.view.SliderPanel;
import alredex.ui.typingtetris.controller.TypingTetrisController;
import alredex.ui.typingtetris.model.TypingTetrisTableModel;

import java.awt.Font;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The level slider and, in Polish only, the radio buttons that choose words with or without
 * Polish characters.
 */
public class DisplayControlPanel extends JPanel {

	private SliderPanel levelSliderPanel;
	private JRadioButton polishCharsRadioButton;
	private JRadioButton nonPolishCharsRadioButton;

	public DisplayControlPanel(final TypingTetrisController controller) {
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		setOpaque(false);
		levelSliderPanel = new SliderPanel(TypingTetrisTableModel.DEFAULT_STARTUP_LEVEL,
				TypingTetrisTableModel.MAX_LEVEL, TypingTetrisTableModel.MIN_LEVEL);
		levelSliderPanel.setSliderName(Labels.LEVEL_SLIDER_LABEL);
		levelSliderPanel.init();
		levelSliderPanel.setOpaque(false);
		levelSliderPanel.getSlider().setOpaque(false);
		levelSliderPanel.getSlider().addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent e) {
				// This runs on every value change, including the values passed while dragging, so
				// the label tracks the thumb before the controller sees the slider.
				levelSliderPanel.getCurrentValueLabel().setText("" + levelSliderPanel.getSlider().getValue());
				controller.levelSliderStateChanged(levelSliderPanel.getSlider());
			}
		});
		add(levelSliderPanel);
		// The English labels of both modes say NOT USED: the choice exists in Polish only.
		if (Labels.POLISH_LANG.equalsIgnoreCase(Labels.getLang())) {
			// The true argument starts the game with the Polish-characters choice selected.
			polishCharsRadioButton = new JRadioButton(Labels.TTPC_MODE.getLabel(), true);
			nonPolishCharsRadioButton = new JRadioButton(Labels.TTNPC_MODE.getLabel());
			// The group makes the two buttons exclusive, so a click fires DESELECTED on one button
			// and SELECTED on the other. The controller receives the raw ItemEvent to tell these
			// apart.
			ButtonGroup group = new ButtonGroup();
			group.add(polishCharsRadioButton);
			group.add(nonPolishCharsRadioButton);
			polishCharsRadioButton.addItemListener(new ItemListener() {
				@Override
				public void itemStateChanged(ItemEvent ie) {
					controller.polishCharsRadioButtonChanged(ie);
				}
			});
			nonPolishCharsRadioButton.addItemListener(new ItemListener() {
				@Override
				public void itemStateChanged(ItemEvent ie) {
					controller.nonPolishCharsRadioButtonChanged(ie);
				}
			});
			for (JRadioButton radioButton : new JRadioButton[] { polishCharsRadioButton, nonPolishCharsRadioButton }) {
				// Both buttons get the same plain 12-point Dialog font, are centred on the Y-axis
				// box and stay transparent like the panel.
				radioButton.setFont(new Font("Dialog", Font.PLAIN, SliderPanel.FONT_SIZE_12));
				radioButton.setAlignmentX(CENTER_ALIGNMENT);
				radioButton.setOpaque(false);
				add(radioButton);
			}
		}
	}

	/**
	 * Enables or disables the slider and the radio buttons, which only apply between games.
	 */
	public void setControlsEnabled(boolean enabled) {
		levelSliderPanel.getSlider().setEnabled(enabled);
		// Testing one button is enough because both are created together in the Polish branch.
		if (polishCharsRadioButton != null) {
			polishCharsRadioButton.setEnabled(enabled);
			nonPolishCharsRadioButton.setEnabled(enabled);
		}
	}

	public SliderPanel getLevelSliderPanel() {
		return levelSliderPanel;
	}

	public JRadioButton getPolishCharsRadioButton() {
		return polishCharsRadioButton;
	}

	public JRadioButton getNonPolishCharsRadioButton() {
		return nonPolishCharsRadioButton;
	}
}
