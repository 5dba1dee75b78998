package valvator.simulation.gui.subcomponents.underover;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

/**
 * The reaction panel's columns holding genes, with a fifth column for the reactions that the
 * regulated genes change. strainGenes, regulatedGenes and regulatedGenesExpression are the reaction
 * panel's lists under the names of genes, so buttons, action commands and setEnabled are the same.
 */
public class GeneUnderOverPanel extends ReactionUnderOverPanel {

	private static final long serialVersionUID = 1L;
	/**
	 * These initializers run after super(), so they alias the parent's lists. A change made
	 * through either name shows through both.
	 */
	protected JList strainGenes = reactions;
	protected JList regulatedGenes = regulatedReactions;
	protected JList regulatedGenesExpression = regulatedExpression;
	protected JList influencedReactionRegulations;
	protected JScrollPane scrollInfluencedReactions;

	public GeneUnderOverPanel() {
		super();
		this.setPreferredSize(new Dimension(792, 226));
		((GridBagLayout) this.getLayout()).columnWeights = new double[] {0.25, 0.0, 0.25, 0.25, 0.25};
		scrollActiveGene.setBorder(BorderFactory.createTitledBorder(null, "Genes", TitledBorder.LEADING, TitledBorder.BELOW_TOP));
		scrollRegulationReactions.setBorder(BorderFactory.createTitledBorder(null, "Genes Regulations", TitledBorder.LEADING, TitledBorder.BELOW_TOP));
		{
			scrollInfluencedReactions = new JScrollPane();
			// Sits in column 4 across rows 1 and 2, with a 10-pixel right margin.
			this.add(scrollInfluencedReactions, new GridBagConstraints(4, 1, 1, 2, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 10), 0, 0));
			scrollInfluencedReactions.setBorder(BorderFactory.createTitledBorder(null, "Reactions Regulations", TitledBorder.LEADING, TitledBorder.BELOW_TOP));
			influencedReactionRegulations = new JList();
			scrollInfluencedReactions.setViewportView(influencedReactionRegulations);
			// Display only, like the expression values.
			influencedReactionRegulations.setEnabled(false);
			// Stays empty until the selection class fills it.
			influencedReactionRegulations.setModel(new DefaultListModel());
		}
	}
}
