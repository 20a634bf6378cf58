package alredex.ui.commons;

import alredex.app.Labels;
import alredex.ui.commons.model.TextCell;

import java.awt.Component;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

public class Utils {

	/**
	 * Shows a modal error dialog. It uses no label, so it works before the labels are loaded.
	 */
	public static void showErrorMessage(Component parent, String message) {
		JOptionPane.showMessageDialog(parent, message, "Error", JOptionPane.ERROR_MESSAGE);
	}

	public static String[] splitWords(String text) {
		return splitWords(text, TextCell.wordsSeparatorsAsString());
	}

	/**
	 * Splits the text on any of the separator characters; empty pieces are dropped.
	 */
	public static String[] splitWords(String text, String separators) {
		StringTokenizer tokenizer = new StringTokenizer(text, separators);
		String[] words = new String[tokenizer.countTokens()];
		for (int i = 0; i < words.length; i++) {
			words[i] = tokenizer.nextToken();
		}
		return words;
	}

	/**
	 * Returns one entry per written character: true where it equals the base character at the
	 * same index. Null written text gives an empty list.
	 */
	public static List<Boolean> compareWords(String base, String written) {
		List<Boolean> result = new ArrayList<Boolean>();
		if (written == null) {
			return result;
		}
		for (int i = 0; i < written.length(); i++) {
			result.add(i < base.length() && base.charAt(i) == written.charAt(i));
		}
		return result;
	}

	/**
	 * Loads an image from the class path under Labels.IMAGE_RES, or returns null when it is absent.
	 */
	public static ImageIcon createImageIcon(String path, String description) {
		URL imgURL = Utils.class.getResource(Labels.IMAGE_RES + path);
		if (imgURL == null) {
			FrLogger.exception("Couldn't find file: " + Labels.IMAGE_RES + path);
			return null;
		}
		return new ImageIcon(imgURL, description);
	}
}
