package metabolic.model.exceptions;

/**
 * Stand-in for the metabolic library's error for an id that the model does not hold.
 */
public class NonExistentIdException extends Exception {

	private static final long serialVersionUID = 1L;

	public NonExistentIdException(String id) {
		super("No such id in the model: " + id);
	}
}
