package metabolic.model.components;

/**
 * Stand-in for the metabolic library's gene of a model.
 */
public class Gene {

	private final String id;

	public Gene(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}
}
