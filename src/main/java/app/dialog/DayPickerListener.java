/*
 * Number picker listener that ignores the old and new values and reruns a shared update function
 * on every change; the calendar dialog attaches it to its month picker and gives the year picker's
 * listener the same updateDays provider.
 */
package app.dialog;

import android.widget.NumberPicker;

import app.runtime.DeferredProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DayPickerListener implements NumberPicker.OnValueChangeListener {

  public final Function0 updateDays;

  public DayPickerListener(DeferredProvider deferredProvider) {
    this.updateDays = deferredProvider;
  }

  @Override // android.widget.NumberPicker.OnValueChangeListener
  public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
    final Function0 $updateDays = updateDays;
    Intrinsics.checkNotNullParameter($updateDays, "$updateDays");
    $updateDays.invoke();
  }
}
