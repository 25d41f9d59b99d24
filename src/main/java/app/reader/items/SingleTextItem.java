package app.reader.items;

import android.view.View;

/** A one-line row of the reader's lists; its binding hands a tap on the title to it. */
public interface SingleTextItem {
    void onClick(View view);
}
