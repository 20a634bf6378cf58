/*
 * Paints the game's gradient backgrounds, bars and borders through one lazily created shared
 * instance. Each method casts the Graphics to Graphics2D, sets a GradientPaint built from a fixed
 * set of colors, fills rectangles sized from the component and returns the same Graphics so calls
 * can be chained. No method restores the previous paint, so afterwards the Graphics keeps the last
 * gradient set.
 */
package alredex.ui.typingtetris.view;

import java.awt.Color;
import java.awt.Component;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

public class PaintManager {
	private static PaintManager instance;
	private Color lightColor = Color.white;
	private Color borderColor = Color.black;
	private Color mainColor = Color.blue;
	private Color correctWordsColor = Color.orange;
	private Color levelColor = Color.orange;

	/**
	 * Synchronized so that concurrent first calls create only one instance.
	 */
	public static synchronized PaintManager getInstance() {
		if (instance == null) {
			instance = new PaintManager();
		}
		return instance;
	}

	/**
	 * The vertical gradient runs from lightColor at y 0 to mainColor at y 800 whatever the
	 * component height, so a 400-pixel-high component only reaches the halfway blend; the outline
	 * uses the same gradient and covers width plus one pixels.
	 */
	public Graphics paintBackground(Component C, Graphics G, int width) {
		Graphics2D myBufferGraphics = (Graphics2D) G;
		myBufferGraphics.setPaint(new GradientPaint(0, 800, mainColor, 0, 0,
				lightColor));
		myBufferGraphics.fillRect(0, 0, width, C.getHeight());
		myBufferGraphics.drawRect(0, 0, width, C.getHeight()); // outline
		return G;
	}

	public Graphics paintBackground(Component C, Graphics G) {
		paintBackground(C, G, C.getWidth());
		return G;
	}
	/**
	 * A cyclic gradient repeating over a third of the height: for height 300, levelColor at 0,
	 * light at 100, levelColor again at 200. The bar starts 7 pixels from the left and is hSize
	 * wide.
	 */
	public Graphics paintLevel(Component C, Graphics G, int hSize) {
		Graphics2D myBufferGraphics = (Graphics2D) G;
		myBufferGraphics.setPaint(new GradientPaint(0, 0, levelColor, 0,
				C.getHeight()/3, lightColor, true));
		
		myBufferGraphics.fillRect(0+7, 0, hSize, C.getHeight());
		return G;
	}
	public Graphics paintRow(Component C, Graphics G) {
		Graphics2D myBufferGraphics = (Graphics2D) G;
		// The gradient starts at mainColor 40 pixels above the top, so the top row is already
		// partly blended toward lightColor, which it reaches at the bottom edge.
		myBufferGraphics.setPaint(new GradientPaint(0, 0 + C.getHeight(),
				lightColor, 0, -40, mainColor));
		myBufferGraphics.fillRect(0, 0, C.getWidth(), C.getHeight());
		return G;
	}
	public Graphics paintCorrectWordsPerLevel(Component C, Graphics G, int hSize) {
		Graphics2D myBufferGraphics = (Graphics2D) G;
		myBufferGraphics.setPaint(new GradientPaint(0, 0, correctWordsColor, 0,
				C.getHeight()/3, lightColor, true));
		
		// Right-aligned with a 5-pixel gap: for width 200 and hSize 50 the bar covers x 145 to
		// 195.
		myBufferGraphics.fillRect(C.getWidth()-hSize-5, 0, hSize, C.getHeight());
		return G;
	}
	public Graphics paintBorder(Component C, Graphics G, int width, int borderSize) {
		Graphics2D myBufferGraphics = (Graphics2D) G;
		myBufferGraphics.setPaint(new GradientPaint(0, 10, lightColor, 0, 0,
				borderColor, true));
		int x1 = 0;
		int y1 = 0;
		int x2 = 0;
		int y2 = 0;
		int h1 = C.getHeight();
		int w2 = borderSize;
		int h2 = C.getHeight();
		int w = width;
		// horizontal borders are always 3 pixels high
		int h = 3;
		// Side bars are borderSize wide and full height, with a vertical gradient cycling every 10
		// pixels.
		myBufferGraphics.fillRect(w-borderSize, 0, w2, h2); // right border
		myBufferGraphics.fillRect(0, 0, w2, h2); // left border
		myBufferGraphics.setPaint(new GradientPaint(0, 0, lightColor, 20, 0,
				borderColor, true));
		// Top and bottom bands use a horizontal gradient cycling every 20 pixels; the bottom band
		// starts 3 pixels above the height so it ends at the lower edge.
		myBufferGraphics.fillRect(x1, y1+h1-3, w, h); // bottom border
		myBufferGraphics.fillRect(x2, y2, w, h); // top border
		return G;
	}
	public Graphics paintBorder(Component C, Graphics G, int borderSize) {
		return paintBorder(C, G, C.getWidth(),borderSize);
	}
	public Graphics paintScoreBorder(Component C, Graphics G, int borderSize) {
		Graphics2D myBufferGraphics = (Graphics2D) G;
		myBufferGraphics.setPaint(new GradientPaint(0, 10, lightColor, 0, 0,
				borderColor, true));
		// Frames a fixed box 100 pixels high starting at x 5, y 70, the same box
		// paintScoreBackground fills; with width 200 and borderSize 4 the side bars sit at x 5 and
		// 196 and the bands at y 70 and 170.
		int x1 = 5;
		int y1 = 70;
		int x2 = C.getWidth()-borderSize;
		int y2 = 70;
		int w1 = borderSize;
		int h1 = 100;
		int w2 = borderSize;
		int h2 = 100;
		int w = C.getWidth()-borderSize;
		int h = borderSize;
		myBufferGraphics.fillRect(x1, y1, w1, h1); // left border
		myBufferGraphics.fillRect(x2, y2, w2, h2); // right border
		myBufferGraphics.setPaint(new GradientPaint(0, 0, lightColor, 10, 0,
				borderColor, true));
		myBufferGraphics.fillRect(x1, y1+h1, w, h); // bottom border
		myBufferGraphics.fillRect(x1, y1, w, h); // top border
		return G;
	}

