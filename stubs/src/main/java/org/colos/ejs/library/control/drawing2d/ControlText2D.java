// Replaces the EJS library for this project: written from the view's calls, not the real library.
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementText;

/** Gives the ElementText that draws this element's properties. */
public class ControlText2D extends ControlElement {
	private final ElementText drawable = new ElementText(this);

	public Object getObject() {
		return drawable;
	}
}
