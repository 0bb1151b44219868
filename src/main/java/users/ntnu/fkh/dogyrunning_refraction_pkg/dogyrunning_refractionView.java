/*
 * Builds and drives the Swing window for a two-medium refraction simulation: a square 2D drawing
 * panel with moving images, traces and velocity arrows, plus buttons, sliders and a bar. The
 * constructor resets the model, builds every control on the event dispatch thread and then
 * registers a listener for each model variable. Data moves both ways by variable name:
 * propagateValues copies model fields into view values that the elements are bound to, and
 * read(name) copies one named view value back into the model. Display strings of the form
 * %_model._method_for_...()% and button actions call methods on the model, so those methods must
 * exist there. reset restores the fixed element properties before the superclass reset.
 */
package users.ntnu.fkh.dogyrunning_refraction_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlTraceSet;
import org.colos.ejs.library.control.drawing2d.ControlArrowSet2D;
import org.colos.ejs.library.control.drawing2d.ControlImageSet2D;
import org.colos.ejs.library.control.drawing2d.ControlPolygon2D;
import org.colos.ejs.library.control.drawing2d.ControlSegment2D;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.drawing2d.ControlText2D;
import org.colos.ejs.library.control.swing.ControlBar;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.displayejs.TraceSet;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementPolygon;
import org.opensourcephysics.drawing2d.ElementSegment;
import org.opensourcephysics.drawing2d.ElementShape;
import org.opensourcephysics.drawing2d.ElementText;
import org.opensourcephysics.drawing2d.Set;

/**
 * View half of the simulation; the controls it builds live in the inherited EjsControl element
 * registry, and the model and simulation reach them through the View interface.
 */
class dogyrunning_refractionView extends EjsControl implements View {

	/**
	 * Kept alongside the model so propagateValues can report the play and pause state and
	 * createControl can look up translated strings.
	 */
	private dogyrunning_refractionSimulation _simulation;
	private dogyrunning_refraction _model;

	/**
	 * These public fields hold the Swing components and drawing elements returned by getObject()
	 * in createControl, so callers can work on them directly without going through the registry;
	 * all stay null until createControl has run.
	 */
	public Component drawingFrame;
	public DrawingPanel2D drawingPanel;
	public TraceSet traceSet;
	public Set imageSet;
	public Set arrowSet;
	public ElementText textv1;
	public ElementShape shape;
	public ElementText text;
	public ElementText textv12;
	public ElementPolygon polygon;
	public ElementPolygon polygon2;
	public ElementSegment segment;
	public ElementShape shape2;
	public JPanel panel;
	public JPanel buttonsPanel;
	public JButton resetButton;
	public JButton buttoninit;
	public JButton playPauseButton;
	public JPanel panel2;
	public JSliderDouble slidern1;
	public JSliderDouble slidern2;
	public JSliderDouble sliderc1;
	public JProgressBar barc2;

