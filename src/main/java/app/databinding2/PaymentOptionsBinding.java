/*
 * Binds a payment option card that expands to show card entry or name, phone and email fields. The
 * constructor maps thirty view slots, passes every one to the base binding, creates two listeners
 * and calls invalidateAll(), which schedules executeBindings() to attach them. Both listeners feed
 * handleClick(), which toggles the expansion of the PaymentOptionViewHolder held in viewModel.
 * mDirtyFlags, read and written under this object's lock, records whether that attachment is still
 * pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.other.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.stripe.android.view.CardMultilineWidget;

import app.databinding.listeners.ClickHandler;
import app.databinding.listeners.SwitchingClickListener;
import app.payment.ui.PaymentOptionViewHolder;

public final class PaymentOptionsBinding extends CardPaymentFormBinding implements ClickHandler {
    /**
     * Maps view ids to slots 3 to 29; slots 0 to 2 come from the layout's binding tags and hold
     * the root, an image and a linear layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 marks the binding dirty until invalidateAll() sets it to 0x2 in the constructor.
     */
    public long mDirtyFlags = -1L;
    public final SwitchingClickListener payListener;
    public final SwitchingClickListener backListener;

    static {
        sViewsWithIds.put(R.id.payment_option_label, 3);
        sViewsWithIds.put(R.id.country_image, 4);
        sViewsWithIds.put(R.id.how_to, 5);
        sViewsWithIds.put(R.id.zain_cash_logo, 6);
        sViewsWithIds.put(R.id.master_card, 7);
        sViewsWithIds.put(R.id.visa, 8);
        sViewsWithIds.put(R.id.etisalat_cash, 9);
        sViewsWithIds.put(R.id.vodafone_cash, 10);
        sViewsWithIds.put(R.id.expandable_container, 11);
        sViewsWithIds.put(R.id.line, 12);
        sViewsWithIds.put(R.id.make_sure_to_connect, 13);
        sViewsWithIds.put(R.id.center_container, 14);
        sViewsWithIds.put(R.id.supported_label, 15);
        sViewsWithIds.put(R.id.card, 16);
        sViewsWithIds.put(R.id.option_note, 17);
        sViewsWithIds.put(R.id.zaltevexFields, 18);
        sViewsWithIds.put(R.id.phone_number_code, 19);
        sViewsWithIds.put(R.id.zaltevex_email_layout, 20);
        sViewsWithIds.put(R.id.zaltevex_email_edit_field, 21);
        sViewsWithIds.put(R.id.zaltevex_phone_layout, 22);
        sViewsWithIds.put(R.id.zaltevex_phone_edit_field, 23);
        sViewsWithIds.put(R.id.zaltevex_name_layout, 24);
        sViewsWithIds.put(R.id.zaltevex_name_edit_field, 25);
        sViewsWithIds.put(R.id.fields_note_label, 26);
        sViewsWithIds.put(R.id.supported_icons, 27);
        sViewsWithIds.put(R.id.pay_button, 28);
        sViewsWithIds.put(R.id.under_pay_note, 29);
    }

    public PaymentOptionsBinding(View root) {
        // 30 is the slot count, one more than the highest slot index in sViewsWithIds.
        this(root, mapBindings(root, 30, null, sViewsWithIds));
    }

    private PaymentOptionsBinding(View root, Object[] bindings) {
        // Every slot from 0 to 29 is passed exactly once, and the cast order must match the base
        // constructor's parameters, so a changed layout id means changing its position here too.
        super(null, root, (com.stripe.android.view.CardMultilineWidget) bindings[16], (android.widget.LinearLayout) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[14], (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[9], (androidx.constraintlayout.widget.ConstraintLayout) bindings[11], (com.google.android.material.textfield.TextInputEditText) bindings[21], (com.bellador.app.ui.custom_view.other.CustomTextInputLayout) bindings[20], (androidx.constraintlayout.widget.ConstraintLayout) bindings[18], (com.google.android.material.textfield.TextInputEditText) bindings[25], (com.bellador.app.ui.custom_view.other.CustomTextInputLayout) bindings[24], (com.google.android.material.textfield.TextInputEditText) bindings[23], (com.bellador.app.ui.custom_view.other.CustomTextInputLayout) bindings[22], (android.widget.TextView) bindings[26], (android.widget.TextView) bindings[5], (android.view.View) bindings[12], (android.widget.TextView) bindings[13], (android.widget.ImageView) bindings[7], (android.widget.TextView) bindings[17], (android.widget.Button) bindings[28], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[19], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (androidx.recyclerview.widget.RecyclerView) bindings[27], (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[29], (android.widget.ImageView) bindings[8], (android.widget.ImageView) bindings[10], (android.widget.ImageView) bindings[6]);
        // Clears the binding tags left on the three tagged views once mapping is done.
        this.mboundView2.setTag(null);
        this.mboundView1.setTag(null);
        this.rootContainer.setTag(null);
        setRootTag(root);
        // Created after super() because they capture this. invalidateAll() follows them, because executeBindings() attaches
        // them once bit 0x2 is set.
        payListener = new SwitchingClickListener(this, 2, 0);
        // Ids 1 and 2 reach the same case in handleClick(), so both listeners do the same thing
        // and differ only in the view they are attached to.
        backListener = new SwitchingClickListener(this, 1, 0);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x2 is the only flag tested. After this runs mDirtyFlags is zero, and the listeners
        // are not set again until the next invalidateAll().
        if ((dirtyFlags & 0x2L) != 0) {
            // Tapping either the linear layout in slot 2 or the image in slot 1 toggles the card.
            this.mboundView2.setOnClickListener(this.payListener);
            this.mboundView1.setOnClickListener(this.backListener);
        }
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }

        // Schedules executeBindings() instead of running it inline.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings(), and again after each
            // invalidateAll() until it runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final void handleClick(int sourceId) {

        // Ids other than 1 and 2 fall through with no effect.
        switch (sourceId) {

            case 1, 2 -> {
                // Nothing happens while viewModel is null.
                PaymentOptionViewHolder viewHolder = this.viewModel;

                if (viewHolder != null) {
                    viewHolder.toggleExpansion();
                }

            }
        }
    }

}
