package metabolic.simulation.components;

import java.util.List;

import metabolic.model.steadystatemodel.gpr.ISteadyStateGeneReactionModel;

import utilities.datastructures.pair.Pair;

/**
 * Stand-in for the metabolic library's genetic conditions: gene changes and the reaction changes
 * they make through the model's gene rules. A rule's level is the largest of its alternatives
 * ("or"), each the smallest of its genes' levels ("and"). Only the under/over-expression of genes
 * is known here, so the last argument, that the changes are such levels, is taken as given.
 */
public class GeneticConditions {

	private final GeneChangesList geneList;
	private final ReactionChangesList reactionList = new ReactionChangesList();

	public GeneticConditions(GeneChangesList geneList, ISteadyStateGeneReactionModel model, boolean overUnder) {
		this.geneList = geneList;
		for (int i = 0; i < model.getNumberOfReactions(); i++) {
			boolean changed = false;
			double level = Double.NEGATIVE_INFINITY;
			for (List<String> genes : model.getGeneReactionRule(i)) {
				double alternativeLevel = Double.POSITIVE_INFINITY;
				for (String gene : genes) {
					changed |= geneList.isChanged(gene);
					alternativeLevel = Math.min(alternativeLevel, geneList.getLevel(gene));
				}
				level = Math.max(level, alternativeLevel);
			}
			if (changed) {
				reactionList.getPairsList().add(new Pair<String, Double>(model.getReactionId(i), level));
			}
		}
	}

	public GeneChangesList getGeneList() {
		return geneList;
	}

	public ReactionChangesList getReactionList() {
		return reactionList;
	}
}
