package app.audiobook2;

import android.content.Context;
import android.media.AudioManager;

import com.bellador.app.MainApplication;

import kotlin.jvm.functions.Function0;

/**
 * Builds RecordingPrompt's lazy AudioManager, through which the player sees whether another app is
 * recording.
 */
public final class RecordingPromptInitializer implements Function0<AudioManager> {
    public static final RecordingPromptInitializer INSTANCE = new RecordingPromptInitializer();

    @Override
    public AudioManager invoke() {
        return (AudioManager) MainApplication.appContext.getSystemService(Context.AUDIO_SERVICE);
    }
}
