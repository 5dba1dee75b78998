/*
 * Drives CreateFluxMeasureGUI the way FluxMeasuresExample opens it, pressing its buttons and
 * typing into its table. It then checks the project's elements, the table rows and how many times
 * the refresh task ran. All projects stay on the shared clipboard, so each test uses its own id
 * and selects its project explicitly. Loading a file clicks Load File through invokeLater, because
 * the chooser blocks until closed, then waits for it and closes it on the event thread. The last
 * two tests call the file reader and the selectors directly.
 */
package valvator.simulation.gui.operation.fluxmeasures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static valvator.Components.button;
import static valvator.Components.findAll;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import metabolic.simulation.components.FluxValueMap;

import org.junit.Test;

import valvator.core.datatypes.project.Project;
import valvator.core.gui.genericpanel.tablesearcher.searchPanel.CsvFileChooser;
import valvator.example.FluxMeasuresExample;
import valvator.simulation.datatypes.FluxMeasuresDatatype;
import valvator.simulation.operation.fluxmeasures.CreateFluxMeasure;

public class FluxMeasuresTest {

	/**
	 * Counts runs of the dialog's afterOperation task; JUnit makes a fresh instance per test, so
	 * it starts at zero.
	 */
	private int refreshes;

	private CreateFluxMeasureGUI openDialog(Project project) throws Exception {
		CreateFluxMeasureGUI dialog = FluxMeasuresExample.openCreateFluxMeasureDialog(new Runnable() {
			public void run() {
				refreshes++;
			}
		});
		// The project combo lists every project earlier tests left on the clipboard, so the wanted
		// one is chosen by hand.
		findAll(dialog.projectModelSelectionPanel, JComboBox.class).get(0).setSelectedItem(project);
		return dialog;
	}

	private static File file(String... lines) throws IOException {
		File file = File.createTempFile("flux", ".csv");
		file.deleteOnExit();
		Files.write(file.toPath(), String.join("\n", lines).getBytes());
		return file;
	}

