package metabolic.model.steadystatemodel;

import metabolic.model.components.Reaction;

/**
 * Stand-in for the metabolic library's steady-state model: its reactions, by index and by id.
 */
public interface ISteadyStateModel {

	String getId();

	int getNumberOfReactions();

	String getReactionId(int reactionIndex);

	Reaction getReaction(int reactionIndex);

	/**
	 * The index of the reaction, null when the model has no reaction of that id.
	 */
	Integer getReactionIndex(String reactionId);
}
