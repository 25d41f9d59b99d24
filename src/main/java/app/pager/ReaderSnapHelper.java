package app.pager;

import android.view.View;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.reader.ui.activity.ReaderActivity;

/**
 * The reader's page snap helper (ReaderSetupCoroutine keeps it as the activity's pagerSnapHelper; configureLayoutManager
 * attaches it to the page list): a swipe on the list settles on one page, which becomes the reader's page on screen
 * (ReaderScrollListener then reports it).
 */
public class ReaderSnapHelper extends PagerSnapHelper {
    public final ReaderActivity activity;
    public final int kind;

    public ReaderSnapHelper(ReaderActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int page = layoutManager.getPosition(targetView);
        if (page < activity.getPages().size()) { // past the last page lies the rating cell, no page
            activity.getViewModel().currentPageIndex = page;
        }
        return super.calculateDistanceToFinalSnap(layoutManager, targetView);
    }
}
