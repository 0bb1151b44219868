// Replaces the EJS library for this project: written from the view's calls, not the real library.
package org.colos.ejs.library.control;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the variable table, the named elements and their targets. Property values and actions
 * are strings that this class evaluates: see evaluate() and call().
 */
public abstract class EjsControl {
	private final Object defaultTarget;
	private final Map<String, Object> targets = new HashMap<>();
	private final Map<String, Object> variables = new HashMap<>();
	private final Map<String, List<String>> listeners = new HashMap<>();
	private final Map<String, ControlElement> elementsByName = new HashMap<>();
	private final List<ControlElement> elements = new ArrayList<>();
	private boolean updateSimulation = true;
	boolean updating;
	private URL userCodebase;

	public EjsControl(Object simulation, String customPanel, Frame frame) {
		defaultTarget = simulation;
	}

	public void addTarget(String name, Object target) {
		targets.put(name, target);
	}

	/** Nothing to prepare: update() fills the variable table. */
	public void initialize() {
	}

	public void setUpdateSimulation(boolean update) {
		updateSimulation = update;
	}

	public void setUserCodebase(URL codebase) {
		userCodebase = codebase;
	}

	public URL getUserCodebase() {
		return userCodebase;
	}

	/** Copies the model into the variable table. */
	public abstract void propagateValues();

	public void update() {
		boolean was = updating;
		updating = true;
		try {
			propagateValues();
			for (ControlElement element : elements)
				element.refresh();
		} finally {
			updating = was;
		}
	}

	public void reset() {
		for (ControlElement element : elements)
			element.reset();
		update();
	}

	/** One method for every type: primitives arrive boxed, arrays as they are. */
	public void setValue(String name, Object value) {
		variables.put(name, value);
	}

	public Value getValue(String name) {
		return new Value(variables.get(name));
	}

	/** A variable's value, as getValue returns it. */
	public static class Value {
		private final Object object;

		Value(Object object) {
			this.object = object;
		}

		public Object getObject() {
			return object;
		}
	}

	public double getDouble(String name) {
		return ((Number) variables.get(name)).doubleValue();
	}

	public int getInt(String name) {
		return ((Number) variables.get(name)).intValue();
	}

	public void addListener(String variable, String action) {
		listeners.computeIfAbsent(variable, k -> new ArrayList<>()).add(action);
	}

	public ControlElement addElement(ControlElement element, String name) {
		element.control = this;
		elementsByName.put(name, element);
		elements.add(element);
		return element;
	}

	public ControlElement getElement(String name) {
		return elementsByName.get(name);
	}

	/** This replacement has no elements menu. */
	public void addElementsMenuEntries() {
	}

	/** True for a change that a user made, not one that update() or a property pushed. */
	boolean isUserChange() {
		return updateSimulation && !updating;
	}

	/** A user changed the variable: store it and run its listeners. */
	void userChanged(String variable, Object value) {
		variables.put(variable, value);
		for (String action : listeners.getOrDefault(variable, List.of()))
			call(action);
	}

	/** A linked value, a model call between % signs or a variable, is read again at every update. */
	boolean isLinked(String value) {
		return isCall(value) || variables.containsKey(value);
	}

	private static boolean isCall(String value) {
		return value.length() > 1 && value.startsWith("%") && value.endsWith("%");
	}

	Object evaluate(String value) {
		if (isCall(value))
			return call(value.substring(1, value.length() - 1));
		if (variables.containsKey(value))
			return variables.get(value);
		if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\""))
			return value.substring(1, value.length() - 1);
		return value;
	}

	/**
	 * Runs "target.method()", "method()" on the simulation, or either with one quoted string
	 * argument, and returns what it returns.
	 */
	Object call(String action) {
		int open = action.indexOf('(');
		String head = action.substring(0, open).trim();
		String argument = action.substring(open + 1, action.lastIndexOf(')')).trim();
		int dot = head.indexOf('.');
		Object target = dot < 0 ? defaultTarget : targets.get(head.substring(0, dot));
		String method = head.substring(dot + 1);
		try {
			if (argument.isEmpty())
				return target.getClass().getMethod(method).invoke(target);
			return target.getClass().getMethod(method, String.class).invoke(target, argument.substring(1, argument.length() - 1));
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(action, e);
		}
	}
}
