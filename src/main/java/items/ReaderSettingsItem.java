package items;

import android.view.View;

/** A row of the reader's drawer; its binding hands a tap on the row to it. */
public interface ReaderSettingsItem {
    void onClick(View view);
}
