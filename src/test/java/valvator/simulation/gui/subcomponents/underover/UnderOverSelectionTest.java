/*
 * Exercises the three under/over selection panels against small models from FluxMeasuresExample,
 * pressing their buttons and reading list models and getters back. The gene test follows how
 * regulating genes changes the listed reaction values. The reaction tests follow the order and
 * values that entries keep as they move between lists, and how setModel resets them.
 */
package valvator.simulation.gui.subcomponents.underover;

import static org.junit.Assert.assertEquals;
import static valvator.Components.button;
import static valvator.Components.findAll;

import java.util.Arrays;

import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.ListModel;

import org.junit.Test;

import valvator.core.datatypes.project.Project;
import valvator.example.FluxMeasuresExample;

public class UnderOverSelectionTest {

	private static String contents(ListModel model) {
		Object[] elements = new Object[model.getSize()];
		for (int i = 0; i < elements.length; i++) {
			elements[i] = model.getElementAt(i);
		}
		return Arrays.toString(elements);
	}

	@Test
	public void regulatedGenesChangeTheReactionsTheirRulesName() {
		Project project = FluxMeasuresExample.createProject("genes", new String[] {"R1", "R2", "R3", "R4"}, new String[] {"g1 and g2", "g2 or g3", "g3", null});
		GeneUnderOverSelectionAibench panel = new GeneUnderOverSelectionAibench();
		panel.setModel(project.getModelBox());
		assertEquals("[g1, g2, g3]", contents(panel.strainGenes.getModel()));

		panel.strainGenes.setSelectedValue("g2", false);
		panel.expressionValue.setText("0.5");
		panel.addGenes.doClick();
		assertEquals("[g2]", contents(panel.regulatedGenes.getModel()));
		// Per this expectation, g2 at 0.5 gives R1 ("g1 and g2") 0.5 while R2 ("g2 or g3") stays
		// at 1.0, and R3 and R4 are not listed.
		assertEquals("[R1\t\t   0.5, R2\t\t   1.0]", contents(panel.influencedReactionRegulations.getModel()));

		panel.strainGenes.setSelectedValue("g3", false);
		panel.expressionValue.setText("2");
		panel.addGenes.doClick();
		assertEquals("[R1\t\t   0.5, R2\t\t   2.0, R3\t\t   2.0]", contents(panel.influencedReactionRegulations.getModel()));
		// One flag per gene g1, g2, g3, expected true only for g1, the one gene not yet regulated.
		assertEquals("[true, false, false]", panel.getGenomeExpression().toString());

		panel.strainGenes.setSelectedValue("g1", false);
		panel.expressionValue.setText("high");
		// "high" is not a number, so g1 is expected at 1.0.
		panel.addGenes.doClick();
		assertEquals("[g2, g3, g1]", panel.getRegulatedReactions().toString());
		assertEquals("[0.5, 2.0, 1.0]", panel.getRegulatedReactionsExpressionValues().toString());

		panel.regulatedGenes.setSelectedValue("g2", false);
		panel.remGenes.doClick();
		assertEquals("[g2]", contents(panel.strainGenes.getModel()));
		// The expression list shows the values as typed, "2" and "1", while
		// getRegulatedReactionsExpressionValues gives them as doubles.
		assertEquals("[2, 1]", contents(panel.regulatedGenesExpression.getModel()));
		// With g2 gone, R1 falls back to 1.0.
		assertEquals("[R1\t\t   1.0, R2\t\t   2.0, R3\t\t   2.0]", contents(panel.influencedReactionRegulations.getModel()));

		panel.setModel(project.getModelBox());
		// Setting the model again clears every regulation.
		assertEquals("[]", panel.getRegulatedReactionsExpressionValues().toString());
	}

