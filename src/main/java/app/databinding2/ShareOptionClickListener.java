package app.databinding2;

import android.view.View;

import app.share.ShareCreationFragment;

/**
 * Click listener of the share-options sheet: kind 0 (the shade and the action button) closes the
 * sheet; kind 1 (the card itself) takes the tap so that it does not reach the shade behind it.
 */
public final class ShareOptionClickListener implements View.OnClickListener {
    public final int kind;
    public ShareCreationFragment host;

    public ShareOptionClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0 && host != null) {
            host.dismissWithAnimation();
        }
    }
}
