package androidx.recyclerview.widget;

import android.view.View;

/** SnapHelper under its minified name, as its callers use it: c(layoutManager) is findSnapView. */
public interface n2_2 {
    View c(RecyclerView.LayoutManager layoutManager);
}
