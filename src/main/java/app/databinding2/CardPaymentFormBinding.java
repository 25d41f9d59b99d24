/*
 * Abstract holder for a card payment form's views, including a Stripe CardMultilineWidget, text
 * inputs with their layouts and a RecyclerView. It also has a PaymentOptionViewHolder slot for the
 * bound model. The constructor takes one instance per view and stores it under a primary field and
 * one to three alias fields, so many names point at the same view. The static bind() creates no
 * views; it returns a binding for a view that is already inflated.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.ui.PaymentOptionViewHolder;

import com.bellador.app.ui.custom_view.other.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.stripe.android.view.CardMultilineWidget;

public abstract class CardPaymentFormBinding extends ViewDataBinding {
  /** Binds an inflated payment_option_cell, the layout PaymentOptionsBinding implements. */
  public static CardPaymentFormBinding bind(View view) {
    return androidx.databinding.ViewDataBinding.bind(view, com.bellador.app.R.layout.payment_option_cell, null);
  }

  /**
   * A blank final, so it must be assigned exactly once, which the static block below does with 0.
   */
  public static final int DEFAULT_VALUE;

  /**
   * Not set by the constructor; it stays null until assigned from outside.
   */
  public PaymentOptionViewHolder viewModel;

  public final CardMultilineWidget cardMultiline;

  public final LinearLayout linearLayout;
  public final LinearLayout mboundView2;

  public final ConstraintLayout constraintLayout;
  public final ConstraintLayout centerContainer;

  public final ImageView imageView;
  public final ImageView mboundView1;
  public final ImageView backIcon;

  public final ImageView imageView2;
  public final ImageView leadingIcon;

  public final ImageView imageView3;
  public final ImageView trailingIcon;

  public final ConstraintLayout constraintLayout2;
  public final ConstraintLayout secondaryContainer;

  public final TextInputEditText editText;
  public final TextInputEditText cvcInput;

  public final CustomTextInputLayout inputLayout;
  public final CustomTextInputLayout cvcInputLayout;

  public final ConstraintLayout constraintLayout3;
  public final ConstraintLayout formContainer;

  public final TextInputEditText editText2;
  public final TextInputEditText nameInput;

  public final CustomTextInputLayout inputLayout2;
  public final CustomTextInputLayout nameInputLayout;

  public final TextInputEditText editText3;
  /** The full-name input (PaymentOptionAdapter prefills it with the full name). */
  public final TextInputEditText cardInput;

  public final CustomTextInputLayout inputLayout3;
  public final CustomTextInputLayout cardInputLayout;

  public final TextView cardAvailable;
  public final TextView helperText;

  public final TextView cardScan;
  public final TextView captionText;

  public final View divider;

  public final TextView cvcAvailable;
  public final TextView hintText;

  public final ImageView imageView4;
  public final ImageView actionIcon;

  public final TextView text;
  public final TextView descriptionText;

  public final Button btnSubmit;
  public final Button submitButton;
  public final Button payButton;

  public final TextView tvSubtitle;
  public final TextView subtitleText;
  /** The phone number's country code (id phone_number_code). */
  public final TextView phoneNumberCode;

  public final ConstraintLayout constraintLayout4;
  public final ConstraintLayout rootContainer;
  public final ConstraintLayout paymentContent;
  public final ConstraintLayout footerContainer;

  public final RecyclerView recyclerView;
  public final RecyclerView optionsList;

  public final TextView textView;
  public final TextView errorText;

  public final TextView textView2;
  public final TextView footerText;

  public final ImageView imageView5;
  public final ImageView attachIcon;

  public final ImageView imageView6;
  public final ImageView clearIcon;

  public final ImageView imageView7;
  public final ImageView infoIcon;

  static {
    DEFAULT_VALUE = 0;
  }

  public CardPaymentFormBinding(final Object _bindingComponent, final View _root,
      final CardMultilineWidget cardMultiline, final LinearLayout linearLayout,
      final ConstraintLayout constraintLayout, final ImageView imageView, final ImageView imageView2,
      final ImageView imageView3, final ConstraintLayout constraintLayout2,
      final TextInputEditText editText, final CustomTextInputLayout inputLayout,
      final ConstraintLayout constraintLayout3, final TextInputEditText editText2,
      final CustomTextInputLayout inputLayout2, final TextInputEditText editText3,
      final CustomTextInputLayout inputLayout3, final TextView cardAvailable, final TextView cardScan,
      final View divider, final TextView cvcAvailable, final ImageView imageView4, final TextView text,
      final Button btnSubmit, final TextView tvSubtitle, final TextView phoneNumberCode, final ConstraintLayout constraintLayout4,
      final RecyclerView recyclerView, final TextView textView, final TextView textView2,
      final ImageView imageView5, final ImageView imageView6, final ImageView imageView7) {
    // 0 observable fields, so no change listeners are registered by this binding.
    super(_bindingComponent, _root, 0);
    this.cardMultiline = cardMultiline;
    this.linearLayout = linearLayout;
    this.mboundView2 = this.linearLayout;
    this.constraintLayout = constraintLayout;
    this.centerContainer = this.constraintLayout;
    this.imageView = imageView;
    // One ImageView answers to three names: imageView, mboundView1 and backIcon.
    this.mboundView1 = this.imageView;
    this.backIcon = this.imageView;
    this.imageView2 = imageView2;
    this.leadingIcon = this.imageView2;
    this.imageView3 = imageView3;
    this.trailingIcon = this.imageView3;
    this.constraintLayout2 = constraintLayout2;
    this.secondaryContainer = this.constraintLayout2;
    // The payment code reads cvcInput as the phone, nameInput as the e-mail and cardInput as the
    // name, the fields whose layout ids say so.
    this.editText = editText;
    // The aliases cross over. cvcInput refers to editText3, nameInput refers to editText, and
    // cardInput refers to editText2. Text typed into editText3 is read back through cvcInput, not
    // through editText.
    this.cvcInput = editText3;
    this.inputLayout = inputLayout;
    this.cvcInputLayout = inputLayout3;
    this.constraintLayout3 = constraintLayout3;
    this.formContainer = this.constraintLayout3;
    this.editText2 = editText2;
    this.nameInput = editText;
    this.inputLayout2 = inputLayout2;
    // The layout aliases cross in the same way, so each input stays paired with its own layout:
    // nameInput is editText and nameInputLayout is inputLayout.
    this.nameInputLayout = inputLayout;
    this.editText3 = editText3;
    this.cardInput = editText2;
    this.inputLayout3 = inputLayout3;
    this.cardInputLayout = inputLayout2;
    this.cardAvailable = cardAvailable;
    this.helperText = this.cardAvailable;
    this.cardScan = cardScan;
    this.captionText = this.cardScan;
    this.divider = divider;
    this.cvcAvailable = cvcAvailable;
    this.hintText = this.cvcAvailable;
    this.imageView4 = imageView4;
    this.actionIcon = this.imageView4;
    this.text = text;
    this.descriptionText = this.text;
    this.btnSubmit = btnSubmit;
    this.submitButton = this.btnSubmit;
    // btnSubmit, submitButton and payButton are one Button, so a click listener set through any of
    // them replaces one set through another.
    this.payButton = this.btnSubmit;
    this.tvSubtitle = tvSubtitle;
    this.subtitleText = this.tvSubtitle;
    this.phoneNumberCode = phoneNumberCode;
    this.constraintLayout4 = constraintLayout4;
    this.rootContainer = this.constraintLayout4;
    // rootContainer, paymentContent and footerContainer all name constraintLayout4, so a
    // visibility change through footerContainer changes the same view as rootContainer.
    this.paymentContent = this.constraintLayout4;
    this.footerContainer = this.constraintLayout4;
    this.recyclerView = recyclerView;
    // optionsList and recyclerView share one adapter and layout manager because they are the same
    // RecyclerView.
    this.optionsList = this.recyclerView;
    this.textView = textView;
    this.errorText = this.textView;
    this.textView2 = textView2;
    this.footerText = this.textView2;
    this.imageView5 = imageView5;
    this.attachIcon = this.imageView5;
    this.imageView6 = imageView6;
    this.clearIcon = this.imageView6;
    this.imageView7 = imageView7;
    this.infoIcon = this.imageView7;
  }
}
