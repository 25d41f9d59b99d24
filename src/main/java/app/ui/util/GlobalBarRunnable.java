/*
 * Runnable posted for a GlobalBarView. Action 1 refreshes the bar's center image through
 * updateCenterImage. Every other action value, including 0 and 2, submits the bar's current query
 * through the static GlobalBarView.submitQuery. Only case 1 null-checks the view itself before
 * use.
 */
package app.ui.util;

import com.bellador.app.ui.custom_view.headers.GlobalBarView;

import kotlin.jvm.internal.Intrinsics;

public final class GlobalBarRunnable implements Runnable {
    public final int action;
    public final GlobalBarView globalBarView;

    public GlobalBarRunnable(GlobalBarView globalBarView, int i) {
        this.action = i;
        this.globalBarView = globalBarView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        GlobalBarView view = this.globalBarView;
        switch (i) {
            case 0:
                GlobalBarView.submitQuery(view);
                break;
            case 1:
                int i2 = GlobalBarView.defaultValue;
                Intrinsics.checkNotNullParameter(view, "this$0");
                view.updateCenterImage();
                break;
            case 2:
                GlobalBarView.submitQuery(view);
                break;
            default:
                GlobalBarView.submitQuery(view);
                break;
        }
    }
}
