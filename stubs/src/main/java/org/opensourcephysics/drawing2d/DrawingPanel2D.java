// Replaces the Open Source Physics library for this project: written from the view's calls, not the real library.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

/**
 * Draws its elements, in the order they were added, over minimumX..maximumX by
 * minimumY..maximumY with y up; "square" keeps one unit the same length on both axes.
 */
public class DrawingPanel2D extends JPanel {
	private final ControlElement properties;
	private final List<Element> elements = new ArrayList<>();
	private double scaleX = 1, scaleY = 1;

	public DrawingPanel2D(ControlElement properties) {
		this.properties = properties;
		setBackground(Color.WHITE);
	}

	public void addElement(Element element) {
		elements.add(element);
	}

	private double minimumX() {
		return properties.number("minimumX", -1);
	}

	private double maximumX() {
		return properties.number("maximumX", 1);
	}

	private double minimumY() {
		return properties.number("minimumY", -1);
	}

	private double maximumY() {
		return properties.number("maximumY", 1);
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		scaleX = getWidth() / (maximumX() - minimumX());
		scaleY = getHeight() / (maximumY() - minimumY());
		if (properties.bool("square", false))
			scaleX = scaleY = Math.min(scaleX, scaleY);
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		for (Element element : elements)
			if (element.isVisible())
				element.draw(this, g2);
		g2.dispose();
	}

	/** Pixels a world unit. */
	public double getScaleX() {
		return scaleX;
	}

	public double getScaleY() {
		return scaleY;
	}

	public double xToPix(double x) {
		return getWidth() / 2.0 + (x - (minimumX() + maximumX()) / 2) * scaleX;
	}

	public double yToPix(double y) {
		return getHeight() / 2.0 - (y - (minimumY() + maximumY()) / 2) * scaleY;
	}
}
