// Replaces the EJS library for this project: written from the view's calls, not the real library.
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementPolygon;

/** Gives the ElementPolygon that draws this element's properties. */
public class ControlPolygon2D extends ControlElement {
	private final ElementPolygon drawable = new ElementPolygon(this);

	public Object getObject() {
		return drawable;
	}
}
