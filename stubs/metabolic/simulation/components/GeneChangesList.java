package metabolic.simulation.components;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the metabolic library's list of gene expression changes: genes and their levels.
 */
public class GeneChangesList {

	private final Map<String, Double> levels = new LinkedHashMap<String, Double>();

	public GeneChangesList(List<String> genes, List<Double> values) {
		for (int i = 0; i < genes.size(); i++) {
			levels.put(genes.get(i), values.get(i));
		}
	}

	public boolean isChanged(String geneId) {
		return levels.containsKey(geneId);
	}

	/**
	 * The gene's level; 1 for a gene with no change.
	 */
	public double getLevel(String geneId) {
		return isChanged(geneId) ? levels.get(geneId) : 1.0;
	}

	public String toString() {
		return levels.toString();
	}
}
