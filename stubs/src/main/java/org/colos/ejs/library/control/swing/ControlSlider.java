// Replaces the EJS library for this project: written from the view's calls, not the real library.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.border.TitledBorder;

import org.colos.ejs.library.control.ControlElement;

/** A slider bound to a variable; a drag stores the value and runs dragaction. */
public class ControlSlider extends ControlElement {
	private final JSliderDouble slider = new JSliderDouble();

	public ControlSlider() {
		slider.addChangeListener(e -> {
			showValue(slider.getDoubleValue());
			userChange(slider.getDoubleValue(), "dragaction");
		});
	}

	public Object getObject() {
		return slider;
	}

	/** For "n1=0.00": the text up to the = as a label, and the rest as a DecimalFormat. */
	static String format(String format, double value) {
		int label = format.indexOf('=') + 1;
		return format.substring(0, label) + new DecimalFormat(format.substring(label)).format(value);
	}

	private void showValue(double value) {
		String format = string("format");
		if (format == null)
			return;
		String title = format(format, value);
		// Every update pushes the value: a new border only when its text changes, as it lays the panel out again
		if (!(slider.getBorder() instanceof TitledBorder && ((TitledBorder) slider.getBorder()).getTitle().equals(title)))
			slider.setBorder(BorderFactory.createTitledBorder(title));
	}

	protected void changed(String property) {
		slider.minimum = number("minimum", 0);
		slider.maximum = number("maximum", 1);
		// The label shows the variable itself, which the slider's steps may only come near
		slider.setDoubleValue(number("variable", slider.minimum));
		showValue(number("variable", slider.minimum));
	}
}
