package tabs;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The text view of one tab of an IconTabPageIndicator; index is the tab's position. */
public final class TabTextView extends AppCompatTextView {
    public int index;

    public TabTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
