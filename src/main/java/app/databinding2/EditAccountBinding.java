/*
 * Stores the account-settings views in final fields set once by the constructor, which takes 13
 * views and fills 21 fields. The five notification checkboxes, the email and name inputs and the
 * root layout each also sit under a second name holding the same view, so a check state or text
 * set through either name is seen through both. mActivity is a plain field that starts null and
 * schedules no rebind when assigned.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bellador.app.ui.activities.setting.EditAccountActivity;

import androidx.databinding.ViewDataBinding;

/**
 * A base binding of the generated kind: it holds the views of its layout, which the subclass maps and hands in. mActivity is the bound account screen.
 */
public abstract class EditAccountBinding extends ViewDataBinding {

	public final CheckBox checkboxAgreeWithNot;
	public final CheckBox mailOnReviewLikeCheck;
	public final CheckBox checkboxCommentNot;
	public final CheckBox mailOnCommentsCheck;
	public final CheckBox checkboxFollowNot;
	public final CheckBox mailOnFollowCheck;
	public final CheckBox checkboxPostNot;
	public final CheckBox mailOnBoardPostCheck;
	public final CheckBox checkboxShareNot;
	public final CheckBox mailOnPostShareCheck;
	public final TextView titleText;
	public final EditText emailField;
	public final EditText emailInput;
	public final EditText nameField;
	public final EditText nameInput;
	/**
	 * The two password fields have no second name.
	 */
	public final EditText newPasswordField;
	public final EditText oldPasswordField;
	public final LinearLayout rootLayout;
	public final LinearLayout contentLayout;
	public final CheckBox showPasswordToggle;
	public final LinearLayout genderContainer;
	public EditAccountActivity mActivity;

	/**
	 * Five CheckBox parameters come first and four EditText ones follow, so swapping two of the
	 * same type compiles and silently stores a view under the wrong name.
	 */
	public EditAccountBinding(Object _bindingComponent, View _root, CheckBox checkboxAgreeWithNot, CheckBox checkboxCommentNot, CheckBox checkboxFollowNot, CheckBox checkboxPostNot, CheckBox checkboxShareNot, TextView titleText, EditText emailField, EditText nameField, EditText newPasswordField, EditText oldPasswordField, LinearLayout rootLayout, CheckBox showPasswordToggle, LinearLayout genderContainer) {
		// 0 means this binding observes no fields.
		super(_bindingComponent, _root, 0);
		this.checkboxAgreeWithNot = checkboxAgreeWithNot;
		// Each alias reads the field set on the line above, so every pair must stay in this order
		// for the final fields to compile.
		this.mailOnReviewLikeCheck = this.checkboxAgreeWithNot;
		this.checkboxCommentNot = checkboxCommentNot;
		this.mailOnCommentsCheck = this.checkboxCommentNot;
		this.checkboxFollowNot = checkboxFollowNot;
		this.mailOnFollowCheck = this.checkboxFollowNot;
		this.checkboxPostNot = checkboxPostNot;
		this.mailOnBoardPostCheck = this.checkboxPostNot;
		this.checkboxShareNot = checkboxShareNot;
		this.mailOnPostShareCheck = this.checkboxShareNot;
		this.titleText = titleText;
		this.emailField = emailField;
		this.emailInput = this.emailField;
		this.nameField = nameField;
		this.nameInput = this.nameField;
		this.newPasswordField = newPasswordField;
		this.oldPasswordField = oldPasswordField;
		this.rootLayout = rootLayout;
		this.contentLayout = this.rootLayout;
		this.showPasswordToggle = showPasswordToggle;
		this.genderContainer = genderContainer;
	}
}
