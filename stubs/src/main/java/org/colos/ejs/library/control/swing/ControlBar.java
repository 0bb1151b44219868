// Replaces the EJS library for this project: written from the view's calls, not the real library.
package org.colos.ejs.library.control.swing;

import javax.swing.JProgressBar;

import org.colos.ejs.library.control.ControlElement;

/** A bar that shows its variable between minimum and maximum, with its format painted on it. */
public class ControlBar extends ControlElement {
	private final JProgressBar bar = new JProgressBar(0, 1000);

	public Object getObject() {
		return bar;
	}

	protected void changed(String property) {
		double minimum = number("minimum", 0), value = number("variable", minimum);
		bar.setValue((int) Math.round((value - minimum) / (number("maximum", 1) - minimum) * bar.getMaximum()));
		String format = string("format");
		bar.setStringPainted(format != null);
		if (format != null)
			bar.setString(ControlSlider.format(format, value));
	}
}
