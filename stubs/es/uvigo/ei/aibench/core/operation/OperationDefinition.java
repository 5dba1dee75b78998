package es.uvigo.ei.aibench.core.operation;

import es.uvigo.ei.aibench.core.operation.annotation.Operation;

/**
 * Stand-in for the AIBench host's description of an operation, read from the operation class's
 * Operation annotation.
 */
public class OperationDefinition<T> {

	private final Class<T> operationClass;

	public OperationDefinition(Class<T> operationClass) {
		this.operationClass = operationClass;
	}

	public String getName() {
		return operationClass.getAnnotation(Operation.class).name();
	}
}
