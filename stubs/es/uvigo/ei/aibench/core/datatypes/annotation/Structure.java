package es.uvigo.ei.aibench.core.datatypes.annotation;

/**
 * Stand-in for the AIBench host's datatype structures.
 */
public enum Structure {
	SIMPLE
}
