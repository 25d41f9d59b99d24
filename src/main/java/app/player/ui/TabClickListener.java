package app.player.ui;

import android.view.View;

import com.bellador.app.ui.custom_view.other.PagerSlidingTabStrip;

/**
 * Click on one tab or card of a row. Mode 1: a tab of a PagerSlidingTabStrip, which turns its
 * pager to that tab's page. Mode 3: a cover of a MultiTypeAdapter section, which has no action of
 * its own here (the row only shows the covers).
 */
public final class TabClickListener implements View.OnClickListener {
    public final Object owner;
    public final int position;
    public final int mode;

    public TabClickListener(Object owner, int position, int mode) {
        this.owner = owner;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (mode == 1) {
            PagerSlidingTabStrip strip = (PagerSlidingTabStrip) owner;
            if (strip.pager != null) {
                strip.pager.setCurrentItem(position);
            }
        }
    }
}
