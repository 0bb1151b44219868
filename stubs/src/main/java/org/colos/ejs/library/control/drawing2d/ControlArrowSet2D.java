// Replaces the EJS library for this project: written from the view's calls, not the real library.
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Set;

/** Gives the Set that draws this element's properties. */
public class ControlArrowSet2D extends ControlElement {
	private final Set drawable = new Set(this);

	public Object getObject() {
		return drawable;
	}
}
