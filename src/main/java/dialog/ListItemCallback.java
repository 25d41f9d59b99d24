package dialog;

import android.view.View;

import com.bellador.app.R;

import app.persistence.ReaderUtils;
import reader.debug.DebugInfoFragment;
import reader.debug.ReaderDebugger;
import reader.debug.SpanListFragment;

/**
 * Acts on the entry picked in a list dialog, by kind. Kind 22 is the reader debugger's option list:
 * 0 shows or hides the page bounds, 1 opens the span finder, 2 the list of span types, 3 the debug
 * values. The redirect-index entry (4) has no screen in this build and does nothing.
 */
public final class ListItemCallback implements ChoiceListener {
    public final Object target;
    public final int kind;

    public ListItemCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onReportDialogResult(int choice) {
        ReaderDebugger debugger = (ReaderDebugger) target;
        switch (choice) {
            case 0: {
                View borderView = debugger.binding.borderView;
                borderView.setVisibility(borderView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                return;
            }
            case 1:
                debugger.binding.spanFinderView.setVisibility(View.VISIBLE);
                return;
            case 2:
                ReaderUtils.replaceFragment(debugger.getActivity(), R.id.reader_view_frag_frame, new SpanListFragment(), null);
                return;
            case 3:
                ReaderUtils.replaceFragment(debugger.getActivity(), R.id.reader_view_frag_frame, new DebugInfoFragment(), null);
                return;
            default:
                return;
        }
    }
}
