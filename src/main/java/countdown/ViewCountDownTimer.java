/*
 * Drives a CountDownView. Each tick stores the remaining time on the view, updates its countdown
 * and redraws it. On finish the timer reports the banner id through the banner callback, then
 * stops the view's timer if the view is marked running.
 */
package countdown;

import android.os.CountDownTimer;

import app.banner.BannerItem;

import com.bellador.app.ui.custom_view.count_down.CountDownView;

// CountDownTimer implementation to update the countdown view
public final class ViewCountDownTimer extends CountDownTimer {
    public final CountDownView view;

    public ViewCountDownTimer(CountDownView countDownView, long millisInFuture) {
        // The 1000 ms interval makes onTick fire about once per second until millisInFuture has
        // elapsed.
        super(millisInFuture, 1000L);
        this.view = countDownView;
    }

    @Override
    public final void onFinish() {
        CountDownView countDownView = this.view;
        BannerItem bannerItem = countDownView.bannerInfo;
        // The callback fires only when the view has banner info, and it receives that banner's id.
        if (bannerItem != null) {
            String id = bannerItem.banner.getId();
            bannerItem.callback.invoke(id);
        }
        // Cancels only when the view is marked running, and clears the flag first.
        if (countDownView.running) {
            countDownView.running = false;
            countDownView.timer.cancel();
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        CountDownView countDownView = this.view;
        // Stored before the redraw so the view keeps the latest remaining time.
        countDownView.remainingDuration = millisUntilFinished;
        countDownView.updateCountdown(millisUntilFinished);
        countDownView.invalidate();
    }
}
