/*
 * Panel with a single Load File button that opens a CSV file chooser and parses the chosen file
 * into a flux map from reaction id to value. Callers attach their own listener, call
 * processLoadFileButton and then read getFluxValueList. The chooser also supplies the delimiter
 * used to split each line. The map lives in a field, so the last load's result stays until the
 * next load replaces it.
 */
package valvator.simulation.gui.operation.fluxmeasures;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;

import metabolic.model.exceptions.NonExistentIdException;
import metabolic.model.steadystatemodel.ISteadyStateModel;
import metabolic.simulation.components.FluxValueMap;

import valvator.core.gui.genericpanel.tablesearcher.searchPanel.CsvFileChooser;

import utilities.io.Delimiter;

public class LoadFluxFromFileMiniPanel extends JPanel implements ActionListener {
	
	private static final long serialVersionUID = 1L;

	
	public static final String LOAD_FILE_CHECKBOX_ACTIONCOMMAND = "loadFilecCheckBoxActionCommand";
	public static final String LOAD_FILE_BUTTON_ACTIONCOMMAND = "loadFileActionCommand";

	
	protected ISteadyStateModel model;
	protected JButton loadFileButton;
	
	protected FluxValueMap fluxValueList;
	protected CsvFileChooser fc;
	
	public LoadFluxFromFileMiniPanel () {
		
		initGUI();
		model = null;
		// One chooser is kept for the panel's whole life, so its selected delimiter and current
		// directory carry over between loads.
		fc = new CsvFileChooser();
	}
	
	
	
	
	
	public void setModel (ISteadyStateModel model) {
		this.model = model;
	}
	
	
	private void initGUI() {
		GridBagLayout thisLayout = new GridBagLayout();
		thisLayout.rowWeights = new double[] {0.0, 0.0};
		thisLayout.rowHeights = new int[] {7, 7};
		thisLayout.columnWeights = new double[] {0.0, 0.0, 0.0};
		thisLayout.columnWidths = new int[] {7, 0, 7};
		this.setLayout(thisLayout);
		
		{
			loadFileButton = new JButton();
			add(loadFileButton, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
			loadFileButton.setText("Load File");
			loadFileButton.setActionCommand(LOAD_FILE_BUTTON_ACTIONCOMMAND);
		}
	}
	
	
	/**
	 * Handles the button when this panel is registered as its listener. Errors are only printed,
	 * and no result is reported to anyone.
	 */
	public void actionPerformed(ActionEvent event) {

		String actionCommand = event.getActionCommand();
		
		if(actionCommand.equals(LOAD_FILE_BUTTON_ACTIONCOMMAND)) {
			try {
				processLoadFileButton();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (NonExistentIdException e) {
				e.printStackTrace();
			} catch (FileFormatException e) {
				e.printStackTrace();
			}
		}
		
	}
	
	
	
	
	/**
	 * Reads FluxValue file
	 * 
	 * @throws NonExistentIdException 
	 * @throws IOException 
	 * 
	 */
	public void processLoadFileButton () throws IOException, NonExistentIdException, FileFormatException {
		
		// Only an approved choice fills fluxValueList. Cancelling sets it to null, so a cancelled
		// load puts nothing in the table.
		int returnVal = fc.showOpenDialog(this);

        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File file = fc.getSelectedFile();
            
            fluxValueList = createFluxValueList (file);
        }
        else {
            fluxValueList = null;
        }
	}

	
	
	
	/**
	 * Every line must contain the delimiter, or the whole load fails with FileFormatException. A
	 * line that splits into exactly two fields adds an id and a value; other lines are skipped.
	 * With a ';' delimiter, 'R1;2.5' stores R1 as 2.5, and 'R1;2.5;x' is skipped. A value that is
	 * not a number makes Double.valueOf throw NumberFormatException. The reader is closed in the
	 * finally block even when parsing fails.
	 */
	protected FluxValueMap createFluxValueList (File file) throws IOException, NonExistentIdException, FileFormatException {
		
		FileReader fileReader = new FileReader (file);
		BufferedReader bufferReader = new BufferedReader (fileReader);
		
		String line = null;
		FluxValueMap fluxValueList = new FluxValueMap ();
		
		Delimiter delimiter = fc.getDelimiter();
		String delimiterString = delimiter.toString();
		
		try {
	        while((line = bufferReader.readLine()) != null) {
	        	
	        	if(!line.contains(delimiterString)) {
	        		throw new FileFormatException("Invalid Format! Delimiter ["+ delimiterString + "] expected in line ["+line+"]");
	        	}
	        	// split treats the delimiter text as a regular expression and drops trailing empty
	        	// fields, so 'R1;' yields one field and is skipped.
	        	String[] lineArray = line.split(delimiterString);
	        	String reactionId = lineArray[0];
	        	if(lineArray.length == 2) {
		        	Double measuredValue = Double.valueOf(lineArray[1]);
		        	fluxValueList.put(reactionId, measuredValue);
	        	}
	        }
		} finally {
			bufferReader.close();
		}
		
		return fluxValueList;
	}
	
	
	
	/**
	 * The dialog turns this on or off depending on whether a model is selected.
	 */
	public void loadFileButtonEnable (boolean isEnable) {
		loadFileButton.setEnabled(isEnable);
	}
	
	
	public void addLoadFileButtonActionListener (ActionListener actionListener) {
		loadFileButton.addActionListener(actionListener);
	}
	
	public FluxValueMap getFluxValueList() {
		// Null until an approved load, and again after a cancelled one.
		return this.fluxValueList;
	}
}
