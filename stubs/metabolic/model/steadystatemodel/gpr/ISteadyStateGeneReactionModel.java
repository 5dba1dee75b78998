package metabolic.model.steadystatemodel.gpr;

import java.util.List;

import metabolic.model.components.Gene;
import metabolic.model.steadystatemodel.ISteadyStateModel;

/**
 * Stand-in for the metabolic library's steady-state model with genes and the gene rule of each
 * reaction.
 */
public interface ISteadyStateGeneReactionModel extends ISteadyStateModel {

	int getNumberOfGenes();

	Gene getGene(int geneIndex);

	/**
	 * The index of the gene, null when the model has no gene of that id.
	 */
	Integer getGeneIndex(String geneId);

	/**
	 * The reaction's gene rule as alternatives ("or") of genes that are all needed ("and"); an
	 * empty list when the reaction has no rule.
	 */
	List<List<String>> getGeneReactionRule(int reactionIndex);
}