	public Graphics paintScoreBackground(Component C, Graphics G) {
		int x1 = 5;
		int y1 = 70;
		int w = C.getWidth();
		int h = 100;
		Graphics2D myBufferGraphics = (Graphics2D) G;
		// The gradient end follows the component width: width 200 puts mainColor at y 800.
		myBufferGraphics.setPaint(new GradientPaint(0, w+600, mainColor, 0, 0,
				lightColor));
		myBufferGraphics.fillRect(x1, y1, w, h);

		return G;
	}
	public Graphics paintBottom(Component C, Graphics G) {
		int  l= 10;
		Graphics2D myBufferGraphics = (Graphics2D) G;
		myBufferGraphics.setPaint(new GradientPaint(0, 0, lightColor, 20, 0,
				borderColor, true));
		// The band starts at the last tenth of the height by integer division, so height 305 gives
		// y 275; its given height is the full component height, so it reaches beyond the lower
		// edge.
		myBufferGraphics.fillRect(0, C.getHeight()-C.getHeight()/l,  C.getWidth(), C.getHeight()); // bottom band
		return G;
	}
	public Graphics paintTop(Component C, Graphics G) {
		int l= 10;
		Graphics2D myBufferGraphics = (Graphics2D) G;
		// The band is the top tenth of the height, and the horizontal gradient spans x 0 to nine
		// tenths of the height, so its length follows height rather than width: height 300 gives a
		// 30-pixel band with a 270-pixel gradient cycle.
		myBufferGraphics.setPaint(new GradientPaint(0, 0, lightColor, C.getHeight()-C.getHeight()/l, 0,
				borderColor, true));
		myBufferGraphics.fillRect(0, 0,  C.getWidth(), 0+C.getHeight()/l); // top band
		
		return G;
	}
}
