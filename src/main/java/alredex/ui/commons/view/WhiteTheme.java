/*
 * Gives the Metal look a white and grey palette. The primary and secondary colours use the same
 * three shades: grey for 1, light grey for 2 and white for 3.
 */
package alredex.ui.commons.view;

import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.metal.DefaultMetalTheme;

/**
 * Metal theme in white and light grey.
 */
public class WhiteTheme extends DefaultMetalTheme {

	/**
	 * Shared constants, so every colour lookup returns the same object.
	 */
	private static final ColorUIResource WHITE = new ColorUIResource(255, 255, 255);
	private static final ColorUIResource LIGHT_GREY = new ColorUIResource(235, 235, 235);
	private static final ColorUIResource GREY = new ColorUIResource(200, 200, 200);

	@Override
	public String getName() {
		return "White";
	}

	@Override
	protected ColorUIResource getPrimary1() {
		return GREY;
	}

	@Override
	protected ColorUIResource getPrimary2() {
		return LIGHT_GREY;
	}

	@Override
	protected ColorUIResource getPrimary3() {
		return WHITE;
	}

	@Override
	protected ColorUIResource getSecondary1() {
		return GREY;
	}

	@Override
	protected ColorUIResource getSecondary2() {
		return LIGHT_GREY;
	}

	@Override
	protected ColorUIResource getSecondary3() {
		return WHITE;
	}
}
