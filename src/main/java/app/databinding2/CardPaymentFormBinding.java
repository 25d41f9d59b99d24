package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.ui.PaymentOptionViewHolder;

import com.bellador.app.ui.custom_view.other.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.stripe.android.view.CardMultilineWidget;

/**
 * Holds the views of the card payment form. The constructor stores them and assigns nothing else.
 */
public abstract class CardPaymentFormBinding extends n2.e_2 {
  /**
   * Assigned in the static block rather than inline, so it is not a compile-time constant. Other
   * classes read it at run time instead of inlining 0, and reading it initializes this class.
   */
  public static final int DEFAULT_VALUE;

  /**
   * Not set by the constructor, so it is null until assigned.
   */
  public PaymentOptionViewHolder viewModel;

  public final CardMultilineWidget cardMultiline;

  public final LinearLayout linearLayout;

  public final ConstraintLayout constraintLayout;

  public final ImageView imageView;

  public final ImageView imageView2;

  public final ImageView imageView3;

  public final ConstraintLayout constraintLayout2;

  public final TextInputEditText editText;

  public final CustomTextInputLayout inputLayout;

  public final ConstraintLayout constraintLayout3;

  public final TextInputEditText editText2;

  public final CustomTextInputLayout inputLayout2;

  public final TextInputEditText editText3;

  public final CustomTextInputLayout inputLayout3;

  public final TextView cardAvailable;

  public final TextView cardScan;

  /**
   * Typed as plain View, so any view type placed in that slot fits.
   */
  public final View divider;

  public final TextView cvcAvailable;

  public final ImageView imageView4;

  public final TextView text;

  public final Button btnSubmit;

  public final TextView tvSubtitle;

  public final ConstraintLayout constraintLayout4;

  public final RecyclerView recyclerView;

  public final TextView textView;

  public final TextView textView2;

  public final ImageView imageView5;

  public final ImageView imageView6;

  public final ImageView imageView7;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Parameters follow the field order. Long runs of views with the same type mean a swapped
   * argument compiles but binds the wrong view; examples are the three text inputs with their
   * layouts, and imageView5 to imageView7.
   */
  public CardPaymentFormBinding(final Object _bindingComponent, final View _root,
      final CardMultilineWidget cardMultiline, final LinearLayout linearLayout,
      final ConstraintLayout constraintLayout, final ImageView imageView, final ImageView imageView2,
      final ImageView imageView3, final ConstraintLayout constraintLayout2,
      final TextInputEditText editText, final CustomTextInputLayout inputLayout,
      final ConstraintLayout constraintLayout3, final TextInputEditText editText2,
      final CustomTextInputLayout inputLayout2, final TextInputEditText editText3,
      final CustomTextInputLayout inputLayout3, final TextView cardAvailable, final TextView cardScan,
      final View divider, final TextView cvcAvailable, final ImageView imageView4, final TextView text,
      final Button btnSubmit, final TextView tvSubtitle, final ConstraintLayout constraintLayout4,
      final RecyclerView recyclerView, final TextView textView, final TextView textView2,
      final ImageView imageView5, final ImageView imageView6, final ImageView imageView7) {
    super(_root, 0, _bindingComponent);
    this.cardMultiline = cardMultiline;
    this.linearLayout = linearLayout;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.constraintLayout2 = constraintLayout2;
    this.editText = editText;
    this.inputLayout = inputLayout;
    this.constraintLayout3 = constraintLayout3;
    this.editText2 = editText2;
    this.inputLayout2 = inputLayout2;
    this.editText3 = editText3;
    this.inputLayout3 = inputLayout3;
    this.cardAvailable = cardAvailable;
    this.cardScan = cardScan;
    this.divider = divider;
    this.cvcAvailable = cvcAvailable;
    this.imageView4 = imageView4;
    this.text = text;
    this.btnSubmit = btnSubmit;
    this.tvSubtitle = tvSubtitle;
    this.constraintLayout4 = constraintLayout4;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.textView2 = textView2;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
  }
}
