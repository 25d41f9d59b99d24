/*
 * Collects the settings for a Tink AndroidKeysetManager in public fields, then build passes them
 * all to Tink's builder and wraps the resulting manager in a KeysetManager. Callers assign
 * keyTemplate, context, keysetName and prefFileName directly and set the master key URI through
 * withMasterKeyUri before calling build, since the fields are read only at that call.
 */
package app.billing5;

import android.content.Context;

import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.integration.android.AndroidKeysetManager;

import java.io.IOException;
import java.security.GeneralSecurityException;

import keysets.KeysetManager;

/** Builds a keyset kept in preferences file prefFileName under keysetName, made from keyTemplate when absent. */
public final class KeysetBuilder {
    public final int kind;
    public KeyTemplate keyTemplate;
    public Context context;
    public String keysetName;
    public String prefFileName;
    public String masterKeyUri;

    public KeysetBuilder(int kind) {
        this.kind = kind;
    }

    /**
     * Returns this builder so the call can chain straight into build.
     */
    public KeysetBuilder withMasterKeyUri(String masterKeyUri) {
        this.masterKeyUri = masterKeyUri;
        return this;
    }

    public KeysetManager build() throws GeneralSecurityException, IOException {
        AndroidKeysetManager manager = new AndroidKeysetManager.Builder()
                .withKeyTemplate(keyTemplate)
                .withSharedPref(context, keysetName, prefFileName)
                .withMasterKeyUri(masterKeyUri)
                .build();
        return new KeysetManager(manager);
    }
}
