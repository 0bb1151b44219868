package users.ntnu.fkh.dogyrunning_refraction_pkg;

import java.util.Arrays;

import org.colos.ejs.library.Model;

/**
 * A line of dogs, a wave front, runs from medium 1 (y > 0) into the slower medium 2 (y < 0)
 * and bends at y = 0 as light does by Snell's law: n1 sin c1 = n2 sin c2.
 */
public class dogyrunning_refraction extends Model {

	dogyrunning_refractionSimulation _simulation;

	public double range, xmin, xmax, ymin, ymax, t, dt, size, size2, stroke, pi, c2d, c1, cs1, sc1, dx, dy,
		refractionIndex1, refractionIndex2, sc2, c2, c2degree, cs2, v, v1, v2, d;
	public int psize, ntrace, n, c1d, id;
	public double[] x, y, vx, vy, px1, py1, px2, py2;
	public boolean[] media1;

	public static void main(String[] args) {
		new dogyrunning_refraction();
	}

	public dogyrunning_refraction() {
		new dogyrunning_refractionSimulation(this, null, null);
	}

	/** Every field back to its start value, and the dogs at the start line. */
	public void reset() {
		range = 10;
		xmin = -range;
		xmax = range;
		ymin = -range;
		ymax = range;
		dt = 0.05;
		size = 1;
		size2 = 0.5;
		stroke = 2;
		pi = Math.PI;
		c2d = 0;
		psize = 3;
		ntrace = 1000;
		n = 5;
		id = 0;
		v = 2;
		d = 1.5;
		refractionIndex1 = 1.0;
		refractionIndex2 = 1.5;
		c1d = 30;
		x = new double[n];
		y = new double[n];
		vx = new double[n];
		vy = new double[n];
		media1 = new boolean[n];
		px1 = new double[3];
		py1 = new double[3];
		px2 = new double[3];
		py2 = new double[3];
		start();
	}

	/** The derived values for the current indices and angle, and the front at its start line. */
	private void start() {
		t = 0;
		c1 = c1d * pi / 180;
		sc1 = Math.sin(c1);
		cs1 = Math.cos(c1);
		v1 = v / refractionIndex1;
		v2 = v / refractionIndex2;
		sc2 = refractionIndex1 * sc1 / refractionIndex2;
		// sc2 > 1 is total internal reflection: there is no refracted angle
		if (sc2 <= 1) {
			c2 = Math.asin(sc2);
			cs2 = Math.cos(c2);
			c2degree = c2 * 180 / pi;
		}
		dx = d * cs1;
		dy = d * sc1;
		// The leading dog, 0, stands range/2 up its path from the origin, where it meets the boundary
		for (int i = 0; i < n; i++) {
			x[i] = -range / 2 * sc1 + i * dx;
			y[i] = range / 2 * cs1 + i * dy;
			vx[i] = v1 * sc1;
			vy[i] = -v1 * cs1;
			media1[i] = true;
		}
		Arrays.fill(px1, 0);
		Arrays.fill(py1, 0);
		Arrays.fill(px2, 0);
		Arrays.fill(py2, 0);
	}

	public void step() {
		t += dt;
		for (int i = 0; i < n; i++) {
			double rest = dt;
			if (media1[i] && y[i] + vy[i] * dt <= 0) {
				// The part of the step after the boundary uses the new velocity, so the path bends on y = 0
				double before = -y[i] / vy[i];
				x[i] += vx[i] * before;
				y[i] = 0;
				rest = dt - before;
				if (sc2 <= 1) {
					vx[i] = v2 * sc2;
					vy[i] = -v2 * cs2;
					media1[i] = false;
				} else
					vy[i] = -vy[i];
				if (i == 0) {
					// Huygens: the leading dog's crossing point, the trailing dog (not yet moved) at that moment, and where it will cross
					int last = n - 1;
					px1[0] = x[0];
					py1[0] = 0;
					px1[1] = x[last] + vx[last] * before;
					py1[1] = y[last] + vy[last] * before;
					px1[2] = px1[1] - py1[1] * vx[last] / vy[last];
					py1[2] = 0;
				}
				if (i == n - 1) {
					// The leading dog, already moved to the end of the step, where it stood when the trailing dog crossed
					px2[0] = px1[0];
					py2[0] = 0;
					px2[1] = x[0] - vx[0] * rest;
					py2[1] = y[0] - vy[0] * rest;
					px2[2] = x[i];
					py2[2] = 0;
				}
			}
			x[i] += vx[i] * rest;
			y[i] += vy[i] * rest;
		}
	}

	/** The leading dog has reached the boundary: crossed it, or bounced back from it. */
	private boolean leaderArrived() {
		return !media1[0] || vy[0] > 0;
	}

	public boolean _method_for_traceSet_active() {
		return _simulation.isPlaying();
	}

	/** Each dog's heading turns its image. */
	public double[] _method_for_imageSet_transformation() {
		double[] headings = new double[n];
		for (int i = 0; i < n; i++)
			headings[i] = Math.atan2(vy[i], vx[i]);
		return headings;
	}

	public String _method_for_textv1_text() {
		return String.format("n1=%.2f v1=%.2f", refractionIndex1, v1);
	}

	public String _method_for_textv12_text() {
		return String.format("n2=%.2f v2=%.2f", refractionIndex2, v2);
	}

	public boolean _method_for_text_visible() {
		return sc2 > 1;
	}

	public double _method_for_shape_sizeX() {
		return xmax - xmin;
	}

	public boolean _method_for_polygon_visible() {
		return leaderArrived();
	}

	public boolean _method_for_polygon2_visible() {
		return !media1[n - 1];
	}

	public double _method_for_segment_y() {
		return ymin;
	}

	public double _method_for_segment_sizeY() {
		return ymax - ymin;
	}

	public boolean _method_for_segment_visible() {
		return leaderArrived();
	}

	/** The wavelet about the origin reaches the leading dog. */
	public double _method_for_shape2_sizeX() {
		return 2 * Math.hypot(x[0], y[0]);
	}

	public double _method_for_shape2_sizeY() {
		return _method_for_shape2_sizeX();
	}

	public boolean _method_for_shape2_visible() {
		return !media1[0] && media1[n - 1];
	}

	public void _method_for_resetButton_action() {
		_simulation.reset();
	}

	public void _method_for_playPauseButton_actionOn() {
		_simulation.play();
	}

	public void _method_for_playPauseButton_actionOff() {
		_simulation.pause();
	}

	/** The front back at its start line, the traces cleared. */
	public void _method_for_buttoninit_action() {
		start();
		_simulation.getView().reset();
	}

	public boolean _method_for_buttoninit_enabled() {
		return _simulation.isPaused();
	}

	public void _method_for_slidern1_dragaction() {
		_method_for_buttoninit_action();
	}

	public void _method_for_slidern2_dragaction() {
		_method_for_buttoninit_action();
	}

	public void _method_for_sliderc1_dragaction() {
		_method_for_buttoninit_action();
	}

	public void _onExit() {
		_simulation.pause();
	}

}
