package metabolic.model.steadystatemodel.gpr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import metabolic.model.components.Gene;
import metabolic.model.components.Reaction;

/**
 * Stand-in for the metabolic library's gene-reaction model, built from reaction ids and their gene
 * rules. A rule reads like "g1 and g2 or g3": "and" binds first, and there are no brackets. The
 * genes are those the rules name, in the order they first appear.
 */
public class SteadyStateGeneReactionModel implements ISteadyStateGeneReactionModel {

	private final String id;
	private final List<String> reactionIds = new ArrayList<String>();
	private final List<List<List<String>>> geneRules = new ArrayList<List<List<String>>>();
	private final List<String> geneIds = new ArrayList<String>();

	/**
	 * geneRules[i] is the rule of reactionIds[i], or null when that reaction has none.
	 */
	public SteadyStateGeneReactionModel(String id, String[] reactionIds, String[] geneRules) {
		this.id = id;
		for (int i = 0; i < reactionIds.length; i++) {
			List<List<String>> rule = new ArrayList<List<String>>();
			if (geneRules[i] != null) {
				for (String alternative : geneRules[i].trim().split("\\s+or\\s+")) {
					List<String> genes = Arrays.asList(alternative.split("\\s+and\\s+"));
					for (String gene : genes) {
						if (!geneIds.contains(gene)) {
							geneIds.add(gene);
						}
					}
					rule.add(genes);
				}
			}
			this.reactionIds.add(reactionIds[i]);
			this.geneRules.add(rule);
		}
	}

	public String getId() {
		return id;
	}

	public int getNumberOfReactions() {
		return reactionIds.size();
	}

	public String getReactionId(int reactionIndex) {
		return reactionIds.get(reactionIndex);
	}

	public Reaction getReaction(int reactionIndex) {
		return new Reaction(reactionIds.get(reactionIndex));
	}

	public Integer getReactionIndex(String reactionId) {
		int index = reactionIds.indexOf(reactionId);
		return index < 0 ? null : index;
	}

	public int getNumberOfGenes() {
		return geneIds.size();
	}

	public Gene getGene(int geneIndex) {
		return new Gene(geneIds.get(geneIndex));
	}

	public Integer getGeneIndex(String geneId) {
		int index = geneIds.indexOf(geneId);
		return index < 0 ? null : index;
	}

	public List<List<String>> getGeneReactionRule(int reactionIndex) {
		return geneRules.get(reactionIndex);
	}
}
