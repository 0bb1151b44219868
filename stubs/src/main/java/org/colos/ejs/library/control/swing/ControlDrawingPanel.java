// Replaces the EJS library for this project: written from the view's calls, not the real library.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

/** The panel that draws the drawables placed in it, repainted at every update. */
public class ControlDrawingPanel extends ControlElement {
	private final DrawingPanel2D panel = new DrawingPanel2D(this);

	public Object getObject() {
		return panel;
	}

	protected void addChild(ControlElement child) {
		panel.addElement((Element) child.getObject());
	}

	protected void refresh() {
		super.refresh();
		panel.repaint();
	}
}
