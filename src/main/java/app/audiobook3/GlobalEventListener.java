/*
 * Handles message events on the main thread, and only reloaduser and onUserChanged lead to any
 * action.
 */
package app.audiobook3;

import com.bellador.app.MainApplication;
import com.bellador.app.model.common.events.BelladorMessageEvent;

import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class GlobalEventListener {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(BelladorMessageEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        switch (event.getEvent()) {
            case reloaduser:
            case onUserChanged: {
                // Only when f_2.m() returns true is the state's isSample set from a second call to
                // it, and an AudioBookEntityLoader is passed with the IO scope to xw.f_2.h;
                // otherwise nothing changes.
                if (com.google.gson.internal.f_2.m()) {
                    app.audiobook3.AudioBookManager.state.isSample = !com.google.gson.internal.f_2.m();
                    xw.f_2.h(
                            MainApplication.ioScope,
                            null,
                            0,
                            new AudioBookEntityLoader(),
                            3
                    );
                }

                break;
            }
            default:
                break;
        }
    }

}
