package app.pager;

import androidx.recyclerview.widget.PagerSnapHelper;

import com.bellador.reader.ui.activity.ReaderActivity;

/** The reader's page snap helper (ReaderSetupCoroutine keeps it as the activity's pagerSnapHelper). */
public class ReaderSnapHelper extends PagerSnapHelper {
    public final ReaderActivity activity;
    public final int kind;

    public ReaderSnapHelper(ReaderActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }
}