	@Test
	public void regulatedReactionsKeepTheirValues() {
		Project project = FluxMeasuresExample.createProject("reactions");
		ReactionUnderOverSelectionAibench panel = new ReactionUnderOverSelectionAibench();
		panel.setModel(project.getModelBox());

		// Indices 1 and 3 are R2 and R4.
		panel.reactions.setSelectedIndices(new int[] {1, 3});
		panel.expressionValue.setText("0.3");
		panel.addGenes.doClick();
		panel.reactions.setSelectedValue("R1", false);
		// Empty text counts as 1.0.
		panel.expressionValue.setText("");
		panel.addGenes.doClick();
		assertEquals("[R2, R4, R1]", panel.getRegulatedReactions().toString());
		assertEquals("[0.3, 0.3, 1.0]", panel.getRegulatedReactionsExpressionValues().toString());
		// One flag per reaction R1 to R5, true for R3 and R5, the ones still unregulated.
		assertEquals("[false, false, true, false, true]", panel.getGenomeExpression().toString());

		panel.regulatedReactions.setSelectedValue("R4", false);
		panel.remGenes.doClick();
		// R4 goes back at the end, after R3 and R5, so this list is not kept sorted.
		assertEquals("[R3, R5, R4]", contents(panel.reactions.getModel()));
		assertEquals("[R2, R1]", panel.getRegulatedReactions().toString());
		assertEquals("[0.3, 1.0]", panel.getRegulatedReactionsExpressionValues().toString());

		panel.setModel(project.getModelBox());
		assertEquals("[]", panel.getRegulatedReactionsExpressionValues().toString());
		panel.setActiveGenesList(new String[] {"R1", "R2"});
		panel.setKnockoutGenesList(new String[] {"R3"});
		// The knockout list is read from regulatedReactions and the active list from reactions.
		panel.regulatedReactions.setSelectedIndex(0);
		assertEquals("[R3]", Arrays.toString(panel.getGenesSelectedInKnockoutList()));
		panel.regulatedReactions.clearSelection();
		panel.reactions.setSelectedIndex(1);
		assertEquals("[R2]", Arrays.toString(panel.getGenesSelectedInActiveList()));
	}

	@Test
	public void reactionListsMoveEntriesAndNarrowOnSearch() {
		Project project = FluxMeasuresExample.createProject("lists", new String[] {"R3", "R1", "R12", "R2"}, new String[] {null, null, null, null});
		ReactionUOSelectionAibench panel = new ReactionUOSelectionAibench();
		panel.setModel(project.getModelBox());
		JList available = findAll(panel.availablePanel, JList.class).get(0);
		JList selected = findAll(panel.selectedPanel, JList.class).get(0);
		// Ids are sorted as strings, so R12 comes before R2.
		assertEquals("[R1, R12, R2, R3]", contents(available.getModel()));

		findAll(panel.availablePanel, JTextField.class).get(0).setText("R1");
		assertEquals("[R1, R12]", contents(available.getModel()));
		// The index counts within the narrowed list, so it picks R12.
		available.setSelectedIndex(1);
		panel.expressionValue.setText("0.7");
		button(panel, ">").doClick();
		findAll(panel.availablePanel, JTextField.class).get(0).setText("");
		assertEquals("[R1, R2, R3]", contents(available.getModel()));
		assertEquals("[R12]", panel.getRegulatedReactions().toString());

		panel.expressionValue.setText("x");
		button(panel, ">>").doClick();
		// Entries keep the order they were added in: R12 first, then the rest in the available
		// list's sorted order.
		assertEquals("[R12, R1, R2, R3]", panel.getRegulatedReactions().toString());
		// "x" is not a number, so the entries moved with it get 1.0.
		assertEquals("[0.7, 1.0, 1.0, 1.0]", panel.getRegulatedReactionsExpressionValues().toString());
		assertEquals("[]", contents(available.getModel()));

		selected.setSelectedIndex(0);
		// Index 0 of the selected list is R12's entry, which goes back to available.
		button(panel, "<").doClick();
		assertEquals("[R12]", contents(available.getModel()));
		button(panel, "<<").doClick();
		assertEquals("[R1, R12, R2, R3]", contents(available.getModel()));
		assertEquals("[]", panel.getRegulatedReactions().toString());
	}
}
