package es.uvigo.ei.aibench.core.clipboard;

/**
 * Stand-in for the AIBench host's clipboard item: one piece of data on the clipboard.
 */
public class ClipboardItem {

	private final Object userData;

	public ClipboardItem(Object userData) {
		this.userData = userData;
	}

	public Object getUserData() {
		return userData;
	}
}
