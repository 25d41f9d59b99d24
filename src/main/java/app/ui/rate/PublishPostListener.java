/*
 * Debounced click handler for the add-post fragment. Mode 0 calls publishReview and any other
 * value calls publish, so one class serves two buttons.
 */
package app.ui.rate;

import com.bellador.app.ui.fragments.add.AddBelladorPostFragment;

import ui.click.DebouncedClickListener;

public final class PublishPostListener extends DebouncedClickListener {

    public final AddBelladorPostFragment fragment;
    /**
     * Fixed per instance, so each button gets its own listener.
     */
    public final int mode;

    public PublishPostListener(AddBelladorPostFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick() {
        switch (mode) {
            case 0:
                fragment.publishReview();
                break;

            default:
                fragment.publish();
                break;
        }
    }
}
