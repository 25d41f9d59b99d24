/*
 * Abstract base binding for a form screen; the constructor stores 16 views and exposes six of them
 * under a second field name, so callers may use either name for the same view. It registers no
 * observable fields with ViewDataBinding, and viewModel stays null until code outside the
 * constructor sets it.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.help.HelpFormFragment;
import com.bellador.app.ui.custom_view.other.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;
import androidx.databinding.ViewDataBinding;

public abstract class FormScreenBinding extends ViewDataBinding {

    public final TextView headerText;
    public final ConstraintLayout rootLayout;
    public final TextView subtitleText;
    public final EditText inputField;
    public final EditText contactField;
    public final TextView hintText;
    public final TextView errorText;
    public final TextInputEditText textInput;
    public final TextInputEditText explainIssueEditText;
    public final CustomTextInputLayout inputLayout;
    public final TextView issueExtraView;
    public final TextView footerText;
    public final RecyclerView resultsList;
    public final RecyclerView paymentsList;
    public final LinearLayout actionBar;
    public final LinearLayout paymentsTitle;
    public final TextView emptyText;
    public final Button submitButton;
    public final Button sendButton;
    public final TextView counterText;
    public final ImageView iconImage;
    public final ConstraintLayout contentLayout;
    public HelpFormFragment viewModel;

    /**
     * The parameter textbook becomes errorText and finish becomes submitButton; contactField,
     * explainIssueEditText, paymentsList, paymentsTitle, sendButton and issueExtraView each copy
     * the final field assigned just before them, so each pair always refers to one view.
     */
    public FormScreenBinding(Object bindingComponent, View root, TextView headerText, ConstraintLayout rootLayout, TextView subtitleText, EditText inputField, TextView hintText, TextView textbook, TextInputEditText textInput, CustomTextInputLayout inputLayout, TextView footerText, RecyclerView resultsList, LinearLayout actionBar, TextView emptyText, Button finish, TextView counterText, ImageView iconImage, ConstraintLayout contentLayout) {
        // The 0 is ViewDataBinding's count of observable local fields, so no change listeners are
        // tracked.
        super(bindingComponent, root, 0);
        this.headerText = headerText;
        this.rootLayout = rootLayout;
        this.subtitleText = subtitleText;
        this.inputField = inputField;
        this.contactField = this.inputField;
        this.hintText = hintText;
        this.errorText = textbook;
        this.textInput = textInput;
        this.explainIssueEditText = this.textInput;
        this.inputLayout = inputLayout;
        this.footerText = footerText;
        this.resultsList = resultsList;
        this.paymentsList = this.resultsList;
        this.actionBar = actionBar;
        this.paymentsTitle = this.actionBar;
        this.emptyText = emptyText;
        this.submitButton = finish;
        this.sendButton = this.submitButton;
        this.counterText = counterText;
        // The extra of issue 2 (not sure what a subscription gives): the subscription benefits it opens.
        this.issueExtraView = this.counterText;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
    }
}
