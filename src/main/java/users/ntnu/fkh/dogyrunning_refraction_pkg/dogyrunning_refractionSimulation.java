package users.ntnu.fkh.dogyrunning_refraction_pkg;

import java.awt.Frame;

import org.colos.ejs.library.Simulation;

/**
 * Joins the model to its view and runs it.
 */
public class dogyrunning_refractionSimulation extends Simulation {

	public dogyrunning_refractionSimulation(dogyrunning_refraction model, String _customPanel, Frame _frame) {
		super(model);
		// The view's elements ask the model whether the simulation plays while it is built
		model._simulation = this;
		setView(new dogyrunning_refractionView(this, _customPanel, _frame));
	}

}
