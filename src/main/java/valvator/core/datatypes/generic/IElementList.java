package valvator.core.datatypes.generic;

/**
 * A list of elements of one class.
 */
public interface IElementList<T> {

	int size();

	/**
	 * Positions run from zero to size() minus one.
	 */
	T getElement(int index);

	Class<?> getElementClass();
}
