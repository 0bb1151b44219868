// Replaces the Open Source Physics library for this project: written from the view's calls, not the real library.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;

import org.colos.ejs.library.control.ControlElement;

/**
 * numberOfElements images or arrows at (x[i], y[i]): an image sizeX by sizeY centred there and
 * turned by its transformation, or an arrow with components (sizeX[i], sizeY[i]).
 */
public class Set extends Element {
	/** The image of an image set; a set without one draws arrows. */
	public Image image;

	public Set(ControlElement properties) {
		super(properties);
	}

	public void draw(DrawingPanel2D panel, Graphics2D g) {
		int count = (int) properties.number("numberOfElements", 0);
		for (int i = 0; i < count; i++) {
			double x = properties.number("x", i, 0), y = properties.number("y", i, 0);
			double sizeX = properties.number("sizeX", i, 1), sizeY = properties.number("sizeY", i, 1);
			double left = panel.xToPix(x), top = panel.yToPix(y);
			if (image != null) {
				double width = Math.abs(sizeX * panel.getScaleX()), height = Math.abs(sizeY * panel.getScaleY());
				AffineTransform saved = g.getTransform();
				g.translate(left, top);
				// A world angle turns counter-clockwise, and pixel y points down
				g.rotate(-properties.number("transformation", i, 0));
				g.drawImage(image, (int) (-width / 2), (int) (-height / 2), (int) width, (int) height, null);
				g.setTransform(saved);
				continue;
			}
			double right = panel.xToPix(x + sizeX), bottom = panel.yToPix(y + sizeY);
			double angle = Math.atan2(bottom - top, right - left);
			Path2D head = new Path2D.Double();
			head.moveTo(right, bottom);
			head.lineTo(right - 10 * Math.cos(angle - 0.4), bottom - 10 * Math.sin(angle - 0.4));
			head.lineTo(right - 10 * Math.cos(angle + 0.4), bottom - 10 * Math.sin(angle + 0.4));
			head.closePath();
			paint(g, new Line2D.Double(left, top, right, bottom));
			paint(g, head);
		}
	}
}
