// Replaces the EJS library for this project: written from the view's calls, not the real library.
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementShape;

/** Gives the ElementShape that draws this element's properties. */
public class ControlShape2D extends ControlElement {
	private final ElementShape drawable = new ElementShape(this);

	public Object getObject() {
		return drawable;
	}
}
