/*
 * Watches the system's recording configurations. When a recording becomes active while an
 * audiobook is playing, it releases playback with a no-op completion callback and shows a prompt.
 */
package app.audiobook2;

import android.media.AudioManager;

import app.audiobook3.AppContextProvider;
import app.audiobook3.AudioBookManager;

import java.util.List;

public final class MicRecordingCallback extends AudioManager.AudioRecordingCallback {
   public final RecordingPrompt owner;

   public MicRecordingCallback(RecordingPrompt owner) {
      this.owner = owner;
   }

   @Override
   public final void onRecordingConfigChanged(List configs) {
      super.onRecordingConfigChanged(configs);
      Boolean hasActiveRecording = null;
      // A null list leaves the flag null and an empty list makes it false, so in both cases
      // nothing happens.
      if (configs != null) {
         boolean isEmpty = configs.isEmpty();
         hasActiveRecording = !isEmpty;
      }

      if (Boolean.TRUE.equals(hasActiveRecording)) {
         // another app started recording while playback is running
         if (AudioBookManager.isPlaying()) {
            AudioBookManager.release(() -> kotlin.Unit.INSTANCE);
            RecordingPrompt.showRecordingPrompt();
         }
      }
   }
}
