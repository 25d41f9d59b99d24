/*
 * Turns forwarded taps into text-selection actions on a SelectionController. onDown records the
 * touch point in the text view's content coordinates, and the long-press and double-tap handlers
 * later start a selection at that stored point. When ReaderResource.animate is set, those two
 * gestures only preview the word.
 */
package app.selection2;

import android.view.MotionEvent;
import android.widget.TextView;

import app.event.Event;

import java.lang.ref.Reference;

import app.reader.layout.ReaderResource;


import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

public final class SelectionTapHandler implements TapListener {
    public final SelectionController controller;

    public SelectionTapHandler(SelectionController selectionController) {
        this.controller = selectionController;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        if (ReaderResource.animate) {
            this.controller.previewWord(motionEvent);
        } else if (this.controller.tap(motionEvent, true)) {
            SelectionController controller = this.controller;
            controller.startSelection(controller.getTouchX(), controller.getTouchY());
        }
    }

    @Override
    public final void onDoubleTap(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        if (ReaderResource.animate) {
            this.controller.previewWord(motionEvent);
        } else if (this.controller.tap(motionEvent, true)) {
            SelectionController controller = this.controller;
            controller.startSelection(controller.getTouchX(), controller.getTouchY());
        }
    }

    @Override
    public final void onDown(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        SelectionController controller = this.controller;
        // Store the touch point relative to the text view's content area
        int x = (int) motionEvent.getX();
        Reference textViewRef = controller.getTextViewRef();
        // The text view must still be reachable through the weak reference; if it has been
        // cleared, checkNotNull throws.
        Object textView = textViewRef.get();
        Intrinsics.checkNotNull(textView);
        // Example: a touch at x 130 over a view with 30 left compound padding stores 100.
        controller.setTouchX(x - ((TextView) textView).getCompoundPaddingLeft());
        int y = (int) motionEvent.getY();
        Object textViewAgain = textViewRef.get();
        Intrinsics.checkNotNull(textViewAgain);
        controller.setTouchY(y - ((TextView) textViewAgain).getCompoundPaddingTop());
    }

    @Override
    public final void onSingleTapConfirmed(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        // A tap accepted with false clears any selection, posts Event(12) on the default EventBus,
        // then previews the word, in that order.
        if (this.controller.tap(motionEvent, false)) {
            this.controller.clearSelection();
            EventBus.getDefault().post(new Event(12));
            this.controller.previewWord(motionEvent);
        }
    }
}
