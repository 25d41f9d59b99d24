/*
 * Keeps final references to the views of a card-payment layout: a multiline card input widget, the
 * submit button, content and footer containers, a divider and an error text. The constructor
 * stores each argument once. It then points three second names at existing views, so
 * centerContainer, changeButton and creationFragmentDragCard always equal contentLayout,
 * submitButton and footerLayout.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.stripe.android.view.CardMultilineWidget;
import app.cardchange.ChangeCardFragment;

public abstract class CardPaymentBinding extends ViewDataBinding {
    public final Button submitButton;
    public final Button changeButton;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout centerContainer;
    public final TextView errorText;
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout creationFragmentDragCard;
    public final View divider;
    public final CardMultilineWidget cardInput;
    /**
     * Not final and not set by the constructor, so it stays null until something assigns it.
     */
    public ChangeCardFragment cardForm;

    public CardPaymentBinding(Object _bindingComponent, View _root,
                              CardMultilineWidget cardInput,
                              ConstraintLayout contentLayout,
                              Button submitButton,
                              ConstraintLayout footerLayout,
                              View divider, TextView errorText) {
        super(_bindingComponent, _root, 0);
        this.cardInput = cardInput;
        this.contentLayout = contentLayout;
        this.centerContainer = this.contentLayout;
        this.submitButton = submitButton;
        this.changeButton = this.submitButton;
        this.footerLayout = footerLayout;
        this.creationFragmentDragCard = this.footerLayout;
        this.divider = divider;
        this.errorText = errorText;
    }

}
