/*
 * Passes a share-sheet tap to the ShareCreationFragment in host, with the action chosen by the
 * type fixed at construction.
 */
package app.databinding2;

import android.view.View;

import app.reader.settings2.ShareTarget;
import app.share.ShareCreationFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener for the share sheet: type 0 only dismisses it, any other type selects a share
 * target before dismissing.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int type;

    public ShareCreationFragment host;

    public ClickHandler(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(View view) {

        switch (type) {

            case 0 -> {
                // host must be assigned before any click, because getClass() on a null host throws
                // NullPointerException. checkNotNullParameter throws if view is null.
                ShareCreationFragment host = this.host;
                host.getClass();
                Intrinsics.checkNotNullParameter(view, "view");

                host.dismissWithAnimation();
            }

            default -> {
                ShareCreationFragment host = this.host;
                host.getClass();
                Intrinsics.checkNotNullParameter(view, "view");

                // The target is stored on host before dismissWithAnimation runs.
                host.shareTarget = ShareTarget.bellador;
                host.dismissWithAnimation();
            }
        }
    }
}
