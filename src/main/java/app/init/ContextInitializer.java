package app.init;

import android.content.Context;
import android.media.AudioManager;

import kotlin.jvm.functions.Function0;

/**
 * A lazy initializer over a context; kind 1 gives the context's AudioManager (the lazy audio
 * manager of SettingsHolder).
 */
public final class ContextInitializer implements Function0<AudioManager> {
    public final Context context;
    public final int kind;

    public ContextInitializer(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public AudioManager invoke() {
        if (kind != 1) {
            throw new IllegalStateException("Unknown initializer kind " + kind);
        }
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }
}
