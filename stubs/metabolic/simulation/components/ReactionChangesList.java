package metabolic.simulation.components;

import java.util.ArrayList;
import java.util.List;

import utilities.datastructures.pair.Pair;

/**
 * Stand-in for the metabolic library's list of reaction changes: reaction ids and their levels.
 */
public class ReactionChangesList {

	private final List<Pair<String, Double>> pairsList = new ArrayList<Pair<String, Double>>();

	public List<Pair<String, Double>> getPairsList() {
		return pairsList;
	}

	public String toString() {
		return pairsList.toString();
	}
}
