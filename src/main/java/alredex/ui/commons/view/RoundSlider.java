package alredex.ui.commons.view;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.ImageIcon;
import javax.swing.plaf.basic.BasicSliderUI;

/**
 * Slider look that paints the thumb with an image; without an image it paints the plain thumb.
 */
public class RoundSlider extends BasicSliderUI {

	private ImageIcon thumb;

	public RoundSlider(ImageIcon thumb) {
		super(null);
		this.thumb = thumb;
	}

	@Override
	protected Dimension getThumbSize() {
		if (thumb == null) {
			return super.getThumbSize();
		}
		return new Dimension(thumb.getIconWidth(), thumb.getIconHeight());
	}

	@Override
	public void paintThumb(Graphics g) {
		if (thumb == null) {
			super.paintThumb(g);
		} else {
			thumb.paintIcon(slider, g, thumbRect.x, thumbRect.y);
		}
	}
}
