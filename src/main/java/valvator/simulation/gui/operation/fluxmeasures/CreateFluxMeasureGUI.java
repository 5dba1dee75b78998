/*
 * Dialog that lets the user pick a project and model, fill a table of reaction values by hand or
 * from a file, and submit them as operation parameters. Selecting a project or model rebuilds the
 * table rows from the model's reactions. The load and OK buttons are enabled only when a model box
 * exists. Loading reads a file through the mini panel and writes each value into the row of its
 * reaction. OK turns the filled table cells into a flux map and hands project, model box and map
 * to the receiver given by init, so init must run before OK is pressed.
 */
package valvator.simulation.gui.operation.fluxmeasures;

import es.uvigo.ei.aibench.core.ParamSpec;
import es.uvigo.ei.aibench.core.operation.OperationDefinition;
import es.uvigo.ei.aibench.workbench.InputGUI;
import es.uvigo.ei.aibench.workbench.ParamsReceiver;
import es.uvigo.ei.aibench.workbench.Workbench;
import es.uvigo.ei.aibench.workbench.utilities.Utilities;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.table.TableModel;

import metabolic.model.exceptions.NonExistentIdException;
import metabolic.model.steadystatemodel.ISteadyStateModel;
import metabolic.simulation.components.FluxValueMap;

import valvator.core.datatypes.model.ModelBox;
import valvator.core.datatypes.project.Project;
import valvator.core.gui.genericpanel.fluxdata.GenericFluxPanel;
import valvator.core.gui.genericpanel.fluxdata.InvalidNumberOfColumnNamesException;
import valvator.core.gui.genericpanel.okcancel.OkCancelMiniPanel;
import valvator.core.gui.genericpanel.projectandmodelselection.ProjectAndModelSelectionAibench;

import utilities.datastructures.pair.Pair;

/**
 *	<b>Gui Operation class for creating a Flux based Measures data
 * type and adding it to a model open in Valvator. </b>
 * 
 */
