package app.dialog;

import android.app.Dialog;
import android.os.Bundle;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

import sm.h_2;
import sm.i_2;

/**
 * Base bottom sheet. Every dialog it builds gets a BottomSheetSlideListener bound to this fragment
 * and that dialog.
 */
public class BottomSheetFragment extends i_2 {

  public static final int DEFAULT_VALUE = 0;
  public boolean expandedOnShow;

  public final double peekRatio;
  public boolean fullHeight;

  public BottomSheetFragment() {
    peekRatio = -0.4;
  }

  @Override
  public final Dialog O0(Bundle savedInstanceState) {
    final Dialog dialog = super.O0(savedInstanceState);
    // The dialog from super.O0 must be an h_2, or this cast throws ClassCastException.
    BottomSheetBehavior behavior = ((h_2) dialog).g();
    BottomSheetSlideListener slideListener = new BottomSheetSlideListener(this, (h_2) dialog);
    // registers the slide callback only once
    ArrayList listeners = behavior.D0;
    if (!listeners.contains(slideListener)) {
      listeners.add(slideListener);
    }
    return dialog;
  }

}
