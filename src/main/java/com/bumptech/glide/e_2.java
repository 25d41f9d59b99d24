package com.bumptech.glide;

import android.app.ActivityThread;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.Fragment;
import androidx.media3.common.Player;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.bumptech.glide.util.Preconditions;

/**
 * The app's view-lookup, navigation, player-state and image helpers that the shrinker merged into
 * one class under Glide's package. Each member's meaning comes from its callers.
 */
public final class e_2 {
    private e_2() {
    }

    /**
     * The view with [id] among the children of [root] and their descendants (ViewBinding's
     * findChildViewById: the root itself is not matched), or null.
     */
    public static View A(int id, View root) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The navigation controller that hosts the fragment. */
    public static NavController D(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }

    /** Tints the image with one colour. */
    public static void j0(ImageView view, int color) {
        ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(color));
    }

    /** The device's build flavor: the system property ro.build.flavor, "" when it is not set. */
    public static String I() {
        return android.os.SystemProperties.get("ro.build.flavor", "");
    }

    /** An app string, read without a caller's context. */
    public static String T(int resId) {
        return ActivityThread.currentApplication().getString(resId);
    }

    /** Loads the image at [url] into the view. */
    public static void d0(String url, ImageView view) {
        Glide.with(view).load(url).into(view);
    }

    /** Whether a player state is idle (nothing loaded, or reset after an error or a stop). */
    public static boolean a0(int playbackState) {
        return playbackState == Player.STATE_IDLE;
    }

    /** Whether the player has played its items to the end. */
    public static boolean X(Player player) {
        return player.getPlaybackState() == Player.STATE_ENDED;
    }

    /** Throws with [message] when [value] is null. */
    public static <T> T m(T value, String message) {
        return Preconditions.checkNotNull(value, message);
    }

    /** Hides the soft keyboard that the fragment's view brought up. */
    public static void W(Fragment fragment) {
        View view = fragment.getView();
        if (view == null && fragment.getActivity() != null) {
            view = fragment.getActivity().getCurrentFocus();
        }
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Two floats packed into one long: x in the high half, y in the low half. */
    public static long c(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    /** Numbers the reader's laid-out pages in reading order (1, 2, ...) before they are shown. */
    public static void i0(Object activity, java.util.List pages) {
        for (int i = 0; i < pages.size(); i++) {
            Object page = pages.get(i);
            if (page instanceof com.bellador.reader.model.db.BookPage) {
                ((com.bellador.reader.model.db.BookPage) page).pageNumber = i + 1;
            }
        }
    }

    /**
     * Whether a line's margin was set together with its scale (JustifyTask's marker pass puts one
     * ScaleOffsetSpan and one LeadingMarginSpan over the same whole line): such a line keeps its
     * margin [leadingMargin] and is not centred again.
     */
    public static boolean g0(android.text.SpannableString text, float leadingMargin, spans.ScaleOffsetSpan[] scaleSpans,
                             android.text.style.LeadingMarginSpan[] marginSpans, int lineLength) {
        if (leadingMargin <= 0f || scaleSpans == null || marginSpans == null) {
            return false;
        }
        for (spans.ScaleOffsetSpan scale : scaleSpans) {
            int start = text.getSpanStart(scale);
            int end = text.getSpanEnd(scale);
            for (android.text.style.LeadingMarginSpan margin : marginSpans) {
                if (start >= 0 && text.getSpanStart(margin) == start && text.getSpanEnd(margin) == end && end - start >= lineLength) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Index of the page whose range [startIndex, endIndex) holds the text position start, or -1. */
    public static int S(int start, java.util.List pages) {
        for (int i = 0; i < pages.size(); i++) {
            Object page = pages.get(i);
            if (page instanceof com.bellador.reader.model.db.BookPage) {
                com.bellador.reader.model.db.BookPage bookPage = (com.bellador.reader.model.db.BookPage) page;
                if (start >= bookPage.startIndex && start < bookPage.endIndex) {
                    return i;
                }
            }
        }
        return -1;
    }
}
