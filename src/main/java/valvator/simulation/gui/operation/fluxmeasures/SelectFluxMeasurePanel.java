/*
 * Titled panel wrapping a plain combo box, with the same lookup as SelectFluxMeasureComboBox:
 * given a project id, it lists that clipboard project's flux measure sets. Callers refill it with
 * setFluxMeasureData whenever the project changes and read the choice with
 * getSelectedFluxMeasures. The combo box is created in initGUI, which the constructor calls.
 */
package valvator.simulation.gui.operation.fluxmeasures;

import es.uvigo.ei.aibench.core.Core;
import es.uvigo.ei.aibench.core.clipboard.ClipboardItem;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import valvator.core.datatypes.generic.IElementList;
import valvator.core.datatypes.project.Project;
import valvator.core.datatypes.project.interfaces.IProjectElement;
import valvator.simulation.datatypes.FluxMeasuresDatatype;

/**
 *	<b> Used to select an available (already valid) Flux Measure
 * previously loaded in opened projects (clipboard) </b>
 * 
 */
public class SelectFluxMeasurePanel extends JPanel {

	private static final long serialVersionUID = 1L;	
	protected JComboBox fluxMeasureComboBox;
	
	
	public SelectFluxMeasurePanel() {
		
		initGUI();
	}
	
	
	
	
	protected void initGUI() {
	
		fluxMeasureComboBox = new JComboBox();

		// Fixed preferred size. The combo box sits in the panel's default flow layout.
		setPreferredSize(new Dimension(482, 73));
		setBorder(BorderFactory.createTitledBorder(null, "Select Flux Measures", TitledBorder.LEADING, TitledBorder.BELOW_TOP));
		add(fluxMeasureComboBox);
	}
	
	
	
	
	
	public void setFluxMeasureData (String projectId) {
		
		// Items are cleared before the search. A missing project, a null id or a null clipboard
		// result therefore leaves the box empty rather than showing the previous project's sets.
		List<ClipboardItem> citems = Core.getInstance().getClipboard().getItemsByClass(Project.class);
		fluxMeasureComboBox.removeAllItems();
		
		if(citems == null) {
			citems = new ArrayList<ClipboardItem>();
		}
			
		for(ClipboardItem item : citems) {

			Project project = (Project) item.getUserData();
			
			String currentProjectId = project.getId();
			if(!currentProjectId.equals(projectId)) {
				continue;
			}
			
			IElementList<IElementList<IProjectElement>> projectElementList = project.getProjectElements();
			
			IElementList<IProjectElement> fluxMeasureElementList = getMeasureList(projectElementList);
			
			if(fluxMeasureElementList != null) {
				processFluxMeasuresElementList(fluxMeasureElementList);
			}
			
			// Stops at the first project with the id, even if the clipboard holds more than one.
			break;
		}	
	}
	
	
	
	
	
	
	private IElementList<IProjectElement> getMeasureList(IElementList<IElementList<IProjectElement>> projectElementList) {
	
		for(int i = 0 ; i < projectElementList.size() ; i++) {
			IElementList<IProjectElement> elementList = projectElementList.getElement(i);
			
			Class<?> elementClass = elementList.getElementClass();
			
			// isAssignableFrom is read from the list's element class toward FluxMeasuresDatatype,
			// so a list declared for any supertype also matches. If no list matches, null is
			// returned and nothing is added.
			if(elementClass.isAssignableFrom(FluxMeasuresDatatype.class)) {
				return elementList;
			}
		}
		
		return null;
	}
		
	
	
	
	
	
	protected void processFluxMeasuresElementList (IElementList<IProjectElement> fluxMeasureElementList) {
	
		int numberOfElements = fluxMeasureElementList.size();
		
		List<FluxMeasuresDatatype> fluxMeasureList = new ArrayList<FluxMeasuresDatatype>();
		
		for(int i=0 ; i < numberOfElements ; i++) {
			
			// Elements are added in list order, and each shows its id as its label.
			FluxMeasuresDatatype fluxMeasureDataType = (FluxMeasuresDatatype) fluxMeasureElementList.getElement(i);
			
			fluxMeasureList.add(fluxMeasureDataType);
		}

		addFluxMeasures(fluxMeasureList);
	}
	
	
	
	
	
	
	protected void addFluxMeasures (List<FluxMeasuresDatatype> fluxMeasuresDataTypeList) {
		
		for(FluxMeasuresDatatype fluxMeasuresDataType : fluxMeasuresDataTypeList) {
			fluxMeasureComboBox.addItem(fluxMeasuresDataType);
		}
	}
	
	
	
	
	/**
	 * Null when nothing is selected, for example after a refill found no sets.
	 */
	public FluxMeasuresDatatype getSelectedFluxMeasures () {
		return (FluxMeasuresDatatype) fluxMeasureComboBox.getSelectedItem();
	}
	
	public int getFluxMeasureCount () {
		return fluxMeasureComboBox.getItemCount();
	}

}
