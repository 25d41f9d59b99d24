/*
 * Turns a date chosen in a DatePickerDialog into the draft's birth date on the fragment's view
 * model. It then shows that date in the form, hides the birth-date error label and has the
 * fragment re-check its send button.
 */
package app.payment.viewmodel;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

// Stores the picked date as the draft's birth date and refreshes the form
public final class BirthDateListener implements DatePickerDialog.OnDateSetListener {
    public final EditProfileFragment fragment;

    public BirthDateListener(EditProfileFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        EditProfileFragment this$0 = fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, monthOfYear, dayOfMonth);
        EditProfileForm draft = this$0.getViewModel().draft;
        Intrinsics.checkNotNull(draft);
        // A fixed US locale keeps the digits ASCII on any device. For year 2000, month index 0 and
        // day 5 this stores "2000-01-05", because the picker and Calendar both count months from
        // zero.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Date time = calendar.getTime();
        draft.birthDate = simpleDateFormat.format(time);
        this$0.getBinding().thirdLabel.setText(String.valueOf(this$0.getViewModel().draft.birthDate));
        this$0.getBinding().fourthLabel.setVisibility(View.GONE);
        this$0.updateSendButton();
    }
}
