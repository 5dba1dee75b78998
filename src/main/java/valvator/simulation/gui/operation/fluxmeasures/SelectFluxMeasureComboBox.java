/*
 * Combo box listing the flux measure sets of one project found on the workbench clipboard.
 * setFluxMeasureData clears the items and finds the first clipboard project whose id equals the
 * given id. It then takes that project's first element list typed for flux measures and adds each
 * element. Items display their id through toString.
 */
package valvator.simulation.gui.operation.fluxmeasures;

import es.uvigo.ei.aibench.core.Core;
import es.uvigo.ei.aibench.core.clipboard.ClipboardItem;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;

import valvator.core.datatypes.generic.IElementList;
import valvator.core.datatypes.project.Project;
import valvator.core.datatypes.project.interfaces.IProjectElement;
import valvator.simulation.datatypes.FluxMeasuresDatatype;

/**
 *	<b>Used to select an available (already valid) Flux Measure
 * previously loaded in opened projects (clipboard) </b>
 * 
 */
public class SelectFluxMeasureComboBox extends JComboBox {

	private static final long serialVersionUID = 1L;

	
	public SelectFluxMeasureComboBox() {
	
	}
	
	
	
	public void setFluxMeasureData (String projectId) {
		
		// A null clipboard result is treated as empty. The items are cleared first, so an unknown
		// or null project id leaves the box empty.
		List<ClipboardItem> citems = Core.getInstance().getClipboard().getItemsByClass(Project.class);
		
		removeAllItems();
		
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
			
			// Only the first project with a matching id is read.
			break;
		}	
	}
	
	
	
	
	
	private IElementList<IProjectElement> getMeasureList(IElementList<IElementList<IProjectElement>> projectElementList) {
	
		for(int i = 0 ; i < projectElementList.size() ; i++) {
			IElementList<IProjectElement> elementList = projectElementList.getElement(i);
			
			Class<?> elementClass = elementList.getElementClass();
			
			// Matches a list whose element class is FluxMeasuresDatatype or one of its supertypes,
			// such as IProjectElement; the first match wins.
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
			
			// Each element is cast, so the matched list is taken to hold only flux measure sets.
			FluxMeasuresDatatype fluxMeasureDataType = (FluxMeasuresDatatype) fluxMeasureElementList.getElement(i);
			
			fluxMeasureList.add(fluxMeasureDataType);
		}

		addFluxMeasures(fluxMeasureList);
	}
	
	
	
	
	
	
	protected void addFluxMeasures (List<FluxMeasuresDatatype> fluxMeasuresDataTypeList) {
		
		for(FluxMeasuresDatatype fluxMeasuresDataType : fluxMeasuresDataTypeList) {
			addItem(fluxMeasuresDataType);
		}
		
	}
	
	
	
	
	/**
	 * Null when the box has no items or nothing is selected.
	 */
	public FluxMeasuresDatatype getSelectedFluxMeasures () {
		return (FluxMeasuresDatatype) getSelectedItem();
	}
	
	public int getFluxMeasureCount () {
		return getItemCount();
	}
	


	
}
