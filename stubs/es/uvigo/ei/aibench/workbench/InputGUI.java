package es.uvigo.ei.aibench.workbench;

import es.uvigo.ei.aibench.core.operation.OperationDefinition;

/**
 * Stand-in for the AIBench host's input dialog of an operation.
 */
public interface InputGUI {

	void init(ParamsReceiver receiver, OperationDefinition<?> operation);

	void onValidationError(Throwable exception);

	void finish();
}
