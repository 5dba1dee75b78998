package es.uvigo.ei.aibench.workbench.utilities;

import java.awt.Window;

/**
 * Stand-in for the AIBench host's window utilities.
 */
public class Utilities {

	public static void centerOnOwner(Window window) {
		window.setLocationRelativeTo(window.getOwner());
	}
}
