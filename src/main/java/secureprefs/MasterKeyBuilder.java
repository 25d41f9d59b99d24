package secureprefs;

import android.content.Context;

import androidx.security.crypto.MasterKey;

/** Settings of the keystore master key that wraps the encrypted preferences' keysets. */
public final class MasterKeyBuilder {
    public final Context context;
    public String keyAlias;
    public MasterKey.Builder builder;

    public MasterKeyBuilder(Context context) {
        this.context = context;
    }

    /** Uses the default master key alias with an AES256-GCM key. */
    public void prepare() {
        keyAlias = MasterKey.DEFAULT_MASTER_KEY_ALIAS;
        builder = new MasterKey.Builder(context, keyAlias).setKeyScheme(MasterKey.KeyScheme.AES256_GCM);
    }
}
