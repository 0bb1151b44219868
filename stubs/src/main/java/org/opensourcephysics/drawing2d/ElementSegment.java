// Replaces the Open Source Physics library for this project: written from the view's calls, not the real library.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;

import org.colos.ejs.library.control.ControlElement;

/** A segment from (x, y) to (x + sizeX, y + sizeY). */
public class ElementSegment extends Element {
	public ElementSegment(ControlElement properties) {
		super(properties);
	}

	public void draw(DrawingPanel2D panel, Graphics2D g) {
		double x = properties.number("x", 0), y = properties.number("y", 0);
		paint(g, new Line2D.Double(panel.xToPix(x), panel.yToPix(y),
			panel.xToPix(x + properties.number("sizeX", 1)), panel.yToPix(y + properties.number("sizeY", 1))));
	}
}
