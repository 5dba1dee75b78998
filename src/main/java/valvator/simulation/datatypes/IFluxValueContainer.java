package valvator.simulation.datatypes;

import metabolic.simulation.components.FluxValueMap;

/**
 * Holds a map of reaction ids to flux values.
 */
public interface IFluxValueContainer {

	/**
	 * Returns a map keyed by reaction id, even though the name says list.
	 */
	FluxValueMap getFluxValueList();
}
