/*
 * Declares the game controller's operations: setup, access to the main panel, table model and
 * state context, clearing typed input, ending the game, and handling the character-set radio
 * buttons and level slider.
 */
package alredex.ui.typingtetris.controller;

import alredex.ui.typingtetris.controller.state.TypingTetrisContext;
import alredex.ui.typingtetris.model.TypingTetrisTableModel;
import alredex.ui.typingtetris.view.MainPanel;

import java.awt.event.ItemEvent;

import javax.swing.JSlider;

/**
 * Interface for TypingTetrisController class.
 * {@link TypingTetrisControllerImpl}
 *
 */
public interface TypingTetrisController {
	
	public void init();
	public MainPanel getMainPanel();
	public TypingTetrisTableModel getTableModel();
	public void clearHiddenTextField();	
	public void endGame();
	public TypingTetrisContext getContext();
	public void polishCharsRadioButtonChanged(ItemEvent ie);
	public void nonPolishCharsRadioButtonChanged(ItemEvent ie);
	public void levelSliderStateChanged(JSlider slider);
}
