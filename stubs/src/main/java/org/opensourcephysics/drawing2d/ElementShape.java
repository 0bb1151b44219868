// Replaces the Open Source Physics library for this project: written from the view's calls, not the real library.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

import org.colos.ejs.library.control.ControlElement;

/** A RECTANGLE or ELLIPSE of sizeX by sizeY, centred on (x, y) or hanging from it for NORTH. */
public class ElementShape extends Element {
	public ElementShape(ControlElement properties) {
		super(properties);
	}

	public void draw(DrawingPanel2D panel, Graphics2D g) {
		double width = Math.abs(properties.number("sizeX", 1) * panel.getScaleX());
		double height = Math.abs(properties.number("sizeY", 1) * panel.getScaleY());
		double left = panel.xToPix(properties.number("x", 0)) - width / 2;
		double top = panel.yToPix(properties.number("y", 0)) - height / 2;
		if ("NORTH".equals(properties.string("elementposition")))
			top += height / 2;
		paint(g, "ELLIPSE".equals(properties.string("style")) ? new Ellipse2D.Double(left, top, width, height)
			: new Rectangle2D.Double(left, top, width, height));
	}
}
