// Replaces the EJS library for this project: written from the view's calls, not the real library.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/** A button that shows imageOn and runs actionOn while its variable is true, the off pair otherwise. */
public class ControlTwoStateButton extends ControlElement {
	private final JButton button = new JButton();
	private String shown;

	public ControlTwoStateButton() {
		button.addActionListener(e -> {
			boolean on = bool("variable", true);
			userChange(!on, on ? "actionOn" : "actionOff");
		});
	}

	public Object getObject() {
		return button;
	}

	protected void changed(String property) {
		// Every update pushes the variable: load an icon only when the state changes it
		String image = string(bool("variable", true) ? "imageOn" : "imageOff");
		if (image != null && !image.equals(shown))
			button.setIcon(icon(image));
		shown = image;
	}
}
