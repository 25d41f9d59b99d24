/*
 * Holds the views of a mini audio player together with the lifecycle owner, root view and retry
 * callback it was built with, and tries to subscribe one shared GlobalEventListener to the default
 * EventBus. The registration flag and the listener are static, so every holder in the process
 * shares them. The static onMessageEvent hands each event it gets on to that same listener.
 */
package app.audiobook3;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.bellador.app.model.common.events.BelladorMessageEvent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class AudioPlayerViewHolder {
    /**
     * Set only after register returns; if register throws, the flag stays false and the next
     * holder that is built tries again.
     */
    public static boolean isRegistered;
    public static final app.audiobook3.GlobalEventListener globalEventListener =
            new app.audiobook3.GlobalEventListener();
    public ImageView previousButton;
    public ImageView playButton;
    public ImageView nextButton;
    public ImageView forwardButton;
    public ImageView closeButton;
    public ConstraintLayout controlsLayout;
    public ImageView coverImage;
    public TextView titleText;
    public TextView timeText;
    public ProgressBar progressBar;
    public ProgressBar bufferingBar;
    public final LifecycleOwner lifecycleOwner;
    public final View rootView;
    /**
     * ClickHandler of type 0 invokes this before it releases the player.
     */
    public final Function0 onRetry;

    public AudioPlayerViewHolder(LifecycleOwner lifecycleOwner, View rootView, Function0 onRetry) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        this.lifecycleOwner = lifecycleOwner;
        this.rootView = rootView;
        this.onRetry = onRetry;

        app.audiobook3.GlobalEventListener listener = globalEventListener;
        // The shared listener is registered only once
        if (!isRegistered) {
            try {
                EventBus.getDefault().register(listener);
                isRegistered = true;
            } catch (Exception e) {
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public static final void onMessageEvent(BelladorMessageEvent event) {
        globalEventListener.onMessageEvent(event);
    }
}
