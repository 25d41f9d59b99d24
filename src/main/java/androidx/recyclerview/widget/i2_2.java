package androidx.recyclerview.widget;

import android.view.View;

/** RecyclerView.ViewHolder under its minified name (a superclass of the app's view holders). */
public abstract class i2_2 extends RecyclerView.ViewHolder {
    public i2_2(View itemView) {
        super(itemView);
    }
}
