// Replaces the EJS library for this project: written from the view's calls, not the real library.
package org.colos.ejs.library;

/** What the simulation calls on its view. */
public interface View {
	void update();
	void read(String variable);
	void reset();
}
