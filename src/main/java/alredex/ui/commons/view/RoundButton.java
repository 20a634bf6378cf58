package alredex.ui.commons.view;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * A button that shows only its icons, with no border or filled background.
 */
public class RoundButton extends JButton {

	public RoundButton(ImageIcon icon) {
		super(icon);
		setBorderPainted(false);
		setContentAreaFilled(false);
		setFocusPainted(false);
	}
}
