package app.dialog;

import android.app.Dialog;
import android.os.Bundle;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base bottom sheet. Every dialog it builds gets a BottomSheetSlideListener bound to this fragment
 * and that dialog.
 */
public class BottomSheetFragment extends BottomSheetDialogFragment {

  public static final int DEFAULT_VALUE = 0;
  public boolean expandedOnShow;

  public final double peekRatio;
  public boolean fullHeight;

  public BottomSheetFragment() {
    peekRatio = -0.4;
  }

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    final Dialog dialog = super.onCreateDialog(savedInstanceState);
    // The dialog from super.onCreateDialog must be a BottomSheetDialog, or this cast throws
    // ClassCastException.
    BottomSheetBehavior behavior = ((BottomSheetDialog) dialog).getBehavior();
    BottomSheetSlideListener slideListener = new BottomSheetSlideListener(this, (BottomSheetDialog) dialog);
    // registers the slide callback only once (the behavior adds a callback it does not hold yet)
    behavior.addBottomSheetCallback(slideListener);
    return dialog;
  }

}
