/*
 * Stacks the game views in one layered pane at fixed pixel bounds: the game table, the startup,
 * nick and high-score panels, and a hidden text field that gathers typed keys. init must be called
 * after the constructor to create and add them. All go on the same layer, so which one shows
 * depends on which are visible. Each key release in the text field either pauses on Ctrl+P or
 * sends the field's text through the table model's check and on to the context's typing handler.
 */
package alredex.ui.typingtetris.view;

import alredex.ui.commons.FrLogger;
import alredex.ui.typingtetris.controller.TypingTetrisController;
import alredex.ui.typingtetris.model.TypingTetrisModel;

import java.awt.Color;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.JLayeredPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class MainLayeredPane extends JLayeredPane   {
	
	public static final int DEFAULT_SCROLL_TABLE_WIDTH = 250;
	public static final int DEFAULT_SCROLL_TABLE_X = 55;
	public static final int DEFAULT_SCROLL_TABLE_HEIGHT = 430;
	/**
	 * An Integer object, not an int, because add(Component, int) would read the value as a child
	 * index, while add(Component, Object) reads an Integer as the layer.
	 */
	private static final Integer LAYER = new Integer(10);
	private TypingTetrisController controller;
	private TypingTetrisModel model;
	private TypingTetrisTable table;
	private JTextField  hiddenTextField;
	private StartupScreenPanel startupScreenPanel;
	private NickPanel nickPanel;
	private HighScorePanel highScorePanel;
	
	public MainLayeredPane(TypingTetrisController controller,
			TypingTetrisModel model) {
		this.controller = controller;
		this.model = model;
	}

	public void init(){
		createTable();
		createHiddenTextField();
		addStartupScreenPanel();
		addNickPanel();
		addHighScorePanel();
	}
	private void createHiddenTextField() {
		hiddenTextField = new JTextField();
		hiddenTextField.setBorder(BorderFactory.createEmptyBorder());
		// Placed at y 400, inside the band the table covers; it starts disabled, so it takes no
		// typing until a caller enables it.
		hiddenTextField.setBounds(0, 400, 200, 20);
		hiddenTextField.setHorizontalAlignment(SwingConstants.CENTER);
		hiddenTextField.setEnabled(false);
		hiddenTextField.setCaretColor(Color.white);
		hiddenTextField.setForeground(Color.white);
		hiddenTextField.addKeyListener(new KeyListener() {
			@Override
			public void keyTyped(KeyEvent e) {
			}

			@Override
			public void keyPressed(KeyEvent e) {
			}

			@Override
			public void keyReleased(KeyEvent e) {
				JTextField t = (JTextField) e.getSource();
				int keyCode = e.getKeyCode();
				int modifiersEx = e.getModifiersEx();
				FrLogger.debug("keyCode="+keyCode);
				// The modifier test is an exact match, so Ctrl+P pauses but Ctrl+Shift+P or a bare
				// P goes down the typing path.
				if (keyCode == KeyEvent.VK_P && modifiersEx==InputEvent.CTRL_DOWN_MASK){
					controller.getContext().pause();
				} else {
					// The table model returns the text to keep, which replaces the field's
					// contents before the same string goes to the context; releases that change
					// nothing, such as a lone Ctrl, still pass through here.
					String checkedText = controller.getTableModel().checkNextChars(t.getText());
					t.setText(checkedText);
					controller.getContext().wordsTyping(checkedText);
				}
			}
		});
		// Within one layer each later add sits beneath the components already there, so the table,
		// added first, is topmost where views overlap.
		this.add(hiddenTextField, LAYER);
	}

	private void createTable() {
		table = new TypingTetrisTable(model, controller);
		table.init();
		table.setBounds(DEFAULT_SCROLL_TABLE_X, 0,
				DEFAULT_SCROLL_TABLE_WIDTH, DEFAULT_SCROLL_TABLE_HEIGHT);
		this.add(table, LAYER);
	}

	public  void addStartupScreenPanel() {
        startupScreenPanel = new StartupScreenPanel(controller);
        // Startup and nick panels share the table's exact bounds, 250 by 430 at x 55.
        startupScreenPanel.setBounds(DEFAULT_SCROLL_TABLE_X, 0, DEFAULT_SCROLL_TABLE_WIDTH,
        		DEFAULT_SCROLL_TABLE_HEIGHT);
        this.add(startupScreenPanel, LAYER);
    }
	public  void addNickPanel() {
        nickPanel = new NickPanel(controller);
        nickPanel.setBounds(DEFAULT_SCROLL_TABLE_X, 0, DEFAULT_SCROLL_TABLE_WIDTH,
        		DEFAULT_SCROLL_TABLE_HEIGHT);
        this.add(nickPanel, LAYER);
    }
	public  void addHighScorePanel() {
		highScorePanel = new HighScorePanel(controller, model);
		// The high-score panel uses its own size, 330 by 450 at x 5, so it reaches past the table
		// on both sides.
		highScorePanel.setBounds(5, 0, HighScorePanel.DEFAULT_SCROLL_TABLE_WIDTH,
				HighScorePanel.DEFAULT_SCROLL_TABLE_HEIGHT);
        this.add(highScorePanel, LAYER);
    }
	public JTextField getHiddenTextField() {
		return hiddenTextField;
	}
	public StartupScreenPanel getStartupScreenPanel() {
		return startupScreenPanel;
	}
	public TypingTetrisTable getTypingTetrisTable() {
		return table;
	}

	public NickPanel getNickPanel() {
		return nickPanel;
	}

	public HighScorePanel getHighScorePanel() {
		return highScorePanel;
	}

}
