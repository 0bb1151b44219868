// Replaces the Open Source Physics library for this project: written from the view's calls, not the real library.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.Path2D;

import org.colos.ejs.library.control.ControlElement;

/** A polygon through the points of xData and yData, as many as the arrays hold. */
public class ElementPolygon extends Element {
	public ElementPolygon(ControlElement properties) {
		super(properties);
	}

	public void draw(DrawingPanel2D panel, Graphics2D g) {
		double[] xs = properties.numbers("xData"), ys = properties.numbers("yData");
		Path2D path = new Path2D.Double();
		for (int i = 0; i < Math.min(xs.length, ys.length); i++)
			if (i == 0)
				path.moveTo(panel.xToPix(xs[i]), panel.yToPix(ys[i]));
			else
				path.lineTo(panel.xToPix(xs[i]), panel.yToPix(ys[i]));
		if (properties.bool("closed", false))
			path.closePath();
		paint(g, path);
	}
}
