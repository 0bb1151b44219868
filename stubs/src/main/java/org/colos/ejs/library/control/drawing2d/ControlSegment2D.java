// Replaces the EJS library for this project: written from the view's calls, not the real library.
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementSegment;

/** Gives the ElementSegment that draws this element's properties. */
public class ControlSegment2D extends ControlElement {
	private final ElementSegment drawable = new ElementSegment(this);

	public Object getObject() {
		return drawable;
	}
}
