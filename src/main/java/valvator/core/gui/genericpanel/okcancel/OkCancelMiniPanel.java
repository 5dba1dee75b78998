/*
 * Two buttons that share whatever listeners addButtonsActionListener registers; a listener tells
 * them apart by action command, okButtonActionCommand or cancelButtonActionCommand, not by label.
 * setEnabledOkButton touches only OK, so Cancel stays usable.
 */
package valvator.core.gui.genericpanel.okcancel;

import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * OK and Cancel buttons.
 */
public class OkCancelMiniPanel extends JPanel {

	private static final long serialVersionUID = 1L;
	protected JButton okButton;
	protected JButton cancelButton;

	public OkCancelMiniPanel() {
		okButton = new JButton("OK");
		okButton.setActionCommand("okButtonActionCommand");
		add(okButton);
		cancelButton = new JButton("Cancel");
		cancelButton.setActionCommand("cancelButtonActionCommand");
		add(cancelButton);
	}

	public void addButtonsActionListener(ActionListener actionListener) {
		okButton.addActionListener(actionListener);
		cancelButton.addActionListener(actionListener);
	}

	public void setEnabledOkButton(boolean enabled) {
		okButton.setEnabled(enabled);
	}
}
