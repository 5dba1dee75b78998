package metabolic.model.components;

/**
 * Stand-in for the metabolic library's reaction of a model.
 */
public class Reaction {

	private final String id;

	public Reaction(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}
}
