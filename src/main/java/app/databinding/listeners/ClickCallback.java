package app.databinding.listeners;

import android.view.View;

/** A view's click listener that tells its binding which view was clicked, by source id. */
public final class ClickCallback implements View.OnClickListener {
    public final ClickHandler listener;
    public final int sourceId;
    public final int kind;

    public ClickCallback(ClickHandler listener, int sourceId, int kind) {
        this.listener = listener;
        this.sourceId = sourceId;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        listener.onItemClick(sourceId);
    }
}
