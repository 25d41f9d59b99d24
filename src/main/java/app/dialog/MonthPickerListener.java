/*
 * Number picker listener that the calendar dialog attaches to its year picker. On each change it
 * caps the year at the dialog's maxYear and then reruns the shared updateDays function, so the
 * clamp is already in place when that function runs.
 */
package app.dialog;

import android.widget.NumberPicker;

import app.databinding2.SimilarBooksBinding;
import app.runtime.DeferredProvider;

import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class MonthPickerListener implements NumberPicker.OnValueChangeListener {

  public final WheelCalendarDialog owner;
  public final SimilarBooksBinding binding;
  public final Function0 updateDays;

  public MonthPickerListener(WheelCalendarDialog wheelCalendarDialog, SimilarBooksBinding dayPicker, DeferredProvider deferredProvider) {
    this.owner = wheelCalendarDialog;
    this.binding = dayPicker;
    this.updateDays = deferredProvider;
  }

  @Override // android.widget.NumberPicker.OnValueChangeListener
  public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
    final WheelCalendarDialog this$0 = owner;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    final SimilarBooksBinding $this$with = binding;
    Intrinsics.checkNotNullParameter($this$with, "$this_with");
    final Function0 $updateDays = updateDays;
    Intrinsics.checkNotNullParameter($updateDays, "$updateDays");
    // maxYear is a Kotlin Lazy, so its value is computed on the first read and reused on later
    // changes.
    final Lazy maxYear = this$0.maxYear;
    // keeps the year picker from going past the allowed maximum
    if (newVal > ((Number) maxYear.getValue()).intValue()) {
      ((NumberPicker) $this$with.rootLayout).setValue(((Number) maxYear.getValue()).intValue());
    }
    // Runs on every change, whether or not the year was clamped; for example, if maxYear is M and
    // the wheel moves to M+1, the wheel is set back to M first and then this runs.
    $updateDays.invoke();
  }
}
