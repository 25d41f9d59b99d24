package emoji;

import android.content.Context;

import androidx.core.provider.FontRequest;

/** The downloadable emoji font to load: the context to load it in and the provider request. */
public final class FontRequestLoader {
    public final Context context;
    public final FontRequest request;

    public FontRequestLoader(Context context, FontRequest request) {
        this.context = context;
        this.request = request;
    }
}
