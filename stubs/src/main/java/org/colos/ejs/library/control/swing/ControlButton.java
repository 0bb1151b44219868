// Replaces the EJS library for this project: written from the view's calls, not the real library.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/** A push button that runs its action, then its second action. */
public class ControlButton extends ControlElement {
	private final JButton button = new JButton();

	public ControlButton() {
		button.addActionListener(e -> {
			action("action");
			action("_ejs_SecondAction_");
		});
	}

	public Object getObject() {
		return button;
	}

	protected void changed(String property) {
		switch (property) {
		case "image": button.setIcon(icon(string(property))); break;
		case "text": button.setText(string(property)); break;
		case "enabled": button.setEnabled(bool(property, true)); break;
		}
	}
}
