package utilities.io;

/**
 * Stand-in for the utilities library's delimiters of a delimited file. toString gives the
 * delimiter's text.
 */
public enum Delimiter {
	COMMA(","), SEMICOLON(";"), TAB("\t");

	private final String text;

	private Delimiter(String text) {
		this.text = text;
	}

	public String toString() {
		return text;
	}
}
