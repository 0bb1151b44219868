/*
 * Builds the program through the model's constructor, as main() does, then drives it through the
 * view's widgets and checks the model, texts and drawables. runUntil stands in for the Swing timer
 * by calling step() and update() on the event thread. Each test gets a fresh model, simulation and
 * window from start() and closes them in close(), so no state carries over between tests.
 */
package users.ntnu.fkh.dogyrunning_refraction_pkg;

import static org.junit.Assert.*;

import java.awt.Component;
import java.util.function.BooleanSupplier;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Drives the program as main() joins it, through its window's widgets. */
public class dogyrunning_refractionTest {
	private dogyrunning_refraction model;
	private dogyrunning_refractionSimulation simulation;
	private dogyrunning_refractionView view;

	@Before
	public void start() {
		model = new dogyrunning_refraction();
		// The simulation constructor writes itself into this field before it builds the view, so
		// the field is set once the model's constructor returns.
		simulation = model._simulation;
		view = (dogyrunning_refractionView) simulation.getView();
	}

	@After
	public void close() throws Exception {
		// Pausing stops the timer, so no tick reaches a disposed window.
		onEdt(() -> {
			simulation.pause();
			((JFrame) view.drawingFrame).dispose();
		});
	}

	private static void onEdt(Runnable action) throws Exception {
		SwingUtilities.invokeAndWait(action);
	}

