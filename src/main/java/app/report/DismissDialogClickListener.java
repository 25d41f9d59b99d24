/*
 * Runs one of a fixed set of dialog button actions, chosen by an integer type given at
 * construction, without any other object: dismissing the dialog, opening the FAQ, doing nothing,
 * or passing the dialog and button index to static handlers. Types 0 to 25 have their own branches
 * and any larger or negative value takes the default branch.
 */
package app.report;

import android.content.DialogInterface;

import app.errors.FaqHelper;
import app.library.adapter.LibraryBookViewHolder;
import app.library.adapter.OldLibraryBookViewHolder;
import app.library.ui.LibraryItemViewHolder;
import app.payment.viewmodel.EditProfileFragment;

import com.bellador.app.ui.custom_view.bellador.common.BelladorAudioBookDownloadView;
import com.instabug.library.ui.custom.InstabugAlertDialog;
import com.stripe.android.view.AlertDisplayer;
import kotlin.jvm.internal.Intrinsics;


public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Never changes after construction; it is the only state, so instances with equal types behave
     * the same.
     */
    public final int type;

    public DismissDialogClickListener(int requestCode) {
        this.type = requestCode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = this.type;
        switch (i) {
            case 0:
                // Cases 0, 17 and 18 check for a null dialog and then dismiss it. Cases 1, 5 and
                // 10 dismiss without the check, so a null dialog there fails at dismiss().
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.dismiss();
                return;
            case 1:
                int i2 = BelladorAudioBookDownloadView.DOWNLOAD_STATE_UNUSED;
                dialog.dismiss();
                return;
            // Case 2, cases 6 to 9, and cases 12 and 13 return without touching the dialog.
            case 2:
                return;
            case 3:
                // Opens the FAQ without dismissing the dialog in this branch.
                FaqHelper.openFaq();
                return;
            case 4:
                int i3 = LibraryItemViewHolder.$stable;
                // Among the branches that dismiss, this one alone skips a null dialog instead of
                // failing.
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 5:
                int i4 = EditProfileFragment.STABLE;
                dialog.dismiss();
                return;
            case 6:
                int i5 = LibraryBookViewHolder.DEFAULT_POSITION;
                return;
            case 7:
                int i6 = LibraryBookViewHolder.DEFAULT_POSITION;
                return;
            case 8:
                int i7 = OldLibraryBookViewHolder.DEFAULT_POSITION;
                return;
            case 9:
                int i8 = OldLibraryBookViewHolder.DEFAULT_POSITION;
                return;
            case 10:
                dialog.dismiss();
                return;
            case 11:
                // Cases 11, 14, 15 and 16 only check that the dialog is non-null and then return,
                // so a null dialog throws and a non-null one is left open.
                Intrinsics.checkNotNullParameter(dialog, "<anonymous parameter 0>");
                return;
            case 12:
            case 13:
                return;
            case 14:
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                return;
            case 15:
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                return;
            case 16:
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                return;
            case 17:
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.dismiss();
                return;
            case 18:
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.dismiss();
                return;
            case 19:
                // Cases 19 to 25 and default pass both arguments to static handlers unchanged.
                com.instabug.bug.view.reporting.b_2.N0(dialog, which);
                return;
            case 20:
                com.instabug.bug.view.reporting.b_2.Q0(dialog, which);
                return;
            case 21:
                com.instabug.chat.ui.chat.d_2.R0(dialog, which);
                return;
            case 22:
                com.instabug.chat.ui.chat.d_2.Q0(dialog, which);
                return;
            case 23:
                com.instabug.featuresrequest.ui.newfeature.b_2.U0(dialog, which);
                return;
            case 24:
                InstabugAlertDialog.Builder.a(dialog, which);
                return;
            case 25:
                InstabugAlertDialog.Builder.c(dialog, which);
                return;
            default:
                AlertDisplayer.DefaultAlertDisplayer.a(dialog, which);
                return;
        }
    }
}
