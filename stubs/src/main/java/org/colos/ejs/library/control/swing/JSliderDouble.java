// Replaces the EJS library for this project: written from the view's calls, not the real library.
package org.colos.ejs.library.control.swing;

import javax.swing.JSlider;

/** A slider that holds a double between minimum and maximum, in a thousand steps. */
public class JSliderDouble extends JSlider {
	double minimum = 0, maximum = 1;

	public JSliderDouble() {
		super(0, 1000, 0);
	}

	public double getDoubleValue() {
		return minimum + (maximum - minimum) * getValue() / getMaximum();
	}

	public void setDoubleValue(double value) {
		setValue((int) Math.round((value - minimum) / (maximum - minimum) * getMaximum()));
	}
}
