/*
 * Holds one named set of measured flux values together with the model box it belongs to. The id is
 * also the display name: the Datatype annotation sends naming and renaming to getId and setId, and
 * toString returns it, so lists and combo boxes show the id. The owning project is not stored;
 * each call reads it through the model box.
 */
package valvator.simulation.datatypes;

import es.uvigo.ei.aibench.core.datatypes.annotation.Datatype;
import es.uvigo.ei.aibench.core.datatypes.annotation.Structure;

import java.io.Serializable;

import metabolic.simulation.components.FluxValueMap;

import valvator.core.datatypes.model.ModelBox;
import valvator.core.datatypes.project.Project;
import valvator.core.datatypes.project.interfaces.IProjectElement;

/**
 * An Valvator Datatype to store <i> in-vitro </i> flux measured values.
 * 
 */

@Datatype ( structure = Structure.SIMPLE, viewable=false, namingMethod="getId", setNameMethod = "setId", renamed = false)
public class FluxMeasuresDatatype implements IFluxValueContainer, IProjectElement, Serializable {

	private static final long serialVersionUID = 1L;
	
	// The constructor keeps the map reference it was given, so later changes to that map show
	// here.
	private final FluxValueMap fluxValueList;
	protected ModelBox<?> modelBox;
	protected String id;

	public FluxMeasuresDatatype (ModelBox<?> modelBox, FluxValueMap fluxValueList, String name) {
		this.fluxValueList = fluxValueList;
		this.modelBox = modelBox;
		this.id = name;
	}
	
	public FluxValueMap getFluxValueList() {
		return this.fluxValueList;
	}
	
	public Class<?> getByClass() {
		return getClass();
	}

	public String getId() {
		return this.id;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public ModelBox<?> getModelBox () {
		return modelBox;
	}
	
	public String toString() {
		return getId();
	}

	public int numFluxMeasures() {
		return this.fluxValueList.size();
	}
	
	public Project getOwnerProject() {
		return modelBox.getOwnerProject();
	}
	
	
}
