/*
 * Moves ids between two searchable lists backed by two sets: available ids in a TreeSet, kept
 * sorted, and selected entries in a LinkedHashSet, kept in the order they were added. Every change
 * goes through select or deselect, which update the sets and then rebuild both list models from
 * them. A selected entry carries the expression field's value as text, "id (value)", and deconvert
 * and getExpressionFromString take it apart again. The four buttons only carry action commands;
 * whoever registers addActionListener must call the matching do method.
 */
package valvator.simulation.gui.subcomponents.underover;

import gui.components.searchableList.InternalMatchStringListModel;
import gui.components.searchableList.SearchableListPanel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Two searchable lists: the available ids, sorted, and the selected entries, each an id with the
 * expression value it was added with, as "id (value)".
 */
public class UnderOverTwoListSelection extends JPanel {

	private static final long serialVersionUID = 1L;
	protected SearchableListPanel<String> availablePanel;
	protected SearchableListPanel<String> selectedPanel;
	protected JTextField expressionValue;
	protected JButton[] buttons;
	protected final Set<String> availableElements = new TreeSet<String>();
	protected final Set<String> selectedElements = new LinkedHashSet<String>();

	public UnderOverTwoListSelection() {
		GridBagLayout thisLayout = new GridBagLayout();
		// The middle controls column takes no extra width; the two lists share it equally.
		thisLayout.columnWeights = new double[] {0.5, 0.0, 0.5};
		thisLayout.rowWeights = new double[] {1.0};
		this.setLayout(thisLayout);
		availablePanel = new SearchableListPanel<String>("Reactions");
		this.add(availablePanel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 10, 0, 0), 0, 0));
		JPanel controls = new JPanel(new GridLayout(0, 1));
		controls.add(new JLabel("Expression Value"));
		expressionValue = new JTextField();
		controls.add(expressionValue);
		String[][] commands = {{">", "add"}, {">>", "addAll"}, {"<", "remove"}, {"<<", "removeAll"}};
		buttons = new JButton[commands.length];
		for (int i = 0; i < commands.length; i++) {
			buttons[i] = new JButton(commands[i][0]);
			buttons[i].setActionCommand(commands[i][1]);
			controls.add(buttons[i]);
		}
		this.add(controls, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		selectedPanel = new SearchableListPanel<String>("Reactions Regulations");
		this.add(selectedPanel, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 10), 0, 0));
	}

	public void addActionListener(ActionListener actionListener) {
		for (JButton button : buttons) {
			button.addActionListener(actionListener);
		}
	}

	/**
	 * Fills the available list and empties the selected one.
	 */
	public void initializationData(Set<String> elements) {
		availableElements.clear();
		availableElements.addAll(elements);
		selectedElements.clear();
		updateLists();
	}

	public void doAdd() {
		select(availablePanel.getSelectedValues());
	}

	public void doAddAll() {
		// Copies the set first, because select removes from availableElements while walking the
		// ids.
		select(new ArrayList<String>(availableElements));
	}

	public void doRemove() {
		deselect(selectedPanel.getSelectedValues());
	}

	public void doRemoveAll() {
		// Copied for the same reason: deselect removes from selectedElements as it goes.
		deselect(new ArrayList<String>(selectedElements));
	}

	protected void select(List<String> ids) {
		String value = getExpressionValue();
		for (String id : ids) {
			availableElements.remove(id);
			// With the field at 0.7, R12 becomes "R12 (0.7)"; the value is read once per call, so
			// one click gives every moved id the same value.
			selectedElements.add(id + " (" + value + ")");
		}
		updateLists();
	}

	protected void deselect(List<String> entries) {
		for (String entry : entries) {
			selectedElements.remove(entry);
			// deconvert cuts at the last " (", so "R12 (0.7)" gives R12 back to the sorted
			// available set.
			availableElements.add(deconvert(entry));
		}
		updateLists();
	}

	protected void updateLists() {
		setListElements(availableElements, availablePanel);
		setListElements(selectedElements, selectedPanel);
	}

	protected void setListElements(Set<String> listElements, SearchableListPanel<String> list) {
		InternalMatchStringListModel<String> listModel = new InternalMatchStringListModel<String>(listElements);
		list.setModel(listModel);
	}

	/**
	 * The field text when it is a number, otherwise "1".
	 */
	protected String getExpressionValue() {
		try {
			// Parsed only to test it; the raw text is what goes into entries. Empty text or "x"
			// fail to parse and give "1".
			Double.valueOf(expressionValue.getText());
			return expressionValue.getText();
		} catch (NumberFormatException e) {
			return "1";
		}
	}

	public List<String> getSelectedElements() {
		return new ArrayList<String>(selectedElements);
	}

	/**
	 * The id of a selected entry.
	 */
	public String deconvert(String entry) {
		return entry.substring(0, entry.lastIndexOf(" ("));
	}

	/**
	 * The expression value's text of a selected entry.
	 */
	public String getExpressionFromString(String entry) {
		// For "R12 (0.7)" the last " (" starts at 3, so the text runs from 5 up to the closing
		// parenthesis at 8, giving 0.7.
		return entry.substring(entry.lastIndexOf(" (") + 2, entry.length() - 1);
	}
}
