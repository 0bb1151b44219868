// Replaces the EJS library for this project: written from the view's calls, not the real library.
package org.colos.ejs.library.control.swing;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import org.colos.ejs.library.control.ControlElement;

/** A window; closing it runs onExit and, when exit is true, ends the program. */
public class ControlFrame extends ControlElement {
	private final JFrame frame = new JFrame();

	public ControlFrame() {
		frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				action("onExit");
				if (bool("exit", false))
					System.exit(0);
				frame.setVisible(false);
			}
		});
	}

	public Object getObject() {
		return frame;
	}

	protected void changed(String property) {
		switch (property) {
		case "title": frame.setTitle(string(property)); break;
		case "visible": frame.setVisible(bool(property, true)); break;
		case "location": int[] at = integers(string(property)); frame.setLocation(at[0], at[1]); break;
		case "size": int[] size = integers(string(property)); frame.setSize(size[0], size[1]); break;
		case "layout": frame.getContentPane().setLayout(ControlPanel.layout(string(property))); break;
		case "background": frame.getContentPane().setBackground(color(property, null)); break;
		}
	}
}
