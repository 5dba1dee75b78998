package es.uvigo.ei.aibench.core.operation.annotation;

/**
 * Stand-in for the AIBench host's direction of an operation port.
 */
public enum Direction {
	INPUT, OUTPUT
}
