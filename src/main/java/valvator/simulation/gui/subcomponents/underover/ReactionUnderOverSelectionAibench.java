/*
 * Lets the user move reactions of a steady-state model from an available list into a regulated
 * list, pairing each moved reaction with the expression value typed in the text field. setModel
 * empties the three lists and fills the available list; it must run before getGenomeExpression,
 * which reads the stored model. Both buttons reach actionPerformed, which moves the selection one
 * way or the other. The regulated-reaction list and the expression list are kept parallel, entry i
 * of one belonging to entry i of the other, and the getters return them in that shared order.
 */
package valvator.simulation.gui.subcomponents.underover;

import es.uvigo.ei.aibench.core.Core;
import es.uvigo.ei.aibench.core.clipboard.ClipboardItem;

import exceptionmanager.handler.AIBenchExceptionManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListModel;

import metabolic.model.exceptions.NonExistentIdException;
import metabolic.model.steadystatemodel.ISteadyStateModel;

import valvator.core.datatypes.model.ModelBox;
import valvator.core.datatypes.project.Project;

public class ReactionUnderOverSelectionAibench extends ReactionUnderOverPanel implements ActionListener{
	
	private static final long serialVersionUID = 1L;
	/**
	 * Null until setModel runs; getGenomeExpression depends on it.
	 */
	ISteadyStateModel model;
	
	public ReactionUnderOverSelectionAibench()
	{
		super();
		// Starts disabled; setModel turns it on once a model is loaded and the clipboard holds a
		// Project.
		setEnabled(false);
		
		// One instance serves both buttons, and actionPerformed distinguishes them by action
		// command.
		this.addGeneKnockoutActionListener(ReactionUnderOverSelectionAibench.this);
		this.remGeneKnockoutActionListener(ReactionUnderOverSelectionAibench.this);
	}
	
	/**
	 * Clears the two reaction lists and the expression values, then reloads every reaction of the
	 * model in model order. Enabled only when the clipboard holds a Project.
	 */
	public void setModel( ModelBox<?> modelBox)
	{
		List<ClipboardItem> citems = Core.getInstance().getClipboard()
		.getItemsByClass(Project.class);
		
		//Remove all Elements from ActiveReactionList
		((DefaultListModel) reactions.getModel()).removeAllElements();
		//Remove all Elements from KnockoutReactionList
		((DefaultListModel) regulatedReactions.getModel()).removeAllElements();		
		((DefaultListModel) regulatedExpression.getModel()).removeAllElements();
		
		this.model = (ISteadyStateModel) modelBox.getModel();	

		
		DefaultListModel listModelActive = (DefaultListModel) reactions.getModel();
		
		// Reactions are added by index, so the list follows the model's own reaction order.
		for (int i=0;i< model.getNumberOfReactions();i++)
		{
			String reactionID=model.getReaction(i).getId();		
			
			listModelActive.addElement(reactionID);
		}	
				
		reactions.setModel( listModelActive );
				
		if(citems.size()!=0)
		{
			setEnabled(true);
		}
		else
			setEnabled(false);
			
	}
	
	public void actionPerformed( ActionEvent event ){
		
		String actionCommand = event.getActionCommand();
		
		if( actionCommand.equals(ADD_GENE_KNOCKOUT_ACTION_COMMAND) ){
			
			// Exceptions from either action go to the AIBench exception manager instead of
			// propagating into Swing event dispatch.
			try {
				addReactionKnockoutAction();
			} catch( Exception e ){
				AIBenchExceptionManager.getInstance().handleException(e);
			}
		}
		else if( actionCommand.equals(REM_GENE_KNOCKOUT_ACTION_COMMAND) ){
			try {
				remReactionKnockoutAction();
			} catch (Exception e) {
				AIBenchExceptionManager.getInstance().handleException(e);
			}
		}
	}
	
	protected void addReactionKnockoutAction() throws Exception{
		
		Object[] selectedReactions = reactions.getSelectedValues();
		
		DefaultListModel listModelReactions = (DefaultListModel) reactions.getModel();
		DefaultListModel listModelRegulation = (DefaultListModel) regulatedReactions.getModel();
		DefaultListModel listModelExpression = (DefaultListModel) regulatedExpression.getModel();
		
		// Each selected reaction gets the field's current value; appending to both lists in the
		// same step keeps their indices matched.
		for( int i=0; i<selectedReactions.length; i++ ){
			
			listModelReactions.removeElement(selectedReactions[i]);
			listModelRegulation.addElement(selectedReactions[i]);
			listModelExpression.addElement(getExpressionValue());		
					
		}	
		
		regulatedExpression.setModel(listModelExpression);
		reactions.setModel( listModelReactions );
		regulatedReactions.setModel( listModelRegulation );		

		
	}
	
