package valvator.core.gui.genericpanel.fluxdata;

/**
 * Thrown when a GenericFluxPanel is given other than two column names.
 */
public class InvalidNumberOfColumnNamesException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * This exception is checked, so every caller that builds a flux panel has to handle it.
	 */
	public InvalidNumberOfColumnNamesException(String message) {
		super(message);
	}
}
