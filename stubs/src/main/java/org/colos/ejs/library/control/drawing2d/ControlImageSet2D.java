// Replaces the EJS library for this project: written from the view's calls, not the real library.
package org.colos.ejs.library.control.drawing2d;

import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.ImageIcon;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Set;

/** A set of images, the imageFile loaded once from the user codebase, else from the class path. */
public class ControlImageSet2D extends ControlElement {
	private final Set set = new Set(this);
	private String imageFile;

	public Object getObject() {
		return set;
	}

	protected void changed(String property) {
		String file = string("imageFile");
		if (!"imageFile".equals(property) || file.equals(imageFile))
			return;
		imageFile = file;
		try {
			URL url = control.getUserCodebase() != null ? new URL(control.getUserCodebase(), file)
				: ControlImageSet2D.class.getClassLoader().getResource(file.replaceFirst("^\\./", ""));
			set.image = new ImageIcon(url).getImage();
		} catch (MalformedURLException e) {
			throw new IllegalArgumentException(file, e);
		}
	}
}