	/**
	 * Order matters: targets are registered, the model is reset, and simulation updates are
	 * switched off before any control exists. Controls are then built and filled, and updates are
	 * switched back on only after that. Without this order, half-built controls could push default
	 * values into the model.
	 */
	public dogyrunning_refractionView(final dogyrunning_refractionSimulation simulation, String _customPanel, final Frame _frame) {
		super(simulation,_customPanel,_frame);
		_simulation = simulation;
		_model = (dogyrunning_refraction) simulation.getModel();
		// Registers the simulation and model under these names so that action strings such as
		// "_model._method_for_resetButton_action()" resolve to these objects.
		addTarget("_simulation",_simulation);
		addTarget("_model",_model);
		// The model is reset before initialize and before the first update, so its arrays already
		// exist when read and propagateValues touch their lengths and values.
		_model.reset();

		initialize();
		// With updates off, the update calls below only fill the view and do not feed changes back
		// into the simulation while controls are half built.
		setUpdateSimulation(false); 

		// Try setting the code base from the jnlp.codebase property
		try {
			// When the property is not set, getProperty returns null and new URL(null) throws, so
			// the catch leaves the user codebase unchanged; any other malformed value is handled
			// the same way.
			setUserCodebase( new URL(System.getProperty("jnlp.codebase") ) );
		} catch (Exception e1) {
			// Ignored
		}
		// The first update fills view values before createControl, so properties bound to names
		// like "xmin" or "n" find values as the elements are created.
		update();
		// Swing components must be built on the event dispatch thread; invokeAndWait blocks until
		// createControl finishes, so the code below always sees a fully built view. Either
		// exception is only printed, and construction then goes on.
		if(SwingUtilities.isEventDispatchThread()) createControl();
		else try {
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() { createControl(); }
			});
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// Runs after createControl because the menu entries are added for elements that only exist
		// once they have been built.
		addElementsMenuEntries();
		update();
		// The second update pushes model values into the now-existing controls; only after that
		// are simulation updates enabled.
		setUpdateSimulation(true);
		// Each listener ties a variable name to the string action apply("name"), one per variable
		// that propagateValues sends. The list must stay in step with read and propagateValues
		// when a model variable is added or renamed.
		addListener("range","apply(\"range\")");
		addListener("xmin","apply(\"xmin\")");
		addListener("xmax","apply(\"xmax\")");
		addListener("ymin","apply(\"ymin\")");
		addListener("ymax","apply(\"ymax\")");
		addListener("t","apply(\"t\")");
		addListener("dt","apply(\"dt\")");
		addListener("size","apply(\"size\")");
		addListener("size2","apply(\"size2\")");
		addListener("stroke","apply(\"stroke\")");
		addListener("pi","apply(\"pi\")");
		addListener("psize","apply(\"psize\")");
		addListener("ntrace","apply(\"ntrace\")");
		addListener("c2d","apply(\"c2d\")");
		addListener("n","apply(\"n\")");
		addListener("c1d","apply(\"c1d\")");
		addListener("c1","apply(\"c1\")");
		addListener("cs1","apply(\"cs1\")");
		addListener("sc1","apply(\"sc1\")");
		addListener("dx","apply(\"dx\")");
		addListener("dy","apply(\"dy\")");
		addListener("refractionIndex1","apply(\"refractionIndex1\")");
		addListener("refractionIndex2","apply(\"refractionIndex2\")");
		addListener("sc2","apply(\"sc2\")");
		addListener("c2","apply(\"c2\")");
		addListener("c2degree","apply(\"c2degree\")");
		addListener("cs2","apply(\"cs2\")");
		addListener("x","apply(\"x\")");
		addListener("y","apply(\"y\")");
		addListener("vx","apply(\"vx\")");
		addListener("vy","apply(\"vy\")");
		addListener("media1","apply(\"media1\")");
		addListener("v","apply(\"v\")");
		addListener("id","apply(\"id\")");
		addListener("v1","apply(\"v1\")");
		addListener("v2","apply(\"v2\")");
		addListener("px1","apply(\"px1\")");
		addListener("py1","apply(\"py1\")");
		addListener("px2","apply(\"px2\")");
		addListener("py2","apply(\"py2\")");
		addListener("d","apply(\"d\")");
	}

	public void read() {
		
	}

	/**
	 * Reads a variable from the view into the model
	 */
	public void read(final String _name) {
		// Uses a chain of separate ifs rather than else-if, so every test runs for each call; only
		// the branch whose name matches assigns a value. An unknown name changes nothing.
		if ("range".equals(_name))
			_model.range = getDouble("range");
		if ("xmin".equals(_name))
			_model.xmin = getDouble("xmin");
		if ("xmax".equals(_name))
			_model.xmax = getDouble("xmax");
		if ("ymin".equals(_name))
			_model.ymin = getDouble("ymin");
		if ("ymax".equals(_name))
			_model.ymax = getDouble("ymax");
		if ("t".equals(_name))
			_model.t = getDouble("t");
		if ("dt".equals(_name))
			_model.dt = getDouble("dt");
		if ("size".equals(_name))
			_model.size = getDouble("size");
		if ("size2".equals(_name))
			_model.size2 = getDouble("size2");
		if ("stroke".equals(_name))
			_model.stroke = getDouble("stroke");
		if ("pi".equals(_name))
			_model.pi = getDouble("pi");
		// psize, ntrace, n, c1d and id are read with getInt because the model stores them as
		// integers; sliderc1 edits c1d, so a dragged slider value reaches the model as an int.
		if ("psize".equals(_name))
			_model.psize = getInt("psize");
		if ("ntrace".equals(_name))
			_model.ntrace = getInt("ntrace");
		if ("c2d".equals(_name))
			_model.c2d = getDouble("c2d");
		if ("n".equals(_name)) 
			_model.n = getInt("n");
		if ("c1d".equals(_name)) 
			_model.c1d = getInt("c1d");
		if ("c1".equals(_name))
			_model.c1 = getDouble("c1");
		if ("cs1".equals(_name))
			_model.cs1 = getDouble("cs1");
		if ("sc1".equals(_name))
			_model.sc1 = getDouble("sc1");
		if ("dx".equals(_name))
			_model.dx = getDouble("dx");
		if ("dy".equals(_name))
			_model.dy = getDouble("dy");
		if ("refractionIndex1".equals(_name))
			_model.refractionIndex1 = getDouble("refractionIndex1");
		if ("refractionIndex2".equals(_name))
			_model.refractionIndex2 = getDouble("refractionIndex2");
		if ("sc2".equals(_name))
			_model.sc2 = getDouble("sc2");
		if ("c2".equals(_name))
			_model.c2 = getDouble("c2");
		if ("c2degree".equals(_name))
			_model.c2degree = getDouble("c2degree");
		if ("cs2".equals(_name))
			_model.cs2 = getDouble("cs2");
		// Array variables are copied element by element into the model's existing array, never
		// replaced. Only min(view length, model length) entries are copied: a view array of 5
		// against a model array of 3 writes indices 0 to 2 and drops the rest, and a view array of
		// 2 leaves model entries 2 and up unchanged.
		if ("x".equals(_name)) {
			double[] _array = (double[]) getValue("x").getObject();
			int imax = _array.length;
			if (imax > _model.x.length)
				imax = _model.x.length;
			for (int i = 0; i < imax; i++)
				_model.x[i] = _array[i];
		}
		if ("y".equals(_name)) {
			double[] _array = (double[]) getValue("y").getObject();
			int imax = _array.length;
			if (imax > _model.y.length)
				imax = _model.y.length;
			for (int i = 0; i < imax; i++)
				_model.y[i] = _array[i];
		}
		if ("vx".equals(_name)) {
			double[] _array = (double[]) getValue("vx").getObject();
			int imax = _array.length;
			if (imax > _model.vx.length)
				imax = _model.vx.length;
			for (int i = 0; i < imax; i++)
				_model.vx[i] = _array[i];
		}
		if ("vy".equals(_name)) {
			double[] _array = (double[]) getValue("vy").getObject();
			int imax = _array.length;
			if (imax > _model.vy.length)
				imax = _model.vy.length;
			for (int i = 0; i < imax; i++)
				_model.vy[i] = _array[i];
		}
		// Same clamped copy as the double arrays, but for the boolean media1 flags, which need a
		// boolean[] cast.
		if ("media1".equals(_name)) {
			boolean[] _array = (boolean[]) getValue("media1").getObject();
			int imax = _array.length;
			if (imax > _model.media1.length)
				imax = _model.media1.length;
			for (int i = 0; i < imax; i++)
				_model.media1[i] = _array[i];
		}
		if ("v".equals(_name))
			_model.v = getDouble("v");
		if ("id".equals(_name)) 
			_model.id = getInt("id");
		if ("v1".equals(_name))
			_model.v1 = getDouble("v1");
		if ("v2".equals(_name))
			_model.v2 = getDouble("v2");
		if ("px1".equals(_name)) {
			double[] _array = (double[]) getValue("px1").getObject();
			int imax = _array.length;
			if (imax > _model.px1.length)
				imax = _model.px1.length;
			for (int i = 0; i < imax; i++)
				_model.px1[i] = _array[i];
		}
		if ("py1".equals(_name)) {
			double[] _array = (double[]) getValue("py1").getObject();
			int imax = _array.length;
			if (imax > _model.py1.length)
				imax = _model.py1.length;
			for (int i = 0; i < imax; i++)
				_model.py1[i] = _array[i];
		}
		if ("px2".equals(_name)) {
			double[] _array = (double[]) getValue("px2").getObject();
			int imax = _array.length;
			if (imax > _model.px2.length)
				imax = _model.px2.length;
			for (int i = 0; i < imax; i++)
				_model.px2[i] = _array[i];
		}
		if ("py2".equals(_name)) {
			double[] _array = (double[]) getValue("py2").getObject();
			int imax = _array.length;
			if (imax > _model.py2.length)
				imax = _model.py2.length;
			for (int i = 0; i < imax; i++)
				_model.py2[i] = _array[i];
		}
		if ("d".equals(_name))
			_model.d = getDouble("d");
	}

	/**
	 * Update the view (send variable values from the model to the view fields)
	 */
	public void propagateValues() {
		// _isPlaying and _isPaused exist only on the view side; they come from the simulation each
		// update, and playPauseButton's "variable" property reads _isPaused to pick its state.
		setValue("_isPlaying", _simulation.isPlaying());
		setValue("_isPaused", _simulation.isPaused());
		// Every model field that read accepts is sent here under the same name; element properties
		// given a bare name such as "xmin" or "n" in createControl take their value from these
		// entries.
		setValue("range", _model.range);
		setValue("xmin", _model.xmin);
		setValue("xmax", _model.xmax);
		setValue("ymin", _model.ymin);
		setValue("ymax", _model.ymax);
		setValue("t", _model.t);
		setValue("dt", _model.dt);
		setValue("size", _model.size);
		setValue("size2", _model.size2);
		setValue("stroke", _model.stroke);
		setValue("pi", _model.pi);
		setValue("psize", _model.psize);
		setValue("ntrace", _model.ntrace);
		setValue("c2d", _model.c2d);
		setValue("n", _model.n);
		setValue("c1d", _model.c1d);
		setValue("c1", _model.c1);
		setValue("cs1", _model.cs1);
		setValue("sc1", _model.sc1);
		setValue("dx", _model.dx);
		setValue("dy", _model.dy);
		setValue("refractionIndex1", _model.refractionIndex1);
		setValue("refractionIndex2", _model.refractionIndex2);
		setValue("sc2", _model.sc2);
		setValue("c2", _model.c2);
		setValue("c2degree", _model.c2degree);
		setValue("cs2", _model.cs2);
		// Arrays are passed as whole objects, and read later pulls them back with
		// getValue(name).getObject() cast to double[] or boolean[], so the types sent here must
		// stay the same.
		setValue("x", _model.x);
		setValue("y", _model.y);
		setValue("vx", _model.vx);
		setValue("vy", _model.vy);
		setValue("media1", _model.media1);
		setValue("v", _model.v);
		setValue("id", _model.id);
		setValue("v1", _model.v1);
		setValue("v2", _model.v2);
		setValue("px1", _model.px1);
		setValue("py1", _model.py1);
		setValue("px2", _model.px2);
		setValue("py2", _model.py2);
		setValue("d", _model.d);

	}

	/**
	 * Creates the visualization
	 */
	private void createControl() {
			// An invisible 100 by 100 frame with waitForReset, created before the visible frame
			// and given no children here.
			addElement(new ControlFrame(),"_TOP_SECRET_")
			.setProperty("waitForReset", "true")
			.setProperty("visible", "false")
			.setProperty("background", "green")
			.setProperty("size", "100,100");
			// Main window with border layout: drawingPanel fills the center and panel sits in the
			// south. Closing it exits and runs _model._onExit(). Each element in this method sets
			// _ejs_SecondAction_ to updateAfterModelAction(), which is run after that element's
			// own action.
			drawingFrame = (Component) addElement(new ControlFrame(),"drawingFrame")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("exit", "true")
			.setProperty("onExit", "_model._onExit()")
			.setProperty("waitForReset", "true")
			.setProperty("title", _simulation.translateString("View.drawingFrame.title", "\"Frame\""))
			.setProperty("layout", "border")
			.setProperty("visible", "true")
			.setProperty("location", "6,5")
			.setProperty("size", _simulation.translateString("View.drawingFrame.size", "\"585,690\""))
			.getObject();
			// Autoscale is off and the axis limits are bound to xmin, xmax, ymin and ymax, so the
			// visible world region follows those model variables. "square" keeps equal scales on
			// both axes.
			drawingPanel = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"drawingPanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position", "center")
			.setProperty("parent", "drawingFrame")
			.setProperty("autoscaleX", "false")
			.setProperty("autoscaleY", "false")
			.setProperty("minimumX", "xmin")
			.setProperty("maximumX", "xmax")
			.setProperty("minimumY", "ymin")
			.setProperty("maximumY", "ymax")
			.setProperty("square", "true")
			.getObject();
			// Draws n traces from the x and y arrays, keeping ntrace points each; norepeat and
			// connected make each trace a joined line. Whether it records is set by the model
			// method bound to "active".
			traceSet = (TraceSet) addElement(new ControlTraceSet(),"traceSet")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent", "drawingPanel")
			.setProperty("elementnumber", "n")
			.setProperty("x", "x")
			.setProperty("y", "y")
			.setProperty("memory", "ntrace")
			.setProperty("active", "%_model._method_for_traceSet_active()%")
			.setProperty("norepeat", "true")
			.setProperty("connected", "true")
			.getObject();
			// One image per element at (x[i], y[i]), each size by size world units, turned by a
			// transformation the model computes. The image path goes through translateString, so a
			// translation can swap it.
			imageSet = (Set) addElement(new ControlImageSet2D(),"imageSet")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent", "drawingPanel")
			.setProperty("numberOfElements", "n")
			.setProperty("x", "x")
			.setProperty("y", "y")
			.setProperty("sizeX", "size")
			.setProperty("sizeY", "size")
			.setProperty("transformation", "%_model._method_for_imageSet_transformation()%")
			.setProperty("imageFile", _simulation.translateString("View.imageSet.imageFile", "\"./_data/dog.gif\""))
			.getObject();
			// One red arrow per element, starting at (x[i], y[i]) with components (vx[i], vy[i]),
			// so an arrow's length grows with that element's velocity.
			arrowSet = (Set) addElement(new ControlArrowSet2D(),"arrowSet")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent", "drawingPanel")
			.setProperty("numberOfElements", "n")
			.setProperty("x", "x")
			.setProperty("y", "y")
			.setProperty("sizeX", "vx")
			.setProperty("sizeY", "vy")
			.setProperty("lineColor", "RED")
			.setProperty("fillColor", "RED")
			.getObject();
			// Placed at world point (xmin, 0) and anchored SOUTH_WEST, so the label sits just
			// above the y = 0 line at the left edge; pixelSize means its size is in pixels, not
			// world units. textv12 uses the same point with NORTH_WEST to sit just below it.
			textv1 = (ElementText) addElement(new ControlText2D(),"textv1")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent", "drawingPanel")
			.setProperty("x", "xmin")
			.setProperty("y", "0")
			.setProperty("pixelSize", "true")
			.setProperty("text", "%_model._method_for_textv1_text()%")
			.setProperty("font", "Monospaced,PLAIN,16")
			.setProperty("elementposition", "SOUTH_WEST")
			.getObject();
			// Rectangle anchored NORTH at the origin with height ymax, so it spans from y = 0 up
			// to ymax; its width comes from a model method. The fill is a semi-transparent blue
			// given as four components.
			shape = (ElementShape) addElement(new ControlShape2D(),"shape")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent", "drawingPanel")
			.setProperty("x", "0")
			.setProperty("y", "0")
			.setProperty("sizeX", "%_model._method_for_shape_sizeX()%")
			.setProperty("sizeY", "ymax")
			.setProperty("style", "RECTANGLE")
			.setProperty("elementposition", "NORTH")
			.setProperty("lineColor", "BLACK")
			.setProperty("fillColor", "0,0,255,32")
			.getObject();
			// Fixed translated message at the origin; only its visibility changes, through the
			// bound model method.
			text = (ElementText) addElement(new ControlText2D(),"text")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent", "drawingPanel")
			.setProperty("x", "0")
			.setProperty("y", "0")
			.setProperty("pixelSize", "true")
			.setProperty("visible", "%_model._method_for_text_visible()%")
			.setProperty("text", _simulation.translateString("View.text.text", "\"Total Internal Reflection\""))
			.setProperty("font", "Monospaced,PLAIN,16")
			.setProperty("elementposition", "NORTH")
			.getObject();
			textv12 = (ElementText) addElement(new ControlText2D(),"textv12")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent", "drawingPanel")
			.setProperty("x", "xmin")
			.setProperty("y", "0")
			.setProperty("pixelSize", "true")
			.setProperty("text", "%_model._method_for_textv12_text()%")
			.setProperty("font", "Monospaced,PLAIN,16")
			.setProperty("elementposition", "NORTH_WEST")
			.getObject();
			// Filled closed polygons whose vertices are the px1/py1 and px2/py2 arrays; read
			// copies into those model arrays only up to the shorter length, so the vertex count
			// follows the model's array lengths.
			polygon = (ElementPolygon) addElement(new ControlPolygon2D(),"polygon")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent", "drawingPanel")
			.setProperty("xData", "px1")
			.setProperty("yData", "py1")
			.setProperty("visible", "%_model._method_for_polygon_visible()%")
			.setProperty("closed", "true")
			.setProperty("lineColor", "GREEN")
			.setProperty("fillColor", "GREEN")
			.getObject();
			polygon2 = (ElementPolygon) addElement(new ControlPolygon2D(),"polygon2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent", "drawingPanel")
			.setProperty("xData", "px2")
			.setProperty("yData", "py2")
			.setProperty("visible", "%_model._method_for_polygon2_visible()%")
			.setProperty("closed", "true")
			.setProperty("lineColor", "GREEN")
			.setProperty("fillColor", "GREEN")
			.getObject();
			// sizeX of 0 keeps the segment vertical; its start y, height and visibility come from
			// model methods, and x is left unset.
			segment = (ElementSegment) addElement(new ControlSegment2D(),"segment")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent", "drawingPanel")
			.setProperty("y", "%_model._method_for_segment_y()%")
			.setProperty("sizeX", "0")
			.setProperty("sizeY", "%_model._method_for_segment_sizeY()%")
			.setProperty("visible", "%_model._method_for_segment_visible()%")
			.getObject();
			// Ellipse whose size and visibility come from model methods; fillColor is given as the
			// string "null".
			shape2 = (ElementShape) addElement(new ControlShape2D(),"shape2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent", "drawingPanel")
			.setProperty("sizeX", "%_model._method_for_shape2_sizeX()%")
			.setProperty("sizeY", "%_model._method_for_shape2_sizeY()%")
			.setProperty("visible", "%_model._method_for_shape2_visible()%")
			.setProperty("style", "ELLIPSE")
			.setProperty("fillColor", "null")
			.getObject();
			// Bottom strip below the drawing: buttonsPanel sits on its east side and panel2 in its
			// center.
			panel = (JPanel) addElement(new ControlPanel(),"panel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position", "south")
			.setProperty("parent", "drawingFrame")
			.setProperty("layout", "border")
			.getObject();
			// GRID:0,1 lays the three buttons out in one column, adding rows as needed.
			buttonsPanel = (JPanel) addElement(new ControlPanel(),"buttonsPanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position", "east")
			.setProperty("parent", "panel")
			.setProperty("layout", "GRID:0,1,0,0")
			.setProperty("borderType", "LOWERED_ETCHED")
			.getObject();
			resetButton = (JButton) addElement(new ControlButton(),"resetButton")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent", "buttonsPanel")
			.setProperty("image", _simulation.translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif"))
			.setProperty("action", "_model._method_for_resetButton_action()")
			.getObject();
			// The init button's enabled state is recomputed from a model method, so the model
			// decides when it can be pressed.
			buttoninit = (JButton) addElement(new ControlButton(),"buttoninit")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent", "buttonsPanel")
			.setProperty("text", _simulation.translateString("View.buttoninit.text", "\"init\""))
			.setProperty("enabled", "%_model._method_for_buttoninit_enabled()%")
			.setProperty("action", "_model._method_for_buttoninit_action()")
			.getObject();
			// Two-state button tied to _isPaused: depending on that value it shows imageOn and
			// runs actionOn, or shows imageOff and runs actionOff. propagateValues sets _isPaused
			// from the simulation each update, so the icon follows the real run state.
			playPauseButton = (JButton) addElement(new ControlTwoStateButton(),"playPauseButton")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent", "buttonsPanel")
			.setProperty("variable", "_isPaused")
			.setProperty("imageOn", _simulation.translateString("View.playPauseButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif"))
			.setProperty("actionOn", "_model._method_for_playPauseButton_actionOn()")
			.setProperty("imageOff", _simulation.translateString("View.playPauseButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"))
			.setProperty("actionOff", "_model._method_for_playPauseButton_actionOff()")
			.getObject();
			// GRID:0,2 places its four children in two columns: the two index sliders on the first
			// row, the angle slider and bar on the second.
			panel2 = (JPanel) addElement(new ControlPanel(),"panel2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position", "center")
			.setProperty("parent", "panel")
			.setProperty("layout", "GRID:0,2,0,0")
			.getObject();
			// Edits refractionIndex1 between 1.0 and 2.0, shown with two decimals; while dragging,
			// the model's drag method runs. slidern2 does the same for refractionIndex2.
			slidern1 = (JSliderDouble) addElement(new ControlSlider(),"slidern1")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent", "panel2")
			.setProperty("variable", "refractionIndex1")
			.setProperty("minimum", "1.0")
			.setProperty("maximum", "2.0")
			.setProperty("format", _simulation.translateString("View.slidern1.format", "\"n1=0.00\""))
			.setProperty("dragaction", "_model._method_for_slidern1_dragaction()")
			.getObject();
			slidern2 = (JSliderDouble) addElement(new ControlSlider(),"slidern2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent", "panel2")
			.setProperty("variable", "refractionIndex2")
			.setProperty("minimum", "1.0")
			.setProperty("maximum", "2.0")
			.setProperty("format", _simulation.translateString("View.slidern2.format", "\"n2=0.00\""))
			.setProperty("dragaction", "_model._method_for_slidern2_dragaction()")
			.getObject();
			// Edits c1d between 0 and 80; c1d is an int in the model, so read stores the slider
			// value as an integer.
			sliderc1 = (JSliderDouble) addElement(new ControlSlider(),"sliderc1")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent", "panel2")
			.setProperty("variable", "c1d")
			.setProperty("minimum", "0.0")
			.setProperty("maximum", "80")
			.setProperty("format", _simulation.translateString("View.sliderc1.format", "\"c1=0.00\""))
			.setProperty("dragaction", "_model._method_for_sliderc1_dragaction()")
			.getObject();
			// Read-only bar showing c2degree on a 0 to 90 scale; nothing here writes back to the
			// model.
			barc2 = (JProgressBar) addElement(new ControlBar(),"barc2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent", "panel2")
			.setProperty("variable", "c2degree")
			.setProperty("minimum", "0.0")
			.setProperty("maximum", "90")
			.setProperty("format", _simulation.translateString("View.barc2.format", "\"c2=0.00\""))
			.getObject();
	} // end createControl

	/**
	 * Restores only fixed, literal properties, such as colors, fonts, styles, slider ranges and
	 * translated texts. Properties bound to model variables or model methods are not set here and
	 * keep tracking the model.
	 */
	public void reset() {
		// The title and the other texts go through translateString again, so a reset picks up the
		// current translation.
		getElement("drawingFrame")
			.setProperty("title", _simulation.translateString("View.drawingFrame.title", "\"Frame\""))
			.setProperty("visible", "true");
		getElement("drawingPanel").setProperty("autoscaleX", "false")
			.setProperty("autoscaleY", "false")
			.setProperty("square", "true");
		getElement("traceSet")
			.setProperty("norepeat", "true")
			.setProperty("connected", "true");
		getElement("imageSet").setProperty("imageFile", _simulation.translateString("View.imageSet.imageFile", "\"./_data/dog.gif\""));
		getElement("arrowSet")
			.setProperty("lineColor", "RED")
			.setProperty("fillColor", "RED");
		getElement("textv1").setProperty("y", "0")
			.setProperty("pixelSize", "true")
			.setProperty("font", "Monospaced,PLAIN,16")
			.setProperty("elementposition", "SOUTH_WEST");
		getElement("shape").setProperty("x", "0")
			.setProperty("y", "0")
			.setProperty("style", "RECTANGLE")
			.setProperty("elementposition", "NORTH")
			.setProperty("lineColor", "BLACK")
			.setProperty("fillColor", "0,0,255,32");
		getElement("text").setProperty("x", "0")
			.setProperty("y", "0")
			.setProperty("pixelSize", "true")
			.setProperty("text", _simulation.translateString("View.text.text", "\"Total Internal Reflection\""))
			.setProperty("font", "Monospaced,PLAIN,16")
			.setProperty("elementposition", "NORTH");
		getElement("textv12").setProperty("y", "0")
			.setProperty("pixelSize", "true")
			.setProperty("font", "Monospaced,PLAIN,16")
			.setProperty("elementposition", "NORTH_WEST");
		getElement("polygon")
			.setProperty("closed", "true")
			.setProperty("lineColor", "GREEN")
			.setProperty("fillColor", "GREEN");
		getElement("polygon2")
			.setProperty("closed", "true")
			.setProperty("lineColor", "GREEN")
			.setProperty("fillColor", "GREEN");
		// sizeX is reset to 0 so the segment stays vertical after a reset.
		getElement("segment").setProperty("sizeX", "0");
		getElement("shape2")
			.setProperty("style", "ELLIPSE")
			.setProperty("fillColor", "null");
		getElement("buttonsPanel").setProperty("borderType", "LOWERED_ETCHED");
		getElement("resetButton").setProperty("image", _simulation.translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif"));
		getElement("buttoninit").setProperty("text", _simulation.translateString("View.buttoninit.text", "\"init\""));
		getElement("playPauseButton")
			.setProperty("imageOn", _simulation.translateString("View.playPauseButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif"))
			.setProperty("imageOff", _simulation.translateString("View.playPauseButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"));
		getElement("slidern1").setProperty("minimum", "1.0")
			.setProperty("maximum", "2.0")
			.setProperty("format", _simulation.translateString("View.slidern1.format", "\"n1=0.00\""));
		getElement("slidern2").setProperty("minimum", "1.0")
			.setProperty("maximum", "2.0")
			.setProperty("format", _simulation.translateString("View.slidern2.format", "\"n2=0.00\""));
		getElement("sliderc1").setProperty("minimum", "0.0")
			.setProperty("maximum", "80")
			.setProperty("format", _simulation.translateString("View.sliderc1.format", "\"c1=0.00\""));
		getElement("barc2").setProperty("minimum", "0.0")
			.setProperty("maximum", "90")
			.setProperty("format", _simulation.translateString("View.barc2.format", "\"c2=0.00\""));
		// super.reset() runs last, after the fixed properties above are back in place.
		super.reset();
	}

}
