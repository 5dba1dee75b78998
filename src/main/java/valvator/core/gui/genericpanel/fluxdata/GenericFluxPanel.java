package valvator.core.gui.genericpanel.fluxdata;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import utilities.datastructures.pair.Pair;

/**
 * A two-column table: a variable name and its value, which takes numbers.
 */
public class GenericFluxPanel extends JPanel {

	private static final long serialVersionUID = 1L;
	protected String[] columnNames;
	protected JTable table;

	public GenericFluxPanel(String[] columnNames) throws InvalidNumberOfColumnNamesException {
		super(new BorderLayout());
		this.columnNames = columnNames;
		table = new JTable();
		add(new JScrollPane(table), BorderLayout.CENTER);
		// Starts with no rows. The column check runs here too, so a wrong column count makes the
		// constructor throw.
		setVariableNamesList(new ArrayList<String>());
	}

	/**
	 * Refills the table with one row per name and an empty value.
	 */
	public void setVariableNamesList(List<String> variableNamesList) throws InvalidNumberOfColumnNamesException {
		// Checked on every refill because columnNames is protected and can be replaced after
		// construction.
		if (columnNames.length != 2) {
			throw new InvalidNumberOfColumnNamesException("Two column names expected, got " + columnNames.length);
		}
		// A new model on every call, so all earlier values are dropped along with the old rows.
		DefaultTableModel tableModel = new DefaultTableModel(columnNames, 0) {
			private static final long serialVersionUID = 1L;

			public Class<?> getColumnClass(int column) {
				// Declaring Double lets JTable's number editor parse the typed text and refuse
				// anything that is not a number.
				return column == 1 ? Double.class : String.class;
			}

			public boolean isCellEditable(int row, int column) {
				// Only the value column is editable; the names stay fixed.
				return column == 1;
			}
		};
		for (String variableName : variableNamesList) {
			// A null value stands for a value not yet given.
			tableModel.addRow(new Object[] {variableName, null});
		}
		table.setModel(tableModel);
	}

	public TableModel getTableModel() {
		return table.getModel();
	}

	/**
	 * One pair of name and value per row, the value null where the cell is empty. A value still
	 * being typed is taken in first.
	 */
	public List<Pair<String, Double>> getValues() {
		if (table.isEditing()) {
			// Commits the text that is still open in the editor. Without this, a value typed but
			// not confirmed would be read as the old one.
			table.getCellEditor().stopCellEditing();
		}
		List<Pair<String, Double>> values = new ArrayList<Pair<String, Double>>();
		for (int i = 0; i < table.getRowCount(); i++) {
			values.add(new Pair<String, Double>((String) table.getValueAt(i, 0), (Double) table.getValueAt(i, 1)));
		}
		return values;
	}
}
