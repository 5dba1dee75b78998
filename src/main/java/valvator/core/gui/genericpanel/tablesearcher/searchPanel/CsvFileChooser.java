/*
 * A JFileChooser whose accessory panel holds a combo box of every Delimiter constant's name;
 * getDelimiter turns the chosen name back into the constant with valueOf.
 */
package valvator.core.gui.genericpanel.tablesearcher.searchPanel;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JPanel;

import utilities.io.Delimiter;

/**
 * A file chooser on which the user also picks the file's delimiter, by name.
 */
public class CsvFileChooser extends JFileChooser {

	private static final long serialVersionUID = 1L;
	protected JComboBox delimiterComboBox;

	public CsvFileChooser() {
		delimiterComboBox = new JComboBox();
		for (Delimiter delimiter : Delimiter.values()) {
			delimiterComboBox.addItem(delimiter.name());
		}
		JPanel delimiterPanel = new JPanel(new BorderLayout());
		delimiterPanel.setBorder(BorderFactory.createTitledBorder("Delimiter"));
		delimiterPanel.add(delimiterComboBox, BorderLayout.NORTH);
		setAccessory(delimiterPanel);
	}

	public Delimiter getDelimiter() {
		// Works only because the items are exactly the enum names; the first constant stays
		// selected until the user picks another.
		return Delimiter.valueOf((String) delimiterComboBox.getSelectedItem());
	}
}
