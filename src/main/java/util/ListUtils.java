package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Small list and state helpers under the name these files import. */
public final class ListUtils {
    private ListUtils() {
    }

    /** A one-element list holding element. */
    public static <T> List<T> listOf(T element) {
        return Collections.singletonList(element);
    }

    /** A new mutable list holding the given elements in order. */
    @SafeVarargs
    public static <T> List<T> toList(T... elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }

    /** A percentage as a whole seek-bar progress, rounded to the nearest. */
    public static int toProgress(double value) {
        return (int) Math.round(value);
    }

    /** Whether the active network has Wi-Fi, cellular or VPN transport. */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN));
    }
}
