// Replaces the Open Source Physics library for this project: written from the view's calls, not the real library.
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

/** elementnumber traces; each keeps at most memory points. */
public class TraceSet extends Element {
	private final List<List<Point2D>> traces = new ArrayList<>();

	public TraceSet(ControlElement properties) {
		super(properties);
	}

	public void clear() {
		traces.clear();
	}

	/** Trace i takes the point (x[i], y[i]), unless norepeat and it equals the trace's last one. */
	public void addPoints() {
		int count = (int) properties.number("elementnumber", 1), memory = (int) properties.number("memory", 0);
		while (traces.size() < count)
			traces.add(new ArrayList<>());
		for (int i = 0; i < count; i++) {
			List<Point2D> trace = traces.get(i);
			Point2D point = new Point2D.Double(properties.number("x", i, 0), properties.number("y", i, 0));
			if (properties.bool("norepeat", false) && !trace.isEmpty() && trace.get(trace.size() - 1).equals(point))
				continue;
			trace.add(point);
			if (memory > 0 && trace.size() > memory)
				trace.remove(0);
		}
	}

	public void draw(DrawingPanel2D panel, Graphics2D g) {
		g.setColor(properties.color("lineColor", Color.BLACK));
		boolean connected = properties.bool("connected", false);
		for (List<Point2D> trace : traces) {
			Path2D path = new Path2D.Double();
			for (Point2D point : trace) {
				double x = panel.xToPix(point.getX()), y = panel.yToPix(point.getY());
				if (path.getCurrentPoint() == null || !connected)
					path.moveTo(x, y);
				path.lineTo(x, y);
			}
			g.draw(path);
		}
	}
}
