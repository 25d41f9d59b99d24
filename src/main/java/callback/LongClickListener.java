package callback;

import android.view.View;

/** A view's long-click listener that tells its binding about the long click (source id 3). */
public final class LongClickListener implements View.OnLongClickListener {
    public final LongClickCallback callback;

    public LongClickListener(LongClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onLongClick(View view) {
        return callback.onLongClick(3);
    }
}
