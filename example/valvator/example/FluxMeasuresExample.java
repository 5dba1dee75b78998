/*
 * Stands up a minimal host for the flux measure dialog. createProject builds a Project around a
 * SteadyStateGeneReactionModel and puts it on the AIBench clipboard, which is where
 * ProjectAndModelSelectionAibench looks for projects when it is built. showMainFrame binds three
 * under/over selection panels to the project's model box. It also fills two flux measure selectors
 * by project id through a shared refresh task. The Create Flux Measures button opens
 * CreateFluxMeasureGUI with a receiver that feeds CreateFluxMeasure's ports in their declared
 * order and then runs that same refresh, so a new set shows up in both selectors.
 */
package valvator.example;

import es.uvigo.ei.aibench.core.Core;
import es.uvigo.ei.aibench.core.ParamSpec;
import es.uvigo.ei.aibench.core.operation.OperationDefinition;
import es.uvigo.ei.aibench.workbench.ParamsReceiver;
import es.uvigo.ei.aibench.workbench.Workbench;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import metabolic.model.steadystatemodel.gpr.SteadyStateGeneReactionModel;
import metabolic.simulation.components.FluxValueMap;

import valvator.core.datatypes.model.ModelBox;
import valvator.core.datatypes.project.Project;
import valvator.core.gui.genericpanel.fluxdata.InvalidNumberOfColumnNamesException;
import valvator.simulation.gui.operation.fluxmeasures.CreateFluxMeasureGUI;
import valvator.simulation.gui.operation.fluxmeasures.SelectFluxMeasureComboBox;
import valvator.simulation.gui.operation.fluxmeasures.SelectFluxMeasurePanel;
import valvator.simulation.gui.subcomponents.underover.GeneUnderOverSelectionAibench;
import valvator.simulation.gui.subcomponents.underover.ReactionUOSelectionAibench;
import valvator.simulation.gui.subcomponents.underover.ReactionUnderOverSelectionAibench;
import valvator.simulation.operation.fluxmeasures.CreateFluxMeasure;

/**
 * Does the host's part for the example: a project with a small gene-reaction model on the
 * clipboard, and the workbench's main frame with the panels and the "Create Flux Measures" button.
 */
public class FluxMeasuresExample {

	public static void main(String[] args) {
		// The project is made and put on the clipboard before any Swing work is queued, so it is
		// there when the frame's panels are built.
		final Project project = createProject("Example");
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				showMainFrame(project);
			}
		});
	}

	/**
	 * Puts on the clipboard a project of the given id, with the given reactions and gene rules (a
	 * null rule for a reaction without one).
	 */
	public static Project createProject(String id, String[] reactionIds, String[] geneRules) {
		Project project = new Project(id);
		project.setModelBox(new ModelBox<SteadyStateGeneReactionModel>(project, new SteadyStateGeneReactionModel(id + "Model", reactionIds, geneRules)));
		Core.getInstance().getClipboard().putItem(project);
		return project;
	}

	public static Project createProject(String id) {
		// Five reactions, R1 to R5, over genes g1 to g4, the last reaction with no rule; the tests
		// count on these ids and this order.
		return createProject(id, new String[] {"R1", "R2", "R3", "R4", "R5"}, new String[] {"g1 and g2", "g2 or g3", "g3", "g1 and g4 or g3", null});
	}

	public static void showMainFrame(Project project) {
		final String projectId = project.getId();
		final SelectFluxMeasurePanel fluxMeasurePanel = new SelectFluxMeasurePanel();
		final SelectFluxMeasureComboBox fluxMeasureComboBox = new SelectFluxMeasureComboBox();
		// Shared by the first fill below and by the dialog, which runs it after each set is
		// created, so both selectors show the project's current sets.
		final Runnable refresh = new Runnable() {
			public void run() {
				fluxMeasurePanel.setFluxMeasureData(projectId);
				fluxMeasureComboBox.setFluxMeasureData(projectId);
			}
		};
		refresh.run();

		GeneUnderOverSelectionAibench genePanel = new GeneUnderOverSelectionAibench();
		genePanel.setModel(project.getModelBox());
		ReactionUnderOverSelectionAibench reactionPanel = new ReactionUnderOverSelectionAibench();
		reactionPanel.setModel(project.getModelBox());
		ReactionUOSelectionAibench reactionListsPanel = new ReactionUOSelectionAibench();
		reactionListsPanel.setModel(project.getModelBox());

		JButton createButton = new JButton("Create Flux Measures");
		createButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					openCreateFluxMeasureDialog(refresh);
				} catch (InvalidNumberOfColumnNamesException ex) {
					// The dialog's setup can throw this checked exception; it goes to the
					// workbench's error reporting instead of escaping the listener.
					Workbench.getInstance().error(ex);
				}
			}
		});

		JFrame frame = Workbench.getInstance().getMainFrame();
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		// Stacks the panels top to bottom in the order they are added.
		frame.getContentPane().setLayout(new BoxLayout(frame.getContentPane(), BoxLayout.Y_AXIS));
		frame.add(genePanel);
		frame.add(reactionPanel);
		frame.add(reactionListsPanel);
		frame.add(fluxMeasurePanel);
		frame.add(fluxMeasureComboBox);
		frame.add(createButton);
		frame.pack();
		frame.setVisible(true);
	}

	/**
	 * Opens the dialog as the host does. Its receiver hands the values to the operation's ports in
	 * order, runs afterOperation and closes the dialog; an exception from the operation goes to the
	 * dialog.
	 */
	public static CreateFluxMeasureGUI openCreateFluxMeasureDialog(final Runnable afterOperation) throws InvalidNumberOfColumnNamesException {
		final CreateFluxMeasureGUI dialog = new CreateFluxMeasureGUI();
		dialog.init(new ParamsReceiver() {
			public void paramsIntroduced(ParamSpec[] params) {
				try {
					CreateFluxMeasure operation = new CreateFluxMeasure();
					// The parameters arrive in port order: project, model box, flux values.
					// setFluxValueList must come last because it reads the project and model box
					// set just before, and it is the call that creates and stores the set.
					operation.setProject((Project) params[0].getValue());
					operation.setModelBox((ModelBox<?>) params[1].getValue());
					operation.setFluxValueList((FluxValueMap) params[2].getValue());
					afterOperation.run();
					dialog.finish();
				} catch (RuntimeException e) {
					dialog.onValidationError(e);
				}
			}
		}, new OperationDefinition<CreateFluxMeasure>(CreateFluxMeasure.class));
		return dialog;
	}
}
