/*
 * Builds a vertical panel holding a small label with the current value above a horizontal JSlider
 * drawn by a RoundSlider UI. The constructor only stores the value range; init() must be called to
 * create the components, so width, height and name set afterwards have no effect, and both getters
 * return null until init() has run.
 */
package alredex.ui.commons.view;

import alredex.app.Labels;
import alredex.ui.commons.Utils;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;

public class SliderPanel extends JPanel {

	public static final int FONT_SIZE_10 = 10;
	public static final int FONT_SIZE_12 = 12;
	
	public static final int DEFAULT_WIDTH = 150;
	public static final int DEFAULT_HEIGHT = 150;
	
	private int width = DEFAULT_WIDTH;
	private int height = DEFAULT_HEIGHT;
	
	private int value;
	private int minValue;
	private int maxValue;
	
	private JSlider jSlider;
	
	private Labels sliderName = Labels.DEFAULT_SLIDER_LABEL;
	
	/** Label used to display the current value */
	private JLabel currentValueLabel;

	public SliderPanel() {
		super();
	}
	
	/**
	 * Arguments come in the order default, maximum, minimum; the no-argument constructor leaves
	 * all three at 0.
	 */
	public SliderPanel(int defaultValue, int maxValue, int minValue) {
		super();
		this.value = defaultValue;
		this.maxValue = maxValue;
		this.minValue = minValue;
	}
	
	public void init(){
		currentValueLabel = new JLabel(""+value);
		currentValueLabel.setFont(new Font("Dialog",Font.PLAIN , FONT_SIZE_10));
		currentValueLabel.setAlignmentX(0.5F);
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		RoundSlider roundSlider = new RoundSlider(Utils.createImageIcon("buttons/roundSlider.png", "thumb"));
		jSlider = new JSlider(JSlider.HORIZONTAL,minValue,maxValue,value);
		jSlider.setMaximumSize(new Dimension(width, height));
		jSlider.setName(sliderName.getLabel());
		jSlider.setUI(roundSlider);

		jSlider.setFont(new Font("Dialog",Font.PLAIN , FONT_SIZE_10));
		// Spacing the major ticks by the whole range puts them only at the two ends, so the
		// standard labels show just the minimum and maximum; this spacing must be set before
		// setPaintLabels(true) for Swing to build that label table.
		jSlider.setMajorTickSpacing(maxValue-minValue);
		jSlider.setMinorTickSpacing(1);
		jSlider.setSnapToTicks(true);
		jSlider.setPaintLabels(true);
		
		// Midpoint of the range, where the slider's name is shown; for example a range of 1 to 10
		// gives 9/2+1 = 5 by integer division.
		int labelTableKey = (jSlider.getMaximum()-jSlider.getMinimum())/2+jSlider.getMinimum();
		String labelTableValue = jSlider.getName();
		JLabel text=new JLabel(labelTableValue, JLabel.CENTER);
		
		text.setFont(new Font("Dialog",Font.PLAIN , FONT_SIZE_10));
		
		jSlider.getLabelTable().put( new Integer( labelTableKey ), text );
		jSlider.setLabelTable( jSlider.getLabelTable() );
		jSlider.add(Box.createRigidArea(new Dimension(1, 10)));
		add(Box.createRigidArea(new Dimension(1,15)));
		add(currentValueLabel);
		add(jSlider);
		jSlider.add(Box.createRigidArea(new Dimension(1, 10)));
	}

	public JSlider getSlider() {
		return jSlider;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public JLabel getCurrentValueLabel() {
		return currentValueLabel;
	}
	
	public void setSliderName(Labels name){
		this.sliderName=name;
	}

}
