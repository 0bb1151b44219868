// Replaces the Open Source Physics library for this project: written from the view's calls, not the real library.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;

import org.colos.ejs.library.control.ControlElement;

/** A drawable; it reads its values from the properties of its view element. */
public abstract class Element {
	protected final ControlElement properties;

	protected Element(ControlElement properties) {
		this.properties = properties;
	}

	public boolean isVisible() {
		return properties.bool("visible", true);
	}

	public abstract void draw(DrawingPanel2D panel, Graphics2D g);

	/** Fills the shape with fillColor, if any, then outlines it with lineColor. */
	protected void paint(Graphics2D g, Shape shape) {
		Color fill = properties.color("fillColor", null), line = properties.color("lineColor", Color.BLACK);
		if (fill != null) {
			g.setColor(fill);
			g.fill(shape);
		}
		if (line != null) {
			g.setColor(line);
			g.draw(shape);
		}
	}
}