	protected void remReactionKnockoutAction() throws NonExistentIdException{
		
		Object[] selectedReactions = regulatedReactions.getSelectedValues();
		
		DefaultListModel listModelReactions = (DefaultListModel) reactions.getModel();
		DefaultListModel listModelRegulations = (DefaultListModel) regulatedReactions.getModel();
		DefaultListModel listModelExpression = (DefaultListModel) regulatedExpression.getModel();
				
		for( int i=0; i<selectedReactions.length; i++ ){	
			
			// The index is read before removal, since removal shifts later entries up. With
			// regulated [r1, r2] and values [0.5, 3], removing r1 finds 0 and drops 0.5, leaving
			// r2 paired with 3.
			int position = getReactionPositionInList(listModelRegulations, selectedReactions[i]);
			
			// The returned reaction is appended to the end of the available list, not restored to
			// its old place.
			listModelReactions.addElement(selectedReactions[i]);
			listModelRegulations.removeElement(selectedReactions[i]);
			listModelExpression.removeElementAt(position);
			
					
		}
				
		reactions.setModel( listModelReactions );
		regulatedReactions.setModel( listModelRegulations );
			
	}
	
	
	/**
	 * Linear scan by equals that returns the first match's index, or -1 when the element is
	 * absent; callers pass elements from the same list, so a match is expected.
	 */
	protected int getReactionPositionInList(DefaultListModel listModel, Object element){
		
		for (int j=0; j< listModel.getSize();j++){
			
			if (listModel.getElementAt(j).equals(element)){
				
				return j;
				
			}
			
		}
		
		return -1;
		
	}
	
	/**
	 * Returns the field text unchanged if Double.valueOf accepts it, and "1" otherwise: "0.2"
	 * stays "0.2", while "x" gives "1". This is why the later Double.valueOf calls on stored
	 * values succeed.
	 */
	protected String getExpressionValue(){
		
    	String expression;
    	
    	expression=this.expressionValue.getText();
    	
    	try{
    		 
    		Double.valueOf(expression);
    		
    		return expression;
    		
    	}
    	
    	catch(Exception e){
    		
    		return "1";
    		    		
    	}
 	
	}
	

	/**
	 * Builds one flag per model reaction, all true, then sets false at each regulated reaction's
	 * model index; with 3 reactions and only the one at index 2 regulated, the result is [true,
	 * true, false].
	 */
	public ArrayList<Boolean> getGenomeExpression() {
		
		ArrayList<Boolean> reactionsExpression = new ArrayList<Boolean>();
		DefaultListModel listModelKnock = (DefaultListModel) regulatedReactions.getModel();		
		int reactionIndex;
		
		for (int i=0; i<this.model.getNumberOfReactions();i++){
			
			reactionsExpression.add(true);			
		}
		
		for (int i=0; i<listModelKnock.size(); i++){
			
			reactionIndex= this.model.getReactionIndex((String)listModelKnock.get(i));
			reactionsExpression.set(reactionIndex, false);	
						
		}
		
		return reactionsExpression;
		
	}
	
	/**
	 * Returns the regulated reaction IDs in list order, aligned position for position with
	 * getRegulatedReactionsExpressionValues.
	 */
	public ArrayList<String> getRegulatedReactions(){
		
		ArrayList<String> reactionsUnderOver = new ArrayList<String>();
		DefaultListModel listModelUnderOver = (DefaultListModel) regulatedReactions.getModel();
		
		for (int i=0; i<listModelUnderOver.size(); i++){
			
			reactionsUnderOver.add((String)listModelUnderOver.get(i));			
		}
		
		return reactionsUnderOver;
	
	}	
	
	/**
	 * Parses each stored value string to a Double, in the same order as the regulated reaction
	 * list.
	 */
	public ArrayList<Double> getRegulatedReactionsExpressionValues() {
		
		ArrayList<Double> reactionsExpressions = new ArrayList<Double>();
		DefaultListModel listModelExpression = (DefaultListModel) regulatedExpression.getModel();
		
		for (int i=0; i<listModelExpression.size(); i++){
			
			reactionsExpressions.add(Double.valueOf((String)listModelExpression.get(i)));			
		}
		
		return reactionsExpressions;
	}
	

}
