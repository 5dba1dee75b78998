package gui.components.searchableList;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Stand-in for the GUI library's searchable list: a search field over a list, which shows only the
 * entries holding the text typed.
 */
public class SearchableListPanel<T> extends JPanel {

	private static final long serialVersionUID = 1L;

	private final JTextField searchField = new JTextField();
	private final JList<T> list = new JList<T>();
	private InternalMatchStringListModel<T> model;

	public SearchableListPanel(String title) {
		super(new BorderLayout());
		setBorder(BorderFactory.createTitledBorder(title));
		add(searchField, BorderLayout.NORTH);
		add(new JScrollPane(list), BorderLayout.CENTER);
		searchField.getDocument().addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent e) {
				match();
			}

			public void removeUpdate(DocumentEvent e) {
				match();
			}

			public void changedUpdate(DocumentEvent e) {
				match();
			}
		});
	}

	public void setModel(InternalMatchStringListModel<T> model) {
		this.model = model;
		list.setModel(model);
		match();
	}

	private void match() {
		if (model != null) {
			list.clearSelection();
			model.match(searchField.getText());
		}
	}

	public int getSelectedIndex() {
		return list.getSelectedIndex();
	}

	public List<T> getSelectedValues() {
		return list.getSelectedValuesList();
	}
}
