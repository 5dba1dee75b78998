/*
 * Lists the Project items found on the AIBench clipboard in a combo box, shown through
 * Project.toString, which is the id, and gives the chosen project or its model box.
 */
package valvator.core.gui.genericpanel.projectandmodelselection;

import es.uvigo.ei.aibench.core.Core;
import es.uvigo.ei.aibench.core.clipboard.ClipboardItem;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import valvator.core.datatypes.model.ModelBox;
import valvator.core.datatypes.project.Project;

/**
 * Selects one of the Projects on the clipboard, shown by id.
 */
public class ProjectAndModelSelectionAibench extends JPanel {

	private static final long serialVersionUID = 1L;
	protected JComboBox projectComboBox;

	public ProjectAndModelSelectionAibench() {
		super(new BorderLayout());
		setBorder(BorderFactory.createTitledBorder(null, "Project", TitledBorder.LEADING, TitledBorder.BELOW_TOP));
		projectComboBox = new JComboBox();
		// Filled only here, so projects put on the clipboard after the panel is built do not
		// appear in it.
		for (ClipboardItem item : Core.getInstance().getClipboard().getItemsByClass(Project.class)) {
			projectComboBox.addItem(item.getUserData());
		}
		projectComboBox.setActionCommand("projectActionCommand");
		add(projectComboBox, BorderLayout.CENTER);
	}

	public void addProjectActionListener(ActionListener actionListener) {
		projectComboBox.addActionListener(actionListener);
	}

	public Project getSelectedProject() {
		return (Project) projectComboBox.getSelectedItem();
	}

	/**
	 * The selected project's model box.
	 */
	public ModelBox<?> getModelBox() {
		// Needs a selected project: with none on the clipboard, getSelectedProject is null and
		// this dereference throws.
		return getSelectedProject().getModelBox();
	}
}
