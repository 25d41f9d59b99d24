/*
 * Ties a SwipableRecyclerView to a GestureDetector whose GestureListener receives this handler, so
 * gesture callbacks can reach the recycler view. Touch events must be fed to the detector for it
 * to report gestures.
 */
package app.reader.text2;

import android.content.Context;
import android.view.GestureDetector;

import com.bellador.reader.ui.view.SwipableRecyclerView;

import app.ui.listeners2.GestureListener;

public final class GestureHandler {

    public final SwipableRecyclerView recyclerView;
    public final GestureDetector detector;

    public GestureHandler(
            SwipableRecyclerView recyclerView,
            Context context
    ) {
        this.recyclerView = recyclerView;
        this.detector = new GestureDetector(context, new GestureListener(this));
    }
}
