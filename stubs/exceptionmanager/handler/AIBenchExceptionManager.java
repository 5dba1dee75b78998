package exceptionmanager.handler;

import es.uvigo.ei.aibench.workbench.Workbench;

/**
 * Stand-in for the AIBench exception manager: it hands each exception to the workbench.
 */
public class AIBenchExceptionManager {

	private static final AIBenchExceptionManager INSTANCE = new AIBenchExceptionManager();

	public static AIBenchExceptionManager getInstance() {
		return INSTANCE;
	}

	public void handleException(Throwable exception) {
		Workbench.getInstance().error(exception);
	}
}
