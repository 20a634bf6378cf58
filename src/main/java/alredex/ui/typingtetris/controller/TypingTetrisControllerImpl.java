/*
 * Wires the Typing Tetris game together: the constructor builds the state context, the word table
 * model, the high-score model, the game model and the main panel, and init() then fills the shared
 * WordsFactory from a word file, generates the first words and subscribes to the table model's
 * events. Those events drive the score label, the hidden text field, the level slider and the end
 * of the game through the context. The two radio-button handlers swap the word file and set the
 * matching game name on the context.
 */
package alredex.ui.typingtetris.controller;

import alredex.app.Labels;
import alredex.dao.DaoFactory;
import alredex.dao.GameName;
import alredex.dao.beans.ScoreBean;
import alredex.dao.exceptions.DatabaseException;
import alredex.service.ServiceFactory;
import alredex.ui.commons.FrLogger;
import alredex.ui.commons.controller.WordsFactoryFileManager;
import alredex.ui.commons.model.Words;
import alredex.ui.commons.model.WordsFactory;
import alredex.ui.typingtetris.SocketSecurityException;
import alredex.ui.typingtetris.controller.state.TypingTetrisContext;
import alredex.ui.typingtetris.model.HighScoreTableModel;
import alredex.ui.typingtetris.model.TypingTetrisModel;
import alredex.ui.typingtetris.model.TypingTetrisModelImpl;
import alredex.ui.typingtetris.model.TypingTetrisTableModel;
import alredex.ui.typingtetris.view.MainPanel;

