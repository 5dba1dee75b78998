package valvator.core.datatypes.project.interfaces;

/**
 * An element a Project holds, kept in the project's list of its getByClass().
 */
public interface IProjectElement {

	/**
	 * Elements that return the same class share one list in their project.
	 */
	Class<?> getByClass();
}
