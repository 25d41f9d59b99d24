package androidx.recyclerview.widget;

import android.view.View;

/** PagerSnapHelper under its minified name: a(recyclerView) attaches it, c(layoutManager) finds the snapped view. */
public class a1_2 extends PagerSnapHelper implements n2_2 {
    public void a(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }

    @Override
    public View c(RecyclerView.LayoutManager layoutManager) {
        return findSnapView(layoutManager);
    }
}
