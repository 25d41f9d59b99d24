package app.reader.text2;

import java.util.ArrayList;

/** Told of the swipes recorded on the reader's page list (SwipableRecyclerView.setOnSwipeEvent). */
public interface SwipeEventListener {

    void onSwipeEvents(ArrayList events);
}
