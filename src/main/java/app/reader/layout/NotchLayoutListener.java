/*
 * Handles each global layout pass of the frame that tracks the display cutout and refreshes the
 * reader pages when the rotation or the frame's left edge has changed. layoutState.value holds the
 * last rotation code seen. When it changes and the window has a cutout, the shared top and bottom
 * paddings in ReaderResource are swapped and the page adapter is redrawn. The frame's left offset
 * is copied into ReaderResource.lineWidth, and the recycler's adapter is refreshed when that value
 * differs.
 */
package app.reader.layout;

import android.app.Activity;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.display.cutout.CutoutHelper;
import app.persistence.ReaderUtils;
import app.reader.adapter.PageAdapter;

import com.bellador.reader.ui.activity.ReaderActivity;
import com.bumptech.glide.g_2;

public final class NotchLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FrameLayout notchFrame;

    public final Activity activity;

    public final PageAdapter adapter;

    public final LayoutHelper layoutState;

    public final RecyclerView recyclerView;

    public NotchLayoutListener(FrameLayout notchFrame, ReaderActivity activity, PageAdapter adapter, LayoutHelper layoutState, RecyclerView recyclerView) {
        this.notchFrame = notchFrame;
        this.activity = activity;
        this.adapter = adapter;
        this.layoutState = layoutState;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onGlobalLayout() {
        FrameLayout frameLayout = this.notchFrame;
        Activity activity2 = this.activity;
        LayoutHelper layoutHelper = this.layoutState;
        // Does nothing when the frame starts at 0 and its right edge equals the value from g_2.R;
        // any other placement goes on to the checks below.
        if (frameLayout.getLeft() != 0 || frameLayout.getRight() != g_2.R(activity2)) {
            PageAdapter pageAdapter = this.adapter;
            if (pageAdapter != null) {
                int i = layoutHelper.value;
                int rotation = ReaderUtils.getDisplayRotationCode(activity2);
                if (i != rotation) {
                    // Stored before the swap so that the next layout pass at the same rotation
                    // does not swap the paddings back.
                    layoutHelper.value = ReaderUtils.getDisplayRotationCode(activity2);
                    // With a display cutout the insets trade places after rotation
                    if (CutoutHelper.getInstance().checkCutout(activity2.getWindow())) {
                        int i2 = ReaderResource.paddingBottom;
                        ReaderResource.paddingBottom = ReaderResource.paddingTop;
                        ReaderResource.paddingTop = i2;
                        pageAdapter.notifyDataSetChanged();
                    }
                }
            }
            RecyclerView recyclerView2 = this.recyclerView;
            // Notifies only when the value changed, so repeated layout passes with an unmoved
            // frame do not redraw the list each time.
            if (recyclerView2 != null && recyclerView2.getAdapter() != null && ReaderResource.lineWidth != frameLayout.getLeft()) {
                ReaderResource.lineWidth = frameLayout.getLeft();
                RecyclerView.Adapter adapter2 = recyclerView2.getAdapter();
                adapter2.notifyDataSetChanged();
            }
        }
    }
}
