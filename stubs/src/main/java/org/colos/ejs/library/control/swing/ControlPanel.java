// Replaces the EJS library for this project: written from the view's calls, not the real library.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.LayoutManager;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import org.colos.ejs.library.control.ControlElement;

/** A panel laid out as "border" or "GRID:rows,columns,hgap,vgap". */
public class ControlPanel extends ControlElement {
	private final JPanel panel = new JPanel(new BorderLayout());

	public Object getObject() {
		return panel;
	}

	static LayoutManager layout(String layout) {
		if (!layout.startsWith("GRID:"))
			return new BorderLayout();
		int[] grid = integers(layout.substring(5));
		return new GridLayout(grid[0], grid[1], grid[2], grid[3]);
	}

	protected void changed(String property) {
		if ("layout".equals(property))
			panel.setLayout(layout(string(property)));
		if ("borderType".equals(property) && "LOWERED_ETCHED".equals(string(property)))
			panel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
	}
}
