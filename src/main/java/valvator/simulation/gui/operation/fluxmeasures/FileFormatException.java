/*
 * Checked exception for a flux file whose lines lack the expected delimiter; it carries either a
 * message or a wrapped cause.
 */
package valvator.simulation.gui.operation.fluxmeasures;

public class FileFormatException extends Exception {

	private static final long serialVersionUID = 1L;

	
	public FileFormatException (String message) {
		
		super (message);
	}
	
	
	public FileFormatException(Exception ex) {
		super(ex);
	}
	
	
	public FileFormatException(Throwable t) {
		super(t);
	}
	
}
