// Replaces the EJS library for this project: written from the view's calls, not the real library.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * One element of a view: it keeps each property as written and as last evaluated. Subclasses
 * give the Swing component or drawable, and push a changed property into it.
 */
public class ControlElement {
	protected EjsControl control;
	private final Map<String, String> written = new HashMap<>();
	private final Map<String, Object> values = new HashMap<>();

	public ControlElement setProperty(String property, String value) {
		written.put(property, value);
		if ("parent".equals(property))
			control.getElement(value).addChild(this);
		values.put(property, control.evaluate(value));
		push(property);
		return this;
	}

	/** The Swing component or drawable of this element. */
	public Object getObject() {
		return null;
	}

	/** Reads the linked properties again. */
	protected void refresh() {
		for (Map.Entry<String, String> property : written.entrySet())
			if (control.isLinked(property.getValue())) {
				values.put(property.getKey(), control.evaluate(property.getValue()));
				push(property.getKey());
			}
	}

	/** Clears what the element has gathered; only traces gather anything. */
	protected void reset() {
	}

	/** Puts the property's value into the component. */
	protected void changed(String property) {
	}

	// Values pushed here must not come back as user changes
	private void push(String property) {
		boolean was = control.updating;
		control.updating = true;
		try {
			changed(property);
		} finally {
			control.updating = was;
		}
	}

	protected void addChild(ControlElement child) {
		Object object = getObject();
		Container container = object instanceof JFrame ? ((JFrame) object).getContentPane() : (Container) object;
		String position = child.string("position");
		if (container.getLayout() instanceof BorderLayout)
			container.add((Component) child.getObject(), position == null ? BorderLayout.CENTER
				: Character.toUpperCase(position.charAt(0)) + position.substring(1));
		else
			container.add((Component) child.getObject());
		container.validate();
	}

	/** Runs the action that the property holds, if any. */
	protected void action(String property) {
		String action = written.get(property);
		if (action != null)
			control.call(action);
	}

	/**
	 * The user set the widget's variable: store it, run its listeners, then the given action and
	 * the second action.
	 */
	protected void userChange(Object value, String action) {
		if (!control.isUserChange())
			return;
		values.put("variable", value);
		control.userChanged(written.get("variable"), value);
		action(action);
		action("_ejs_SecondAction_");
	}

	public String string(String property) {
		Object value = values.get(property);
		return value == null ? null : value.toString();
	}

	public double number(String property, double otherwise) {
		Object value = values.get(property);
		if (value instanceof Number)
			return ((Number) value).doubleValue();
		return value == null ? otherwise : Double.parseDouble(value.toString());
	}

	/** Entry i of an array property, or the one number that stands for all. */
	public double number(String property, int i, double otherwise) {
		Object value = values.get(property);
		if (value instanceof double[])
			return i < ((double[]) value).length ? ((double[]) value)[i] : otherwise;
		return number(property, otherwise);
	}

	public double[] numbers(String property) {
		Object value = values.get(property);
		return value instanceof double[] ? (double[]) value : new double[0];
	}

	public boolean bool(String property, boolean otherwise) {
		Object value = values.get(property);
		return value == null ? otherwise : Boolean.parseBoolean(value.toString());
	}

	/** A colour by name or as r,g,b,a; "null" is no colour. */
	public Color color(String property, Color otherwise) {
		String value = string(property);
		if (value == null)
			return otherwise;
		if ("null".equals(value))
			return null;
		int[] parts = integers(value);
		if (parts.length >= 3)
			return new Color(parts[0], parts[1], parts[2], parts.length > 3 ? parts[3] : 255);
		try {
			return (Color) Color.class.getField(value).get(null);
		} catch (ReflectiveOperationException e) {
			return otherwise;
		}
	}

	/** A font such as Monospaced,PLAIN,16. */
	public Font font(String property) {
		String value = string(property);
		return value == null ? null : Font.decode(value.replace(',', '-'));
	}

	/** Numbers apart by commas, such as a size 585,690. */
	public static int[] integers(String value) {
		if (!value.matches("[-\\d\\s,]+"))
			return new int[0];
		String[] parts = value.split(",");
		int[] numbers = new int[parts.length];
		for (int i = 0; i < parts.length; i++)
			numbers[i] = Integer.parseInt(parts[i].trim());
		return numbers;
	}

	/** An image on the class path, such as a button's icon. */
	protected Icon icon(String path) {
		return new ImageIcon(ControlElement.class.getResource(path));
	}
}
