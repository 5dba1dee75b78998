/*
 * An ArrayList that also carries the element class it was built with, for callers of IElementList;
 * getElement is plain get, so a bad index throws IndexOutOfBoundsException.
 */
package valvator.core.datatypes.generic;

import java.util.ArrayList;

public class ElementList<T> extends ArrayList<T> implements IElementList<T> {

	private static final long serialVersionUID = 1L;

	private final Class<?> elementClass;

	public ElementList(Class<?> elementClass) {
		this.elementClass = elementClass;
	}

	public T getElement(int index) {
		return get(index);
	}

	public Class<?> getElementClass() {
		return elementClass;
	}
}
