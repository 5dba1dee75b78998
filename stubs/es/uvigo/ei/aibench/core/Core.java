package es.uvigo.ei.aibench.core;

import es.uvigo.ei.aibench.core.clipboard.Clipboard;

/**
 * Stand-in for the AIBench host's core: it only holds the one clipboard of the running program.
 */
public class Core {

	private static final Core INSTANCE = new Core();

	private final Clipboard clipboard = new Clipboard();

	public static Core getInstance() {
		return INSTANCE;
	}

	public Clipboard getClipboard() {
		return clipboard;
	}
}
