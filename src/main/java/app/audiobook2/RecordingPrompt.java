/*
 * Holds a lazily obtained AudioManager and offers a static way to show a fixed alert dialog over
 * the current activity's content view.
 */
package app.audiobook2;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.basefragment.AlertRequest;
import app.basefragment.BelladorAlertDialog;
import app.persistence.ReaderUtils;
import app.util4.AppUtils;

import com.bellador.app.MainApplication;
import com.bellador.app.R;

import sl.a_2;

import kotlin.Lazy;

public final class RecordingPrompt {
   public final Lazy lazyHelper = a_2.P(RecordingPromptInitializer.INSTANCE);

   /** The AudioManager of lazyHelper. */
   public final android.media.AudioManager getAudioManager() {
      // The cast succeeds only if the lazy initializer yields an AudioManager; Kotlin's Lazy
      // creates the value on first access and returns the same one afterwards.
      return (android.media.AudioManager) lazyHelper.getValue();
   }

   public static void showRecordingPrompt() {
      Context context = MainApplication.appContext;
      // Without an application context, or without a FragmentActivity to host it, the prompt is
      // silently skipped.
      if (context == null) {
         return;
      }
      FragmentActivity activity = AppUtils.asFragmentActivity(context);
      if (activity == null) {
         return;
      }
      // The dialog replaces whatever is in android.R.id.content and shows fixed texts with the
      // lock drawable.
      ReaderUtils.replaceFragment(activity, android.R.id.content,
              BelladorAlertDialog.newInstance(new AlertRequest("\u0628\u0631\u062c\u0627\u0621 \u0627\u064a\u0642\u0627\u0641 \u062a\u0633\u062c\u064a\u0644 \u0627\u0644\u0635\u0648\u062a \u0644\u0628\u062f\u0621 \u0627\u0644\u0627\u0633\u062a\u0645\u0627\u0639",
              "", "\u0627\u063a\u0644\u0627\u0642", "\u0631\u062c\u0648\u0639", Integer.valueOf(R.drawable.lock))),
              null);
   }
}
