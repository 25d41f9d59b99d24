/*
 * Handles taps on debug log rows with one listener type whose int kind picks the behaviour: 0 for
 * analytics rows, 1 for network rows, and any other value is forwarded to c_2.a. owner and log are
 * untyped and are cast for each kind, so a listener built with a mismatched kind fails with a
 * ClassCastException on click.
 */
package debug;

import android.view.View;

import com.instabug.survey.ui.survey.mcq.c_2;

import runtime.Intrinsics;

public final class DebugClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final int position;
    public final Object log;

    public DebugClickListener(Object owner, int position, Object log, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
        this.log = log;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int position = this.position;
        Object log = this.log;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                {
                    // Re-renders the clicked entry, then toggles whether it is shown in full
                    AnalyticsLogViewHolder holder = (AnalyticsLogViewHolder) owner;
                    AnalyticsLogItem item = (AnalyticsLogItem) log;
                    Intrinsics.checkNotNullParameter(holder, "this$0");
                    Intrinsics.checkNotNullParameter(item, "$networkLog");
                    // showFull is read before the flag flips, so the first tap renders the entry
                    // cut at 1500 characters and sets expanded, and the second tap renders it
                    // whole and clears the flag.
                    holder.binding.textView.setText(holder.buildAnalyticsText(position, item, false, item.expanded));
                    item.expanded ^= true;
                    return;
                }
            case 1:
                {
                    NetworkLogViewHolder holder = (NetworkLogViewHolder) owner;
                    NetworkLogItem item = (NetworkLogItem) log;
                    int viewType = NetworkLogViewHolder.TYPE_NETWORK;
                    Intrinsics.checkNotNullParameter(holder, "this$0");
                    Intrinsics.checkNotNullParameter(item, "$networkLog");
                    // The same toggle applies to network rows, through buildNetworkText.
                    holder.binding.textView.setText(holder.buildNetworkText(position, item, false, item.expanded));
                    item.expanded ^= true;
                    return;
                }
            default:
                // Other kinds pass owner, position, log cast to a String, and the tapped view on
                // unchanged.
                c_2.a((c_2) owner, position, (String) log, view);
                return;
        }
    }
}