	private static void load(CreateFluxMeasureGUI dialog, final File file) throws Exception {
		final CsvFileChooser chooser = dialog.loadFluxValuesMiniPanel.fc;
		final AbstractButton loadButton = button(dialog, "Load File");
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				loadButton.doClick();
			}
		});
		// Polls every 20 ms until the modal chooser is on screen; it waits forever if the chooser
		// never opens.
		while (!chooser.isShowing()) {
			Thread.sleep(20);
		}
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				if (file == null) {
					chooser.cancelSelection();
				} else {
					chooser.setSelectedFile(file);
					chooser.approveSelection();
				}
			}
		});
		// An empty task on the event thread, waited for so that events queued before it have been
		// handled before the table is read.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
			}
		});
	}

	private static Map<String, Double> values(TableModel table) {
		Map<String, Double> values = new LinkedHashMap<String, Double>();
		for (int i = 0; i < table.getRowCount(); i++) {
			values.put((String) table.getValueAt(i, 0), (Double) table.getValueAt(i, 1));
		}
		return values;
	}

	@Test
	public void okAddsTheTypedValuesToTheProject() throws Exception {
		Project project = FluxMeasuresExample.createProject("typed");
		CreateFluxMeasureGUI dialog = openDialog(project);
		TableModel table = dialog.fluxMeasurePanel.getTableModel();
		assertEquals("[R1, R2, R3, R4, R5]", values(table).keySet().toString());
		table.setValueAt(1.5, 0, 1);
		table.setValueAt(-2.0, 2, 1);

		// Only filled rows become fluxes: R2, R4 and R5 stay null and are missing from the map
		// below.
		button(dialog, "OK").doClick();

		FluxMeasuresDatatype fluxMeasures = (FluxMeasuresDatatype) project.getProjectElements().getElement(0).getElement(0);
		assertEquals("{R1=1.5, R3=-2.0}", fluxMeasures.getFluxValueList().toString());
		assertEquals(project, fluxMeasures.getOwnerProject());
		assertEquals(1, refreshes);
		assertFalse(dialog.isVisible());
	}

	@Test
	public void anEmptySetWarnsAndCancelCloses() throws Exception {
		Project project = FluxMeasuresExample.createProject("noReactions", new String[0], new String[0]);
		CreateFluxMeasureGUI dialog = openDialog(project);
		PrintStream stderr = System.err;
		ByteArrayOutputStream messages = new ByteArrayOutputStream();
		// The empty-set warning is written to System.err, so the stream is captured here and put
		// back in the finally block.
		System.setErr(new PrintStream(messages, true));
		try {
			button(dialog, "OK").doClick();
		} finally {
			System.setErr(stderr);
		}
		assertTrue(messages.toString().contains("Empty Flux Measure Set"));
		assertEquals(0, project.getProjectElements().size());
		// The warning keeps the dialog open and adds nothing; Cancel then closes it without
		// running the refresh.
		assertTrue(dialog.isVisible());

		button(dialog, "Cancel").doClick();
		assertFalse(dialog.isVisible());
		assertEquals(0, refreshes);
	}

	@Test
	public void loadFillsTheRowsAndABadFileKeepsTheTable() throws Exception {
		CreateFluxMeasureGUI dialog = openDialog(FluxMeasuresExample.createProject("loaded"));
		dialog.fluxMeasurePanel.getTableModel().setValueAt(9.0, 0, 1);
		load(dialog, null);
		assertEquals("{R1=9.0, R2=null, R3=null, R4=null, R5=null}", values(dialog.fluxMeasurePanel.getTableModel()).toString());
		// A good file replaces every value: R1's 9.0 is dropped, and the rows keep the model's
		// order rather than the file's.
		load(dialog, file("R4,3", "R2,0.7"));
		TableModel table = dialog.fluxMeasurePanel.getTableModel();
		assertEquals("{R1=null, R2=0.7, R3=null, R4=3.0, R5=null}", values(table).toString());

		table.setValueAt(9.0, 0, 1);
		// "R3 5" has no comma, so the whole file is rejected and even R1,2 is not applied.
		load(dialog, file("R1,2", "R3 5"));
		assertEquals("{R1=9.0, R2=0.7, R3=null, R4=3.0, R5=null}", values(dialog.fluxMeasurePanel.getTableModel()).toString());
		load(dialog, null);
		assertEquals("{R1=9.0, R2=0.7, R3=null, R4=3.0, R5=null}", values(dialog.fluxMeasurePanel.getTableModel()).toString());
		load(dialog, file("R9,1"));
		assertEquals("{R1=9.0, R2=0.7, R3=null, R4=3.0, R5=null}", values(dialog.fluxMeasurePanel.getTableModel()).toString());
		dialog.finish();
	}

	@Test
	public void fileLinesFollowTheChosenDelimiter() throws Exception {
		LoadFluxFromFileMiniPanel panel = new LoadFluxFromFileMiniPanel();
		// With the initial delimiter, a line with an extra field is skipped while the other lines
		// are read.
		assertEquals("{R1=0.5, R3=-1.0}", panel.createFluxValueList(file("R1,0.5", "R2,1,extra", "R3,-1")).toString());

		findAll(panel.fc.getAccessory(), JComboBox.class).get(0).setSelectedItem("SEMICOLON");
		assertEquals("{R1=4.5}", panel.createFluxValueList(file("R1;4.5")).toString());
		try {
			// A line lacking the chosen delimiter rejects the file, and the message quotes that
			// line in brackets.
			panel.createFluxValueList(file("R1;4.5", "R2,1"));
			throw new AssertionError("a line without the delimiter was read");
		} catch (FileFormatException e) {
			assertTrue(e.getMessage().contains("[R2,1]"));
		}
	}

	@Test
	public void selectorsListTheSetsOfTheProjectById() throws Exception {
		Project project = FluxMeasuresExample.createProject("selected");
		CreateFluxMeasure operation = new CreateFluxMeasure();
		operation.setProject(project);
		operation.setModelBox(project.getModelBox());
		// An empty map still makes a set, named FluxMeasures1 as the project's first.
		operation.setFluxValueList(new FluxValueMap());

		SelectFluxMeasurePanel panel = new SelectFluxMeasurePanel();
		SelectFluxMeasureComboBox comboBox = new SelectFluxMeasureComboBox();
		panel.setFluxMeasureData("selected");
		comboBox.setFluxMeasureData("selected");
		assertEquals("FluxMeasures1", panel.getSelectedFluxMeasures().getId());
		assertEquals("FluxMeasures1", comboBox.getSelectedFluxMeasures().getId());
		assertEquals(1, panel.getFluxMeasureCount());

		// An id that matches no project on the clipboard leaves both selectors empty, with nothing
		// selected.
		panel.setFluxMeasureData("unknown");
		comboBox.setFluxMeasureData("unknown");
		assertNull(panel.getSelectedFluxMeasures());
		assertEquals(0, comboBox.getFluxMeasureCount());
	}
}
