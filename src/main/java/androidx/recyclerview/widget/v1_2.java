package androidx.recyclerview.widget;

/** RecyclerView.OnScrollListener under its minified name: b(recyclerView, dx, dy) is onScrolled. */
public abstract class v1_2 extends RecyclerView.OnScrollListener {
    public void b(RecyclerView recyclerView, int dx, int dy) {
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        b(recyclerView, dx, dy);
    }
}