import java.awt.event.ItemEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class TypingTetrisControllerImpl implements TypingTetrisController{

	private TypingTetrisContext context ;
	private MainPanel mainPanel;
	
	/** Model in MVC pattern */
	private TypingTetrisModel model;

	/** Model in MVC pattern. */
	private TypingTetrisTableModel tableModel;
	
	/** Table model holding game highscore */
	private HighScoreTableModel highScoreTableModel;

	/**
	 * Both table models are initialised before the game model wraps the word table, and the main
	 * panel is built last because it takes this controller and the model.
	 */
	public TypingTetrisControllerImpl(){
		context = new TypingTetrisContext(this);		
		tableModel = new TypingTetrisTableModel();
		highScoreTableModel = new HighScoreTableModel();		
		highScoreTableModel.init();
		tableModel.init();		
		model = new TypingTetrisModelImpl(tableModel);
		model.setHsTableModel(highScoreTableModel);
		mainPanel = new MainPanel(this,model);		
		mainPanel.init();
	}
	
	public void init(){
		WordsFactoryFileManager fileManager = new WordsFactoryFileManager();
		// WordsFactory adds to whatever it already holds, so it is emptied before the file is
		// loaded; a failed load falls back to adding the default word list inside
		// loadWordsFromFile.
		WordsFactory.getInstance().clear();
		fileManager.loadWordsFromFile(Labels.FACTORY_OF_TT_WORDS_PATH.getLabel());
		// Words are generated only after loading so they are drawn from the new list.
		tableModel.generateWordsToType();
		tableModel.generateNextWords();		
		addListeners();
		mainPanel.getMainLayeredPane().moveToFront( mainPanel.getMainLayeredPane().getStartupScreenPanel());
		
		DaoFactory.getInstance().setActualDB("MySql");
	}
	
	public void logOneCharacterWords(){
		// makes sure the factory and its set of words exist
		WordsFactory.getInstance();
		Set<Words> wordsSet = WordsFactory.getSetOfWords();
		for(Words ws:wordsSet){
			if(ws.getLength()==1){
				for(String s:ws.getSetOfStrings()){
					FrLogger.debug("One character word="+s);
				}
			}
		}
		
	}
	
	public void printHighScores(){
		alredex.ui.typingtetris.SecurityManager securityManager = alredex.ui.typingtetris.SecurityManager.getInstance();
		try {
			securityManager.checkPermission();
		} catch (SocketSecurityException e) {			
		}
		
		// On a failed query the list stays empty and nothing is printed; a failed permission check
		// is ignored and the query still runs.
		List<ScoreBean> hsList = new ArrayList<ScoreBean>();
		try {
			hsList = ServiceFactory.getInstance().getHighScoreService().getHSwithPlayerScore(53, GameName.TYPING_TETRIS.getGameName());
		} catch (DatabaseException e) {
			FrLogger.exception(e.getMessage());
		} catch (SocketSecurityException e) {
			FrLogger.exception(e.getMessage());
		}
		for(ScoreBean sb:hsList){
			System.out.println(sb);
		}
	}
	
	/**
	 * Each observer is registered on the table model; the score and level handlers cast the
	 * notification argument to TypingTetrisTableModel, so the model must pass itself.
	 */
	private void addListeners(){
		tableModel.addWordsTypedOkListener(new Observer() {
			@Override
			public void update(Observable o, Object arg) {
				clearHiddenTextField();
				updateScore((TypingTetrisTableModel)arg);				
			}
		});		
		tableModel.addRowToTypedChangedListener(new Observer() {
			@Override
			public void update(Observable o, Object arg) {
				updateScore((TypingTetrisTableModel)arg);				
			}
		});
		tableModel.addWordsTypedIncorrectListener(new Observer() {
			@Override
			public void update(Observable o, Object arg) {
				clearHiddenTextField();
			}
		});		
		tableModel.addEndGameListener(new Observer() {
			@Override
			public void update(Observable o, Object arg) {
				endGame();				
			}
		});		
		tableModel.addLevelChangedListener(new Observer() {			
			@Override
			public void update(Observable o, Object arg) {
				levelChanged(((TypingTetrisTableModel)arg).getLevel());
			}

		});
	}
	
	public void updateScore(TypingTetrisTableModel model){
		// The context computes the score from the model first, then the label shows the new total.
		context.countScore(model);
		getMainPanel().getScorePanel().getScoreLabel().setText(context.getScore()+"");
	}
	
	public void endGame(){
		getContext().endGame();
	}
	
	public void levelChanged(int level){
		getMainPanel().getScorePanel().getDisplayControlPanel().getLevelSliderPanel().getSlider().setValue(level);
	}
	
	public void clearHiddenTextField(){
		SwingUtilities.invokeLater(new Runnable() {
			// The field is looked up when the Runnable is created, on the calling thread, while
			// setText runs later on the event dispatch thread; the table model's typed text is
			// reset at once.
			private JTextField hiddenTextField = getMainPanel().getMainLayeredPane().getHiddenTextField();
			@Override
			public void run() {
				hiddenTextField.setText("");
			}
		});

		tableModel.setTypingWords("");
	}
	
	public TypingTetrisContext getContext() {
		return context;
	}

	public TypingTetrisTableModel getTableModel() {
		return tableModel;
	}
	
	public MainPanel getMainPanel(){
		return mainPanel;
	}

	@Override
	public void nonPolishCharsRadioButtonChanged(ItemEvent ie){	
		JRadioButton radio = (JRadioButton) ie.getSource(); 
		// When an ItemEvent arrives for a button being deselected, isSelected() is false, so only
		// the newly selected button reloads the words.
		if(radio.isSelected()){
			FrLogger.debug("nonPolishCharsRadioButtonChanged");
			WordsFactory.getInstance().clear();
			WordsFactoryFileManager fileManager = new WordsFactoryFileManager();
			fileManager.loadWordsFromFile(Labels.FACTORY_OF_TTNPC_WORDS_PATH.getLabel());
			tableModel.generateWordsToType();
			tableModel.generateNextWords();
			getContext().setGameName(GameName.TYPING_TETRIS_NON_POLISH_CHARS);
			
		}

	}
	
	public void polishCharsRadioButtonChanged(ItemEvent ie){	
		JRadioButton radio = (JRadioButton) ie.getSource(); 
		// Same as the non-Polish handler, but loads the default word file and sets the standard
		// game name.
		if(radio.isSelected()){
			FrLogger.debug("-----------polishCharsRadioButtonChanged");
			WordsFactory.getInstance().clear();
			WordsFactoryFileManager fileManager = new WordsFactoryFileManager();
			fileManager.loadWordsFromFile(Labels.FACTORY_OF_TT_WORDS_PATH.getLabel());
			tableModel.generateWordsToType();
			tableModel.generateNextWords();
			getContext().setGameName(GameName.TYPING_TETRIS);
		}

	}	
	
	public void levelSliderStateChanged(JSlider slider) {
	}
}
