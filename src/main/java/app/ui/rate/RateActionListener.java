/*
 * Debounced click handler for the rating fragment. Mode 0 submits the rating through rate and any
 * other value calls cancel.
 */
package app.ui.rate;

import com.bellador.app.ui.fragments.add.AddRateFragment;

import ui.click.DebouncedClickListener;

public final class RateActionListener extends DebouncedClickListener {
    public final AddRateFragment fragment;
    public final int mode;


    public RateActionListener(AddRateFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick() {
        switch (mode) {
            case 0:
                fragment.rate();

                break;
            default:
                fragment.cancel();
                break;
        }
    }
}