public class CreateFluxMeasureGUI extends JDialog implements
														ActionListener,
														InputGUI {

	private static final long serialVersionUID = 1L;
	protected ProjectAndModelSelectionAibench projectModelSelectionPanel;
	protected LoadFluxFromFileMiniPanel loadFluxValuesMiniPanel;
	protected GenericFluxPanel fluxMeasurePanel;
	protected String [] columnNames = {"Reaction Name","Value"};
	protected OkCancelMiniPanel buttonPanel;
	private ParamsReceiver rec;
	
	
	/**
	 * The panels must exist before listeners are attached, so initGUI runs first. The closing
	 * processModelChange sets the table rows and button states for whichever project is selected
	 * at start.
	 */
	public CreateFluxMeasureGUI () throws InvalidNumberOfColumnNamesException {
		
		super(Workbench.getInstance().getMainFrame());
		
		initGUI();
		
		projectModelSelectionPanel.addProjectActionListener(this);
		buttonPanel.addButtonsActionListener(this);
		loadFluxValuesMiniPanel.addLoadFileButtonActionListener(this);
		
		// enables all components according to model selection:
		processModelChange();
	}
	
	
	
	private void initGUI() throws InvalidNumberOfColumnNamesException {
		GridBagLayout thisLayout = new GridBagLayout();
		// Four stacked rows: selection, flux table, load button, OK/Cancel. Only the table row has
		// weight, so it takes any extra height.
		thisLayout.rowWeights = new double[] {0.0, 1.0, 0.0, 0.0};
		thisLayout.rowHeights = new int[] {0, 7, 0, 7};
		thisLayout.columnWeights = new double[] {0.1};
		thisLayout.columnWidths = new int[] {7};
		getContentPane().setLayout(thisLayout);
		{
			projectModelSelectionPanel = new ProjectAndModelSelectionAibench ();
			getContentPane().add(projectModelSelectionPanel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		}
		{
			fluxMeasurePanel = new GenericFluxPanel (columnNames);
			getContentPane().add(fluxMeasurePanel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		}
		{
			loadFluxValuesMiniPanel = new LoadFluxFromFileMiniPanel ();			
			getContentPane().add(loadFluxValuesMiniPanel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		}
		{
			buttonPanel = new OkCancelMiniPanel();
			getContentPane().add(buttonPanel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		}
		pack();
	}


	/**
	 * Manages several actions:
	 * 	<ul>
	 * 		<li> Project selection;
	 * 		<li> Model selection
	 * 		<li> Load Flux values from File. 
	 * 		<li> Save 
	 * 	</ul> 
	 */

	
	public void actionPerformed(ActionEvent e) {

		// Each branch matches a command string set on its source component; an unmatched command
		// does nothing.
		String actionCommand = e.getActionCommand();
		
		if(actionCommand.equals ("projectActionCommand")) {
			
			processModelChange();
		}
		
		else if(actionCommand.equals("modelActionCommand")) {
			
			processModelChange();
		}
		
		else if(actionCommand.equals("okButtonActionCommand")) {
			try {
				List<Pair<String, Double>> fluxDataList = fluxMeasurePanel.getValues();
				// An empty table shows a warning and keeps the dialog open. A
				// NonExistentIdException is only printed to the stack trace.
				if(fluxDataList.size() > 0) {
					termination ();
				}
				else {
					Workbench.getInstance().warn("Empty Flux Measure Set");
				}
			} catch (NonExistentIdException e1) {
				e1.printStackTrace();
			}
		}
		
		else if(actionCommand.equals("cancelButtonActionCommand")) { 
			finish();
		}	
		
		
		
		else if (actionCommand.equals (LoadFluxFromFileMiniPanel.LOAD_FILE_BUTTON_ACTIONCOMMAND)) {
			
			try {
				// Any failure while loading is reported through the workbench error dialog, and
				// the dialog stays open.
				updateFluxValues();
			} catch (Exception e1) {
				Workbench.getInstance().error(e1);
				e1.printStackTrace();
			}
			
		}
		
	}
	
	
	
	/**
	 * Does nothing when no model box is selected. The model is handed to the mini panel before its
	 * file chooser opens.
	 */
	protected void updateFluxValues () throws Exception {
		
		ModelBox<?> modelBox = projectModelSelectionPanel.getModelBox();
		if(modelBox != null) {
			ISteadyStateModel model = (ISteadyStateModel) modelBox.getModel();
			
			loadFluxValuesMiniPanel.setModel(model);
			
			try {
				loadFluxValuesMiniPanel.processLoadFileButton();
			} catch (IOException e) {
				Workbench.getInstance().error(e);
				e.printStackTrace();
				return;
			} catch (NonExistentIdException e) {
				Workbench.getInstance().error(e);
				e.printStackTrace();
				return;
			} catch (FileFormatException e) {
				Workbench.getInstance().error(e);
				e.printStackTrace();
				return;
			}
			
			FluxValueMap fluxValueList = loadFluxValuesMiniPanel.getFluxValueList();
			// A cancelled chooser leaves no map, and the table keeps what it had.
			if(fluxValueList == null) {
				return;
			}
			// An id the model lacks throws here, before the table is reset.
			fluxValueList.getIndexesMap(model);
			
			// remove previous flux values
			
			createVariableNameList(model);
			
			// The rows were just rebuilt, one per reaction in the model's index order, so a
			// reaction's model index is also its row. Column 1 is the Value column.
			TableModel tableModel = fluxMeasurePanel.getTableModel();
		
			// For example, if the file's first entry is a reaction at model index 4 with value
			// 2.5, row 4 column 1 becomes 2.5.
			for (int i = 0 ; i < fluxValueList.size() ; i++) {
				
				int fluxIndex = fluxValueList.getIndexesList(model).get(i);
				double fluxValue = fluxValueList.get(fluxValueList.getFluxList().get(i));
				
				tableModel.setValueAt(fluxValue, fluxIndex, 1);	
			}
		}

	}
	
	
	
	/**
	 * Reads the table again, builds the flux map and passes project, model box and map as named
	 * parameters to the receiver stored by init.
	 */
	private void termination () throws NonExistentIdException {
		
		ModelBox<?> modelBox = projectModelSelectionPanel.getModelBox();
		ISteadyStateModel model = (ISteadyStateModel) modelBox.getModel();
		List<Pair<String, Double>> fluxDataList = fluxMeasurePanel.getValues();
		FluxValueMap fluxValueList = createFluxValueList (fluxDataList, model);
		
		rec.paramsIntroduced(new ParamSpec[] {
				new ParamSpec("Project", Project.class, modelBox.getOwnerProject(), null),
				new ParamSpec("modelBox", ModelBox.class, modelBox, null),
				new ParamSpec("fluxValueList", FluxValueMap.class, fluxValueList, null)
				});
		
	}
	
	
	/**
	 * In each pair, getValue is the reaction id and getPairValue is the number. Pairs whose number
	 * is null are skipped, so rows (R1, 2.0) and (R2, null) give a map holding R1 only.
	 */
	protected FluxValueMap createFluxValueList (List<Pair<String, Double>> fluxDataList, ISteadyStateModel model) throws NonExistentIdException {
		
		FluxValueMap fluxValueList = new FluxValueMap();
		
		for (Pair<String, Double> pairFluxData : fluxDataList) {
			String fluxId = pairFluxData.getValue();
			Double fluxValue = pairFluxData.getPairValue();
			
			if(fluxValue != null) {
				fluxValueList.put(fluxId, fluxValue);
			}
		}

		return fluxValueList;
		
	}
	
	
	
	
	/**
	 * Collects reaction ids in model index order, from 0 to getNumberOfReactions minus 1, and
	 * makes them the table's rows. A failure to set them is only printed.
	 */
	protected void createVariableNameList (ISteadyStateModel model) {
		
		List<String> variableNamesList = new ArrayList<String>();
		
		int numberOfReactions = model.getNumberOfReactions();
		
		for(int i=0 ; i<numberOfReactions ; i++) {
			
			String reactionId = model.getReactionId(i);
			variableNamesList.add(reactionId);
		}
		
		try {
			fluxMeasurePanel.setVariableNamesList (variableNamesList);
		} catch (InvalidNumberOfColumnNamesException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Reads the model box from the selected project itself, not from the model selector. With a
	 * model box, the rows are rebuilt and the load and OK buttons are enabled. Without one, both
	 * buttons are disabled and the table is left as it was.
	 */
	protected void processModelChange () {
		Project project = projectModelSelectionPanel.getSelectedProject();
		
		ModelBox<?> modelBox = project.getModelBox();
		
		if(modelBox != null) {
			ISteadyStateModel model = (ISteadyStateModel) modelBox.getModel();
			
			createVariableNameList (model);
			
			loadFluxValuesMiniPanel.setModel(model);
			loadFluxValuesMiniPanel.loadFileButtonEnable(true);
			
			buttonPanel.setEnabledOkButton(true);
		}
		else {
			buttonPanel.setEnabledOkButton(false);
			loadFluxValuesMiniPanel.loadFileButtonEnable(false);
		}
		
	}
	
	/**
	 * Hides and releases the dialog; Cancel uses it.
	 */
	public void finish() {
		this.setVisible(false);
		this.dispose();
	}

	/**
	 * The workbench calls this to show the dialog. The receiver stored here is the one termination
	 * sends its parameters to.
	 */
	public void init(ParamsReceiver params, OperationDefinition<?> operationDef) {
		this.rec = params;
		setTitle(operationDef.getName());
		pack();
		Utilities.centerOnOwner(this);
		setVisible (true);
	}

	/**
	 * Validation failures are shown as workbench errors, and the dialog stays open.
	 */
	public void onValidationError(Throwable exception) {
		Workbench.getInstance().error(exception);
		
	}
}
