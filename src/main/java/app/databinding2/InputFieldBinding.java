package app.databinding2;

import android.widget.EditText;

/**
 * Holds a single EditText. The constructor stores it as given, with no null check.
 */
public final class InputFieldBinding implements i6.a_2 {

	public final EditText editText;

	public InputFieldBinding(EditText editText) {
		this.editText = editText;
	}
}
