/*
 * Colours the text of a JTextPane letter by letter against what the player has typed, using the
 * per-position results of a word comparison and rebuilding the pane's document from scratch.
 */
package alredex.ui.typingtetris;

import alredex.ui.commons.FrLogger;

import java.awt.Color;
import java.awt.Font;
import java.util.List;

import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

public class Utils {
	
	/**
	 * This method is used to colorize <b>baseWord</b> text by letters from 
	 * <b>writtenWord</b> text.
	 */
	public static void colorText(JTextPane baseWord, String writtenWord, Color correctColor, Color incorrectColor ){
		// A null pane and empty text are both rejected before the document is touched.
		if (baseWord==null){
			throw new IllegalArgumentException("Text pane cannot be null ");
		}		
		String baseWordText = baseWord.getText();		
		if (baseWord.getText().length()==0){
			throw new IllegalArgumentException("Text pane cannot be with length == 0");
		}
		List <Boolean> comparisonResult = alredex.ui.commons.Utils.compareWords(baseWordText, writtenWord);
	    StyledDocument tpDoc = baseWord.getStyledDocument();
	    
	    // Retrieve the character set information from the 
	    // input attribute set of this text component     
	    Font defaultFont = tpDoc.getFont(baseWord.getInputAttributes());     
	    tpDoc.getForeground(baseWord.getInputAttributes());     		
	    SimpleAttributeSet regularSet = new SimpleAttributeSet();
	    SimpleAttributeSet correctSet = new SimpleAttributeSet();
	    SimpleAttributeSet incorrectSet = new SimpleAttributeSet();
	    SimpleAttributeSet incorrectUnderlineSet = new SimpleAttributeSet();
	    StyleConstants.setForeground(regularSet, Color.BLACK);
	    StyleConstants.setForeground(correctSet, correctColor);	
	    StyleConstants.setForeground(incorrectSet, incorrectColor);
	    StyleConstants.setForeground(incorrectUnderlineSet, incorrectColor);	    
	    StyleConstants.setUnderline(incorrectUnderlineSet, true);    
	    try {
			// The document is emptied first, so inserting the i-th letter at offset i always
			// appends it in order.
			tpDoc.remove(0, tpDoc.getLength());
			baseWord.setFont(defaultFont);
			baseWord.setForeground(Color.black);	
			// Example with the text "cat": results [true,false] give a correct c, an incorrect a
			// and a black t; three results reach the last letter and the whole word is redrawn in
			// incorrectColor; four or more results take the else branch, which also draws the
			// whole word in incorrectColor.
			if (baseWordText.length()>=comparisonResult.size()){
			    for(int i=0;i<baseWordText.length();i++){
			    	if(i<comparisonResult.size()){
			    		if(i==baseWordText.length()-1 && i==comparisonResult.size()-1){
			    			tpDoc.remove(0, tpDoc.getLength());			    			
			    			tpDoc.insertString(0, baseWordText, incorrectSet);
			    		}else{
				    		if(comparisonResult.get(i)){
				    			tpDoc.insertString(i, baseWordText.substring(i, i+1), correctSet);
				    		}else{
				    			String actualLetter = baseWordText.substring(i, i+1);
				    			// An incorrect space is underlined because its colour alone would
				    			// not show.
				    			if(" ".equals(actualLetter)){
				    				tpDoc.insertString(i, actualLetter, incorrectUnderlineSet);
				    			}else{
				    				tpDoc.insertString(i, actualLetter, incorrectSet);
				    			}
				    		}	
			    		}
			    	}else{
			    		tpDoc.insertString(i, baseWordText.substring(i, i+1), regularSet);
			    	}
			    }		
			}else{
	    		tpDoc.insertString(0, baseWordText, incorrectSet);
			}
		} catch (BadLocationException e) {
			// A bad offset is only logged; the pane keeps whatever was inserted before it.
			FrLogger.exception(e.getMessage());
		}
	}		
}
