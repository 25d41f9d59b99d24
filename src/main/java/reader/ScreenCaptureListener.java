/*
 * Logs each screen capture of ReaderActivity and posts an EventHolder wrapping a ReportMisc for
 * that activity to the default EventBus, where its subscribers can handle it.
 */
package reader;

import android.app.Activity;

import com.bellador.reader.ui.activity.ReaderActivity;

import app.reader.events.EventHolder;
import app.reader.events.ReportMisc;
import org.greenrobot.eventbus.EventBus;

public final class ScreenCaptureListener implements Activity.ScreenCaptureCallback {
   public final ReaderActivity activity;

   public ScreenCaptureListener(ReaderActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onScreenCaptured() {
      xy.c_2.a.c("asdasdasdasdasdasda  Screenshoted");
      EventBus.getDefault().post(new EventHolder(new ReportMisc(this.activity)));
   }
}
