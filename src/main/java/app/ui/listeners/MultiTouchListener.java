/*
 * Serves several touch behaviours from one class: a press-shrink effect, pausing a banner slider
 * while touched, dragging a debug controller, closing an open search view, and a timing update on
 * a k_2 target. onTouch casts the stored target to the type its index expects, so a mismatched
 * pair throws ClassCastException. Only index 3 consumes events; the rest return false so the
 * view's own touch and click handling still runs.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.bellador.app.ui.custom_view.bellador.bellador.BelladorButton;
import com.google.android.material.search.SearchView;
import com.google.android.material.textfield.k_2;

import app.banner.MainBannerViewHolder;
import app.databinding2.DualRecyclerBinding;
import app.reader.databinding.SpanFinderBase;
import reader.debug.ReaderDebugger;
import app.util.InstrumentUtils;

/**
 * Shared touch listener; {@code clickIndex} selects how the target is handled.
 */
public final class MultiTouchListener implements View.OnTouchListener {

    /**
     * Expected types by index: BelladorButton for 0, MainBannerViewHolder for 1, any View for 2,
     * ReaderDebugger for 3, SearchView for 4 and k_2 for the rest.
     */
    public final Object target;
    public final int clickIndex;

    public MultiTouchListener(Object target, int clickIndex) {
        this.clickIndex = clickIndex;
        this.target = target;
    }

    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        // Boxed so the press-effect branches act only when the event is non-null.
        Integer action = null;
        switch (clickIndex) {
            case 0:
                //that denoted to make view press scalable
                BelladorButton button = (BelladorButton) target;
                if (motionEvent != null) action = motionEvent.getAction();
                if (action != null && action == MotionEvent.ACTION_DOWN) {
                    // DOWN shrinks the touched view v over 100 ms, while UP and CANCEL restore the
                    // target at once; these are one view only when the listener is set on the
                    // target.
                    v.animate().scaleX(0.9f).scaleY(0.9f).alpha(0.7f).setDuration(100).start();
                } else if (action != null && action == MotionEvent.ACTION_UP) {
                    button.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(0).start();
                } else if (action != null && action == MotionEvent.ACTION_CANCEL) {
                    button.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(0).start();
                }
                break;
            case 1:
                MainBannerViewHolder holder = (MainBannerViewHolder) target;
                //that denoted for banner element touch
                DualRecyclerBinding bi = holder.binding;
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Stopping on press and restarting on both UP and CANCEL means polling
                        // resumes however the gesture ends.
                        InstrumentUtils.stopPolling(bi.mainBannerSlider);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL: {
                        InstrumentUtils.startPolling(bi.mainBannerSlider);
                        break;
                    }
                    default:
                        break;
                }
                break;
            case 2:
                //that denoted to make view press scalable
                View button2 = (View) target;
                if (motionEvent != null) action = motionEvent.getAction();
                if (action != null && action == MotionEvent.ACTION_DOWN) {
                    v.animate().scaleX(0.9f).scaleY(0.9f).alpha(0.7f).setDuration(100).start();
                } else if (action != null && action == MotionEvent.ACTION_UP) {
                    button2.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(0).start();
                } else if (action != null && action == MotionEvent.ACTION_CANCEL) {
                    button2.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(0).start();
                }
                break;
            case 3:
                ReaderDebugger debugger = (ReaderDebugger) target;
                SpanFinderBase binding = debugger.binding;
                // drags the controller container vertically with the finger
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE: {
                        // Centres the container on the finger: rawY 800 and height 200 put its top
                        // at 800 - 100 = 700. The halving is integer division, and rawY is
                        // relative to the screen, not to v.
                        binding.controllerContainer.animate()
                                .y(motionEvent.getRawY() - binding.controllerContainer.getHeight() / 2)
                                .setDuration(0)
                                .start();
                        break;
                    }
                    default:
                        break;
                }
                // Returning true for every action keeps later MOVE events arriving for the drag.
                return true;
            case 4:
                SearchView search = (SearchView) target;
                // Acts only when shown, and the touch is not consumed.
                if(search.isShowing())
                    search.hide();
                break;
             default: {
                 k_2 textField = (k_2) target;
                 if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                     // On each UP, a gap from o to now that is negative or above 300 clears m
                     // before u() runs; with o 1000 and now 1500 the gap 500 clears it. Afterwards
                     // m is set true and o takes the current time, so the next UP is measured from
                     // this one.
                     long currentTime = System.currentTimeMillis() - textField.o;
                     if (currentTime < 0 || currentTime > 300) {
                         textField.m = false;
                     }
                     textField.u();
                     textField.m = true;
                     textField.o = System.currentTimeMillis();
                 }
                 break;
             }
        }
        return false;
    }
}
