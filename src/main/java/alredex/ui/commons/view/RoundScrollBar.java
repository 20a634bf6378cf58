package alredex.ui.commons.view;

import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicScrollBarUI;

/**
 * Scroll bar look that paints the thumb with an image; without an image it paints the plain
 * thumb.
 */
public class RoundScrollBar extends BasicScrollBarUI {

	private ImageIcon thumb;

	public RoundScrollBar(ImageIcon thumb) {
		this.thumb = thumb;
	}

	@Override
	protected void paintThumb(Graphics g, JComponent c, Rectangle thumbBounds) {
		if (thumb == null) {
			super.paintThumb(g, c, thumbBounds);
		} else {
			g.drawImage(thumb.getImage(), thumbBounds.x, thumbBounds.y, thumbBounds.width,
					thumbBounds.height, null);
		}
	}
}
