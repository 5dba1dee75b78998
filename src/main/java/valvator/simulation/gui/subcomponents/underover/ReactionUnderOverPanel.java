/*
 * Builds the Swing layout for choosing reactions to regulate: an available-reaction list on the
 * left, a middle column with an expression-value field and add and remove buttons, and on the
 * right a list of regulated reactions beside a read-only list of their expression values.
 * Subclasses register listeners on the two buttons and tell them apart by the two action command
 * constants. Every list starts with a DefaultListModel, and subclasses cast getModel() to that
 * type, so any replacement model must also be a DefaultListModel.
 */
package valvator.simulation.gui.subcomponents.underover;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ReactionUnderOverPanel extends JPanel {

	protected JScrollPane scrollRegulationReactions;
	protected JScrollPane scrollRegulationExpression;
	protected JScrollPane scrollActiveGene;
	protected JButton remGenes;
	protected JButton addGenes;
	protected JList regulatedExpression;
	protected JList regulatedReactions;
	protected JList reactions;
	protected JTextField expressionValue;
	protected JLabel expressionLabel;
	
	/**
	 * Set on the buttons in initGUI; listeners compare getActionCommand() against these values.
	 */
	public static final String ADD_GENE_KNOCKOUT_ACTION_COMMAND = "addGeneKnockout";
	public static final String REM_GENE_KNOCKOUT_ACTION_COMMAND = "removeGeneKnockout";
	
	
	private static final long serialVersionUID = 1L;

	public ReactionUnderOverPanel() {
		super();
		// initGUI must run first, because the overridden setEnabled dereferences the lists and
		// buttons that it creates.
		initGUI();
		this.setEnabled(true);
	}

	private void initGUI() {
		GridBagLayout thisLayout = new GridBagLayout();
		this.setPreferredSize(new Dimension(594, 226));
		// Three rows and four columns; row 0 has no weight, so the lists spanning rows 1 and 2
		// take the extra height, and column 1 gets no extra width, which keeps the middle column
		// narrow.
		thisLayout.rowWeights = new double[] {0.0, 0.5, 0.5};
		thisLayout.rowHeights = new int[] {8, 7, 7};
		thisLayout.columnWeights = new double[] {0.333, 0.0, 0.333, 0.333};
		thisLayout.columnWidths = new int[] {7, 56, 7, 7};
		this.setLayout(thisLayout);
			
		
		{	
			
			scrollActiveGene = new JScrollPane();
			this.add(scrollActiveGene, new GridBagConstraints(0, 1, 1, 2, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 10, 0, 0), 0, 0));

			scrollActiveGene.setBorder(BorderFactory.createTitledBorder(null, "Reactions", TitledBorder.LEADING, TitledBorder.BELOW_TOP));
			
			reactions = new JList();
			
			scrollActiveGene.setViewportView(reactions);
    		reactions.setModel(new DefaultListModel());
    		// Selecting in the available list clears the regulated list's selection, and the
    		// regulated list's own listener does the reverse.
    		reactions.addListSelectionListener(new ListSelectionListener() {
    			public void valueChanged(ListSelectionEvent evt) {
    				regulatedReactions.clearSelection();
    			}
    		});
			
		}
		{
			scrollRegulationReactions = new JScrollPane();
			this.add(scrollRegulationReactions, new GridBagConstraints(2, 1, 1, 2, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
			scrollRegulationReactions.setBorder(BorderFactory.createTitledBorder(null, "Reactions Regulations", TitledBorder.LEADING, TitledBorder.BELOW_TOP));

			
			regulatedReactions = new JList();
			scrollRegulationReactions.setViewportView(regulatedReactions);
			regulatedReactions.setModel(new DefaultListModel());
			regulatedReactions.addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent evt) {
					reactions.clearSelection();
				}
			});
		}
		{
			scrollRegulationExpression = new JScrollPane();
			this.add(scrollRegulationExpression, new GridBagConstraints(3, 1, 1, 2, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 10), 0, 0));
			
			scrollRegulationExpression.setBorder(BorderFactory.createTitledBorder(null, "Expression Values", TitledBorder.LEADING, TitledBorder.BELOW_TOP));
			{
				regulatedExpression = new JList();
				scrollRegulationExpression.setViewportView(regulatedExpression);
				// Disabled so the user cannot select values; its entries change only in code,
				// alongside the regulated list.
				regulatedExpression.setEnabled(false);
				regulatedExpression.setModel(new DefaultListModel());			

			}
		}
		{
			expressionLabel = new JLabel();
			expressionLabel.setText("Expression\nValue");
			// Shares cell (1, 1) with the text field; anchor PAGE_START puts the label at the top
			// of the cell, while the field is centred.
			this.add(expressionLabel, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.PAGE_START, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
			
		}
		
		{
			expressionValue = new JTextField();
			this.add(expressionValue, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
			
		}
		
		{
			addGenes = new JButton();
			// Both buttons also share a cell, (1, 2), and are separated only by their anchors.
			this.add(addGenes, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.PAGE_START, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
			addGenes.setText(">>");
			addGenes.setActionCommand(ADD_GENE_KNOCKOUT_ACTION_COMMAND);
		}
		{
			remGenes = new JButton();
			this.add(remGenes, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
			remGenes.setText("<<");
			remGenes.setActionCommand(REM_GENE_KNOCKOUT_ACTION_COMMAND);
		}
	}
	
	/**
	 * Toggles only the two selectable lists and both buttons; the text field and the expression
	 * list keep their state, and super.setEnabled is not called, so the panel's own enabled flag
	 * is left unchanged.
	 */
	public void setEnabled(boolean b)
	{
		reactions.setEnabled(b);
		addGenes.setEnabled(b);
		regulatedReactions.setEnabled(b);
		remGenes.setEnabled(b);
	}
	
	public void setActiveGenesList( String[] genesId )
	{
		// Replaces the model with a new DefaultListModel holding the IDs in array order, so
		// entries from the previous model are dropped.
		DefaultListModel activeGenesModel = new DefaultListModel();
		for (int i=0; i<genesId.length; i++)
			activeGenesModel.addElement(genesId[i]);
		reactions.setModel(activeGenesModel);
		reactions.setSelectedIndex(-1);
	}
	
	public void setKnockoutGenesList(String[] genesId )
	{
		DefaultListModel knockoutGenesModel = new DefaultListModel();
		for (int i=0; i<genesId.length; i++)
			knockoutGenesModel.addElement(genesId[i]);
		regulatedReactions.setModel( knockoutGenesModel );
		regulatedReactions.setSelectedIndex(-1);
	}
	
	public void addGeneKnockoutActionListener ( ActionListener actionListener )
	{
		addGenes.addActionListener(actionListener);
	}
	
	public void remGeneKnockoutActionListener ( ActionListener actionListener )
	{
		remGenes.addActionListener(actionListener);
	}
	
	public String[] getGenesSelectedInActiveList( )
	{
		// toArray with a String[] requires every selected value to be a String; any other type
		// raises ArrayStoreException.
		return (String[]) reactions.getSelectedValuesList().toArray(new String[0]);
	}
	
	public String[] getGenesSelectedInKnockoutList( )
	{
		return (String[]) regulatedReactions.getSelectedValuesList().toArray(new String[0]);
	}
	
	}
