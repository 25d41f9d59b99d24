package androidx.recyclerview.widget;

/** GridLayoutManager.SpanSizeLookup under its minified name: c(position) is the span size. */
public abstract class h0_2 extends GridLayoutManager.SpanSizeLookup {
    public abstract int c(int position);

    @Override
    public int getSpanSize(int position) {
        return c(position);
    }
}
