package utilities.datastructures.pair;

/**
 * Stand-in for the utilities library's pair: a value and the value paired with it.
 */
public class Pair<A, B> {

	private final A value;
	private final B pairValue;

	public Pair(A value, B pairValue) {
		this.value = value;
		this.pairValue = pairValue;
	}

	public A getValue() {
		return value;
	}

	public B getPairValue() {
		return pairValue;
	}

	public String toString() {
		return "(" + value + ", " + pairValue + ")";
	}
}
