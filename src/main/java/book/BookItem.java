package book;

import android.view.View;

/** A book row of the reader's drawer; its binding hands a tap on the action image to it. */
public interface BookItem {
    void onClick(View view);
}
