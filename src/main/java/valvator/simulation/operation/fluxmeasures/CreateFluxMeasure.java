/*
 * Receives its inputs one port at a time. setProject and setModelBox only store their values.
 * setFluxValueList builds a FluxMeasuresDatatype from the stored model box and the map, adds it to
 * the stored project and names it by the size of the list it joined. Calls must follow the port
 * order, since the third setter reads both fields.
 */
package valvator.simulation.operation.fluxmeasures;

import es.uvigo.ei.aibench.core.operation.annotation.Direction;
import es.uvigo.ei.aibench.core.operation.annotation.Operation;
import es.uvigo.ei.aibench.core.operation.annotation.Port;

import metabolic.simulation.components.FluxValueMap;

import valvator.core.datatypes.model.ModelBox;
import valvator.core.datatypes.project.Project;
import valvator.simulation.datatypes.FluxMeasuresDatatype;

/**
 * Creates a set of measured fluxes for a project's model and adds it to the project. The ports are
 * fed in order; the last one does the work.
 */
@Operation(name = "Create Flux Measures", description = "Creates a set of measured fluxes for a project's model")
public class CreateFluxMeasure {

	private Project project;
	private ModelBox<?> modelBox;
	private FluxMeasuresDatatype fluxMeasures;

	@Port(direction = Direction.INPUT, name = "Project", order = 1)
	public void setProject(Project project) {
		this.project = project;
	}

	@Port(direction = Direction.INPUT, name = "modelBox", order = 2)
	public void setModelBox(ModelBox<?> modelBox) {
		this.modelBox = modelBox;
	}

	@Port(direction = Direction.INPUT, name = "fluxValueList", order = 3)
	public void setFluxValueList(FluxValueMap fluxValueList) {
		fluxMeasures = new FluxMeasuresDatatype(modelBox, fluxValueList, null);
		// The first set a project gets lands in a list of size 1 and is named FluxMeasures1.
		int number = project.addProjectElement(fluxMeasures).size();
		fluxMeasures.setId("FluxMeasures" + number);
	}

	@Port(direction = Direction.OUTPUT, name = "Flux Measures", order = 4)
	public FluxMeasuresDatatype getFluxMeasures() {
		return fluxMeasures;
	}
}
