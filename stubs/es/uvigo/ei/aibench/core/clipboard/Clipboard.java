package es.uvigo.ei.aibench.core.clipboard;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AIBench host's clipboard: the data items the program has open.
 */
public class Clipboard {

	private final List<ClipboardItem> items = new ArrayList<ClipboardItem>();

	public synchronized ClipboardItem putItem(Object userData) {
		ClipboardItem item = new ClipboardItem(userData);
		items.add(item);
		return item;
	}

	/**
	 * The items whose data is of the given class, an empty list when there are none.
	 */
	public synchronized List<ClipboardItem> getItemsByClass(Class<?> dataClass) {
		List<ClipboardItem> found = new ArrayList<ClipboardItem>();
		for (ClipboardItem item : items) {
			if (dataClass.isInstance(item.getUserData())) {
				found.add(item);
			}
		}
		return found;
	}
}
