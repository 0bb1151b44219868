// Replaces the EJS library for this project: written from the view's calls, not the real library.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.TraceSet;

/** Traces that take a point at every update while active. */
public class ControlTraceSet extends ControlElement {
	private final TraceSet traces = new TraceSet(this);

	public Object getObject() {
		return traces;
	}

	protected void refresh() {
		super.refresh();
		if (bool("active", true))
			traces.addPoints();
	}

	protected void reset() {
		traces.clear();
	}
}
