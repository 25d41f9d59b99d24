/*
 * Picks the analytics.txt file out of a session directory, so the file store knows which file in
 * each SessionDirectory to use.
 */
package com.instabug.library.sessionreplay.monitoring;

import androidx.annotation.NonNull;

import com.instabug.library.internal.filestore.FileSelector;

import java.io.File;

/**
 * Selects for the analytics file from a session directory
 */
public final class AnalyticsFileSelector implements FileSelector {
    @NonNull
    public File invoke(@NonNull SessionDirectory input) {
        return input.analyticsFile();
    }

    @Override
    public Object invoke(Object input) {
        // Untyped bridge for FileSelector; an input that is not a SessionDirectory throws
        // ClassCastException.
        return invoke((SessionDirectory) input);
    }
}
