/*
 * Wraps one EditText that can be reached as editText or searchBar. Both fields always refer to the
 * same view.
 */
package app.databinding2;

import android.widget.EditText;

public final class InputFieldBinding implements viewbinding.MultiLayoutViewBinding {

	public final EditText editText;
	public final EditText searchBar;

	public InputFieldBinding(EditText editText) {
		this.editText = editText;
		this.searchBar = this.editText;
	}
}
