/*
 * Loads a steady-state model's reaction IDs into an inherited two-list selection and reads back
 * the chosen reactions with their expression values. setModel builds the ID array in model order
 * and passes it to initializationData as a TreeSet, so the available entries arrive sorted with
 * duplicates merged. Button commands are routed to the superclass add and remove operations.
 * Selected entries are turned back into IDs and values through deconvert and
 * getExpressionFromString.
 */
package valvator.simulation.gui.subcomponents.underover;

import es.uvigo.ei.aibench.core.Core;
import es.uvigo.ei.aibench.core.clipboard.ClipboardItem;

import gui.components.searchableList.InternalMatchStringListModel;
import gui.components.searchableList.SearchableListPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import metabolic.model.steadystatemodel.ISteadyStateModel;

import valvator.core.datatypes.model.ModelBox;
import valvator.core.datatypes.project.Project;

public class ReactionUOSelectionAibench extends UnderOverTwoListSelection implements ActionListener{

	private static final long serialVersionUID = 1L;
	private ISteadyStateModel model;
	
	public ReactionUOSelectionAibench()
	{
		super();
		this.addActionListener(this);
	}


	public void setModel(ModelBox modelBox) {
		
		// Only the size of this list matters: the component is enabled when the clipboard holds at
		// least one Project.
		List<ClipboardItem> citems = Core.getInstance().getClipboard()
		.getItemsByClass(Project.class);
		
		
		this.model = (ISteadyStateModel) modelBox.getModel();

		String[] words =  new String[model.getNumberOfReactions()];
		for(int i=0; i<model.getNumberOfReactions() ; i++)
		{
			words[i] = model.getReactionId(i);
		}


		initializationData(new TreeSet<String>(Arrays.asList(words)));
		
		if(citems.size()!=0)
		{
			setEnabled(true);
		}
		else
			setEnabled(false);
		
		this.updateUI();
	}


	@Override
	public void actionPerformed(ActionEvent e) {
		String actionCommand = e.getActionCommand();	
		System.out.println(actionCommand +"\t" + "addAll");
		if( actionCommand.equals("addAll") )
		{
			this.doAddAll();
		}
		else if( actionCommand.equals("add") && this.availablePanel.getSelectedIndex()>=0 )
		{
			this.doAdd();
		}
		else if( actionCommand.equals("remove") && this.selectedPanel.getSelectedIndex()>=0)
		{
			this.doRemove();
		}
		else if( actionCommand.equals("removeAll") )
		{
			this.doRemoveAll();
		}
	}


	
	public ArrayList<String> getRegulatedReactions(){
		
		ArrayList<String> reactionsUnderOver = new ArrayList<String>();
		
		
		// getSelectedElements is called again on every pass; both getters walk it in the same
		// order, so position i of their two results refers to the same entry.
		for (int i=0; i<getSelectedElements().size(); i++){
			
			reactionsUnderOver.add(i, deconvert(getSelectedElements().get(i)));			
		}
		
		return reactionsUnderOver;
	
	}
	
	
	public ArrayList<Double> getRegulatedReactionsExpressionValues() {
		
		ArrayList<Double> reactionsExpressions = new ArrayList<Double>();
		
		
		for (int i=0; i<getSelectedElements().size(); i++){
			
			reactionsExpressions.add(i, Double.valueOf(this.getExpressionFromString(getSelectedElements().get(i))));			
		}
		
		return reactionsExpressions;
	}
	
	public void setReactionList(Set<String> reactionIdList) {
		initializationData(reactionIdList);
		
	}
	
	public void setReactionUnderOverList(Set<String> reactionUnderOverIdList) {
		// Replaces the selected panel's contents directly with the given set, without going
		// through the add actions.
		setListElements(reactionUnderOverIdList, selectedPanel);
				
	}
	
	 /**
	  * Installs a fresh list model on each call, so the panel's earlier contents are discarded.
	  */
	 protected void setListElements(Set<String> listElements, SearchableListPanel<String> list) {
	        InternalMatchStringListModel<String> listModel = new InternalMatchStringListModel<String>(listElements);
	        list.setModel(listModel);
	    }

}
