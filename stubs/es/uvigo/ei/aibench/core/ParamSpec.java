package es.uvigo.ei.aibench.core;

/**
 * Stand-in for the AIBench host's parameter of an operation: a value that an input dialog hands to
 * the host. The stand-in host feeds the ports in order, so it keeps only the value, not the name,
 * type or source.
 */
public class ParamSpec {

	private final Object value;

	public ParamSpec(String name, Class<?> type, Object value, Object source) {
		this.value = value;
	}

	public Object getValue() {
		return value;
	}
}
