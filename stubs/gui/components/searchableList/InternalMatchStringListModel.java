package gui.components.searchableList;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.swing.AbstractListModel;

/**
 * Stand-in for the GUI library's searchable list model: it shows, in the set's order, the elements
 * whose text holds the text last matched.
 */
public class InternalMatchStringListModel<T> extends AbstractListModel<T> {

	private static final long serialVersionUID = 1L;

	private final List<T> elements;
	private List<T> shown;

	public InternalMatchStringListModel(Set<T> elements) {
		this.elements = new ArrayList<T>(elements);
		this.shown = this.elements;
	}

	public void match(String text) {
		int oldSize = shown.size();
		shown = new ArrayList<T>();
		for (T element : elements) {
			if (element.toString().contains(text)) {
				shown.add(element);
			}
		}
		if (oldSize > 0) {
			fireIntervalRemoved(this, 0, oldSize - 1);
		}
		if (!shown.isEmpty()) {
			fireIntervalAdded(this, 0, shown.size() - 1);
		}
	}

	public int getSize() {
		return shown.size();
	}

	public T getElementAt(int index) {
		return shown.get(index);
	}
}
