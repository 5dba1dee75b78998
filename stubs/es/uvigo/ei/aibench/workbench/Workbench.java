package es.uvigo.ei.aibench.workbench;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Stand-in for the AIBench host's workbench: one main frame, and messages that are shown without
 * blocking the caller and printed on standard error.
 */
public class Workbench {

	private static final Workbench INSTANCE = new Workbench();

	private JFrame mainFrame;

	public static Workbench getInstance() {
		return INSTANCE;
	}

	public synchronized JFrame getMainFrame() {
		if (mainFrame == null) {
			mainFrame = new JFrame("Workbench");
		}
		return mainFrame;
	}

	public void warn(String message) {
		show(message, "Warning", JOptionPane.WARNING_MESSAGE);
	}

	public void error(Throwable exception) {
		show(exception.toString(), "Error", JOptionPane.ERROR_MESSAGE);
	}

	private void show(String message, String title, int messageType) {
		System.err.println(title + ": " + message);
		JDialog dialog = new JOptionPane(message, messageType).createDialog(getMainFrame(), title);
		dialog.setModal(false);
		dialog.setVisible(true);
	}
}
