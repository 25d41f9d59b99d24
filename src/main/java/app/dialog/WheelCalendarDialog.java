/*
 * Bottom-sheet date picker with day, month and year wheels seeded from a given Calendar.
 * onCreateView inflates the layout and packs its four views into a SimilarBooksBinding, which
 * onViewCreated reads to set the wheel ranges and attach listeners, so onCreateView must run
 * first. Month and year changes rerun one shared updateDays provider, and the confirm button gets
 * a kind 5 ClickActionListener holding this dialog and the binding.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.bellador.bellador.BelladorButton;
import com.bumptech.glide.e_2;

import app.callbacks3.ActionLambda;
import app.databinding2.SimilarBooksBinding;
import app.profile.pagination.ClickActionListener;
import app.runtime.DeferredProvider;

import kotlin.jvm.functions.Function1;
import sl.a_2;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

public final class WheelCalendarDialog extends BottomSheetFragment {

  public static final int DEFAULT_VALUE3 = 0;
  public final Calendar calendar;
  public final Function1 callback;
  public SimilarBooksBinding binding;
  public final Lazy maxYear;
  public final int theme;

  public WheelCalendarDialog(Calendar calendar, int theme, ActionLambda callback) {
    super();
    this.calendar = calendar;
    this.theme = theme;
    this.callback = callback;
    maxYear = a_2.P(new DeferredProvider(this, 15));
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    View view = inflater.inflate(R.layout.wheel_calendar_dialog, container, false);
    // id of the view being looked up, reported if it is missing
    int id = R.id.confirmButton;
    // Views are looked up one at a time, and id is advanced before each lookup, so the exception
    // below names the first missing view; e.g. a layout without a month picker reports
    // monthPicker.
    BelladorButton confirmButton = (BelladorButton) e_2.A(R.id.confirmButton, view);
    if (confirmButton != null) {
      id = R.id.dayPicker;
      NumberPicker dayPicker = (NumberPicker) e_2.A(R.id.dayPicker, view);
      if (dayPicker != null) {
        id = R.id.monthPicker;
        NumberPicker monthPicker = (NumberPicker) e_2.A(R.id.monthPicker, view);
        if (monthPicker != null) {
          id = R.id.yearPicker;
          NumberPicker yearPicker = (NumberPicker) e_2.A(R.id.yearPicker, view);
          if (yearPicker != null) {
            // onViewCreated reads includeOne as the confirm button, includeTwo as the day picker,
            // includeThree as the month picker and rootLayout as the year picker.
            binding = new SimilarBooksBinding((LinearLayout) view, confirmButton, dayPicker, monthPicker, yearPicker, 7);
            LinearLayout root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    // binding is set only by a successful onCreateView, so null here throws Kotlin's
    // uninitialized-property exception.
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    String[] months = new String[]{"يناير", "فبراير", "مارس", "أبريل", "مايو", "يونيو", "يوليو", "أغسطس", "سبتمبر", "أكتوبر", "نوفمبر", "ديسمبر"};
    NumberPicker picker_months = (NumberPicker) binding.includeThree;
    picker_months.setMinValue(0);
    picker_months.setMaxValue(months.length - 1);
    picker_months.setDisplayedValues(months);
    // Calendar.MONTH is zero-based, which matches the picker's 0 to 11 range, so value 0 shows the
    // first of the twelve names.
    picker_months.setValue(calendar.get(Calendar.MONTH));
    int currentYear = calendar.get(Calendar.YEAR);

    NumberPicker picker_years = (NumberPicker) binding.rootLayout;
    // The wheel spans a hundred years on either side of the calendar's year; moving past maxYear
    // is undone by MonthPickerListener.
    picker_years.setMinValue(currentYear - 100);
    picker_years.setMaxValue(currentYear + 100);
    picker_years.setValue(currentYear);

    NumberPicker picker_days = (NumberPicker) binding.includeTwo;
    picker_days.setMinValue(1);
    // The day range comes from the starting calendar's month, e.g. 1 to 29 for a leap-year
    // February; the day wheel itself has no change listener.
    picker_days.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    picker_days.setValue(calendar.get(Calendar.DAY_OF_MONTH));

    DeferredProvider updateDays = new DeferredProvider(binding, 14);
    picker_months.setOnValueChangedListener(new DayPickerListener(updateDays));
    picker_years.setOnValueChangedListener(new MonthPickerListener(this, binding, updateDays));

    ((BelladorButton) binding.includeOne).setOnClickListener(
        new ClickActionListener(
            5,
            this,
            binding
        )
    );
  }

}
