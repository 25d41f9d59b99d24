/*
 * Keeps an AudioManager that is created lazily, on first access, from a ContextInitializer built
 * with the given context and kind 1.
 */
package app.audiobook2;

import android.content.Context;
import android.media.AudioManager;

import app.init.ContextInitializer;

import sl.a_2;

import kotlin.Lazy;

public final class SettingsHolder {
    public final Lazy<AudioManager> audioManager;

    public SettingsHolder(Context context) {
        this.audioManager = a_2.P(new ContextInitializer(context, 1));
    }
}
