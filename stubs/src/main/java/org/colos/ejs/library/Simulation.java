// Replaces the EJS library for this project: written from the view's calls, not the real library.
package org.colos.ejs.library;

import javax.swing.Timer;

/** Holds the model and the view, and runs the model on a Swing timer. */
public class Simulation {
	private final Model model;
	private final Timer timer;
	private View view;

	public Simulation(Model model) {
		this.model = model;
		// Swing timers tick on the event thread, so the step and the update never race the widgets
		timer = new Timer(40, e -> {
			model.step();
			view.update();
		});
	}

	protected void setView(View view) {
		this.view = view;
	}

	public View getView() {
		return view;
	}

	public Model getModel() {
		return model;
	}

	public void play() {
		timer.start();
	}

	public void pause() {
		timer.stop();
	}

	public boolean isPlaying() {
		return timer.isRunning();
	}

	public boolean isPaused() {
		return !timer.isRunning();
	}

	public void reset() {
		pause();
		model.reset();
		view.reset();
		view.update();
	}

	/** Copies a variable that a widget changed into the model. */
	public void apply(String variable) {
		view.read(variable);
	}

	public void updateAfterModelAction() {
		view.update();
	}

	/** This replacement carries no translations. */
	public String translateString(String key, String defaultValue) {
		return defaultValue;
	}
}
