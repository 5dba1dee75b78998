package metabolic.simulation.components;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import metabolic.model.exceptions.NonExistentIdException;
import metabolic.model.steadystatemodel.ISteadyStateModel;

/**
 * Stand-in for the metabolic library's map of reaction ids to flux values, kept in the order the
 * ids were put.
 */
public class FluxValueMap extends LinkedHashMap<String, Double> {

	private static final long serialVersionUID = 1L;

	public List<String> getFluxList() {
		return new ArrayList<String>(keySet());
	}

	/**
	 * The model index of each id, in the order the ids were put.
	 */
	public Map<String, Integer> getIndexesMap(ISteadyStateModel model) throws NonExistentIdException {
		Map<String, Integer> indexes = new LinkedHashMap<String, Integer>();
		for (String reactionId : keySet()) {
			Integer index = model.getReactionIndex(reactionId);
			if (index == null) {
				throw new NonExistentIdException(reactionId);
			}
			indexes.put(reactionId, index);
		}
		return indexes;
	}

	public List<Integer> getIndexesList(ISteadyStateModel model) throws NonExistentIdException {
		return new ArrayList<Integer>(getIndexesMap(model).values());
	}
}
