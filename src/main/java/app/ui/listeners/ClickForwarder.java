/*
 * Adapts a plain view click into a call on a stored action, ignoring the clicked view itself. The
 * index only decides whether a null action is tolerated, because every branch makes the same
 * invoke call.
 */
package app.ui.listeners;

import android.view.View;

import app.mainpage.ContextGetter;

/**
 * Forwards a view click to the given action; indices 6 to 9 allow a missing action.
 */
public final class ClickForwarder implements View.OnClickListener {

    /**
     * Indices 6 to 9 accept null here and then do nothing on click; every other index expects a
     * non-null action.
     */
    public final ContextGetter action;
    public final int clickIndex;

    public ClickForwarder(int clickIndex, ContextGetter action) {
        this.clickIndex = clickIndex;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (clickIndex) {
             case 0: {
                 action.invoke();
                 break;
             }
             case 1: {
                 action.invoke();
                 break;
             }
             case 2: {
                 action.invoke();
                 break;
             }
             case 3: {
                 action.invoke();
                 break;
             }
             case 4: {
                 action.invoke();
                 break;
             }
             case 5: {
                 action.invoke();
                 break;
             }
             case 6: {
                 // This check lets indices 6 to 9 be built without an action, making the click a
                 // no-op.
                 if (action != null) {
                     action.invoke();
                 }
                 break;
             }
             case 7: {
                 if (action != null) {
                     action.invoke();
                 }
                 break;
             }
             case 8: {
                 if (action != null) {
                     action.invoke();
                 }
                 break;
             }
             case 9: {
                 if (action != null) {
                     action.invoke();
                 }
                 break;
             }
             // Covers indices above 9 and negatives, which behave like 0 to 5 and call the action
             // without a check.
             default: {
                 action.invoke();
                 break;
             }
        }
    }
}