	/** Ticks as the timer does until the condition holds. */
	private void runUntil(BooleanSupplier done) throws Exception {
		// The whole loop runs as one event-thread task, so widgets never change in the middle of a
		// step.
		onEdt(() -> {
			// The 2000-step cap turns a condition that never holds into the failing assertion
			// below instead of an endless loop.
			for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
				model.step();
				view.update();
			}
		});
		assertTrue(done.getAsBoolean());
	}

	/**
	 * Dot product of the vectors from point at to points 0 and 2; zero means a right angle at
	 * point at.
	 */
	private static double dot(double[] xs, double[] ys, int at) {
		return (xs[0] - xs[at]) * (xs[2] - xs[at]) + (ys[0] - ys[at]) * (ys[2] - ys[at]);
	}

	@Test
	public void startOpensThePausedFrameShowingTheStartValues() throws Exception {
		assertEquals("Frame", ((JFrame) view.drawingFrame).getTitle());
		for (Component widget : new Component[] { view.drawingPanel, view.resetButton, view.buttoninit,
				view.playPauseButton, view.slidern1, view.slidern2, view.sliderc1, view.barc2 })
			assertTrue(widget.isShowing());
		assertTrue(simulation.isPaused());
		assertEquals(model.refractionIndex1, view.slidern1.getDoubleValue(), 1e-9);
		// Snell: n1 sin c1 = n2 sin c2
		assertEquals(Math.toDegrees(Math.asin(1.0 * Math.sin(Math.toRadians(30)) / 1.5)), model.c2degree, 1e-9);
		// asin(0.5 / 1.5) = asin(1/3) gives 19.47 degrees, printed with two decimals.
		assertEquals("c2=19.47", view.barc2.getString());
		// The leading dog heads for the origin
		assertEquals(0, model.x[0] * model.vy[0] - model.y[0] * model.vx[0], 1e-9);
	}

	@Test
	public void playPauseButtonRunsAndStopsTheDogs() throws Exception {
		onEdt(view.playPauseButton::doClick);
		assertTrue(simulation.isPlaying());
		assertFalse(view.buttoninit.isEnabled());
		assertTrue(((ImageIcon) view.playPauseButton.getIcon()).getDescription().endsWith("pause.gif"));
		// At 40 ms a tick, 400 ms leaves room for about ten steps, so t has moved by the time of
		// the pause.
		Thread.sleep(400);
		onEdt(view.playPauseButton::doClick);
		double t = model.t;
		assertTrue(t > 0);
		assertTrue(simulation.isPaused());
		assertTrue(view.buttoninit.isEnabled());
		// With the timer stopped, t must stay where it was.
		Thread.sleep(200);
		assertEquals(t, model.t, 0);
	}

	@Test
	public void aCrossingDogTakesSpeedV2AndSnellsHeadingFromTheBoundary() throws Exception {
		runUntil(() -> !model.media1[0]);
		double speed = Math.hypot(model.vx[0], model.vy[0]);
		assertEquals(model.v / model.refractionIndex2, speed, 1e-9);
		assertEquals(model.refractionIndex1 * Math.sin(Math.toRadians(30)), model.refractionIndex2 * model.vx[0] / speed, 1e-9);
		// It bent on y = 0 where it was aimed, so its new path leads back to the origin
		assertEquals(0, model.x[0] * model.vy[0] - model.y[0] * model.vx[0], 1e-9);
	}

	@Test
	public void slidersReachTheModelTheTextsAndTheBar() throws Exception {
		onEdt(() -> view.slidern2.setDoubleValue(1.2));
		assertEquals(1.2, model.refractionIndex2, 1e-9);
		assertEquals("n2=1.20", ((TitledBorder) view.slidern2.getBorder()).getTitle());
		// v2 = 2 / 1.2 = 1.667, shown as 1.67; c2 = asin(0.5 / 1.2) gives 24.62 degrees.
		assertEquals("n2=1.20 v2=1.67", view.getElement("textv12").string("text"));
		assertEquals("c2=24.62", view.barc2.getString());
		onEdt(() -> view.sliderc1.setDoubleValue(60));
		assertEquals(60, model.c1d);
		// The front turns: each dog runs 60 degrees from the normal, the line of dogs across its path
		assertEquals(model.v1 * Math.sin(Math.toRadians(60)), model.vx[0], 1e-9);
		assertEquals(0, (model.x[1] - model.x[0]) * model.vx[0] + (model.y[1] - model.y[0]) * model.vy[0], 1e-9);
	}

	@Test
	public void beyondTheCriticalAngleTheDogsReflect() throws Exception {
		// n1 = 2, n2 = 1 and 40 degrees make sc2 = 2 sin 40 / 1, about 1.29, above 1: total
		// internal reflection.
		onEdt(() -> {
			view.slidern1.setDoubleValue(2.0);
			view.slidern2.setDoubleValue(1.0);
			view.sliderc1.setDoubleValue(40);
		});
		assertTrue(view.text.isVisible());
		double vx = model.vx[0];
		runUntil(() -> model.vy[0] > 0);
		assertTrue(model.media1[0]);
		assertEquals(vx, model.vx[0], 1e-9);
		// v1 = 2 / 2 = 1, and the bounce only flips vy, so vy becomes +v1 cos 40.
		assertEquals(model.v1 * Math.cos(Math.toRadians(40)), model.vy[0], 1e-9);
		runUntil(() -> model.vy[model.n - 1] > 0);
		assertTrue(view.polygon.isVisible());
		// A reflected dog keeps media1 true, and both of these shapes only show once a dog has
		// left medium 1.
		assertFalse(view.shape2.isVisible() || view.polygon2.isVisible());
	}

	@Test
	public void initRestartsTheFrontAndResetRestoresTheStart() throws Exception {
		// The slider's drag action calls start(), so startX holds the start line for 50 degrees.
		onEdt(() -> view.sliderc1.setDoubleValue(50));
		double[] startX = model.x.clone();
		runUntil(() -> model.t > 1);
		// The init button must keep the 50-degree angle; only the reset button brings back 30.
		onEdt(view.buttoninit::doClick);
		assertEquals(0, model.t, 0);
		assertEquals(50, model.c1d);
		assertArrayEquals(startX, model.x, 1e-9);
		onEdt(view.resetButton::doClick);
		assertEquals(30, model.c1d);
		assertEquals(30, view.sliderc1.getDoubleValue(), 1e-9);
	}

	@Test
	public void theHuygensConstructionShowsByPhase() throws Exception {
		// Nothing of the construction shows before the leading dog reaches the boundary.
		assertFalse(view.polygon.isVisible() || view.segment.isVisible() || view.shape2.isVisible() || view.polygon2.isVisible());
		runUntil(() -> model.y[0] < -0.5);
		assertTrue(view.polygon.isVisible() && view.segment.isVisible() && view.shape2.isVisible());
		assertFalse(view.polygon2.isVisible());
		// The wavelet about the origin reaches the leading dog; the incident front meets the trailing path square
		assertEquals(2 * Math.hypot(model.x[0], model.y[0]), view.getElement("shape2").number("sizeX", 0), 1e-9);
		assertEquals(0, dot(model.px1, model.py1, 1), 1e-9);
		// The front turns fully once the trailing dog has crossed, which switches the wavelet for
		// the refracted front.
		runUntil(() -> !model.media1[model.n - 1]);
		assertFalse(view.shape2.isVisible());
		assertTrue(view.polygon2.isVisible());
		// The refracted front is tangent to the wavelet at the leading dog
		assertEquals(0, dot(model.px2, model.py2, 1), 1e-9);
	}
}
