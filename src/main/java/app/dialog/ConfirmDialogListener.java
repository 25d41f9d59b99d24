/*
 * Dialog button listener that runs a stored no-argument callback when pressed. Kind 0 runs it and
 * then dismisses the dialog, while every other kind only runs it and leaves the dialog open.
 */
package app.dialog;

import android.content.DialogInterface;

import com.bellador.app.ui.custom_view.bellador.common.BelladorAudioBookDownloadView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {

  public final int kind;
  public final Function0 callback;

  public ConfirmDialogListener(int i, Function0 function0) {
    this.kind = i;
    this.callback = function0;
  }

  @Override // android.content.DialogInterface.OnClickListener
  public final void onClick(DialogInterface dialog, int which) {
    final int kind = this.kind;
    final Function0 $onConfirmClicked = callback;
    switch (kind) {
      case 0:
        int downloadState = BelladorAudioBookDownloadView.DOWNLOAD_STATE_UNUSED;
        Intrinsics.checkNotNullParameter($onConfirmClicked, "$onConfirmClicked");
        $onConfirmClicked.invoke();
        // Dismissal comes after the callback, so the callback runs while the dialog is still
        // showing.
        dialog.dismiss();
        return;
      default:
        Intrinsics.checkNotNullParameter($onConfirmClicked, "$onTryAgain");
        $onConfirmClicked.invoke();
        return;
    }
  }
}
