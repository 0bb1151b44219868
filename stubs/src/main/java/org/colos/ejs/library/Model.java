// Replaces the EJS library for this project: written from the view's calls, not the real library.
package org.colos.ejs.library;

/** The model's base: the simulation resets it and steps it once a timer tick. */
public abstract class Model {
	public abstract void reset();
	public abstract void step();
}
