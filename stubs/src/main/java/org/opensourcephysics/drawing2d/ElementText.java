// Replaces the Open Source Physics library for this project: written from the view's calls, not the real library.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

import org.colos.ejs.library.control.ControlElement;

/**
 * A text whose box touches (x, y) at the point that elementposition names (SOUTH_WEST,
 * NORTH_WEST, NORTH), or is centred on it. Fonts are always in pixels here.
 */
public class ElementText extends Element {
	public ElementText(ControlElement properties) {
		super(properties);
	}

	public void draw(DrawingPanel2D panel, Graphics2D g) {
		String text = properties.string("text");
		if (text == null)
			return;
		Font font = properties.font("font");
		if (font != null)
			g.setFont(font);
		FontMetrics metrics = g.getFontMetrics();
		String position = String.valueOf(properties.string("elementposition"));
		double x = panel.xToPix(properties.number("x", 0)), y = panel.yToPix(properties.number("y", 0));
		if (!position.endsWith("WEST"))
			x -= metrics.stringWidth(text) / 2.0;
		y += position.startsWith("NORTH") ? metrics.getAscent()
			: position.startsWith("SOUTH") ? -metrics.getDescent() : (metrics.getAscent() - metrics.getDescent()) / 2.0;
		g.setColor(Color.BLACK);
		g.drawString(text, (float) x, (float) y);
	}
}
