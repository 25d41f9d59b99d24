package ly;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.Pair;

/** androidx.core's bundleOf under its minified name: c(pairs) is a Bundle of the given key/value pairs. */
public final class s_2 {
    private s_2() {
    }

    @SafeVarargs
    public static Bundle c(Pair<String, ?>... pairs) {
        return BundleKt.bundleOf(pairs);
    }
}
