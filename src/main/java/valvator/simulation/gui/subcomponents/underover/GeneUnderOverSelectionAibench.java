/*
 * Lets the user move genes of a gene-reaction model from a strain list into a regulated list,
 * pairing each gene with an expression value typed in a text field, and shows the reaction
 * regulations that result. setModel fills the strain list and must run first, because the model it
 * stores is read by the recalculation and by getGenomeExpression. Button presses reach
 * actionPerformed, which moves the selected genes and then rebuilds the reaction list from the
 * regulated genes through GeneticConditions. The regulated-gene list and the expression list are
 * parallel: entry i of one belongs to entry i of the other, and each add, remove or reload keeps
 * them the same length.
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
import metabolic.model.steadystatemodel.gpr.ISteadyStateGeneReactionModel;
import metabolic.simulation.components.GeneChangesList;
import metabolic.simulation.components.GeneticConditions;

import valvator.core.datatypes.model.ModelBox;
import valvator.core.datatypes.project.Project;

import utilities.datastructures.pair.Pair;

public class GeneUnderOverSelectionAibench extends GeneUnderOverPanel implements ActionListener{
	
	private static final long serialVersionUID = 1L;
	/**
	 * Set only by setModel and null until then, so updateInactiveReactions and getGenomeExpression
	 * need setModel to have run.
	 */
	ISteadyStateGeneReactionModel model;
	
	public GeneUnderOverSelectionAibench()
	{
		super();
		// Starts disabled; setModel enables it once a model is loaded and the clipboard holds a
		// Project.
		setEnabled(false);
		
		// One instance handles both buttons; actionPerformed tells them apart by action command.
		this.addGeneKnockoutActionListener(GeneUnderOverSelectionAibench.this);
		this.remGeneKnockoutActionListener(GeneUnderOverSelectionAibench.this);
	}
	
	/**
	 * Reloads the strain list with every gene of the new model, in model order, and empties the
	 * regulated, expression and reaction lists first so nothing from a previous model survives.
	 */
	public void setModel(ModelBox modelBox)
	{
		// Only the size of this list is used: the panel is enabled when the clipboard holds at
		// least one Project.
		List<ClipboardItem> citems = Core.getInstance().getClipboard()
		.getItemsByClass(Project.class);
				
		this.model = (ISteadyStateGeneReactionModel) modelBox.getModel();	

		//Remove all Elements from ActiveGeneList
		((DefaultListModel) strainGenes.getModel()).removeAllElements();
		//Remove all Elements from KnockoutGeneList
		((DefaultListModel) regulatedGenes.getModel()).removeAllElements();
		((DefaultListModel) regulatedGenesExpression.getModel()).removeAllElements();
		//Remove all Elements from KnockoutReactionList
		((DefaultListModel) influencedReactionRegulations.getModel()).removeAllElements();
		
		DefaultListModel listModelActive = (DefaultListModel) strainGenes.getModel();
		
		// Genes are added by index, so the strain list starts in the model's own gene order.
		for (int i=0;i< model.getNumberOfGenes();i++)
		{
			String geneID=model.getGene(i).getId();		
			
			listModelActive.addElement(geneID);
		}	
				
		strainGenes.setModel( listModelActive );
				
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
			
			// Any exception from either action goes to the AIBench exception manager instead of
			// escaping into Swing event dispatch.
			try {
				addGeneKnockoutAction();
			} catch( Exception e ){
				AIBenchExceptionManager.getInstance().handleException(e);
			}
		}
		else if( actionCommand.equals(REM_GENE_KNOCKOUT_ACTION_COMMAND) ){
			try {
				remGeneKnockoutAction();
			} catch (Exception e) {
				AIBenchExceptionManager.getInstance().handleException(e);
			}
		}
	}
	
	protected void addGeneKnockoutAction() throws Exception{
		
		Object[] selectedGenes = strainGenes.getSelectedValues();
		
		DefaultListModel listModelStrainGenes = (DefaultListModel) strainGenes.getModel();
		DefaultListModel listModelRegulatedGenes = (DefaultListModel) regulatedGenes.getModel();
		DefaultListModel listModelRegulatedGenesExpression = (DefaultListModel) regulatedGenesExpression.getModel();
				
		
		// Each selected gene gets the field's current value; appending to both lists in the same
		// pass keeps index i of the regulated list matched with index i of the expression list.
		for( int i=0; i<selectedGenes.length; i++ ){
			
			listModelStrainGenes.removeElement(selectedGenes[i]);
			
			listModelRegulatedGenes.addElement(selectedGenes[i]);

			listModelRegulatedGenesExpression.addElement(getExpressionValue());

		}	
		
		strainGenes.setModel( listModelStrainGenes );
		regulatedGenes.setModel( listModelRegulatedGenes );
		regulatedGenesExpression.setModel( listModelRegulatedGenesExpression );

		try {
			// The reaction list is rebuilt after every move; a failure here is reported on its
			// own, and the gene move already made stays in place.
			updateInactiveReactions();
		} catch (Exception e) {
			AIBenchExceptionManager.getInstance().handleException(e);
		}
	}
	
	
	protected void remGeneKnockoutAction() throws NonExistentIdException{
		
		Object[] selectedGenes = this.regulatedGenes.getSelectedValues();
		
		DefaultListModel listModelStrainGenes = (DefaultListModel) strainGenes.getModel();
		DefaultListModel listModelRegulatedGenes = (DefaultListModel) regulatedGenes.getModel();
		DefaultListModel listModelExpression = (DefaultListModel) this.regulatedGenesExpression.getModel();
				
		for( int i=0; i<selectedGenes.length; i++ ){	
			
			// The index must be read before the gene is removed, because removal shifts later
			// entries up. For regulated [g1, g2, g3] with values [0.5, 2, 1], removing g2 finds 1
			// and drops 2, leaving [0.5, 1] aligned with [g1, g3].
			int position = getReactionPositionInList(listModelRegulatedGenes, selectedGenes[i]);
			
			// A returned gene goes to the end of the strain list, not back to its former place.
			listModelStrainGenes.addElement(selectedGenes[i]);

			listModelRegulatedGenes.removeElement(selectedGenes[i]);
			

			listModelExpression.removeElementAt(position);
			
					
		}	
		
		
		strainGenes.setModel( listModelStrainGenes );
		regulatedGenes.setModel( listModelRegulatedGenes );

		try {
			updateInactiveReactions();
		} catch (Exception e) {
			AIBenchExceptionManager.getInstance().handleException(e);
		}		
			
	}
	
	
	/**
	 * Rebuilds the regulation list from scratch out of the current regulated genes and their
	 * values; with no regulated genes the change lists passed on are empty.
	 */
	protected void updateInactiveReactions() throws Exception{
		
		DefaultListModel listModelReaction = (DefaultListModel) influencedReactionRegulations.getModel();
		
		
		//remove all existing elements, then add existing ones
		listModelReaction.removeAllElements();
		
		List<String> genes = new ArrayList<String>();
		List<Double> geneExpr = new ArrayList<Double>();
		DefaultListModel listModelGenes = (DefaultListModel) regulatedGenes.getModel();
		DefaultListModel listModelExpression = (DefaultListModel) regulatedGenesExpression.getModel();
	
		for( int i=0; i<listModelGenes.size();i++){
			genes.add(i, (String) listModelGenes.get(i));
			// Stored values are strings, and they parse here because getExpressionValue stores
			// only text that Double.valueOf accepted, or the fallback "1".
			geneExpr.add(i, Double.valueOf((String)listModelExpression.get(i)));
		}
	
		GeneChangesList list = new GeneChangesList(genes, geneExpr);
				
		// The flag is passed as true, and the model stored by setModel is required at this point.
		GeneticConditions gc = new GeneticConditions(list, this.model, true);		
				
		List<Pair<String, Double>> regulationsPairList = gc.getReactionList().getPairsList();
		
		System.out.println("HELLO!");
		
		System.out.println(gc.getGeneList());
		System.out.println(gc.getReactionList());
		System.out.println(this.model.getId());
		System.out.println(regulationsPairList);
		
		
		for(Pair<String, Double> regulationPair: regulationsPairList){
			
			// Each row shows the pair's value and its pair value, separated by two tabs and three
			// spaces.
			listModelReaction.addElement( regulationPair.getValue() + "\t\t   " + regulationPair.getPairValue());
			
		}
		
		influencedReactionRegulations.setModel( listModelReaction );
		
	}
	
	
	/**
	 * Linear scan by equals that returns the index of the first match, or -1 when the element is
	 * absent; callers pass elements taken from the same list, so a match is expected.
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
	 * Returns the field text unchanged when Double.valueOf accepts it, and the string "1"
	 * otherwise: "2.5" stays "2.5", while "abc" becomes "1".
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
	 * Builds one flag per model gene, all true, then sets false at each regulated gene's model
	 * index; with 4 genes and only the gene at index 1 regulated, the result is [true, false,
	 * true, true].
	 */
	public ArrayList<Boolean> getGenomeExpression() {
		
		ArrayList<Boolean> genesExpression = new ArrayList<Boolean>();
		DefaultListModel listModelKnock = (DefaultListModel) regulatedGenes.getModel();		
		int geneIndex;
		
		for (int i=0; i<this.model.getNumberOfGenes();i++){
			
			genesExpression.add(true);			
		}
		
		for (int i=0; i<listModelKnock.size(); i++){
			
			geneIndex= this.model.getGeneIndex((String)listModelKnock.get(i));
			genesExpression.set(geneIndex, false);	
						
		}
		
		return genesExpression;
		
	}
	
	/**
	 * Returns the regulated gene IDs in list order, matching position for position the values from
	 * getRegulatedReactionsExpressionValues.
	 */
	public ArrayList<String> getRegulatedReactions(){
		
		ArrayList<String> genesUnderOver = new ArrayList<String>();
		DefaultListModel listModelRegulatedGenes = (DefaultListModel) regulatedGenes.getModel();
		
		for (int i=0; i<listModelRegulatedGenes.size(); i++){
			
			genesUnderOver.add((String)listModelRegulatedGenes.get(i));			
		}
		
		return genesUnderOver;
	
	}
	
	
	/**
	 * Parses each stored expression string to a Double, in the same order as the regulated gene
	 * list.
	 */
	public ArrayList<Double> getRegulatedReactionsExpressionValues() {
		
		ArrayList<Double> genesExpressions = new ArrayList<Double>();
		DefaultListModel listModelExpression = (DefaultListModel) regulatedGenesExpression.getModel();
		
		for (int i=0; i<listModelExpression.size(); i++){
			
			genesExpressions.add(Double.valueOf((String)listModelExpression.get(i)));			
		}
		
		return genesExpressions;
	}
	

}
