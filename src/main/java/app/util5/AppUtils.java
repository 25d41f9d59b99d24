/*
 * Static helpers used across the app: argument, state and thread checks that throw on failure; a
 * 2-D focus search over FocusNode trees; span-based text styling and measuring; drawable
 * composition and tinting; accessibility collection info; and crash and error logging. Focus
 * search starts at findNextFocusInHierarchy, which picks a start rectangle and hands the children
 * to findFocusCandidate. findFocusCandidate keeps a running best using isInDirection,
 * isBetterCandidate and getFocusScore. setCollectionInfo and setCollectionItemInfo classify the
 * same selectable children with isGridLayout, so a collection and its items agree on row or column
 * layout. Shared mutable state is the public static fields: cached reflection Methods for older
 * Bundle APIs and the errorAnalysisEnabled switch read by analyzeException.
 */
package app.util5;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.util.Base64;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import accessibility.CollectionItemInfoHelper;

import app.parcel.ActionSource;

import app.text.AutoSizeTextRunnable;

import bits.BitUtils;

import app.tasks.CharClass;

import checks.ComponentHelper;

import clickable.ClosableHolder;

import app.ui.listeners.ClickForwarder;

import com.bellador.app.R;
import com.bellador.app.model.api.response.grouped_events.GetGroupedEventActiveStatusResponse;
import com.bellador.app.ui.fragments.grouped_events.TextMap;
import com.facebook.FacebookException;
import com.google.gson.Gson;

import constraints.BitWidths;
import constraints.DefaultValues;

import coords.LayoutCoordinates;

import crash.CrashReporter;

import debug.CallerInfo;

import drawables.LayerDrawables;
import drawables.OutlineApi29;
import drawables.OutlineApi30;
import drawables.SizedDrawable;

import app.errors.ErrorReporter;

import features.FeatureConfigLoader;
import com.facebook.internal.FeatureManager;

import focus.ActiveParentState;
import focus.FocusDirections;
import focus.FocusState;

import focusutil.FocusNodeUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import geometry.FocusRect;
import geometry.MutableRect;
import geometry.PackedDistance;

import app.signup.TextLinkHandler;

import instrument.CrashLog;
import instrument.LogType;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import kotlin.NoWhenBranchMatchedException;

import layout.FocusNode;
import layout.LayerHandle;
import layout.LayoutWrapper;

import app.book.navigation.ClickableLinkSpan;
import app.book.navigation.ReviewActionListener;


import logging.AppLogger;

import app.util2.AppHelpers;

import media.ByteReader;
import media.Logger2;

import nodes.NodeGroup;

import org.json.JSONArray;

import app.gesture.RegexPatterns;

import span.SpanInfo;

import sdk.AnalysisSwitch;
import sdk.AppContextProvider;

import semantics.SemanticsConfig;
import semantics.SemanticsKey;
import semantics.SemanticsKeys;
import semantics.SemanticsNodeInfo;

import spannable.SpanHolder;
import spannable.SpannableBuilder;

import spans2.SpanSpec;
import spans2.SpannedBuilder;

import spanlist.SpanListBuilder;

import spans.ScaleSpan;
import spans.SpacingSpan;

import spanutil.SpanUtils;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import stdlib.Intrinsics;


import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import ranges.TextRanges;

import app.loader.ViewHelper;

import tint.DrawableTints;

/**
 * Holds only static members, so it is called through the class name and never instantiated.
 */
public abstract class AppUtils {

    /**
     * Returns the lower bound when f is below f2, the upper bound when f is above f3, and f
     * otherwise. A NaN f fails both comparisons and comes back as NaN. Example: clampFloat(5, 0,
     * 3) gives 3.
     */
    public final static float clampFloat(float f, float f2, float f3) {
        return f < f2 ? f2 : f > f3 ? f3 : f;
    }

    /**
     * Tests in the same order as clampFloat: the lower bound is checked first, so with i2 greater
     * than i3 a value below i2 returns i2. Example: clampInt(-4, 0, 10) gives 0.
     */
    public final static int clampInt(int i, int i2, int i3) {
        return i < i2 ? i2 : i > i3 ? i3 : i;
    }

    /**
     * String.valueOf turns a null message into the text "null", so the thrown exception always
     * carries a message.
     */
    public static final void checkArgument(String str, boolean z) {
        if (!z) {
            throw new IllegalArgumentException(String.valueOf(str));
        }
    }

    /**
     * The message is only formatted when the check fails, so the arguments cost nothing on
     * success; a bad format string throws from String.format instead.
     */
    public static final void checkArgumentFormat(boolean z, String message, Object... objArr) {
        if (!z) {
            throw new IllegalArgumentException(String.format(message, objArr));
        }
    }

    /**
     * Compares the calling thread's Looper with the handler's by identity. A thread without a
     * Looper always fails and is reported as "null current looper" in the message.
     */
    public static final void checkCalledOnLooper(android.os.Handler zauVar) {
        Looper myLooper = Looper.myLooper();
        if (myLooper != zauVar.getLooper()) {
            String string = "null current looper";
            if (myLooper != null) {
                string = myLooper.getThread().getName();
            }
            throw new IllegalStateException("Must be called on " + zauVar.getLooper().getThread().getName() + " thread, but got " + string + ".");
        }
    }

    /**
     * Passes only when the current thread's Looper is the main Looper; textToFind becomes the
     * exception message.
     */
    public static final void checkMainThread(String textToFind) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(textToFind);
        }
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either one throws.
     */
    public static final void checkNotEmpty(String str) {
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
    }

    /**
     * Same test as checkNotEmpty but with the caller's message. The message comes first and the
     * checked string second.
     */
    public static final void checkNotEmptyWithMessage(String message, String textToFind) {
        if (TextUtils.isEmpty(textToFind)) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * A thread with no Looper passes. Otherwise the thread name is compared with
     * "GoogleApiHandler", and a match throws.
     */
    public static final void checkNotGoogleApiThread() {
        Looper myLooper = Looper.myLooper();
        if (myLooper != null) {
            String str = myLooper.getThread().getName();
            if (str == "GoogleApiHandler" || (str != null && str.equals("GoogleApiHandler"))) {
                throw new IllegalStateException("Must not be called on GoogleApiHandler thread.");
            }
        }
    }

    /**
     * Inverse of checkMainThread: throws when called on the main Looper, with textToFind as the
     * message.
     */
    public static final void checkNotMainThread(String textToFind) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new IllegalStateException(textToFind);
        }
    }

    public static final void checkNotNull(Object obj) {
        if (obj == null) {
            throw new NullPointerException("null reference");
        }
    }

    /**
     * Throws NullPointerException, not IllegalArgumentException, with the caller's text as the
     * message.
     */
    public static final void checkNotNullWithMessage(Object obj, String textToFind) {
        if (obj == null) {
            throw new NullPointerException(textToFind);
        }
    }

    public static final void checkState(String str, boolean z) {
        if (!z) {
            throw new IllegalStateException(String.valueOf(str));
        }
    }

    /**
     * Throws with no message; checkState takes one when a message is needed.
     */
    public static final void requireStateTrue(boolean z) {
        if (!z) {
            throw new IllegalStateException();
        }
    }

    public static final void requireTrue(boolean z) {
        if (!z) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Reflection handles for Bundle's older binder methods. getIBinderCompat and putIBinderCompat
     * look them up once and keep them for later calls.
     */
    public static Method getIBinderMethod;
    public static Method putIBinderMethod;
    public static Boolean cachedFlag;
    public static GetGroupedEventActiveStatusResponse groupedEventActiveStatus;
    /**
     * When false, analyzeException returns at once without reading the stack trace.
     */
    public static boolean errorAnalysisEnabled;

    /**
     * Uppercases the first letter at the start of the string and the first letter after each
     * whitespace run, leaving every other character as it is. Non-letters before that letter do
     * not reset the flag. Example: "1st  place" gives "1St  Place". Null or empty input comes back
     * unchanged.
     */
    public static String capitalizeWords(String title) {
        if (TextUtils.isEmpty(title)) return title;

        char[] arr = title.toCharArray();
        boolean capitalizeNext = true;
        StringBuilder sb = new StringBuilder();

        for (char letter : arr) {
            if (capitalizeNext && Character.isLetter(letter)) {
                sb.append(Character.toUpperCase(letter));
                capitalizeNext = false;
            } else {
                if (Character.isWhitespace(letter)) {
                    capitalizeNext = true;
                }
                sb.append(letter);
            }
        }

        return sb.toString();
    }

    /**
     * Tells whether candidate focusRect2 beats focusRect3 for a move from focusRect in direction.
     * It can return true only when focusRect2 overlaps the source across the move and focusRect3
     * does not. After that, the result depends on where focusRect3 lies and, for vertical moves,
     * on the distances compared below.
     */
    public static final boolean isBetterCandidate(FocusRect focusRect, FocusRect focusRect2, FocusRect focusRect3, int direction) {
        if (!isOverlappingInDirection(direction, focusRect3, focusRect) && isOverlappingInDirection(direction, focusRect2, focusRect)) {
            float top3 = focusRect3.top;
            float bottom3 = focusRect3.bottom;
            float left3 = focusRect3.left;
            float right3 = focusRect3.right;
            float sourceBottom = focusRect.bottom;
            float sourceTop = focusRect.top;
            float sourceRight = focusRect.right;
            float sourceLeft = focusRect.left;
            // A candidate that is not fully beyond the source in the search direction wins.
            if (FocusDirections.isDirection(direction, 3)) {
                if (!(sourceLeft >= right3)) {
                    return true;
                }
            } else if (FocusDirections.isDirection(direction, 4)) {
                if (!(sourceRight <= left3)) {
                    return true;
                }
            } else if (FocusDirections.isDirection(direction, 5)) {
                if (!(sourceTop >= bottom3)) {
                    return true;
                }
            } else {
                if (!FocusDirections.isDirection(direction, 6)) {
                    throw new IllegalStateException("This function should only be used for 2-D focus search".toString());
                }
                if (!(sourceBottom <= top3)) {
                    return true;
                }
            }
            // Directions 3 and 4 skip the distance comparison and return true; only 5 and 6 go on
            // to compare distances.
            if (!FocusDirections.isDirection(direction, 3) && !FocusDirections.isDirection(direction, 4)) {
                float nearDistance;
                if (FocusDirections.isDirection(direction, 3)) {
                    nearDistance = sourceLeft - focusRect2.right;
                } else if (FocusDirections.isDirection(direction, 4)) {
                    nearDistance = focusRect2.left - sourceRight;
                } else if (FocusDirections.isDirection(direction, 5)) {
                    nearDistance = sourceTop - focusRect2.bottom;
                } else {
                    if (!FocusDirections.isDirection(direction, 6)) {
                        throw new IllegalStateException("This function should only be used for 2-D focus search"
                                .toString());
                    }
                    nearDistance = focusRect2.top - sourceBottom;
                }
                // The near distance is the gap from the source edge to focusRect2's facing edge,
                // clamped at 0 when they overlap. The far distance is how far focusRect3's far
                // edge lies beyond the source. Example moving in direction 5 from top 100:
                // focusRect2 bottom 90 gives 10, focusRect3 top 50 gives 50, and 10 < 50 returns
                // true.
                float max = Math.max(0.0F, nearDistance);
                float farDistance;
                if (FocusDirections.isDirection(direction, 3)) {
                    farDistance = sourceLeft - left3;
                } else if (FocusDirections.isDirection(direction, 4)) {
                    farDistance = right3 - sourceRight;
                } else if (FocusDirections.isDirection(direction, 5)) {
                    farDistance = sourceTop - top3;
                } else {
                    if (!FocusDirections.isDirection(direction, 6)) {
                        throw new IllegalStateException("This function should only be used for 2-D focus search"
                                .toString());
                    }
                    farDistance = bottom3 - sourceBottom;
                }
                // The far distance is raised to at least 1, so a zero near distance still wins
                // over a far distance of zero or less.
                if (!(max < Math.max(1.0F, farDistance))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Scans focusableChildren in list order and returns the best one in direction from searchRect,
     * or null when none lies that way. The running best starts as searchRect shifted one width or
     * height plus one the opposite way. It never counts as in direction, so the first in-direction
     * child always replaces it.
     */
    public final static FocusNode findFocusCandidate(List focusableChildren, FocusRect searchRect, int direction) {
        FocusRect adjacentRect;
        FocusRect currentRect;
        boolean z;
        FocusNode node = null;
        if (FocusDirections.isDirection(direction, 3)) {
            // Example for direction 3: searchRect (10,0,20,10) has width 10 and becomes
            // (21,0,31,10), which fails isInDirection against searchRect.
            adjacentRect = searchRect.translate(searchRect.width() + 1, 0.0f);
        } else if (FocusDirections.isDirection(direction, 4)) {
            adjacentRect = searchRect.translate(-(searchRect.width() + 1), 0.0f);
        } else if (FocusDirections.isDirection(direction, 5)) {
            adjacentRect = searchRect.translate(0.0f, searchRect.height() + 1);
        } else if (FocusDirections.isDirection(direction, 6)) {
            adjacentRect = searchRect.translate(0.0f, -(searchRect.height() + 1));
        } else {
            throw new IllegalStateException("This function should only be used for 2-D focus search".toString());
        }
        int lastIndex = focusableChildren.size() - 1;
        for (int i = 0; i <= lastIndex; i++) {
            FocusNode focusableChild = (FocusNode) focusableChildren.get(i);
            currentRect = FocusNodeUtils.getFocusRect(focusableChild);
            // The child is passed as source and searchRect as dest, so this asks whether the child
            // lies in direction from searchRect.
            z = isInDirection(direction, currentRect, searchRect);
            if (z) {
                if (isInDirection(direction, adjacentRect, searchRect)) {
                    // The child wins if it is better than the running best. It also wins if the
                    // running best is not better than it and its score is strictly lower. Ties
                    // keep the earlier child.
                    z = isBetterCandidate(searchRect, currentRect, adjacentRect, direction) ||
                            (!isBetterCandidate(searchRect, adjacentRect, currentRect, direction) &&
                                    getFocusScore(direction, searchRect, currentRect) <
                                            getFocusScore(direction, searchRect, adjacentRect));
                } else {
                    z = true;
                }
            }
            if (z) {
                node = focusableChild;
                // The winner's rectangle becomes the running best for the children that follow.
                adjacentRect = currentRect;
            }
        }

        return node;
    }

    /**
     * Scores how far dest is from source for a move in direction; lower means closer. The score is
     * 13 times the squared gap along the move plus the squared offset between centers across it.
     * Example moving in direction 6 from (0,0,10,10) to (0,15,10,25): primary 15 - 10 = 5, both
     * centers at x 5 so secondary 0, score 13 * 25 = 325.
     */
    public static final long getFocusScore(int direction, FocusRect source, FocusRect dest) {
        float primaryDist;
        if (FocusDirections.isDirection(direction, 3)) {
            primaryDist = source.left - dest.right;
        } else if (FocusDirections.isDirection(direction, 4)) {
            primaryDist = dest.left - source.right;
        } else if (FocusDirections.isDirection(direction, 5)) {
            primaryDist = source.top - dest.bottom;
        } else if (FocusDirections.isDirection(direction, 6)) {
            primaryDist = dest.top - source.bottom;
        } else {
            throw new IllegalStateException("This function should only be used for 2-D focus search".toString());
        }

        // A dest that overlaps or lies behind the source edge gives a negative gap, which is
        // clamped to 0. The cast to long drops the fractional part.
        long primary = (long) java.lang.Math.abs(java.lang.Math.max(0.0f, primaryDist));

        float sourceSec, destSec;
        if (FocusDirections.isDirection(direction, 3) ||
                FocusDirections.isDirection(direction, 4)) {
            sourceSec = source.top + source.height() / 2;
            destSec = dest.top + dest.height() / 2;
        } else if (FocusDirections.isDirection(direction, 5) ||
                FocusDirections.isDirection(direction, 6)) {
            sourceSec = source.left + source.width() / 2;
            destSec = dest.left + dest.width() / 2;
        } else {
            throw new IllegalStateException("This function should only be used for 2-D focus search".toString());
        }

        long secondary = (long) java.lang.Math.abs(sourceSec - destSec);

        // One unit along the move counts 13 times as much as one unit across it. The arithmetic is
        // in long, so large distances do not overflow an int.
        return 13L * primary * primary + secondary * secondary;
    }

    /**
     * For direction 3, dest must reach past source's right edge and begin right of source's left
     * edge, so the test reads as source lying toward smaller x from dest. The other directions
     * mirror this on their own axis. Partial overlap counts, but a rectangle with the same near
     * edge does not.
     */
    public final static boolean isInDirection(int direction, FocusRect source, FocusRect dest) {
        if (FocusDirections.isDirection(direction, 3)) {
            return (dest.right > source.right ||
                    dest.left >= source.right) &&
                    dest.left > source.left;
        } else if (FocusDirections.isDirection(direction, 4)) {
            return (dest.left < source.left ||
                    dest.right <= source.left) &&
                    dest.right < source.right;
        } else if (FocusDirections.isDirection(direction, 5)) {
            return (dest.bottom > source.bottom ||
                    dest.top >= source.bottom) &&
                    dest.top > source.top;
        } else if (FocusDirections.isDirection(direction, 6)) {
            return (dest.top < source.top ||
                    dest.bottom <= source.top) &&
                    dest.bottom < source.bottom;
        } else {
            throw new IllegalStateException("This function should only be used for 2-D focus search".toString());
        }
    }

    /**
     * Checks overlap across the move: vertical spans for directions 3 and 4, horizontal spans for
     * 5 and 6. The comparisons are strict, so rectangles that only touch at an edge do not
     * overlap.
     */
    public final static boolean isOverlappingInDirection(int direction, FocusRect source, FocusRect dest) {
        if (FocusDirections.isDirection(direction, 3) ||
                FocusDirections.isDirection(direction, 4)) {
            return source.bottom > dest.top && source.top < dest.bottom;
        }
        if (!FocusDirections.isDirection(direction, 5) &&
                !FocusDirections.isDirection(direction, 6)) {
            throw new IllegalStateException("This function should only be used for 2-D focus search".toString());
        }
        return source.right > dest.left && source.left < dest.right;
    }

    /**
     * Accepts only strings of 43 to 128 characters made of letters, digits, '-', '.', '_' and '~'.
     * Null or empty fails the length test before the regex runs.
     */
    public final static boolean isValidCodeVerifier(String codeVerifier) {
        if (codeVerifier != null &&
                codeVerifier.length() != 0 &&
                codeVerifier.length() >= 43 &&
                codeVerifier.length() <= 128) {
            return new kotlin.text.Regex("^[-._~A-Za-z0-9]+$").matches(codeVerifier);
        } else {
            return false;
        }
    }

    /**
     * Hashes the verifier's ASCII bytes with SHA-256 and returns URL-safe Base64 without padding
     * or line breaks, so a 32-byte digest becomes 43 characters. An invalid verifier, or any
     * failure while hashing or encoding, is thrown as FacebookException.
     */
    public final static String createCodeChallenge(String codeVerifier) {
        if (isValidCodeVerifier(codeVerifier)) {
            try {
                byte[] bytes = codeVerifier.getBytes(Charsets.US_ASCII);
                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                digest.update(bytes, 0, bytes.length);
                byte[] digestBytes = digest.digest();
                return Base64.encodeToString(digestBytes, Base64.URL_SAFE | Base64.NO_PADDING
                        | Base64.NO_WRAP);
            } catch (Exception e) {
                throw new FacebookException(e);
            }
        } else {
            throw new FacebookException("Invalid Code Verifier.");
        }
    }

    /**
     * From API 30 the path is set directly. On API 29 an IllegalArgumentException from setPath is
     * swallowed, leaving the outline as it was. Below API 29 only convex paths are set; a
     * non-convex path is skipped without error.
     */
    public static void setOutlinePath(Outline outline, Path roundRoundRectPath) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            OutlineApi30.setPath(outline, roundRoundRectPath);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                OutlineApi29.setPath(outline, roundRoundRectPath);
            } catch (IllegalArgumentException unused) {
            }
        } else if (roundRoundRectPath.isConvex()) {
            OutlineApi29.setPath(outline, roundRoundRectPath);
        }
    }

    /**
     * Null or empty text gives an empty SpannableString, not null. The color span is inclusive at
     * both ends, so text later inserted at either edge also takes the color.
     */
    public final static SpannableString createColoredText(int color, String text) {
        if (TextUtils.isEmpty(text)) {
            return new SpannableString("");
        }
        SpannableString ss = new SpannableString(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        ss.setSpan(colorSpan, 0, ss.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return ss;
    }

    /**
     * LinkMovementMethod lets taps reach ClickableLinkSpan, and it is installed only when text is
     * non-empty. The span is exclusive at both ends, so text added next to it is not clickable.
     */
    public final static SpannableString createClickableSpan(TextView textView,
                                                            String text, int color, ReviewActionListener callback) {
        if (TextUtils.isEmpty(text)) {
            return new SpannableString("");
        }
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString ss = new SpannableString(text);
        ClickableLinkSpan clickableSpan = new ClickableLinkSpan(callback, text, color);
        ss.setSpan(clickableSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    // Adds a small leading margin to every valid range found in the text, widened over surrounding space.
    public static void applyLeadingMargins(SpanInfo range, SpannableString text, Context context) {
        // addMatchedSpans fills this list with SpanInfo ranges for range.type. Only ranges that
        // TextRanges.isValidRange accepts are processed.
        ArrayList list = new ArrayList<>();
        AppHelpers.addMatchedSpans(range, text, range.type, null, null, null, false, list);
        for (SpanInfo item : (ArrayList<SpanInfo>) list) {
            if (TextRanges.isValidRange(text, false, item.start, item.end)) {
                if (text.getSpans(item.start, item.end, LeadingMarginSpan.class).length > 0) {
                    // An existing LeadingMarginSpan inside any valid range ends the whole method,
                    // so later ranges in the list are not processed either.
                    return;
                }
                SpanInfo expanded = new SpanInfo(item.start, item.end);
                while (true) {
                    // Walks start backwards while the preceding character is space-like, so the
                    // margin also covers the spacing before the range.
                    int previous = expanded.start - 1;
                    if (previous < 0 || !CharClass.isSpaceLike(text.charAt(previous))) {
                        break;
                    }
                    expanded.start--;
                }
                // The end moves forward only when the range already ends on a space-like
                // character. It then runs over the space-like characters that follow.
                if (expanded.end - 1 < text.length() && CharClass.isSpaceLike(text.charAt(expanded.end - 1))) {
                    while (expanded.end < text.length() && CharClass.isSpaceLike(text.charAt(expanded.end))) {
                        expanded.end++;
                    }
                }
                // The same value is used for the first line and the remaining lines, so every line
                // of the range gets the same indent. setSpanSafely applies it over the widened
                // range.
                int margin = com.bumptech.glide.g_2.t(3.0F, context);
                AppHelpers.setSpanSafely(text, expanded, new LeadingMarginSpan.Standard(margin, margin));
            }
        }
    }

    // Measures a layout line with a temporary scale span applied from the first visible character to end.
    public static float measureLineWidth(float scale, float extraWidth, int start, int end, int line,
            StaticLayout layout, SpannableString text, boolean keepMatchesUnscaled) {
        // The span scales by scale + 1: scale 0 leaves the text at its normal size and 0.5 gives
        // 1.5 times.
        ScaleSpan scaleSpan = new ScaleSpan(scale + 1.0F);
        SpanInfo range;
        if (start != text.length()) {
            int index;
            // Skips space characters, U+2060 and marks that CharClass.isInvisibleMark accepts, so
            // scaling starts on the first visible character. If every character is skipped, index
            // ends at text.length().
            for (index = start; index < text.length(); index++) {
                char charAt = text.charAt(index);
                if (!Character.isSpaceChar(charAt) && charAt != '\u2060' && !CharClass.isInvisibleMark(charAt)) {
                    break;
                }
            }
            range = new SpanInfo(index, end);
            range.priority = 0;
            range.type = 115;
        } else {
            range = new SpanInfo(start, end);
        }
        int spanStart = range.start;
        try {
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. A failure to attach is logged, and
            // measuring continues without the span.
            text.setSpan(scaleSpan, spanStart, end, 33);
        } catch (Exception e) {
            logException(e);
        }
        // Whitespace (RegexPatterns.whitespace) gets an extra ScaleSpan(1.0). These stay on the text
        // after return; only the temporary scale span is removed.
        if (keepMatchesUnscaled) {
            Matcher matcher = RegexPatterns.whitespace.matcher(text.subSequence(spanStart, end));
            while (matcher.find()) {
                // Matches are found in a subsequence that starts at spanStart, so their offsets
                // are shifted back to full-text positions.
                int matchStart = matcher.start() + spanStart;
                int matchEnd = matcher.end() + spanStart;
                text.setSpan(new ScaleSpan(1.0F), matchStart, matchEnd, 33);
            }
        }
        SpacingSpan[] spans = text.getSpans(start, end, SpacingSpan.class);
        // Only the first SpacingSpan found in start..end counts. A positive amount adds 5 percent
        // of itself, so 20 adds 1.0. Zero or a negative amount is added as it is, so -3 subtracts
        // 3.
        if (spans.length > 0) {
            int amount = spans[0].amount;
            if (amount > 0) {
                extraWidth += amount * 0.05F;
            } else {
                extraWidth += (float) amount;
            }
        }
        // The width is read while the temporary span is attached, and the span is removed only
        // after that read.
        float width = layout.getLineWidth(line) + extraWidth;
        text.removeSpan(scaleSpan);
        return width;
    }

    // Maps the bounds of sourceCoordinates into the local space of coordinates.
    public static FocusRect computeLocalBounds(LayoutCoordinates coordinates, LayoutCoordinates sourceCoordinates) {
        // Both coordinates must be LayoutWrapper instances; any other LayoutCoordinates fails this
        // cast with ClassCastException.
        LayoutWrapper wrapper = (LayoutWrapper) coordinates;
        if (!wrapper.isAttached()) {
            throw new IllegalStateException("LayoutCoordinate operations are only valid when isAttached is true"
                    .toString());
        }
        LayoutWrapper source = (LayoutWrapper) sourceCoordinates;
        if (!source.isAttached()) {
            String message = "LayoutCoordinates " + sourceCoordinates + " is not attached!";
            throw new IllegalStateException(message.toString());
        }
        LayoutWrapper current = (LayoutWrapper) sourceCoordinates;
        // The loop climbs wrappedBy links from the source to this shared ancestor. ancestorToLocal
        // then brings the result into the space of coordinates.
        LayoutWrapper ancestor = wrapper.findCommonAncestor(current);
        // The rectangle is cached on the wrapper and reused on each call. Its values are
        // overwritten here and copied into a new FocusRect before returning.
        MutableRect rect = wrapper.rectCache;
        if (rect == null) {
            rect = new MutableRect();
            rect.left = 0.0F;
            rect.top = 0.0F;
            rect.right = 0.0F;
            rect.bottom = 0.0F;
            wrapper.rectCache = rect;
        }
        rect.left = 0.0F;
        rect.top = 0.0F;
        long sourceSize = source.size;
        // Sizes are packed with width in the high 32 bits and height in the low 32 bits. Example:
        // a size of (200L << 32) | 100 starts the rectangle as (0, 0, 200, 100).
        rect.right = (int) (sourceSize >> 32);
        rect.bottom = (int) (sourceSize & 0xffffffffL);
        while (current != ancestor) {
            LayerHandle layer = current.layer;
            mapped: {
                if (layer != null) {
                    // With clipping on, the rectangle is first cut to this wrapper's own size. If
                    // nothing is left, the labeled break skips the layer mapping and the offset,
                    // and the empty check below returns ZERO.
                    if (current.clipToBounds) {
                        long size = current.size;
                        rect.clipToSize((int) (size >> 32), (int) (size & 0xffffffffL));
                        if (rect.left >= rect.right || rect.top >= rect.bottom) {
                            break mapped;
                        }
                    }
                    layer.mapBounds(rect, false);
                }
                // Position is packed the same way as size, x high and y low. The rectangle is
                // shifted by it into the parent's space.
                long position = current.position;
                int zeroOffset = DefaultValues.zero;
                float left = rect.left;
                float x = (int) (position >> 32);
                rect.left = left + x;
                rect.right += x;
                float top = rect.top;
                float y = (int) (position & 0xffffffffL);
                rect.top = top + y;
                rect.bottom += y;
            }
            // An empty rectangle at any level ends the walk with FocusRect.ZERO.
            if (rect.left >= rect.right || rect.top >= rect.bottom) {
                return FocusRect.ZERO;
            }
            current = current.wrappedBy;
            // wrappedBy must not be null before the ancestor is reached; a null here throws.
            Intrinsics.checkNotNull(current);
        }
        wrapper.ancestorToLocal(ancestor, rect, true);
        return new FocusRect(rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * Layers overlayDrawable centered on baseDrawable, scaled to fit. A null base returns the
     * overlay and a null overlay returns the base, so the result is null only when both are null.
     * A width or height of -1 means the size was not given.
     */
    public static Drawable combineDrawables(Drawable baseDrawable, Drawable overlayDrawable, int overlayWidth, int overlayHeight) {
        if (baseDrawable == null) {
            return overlayDrawable;
        }
        // Base drawable exists, we merge with overlay at center.
        if (overlayDrawable == null) {
            return baseDrawable;
        }
        // Taken before the -1 fallbacks below, so it is true only when the caller passed both
        // sizes.
        boolean allSizeModified = overlayWidth != -1 && overlayHeight != -1;
        // A missing size falls back to the overlay's intrinsic size and then to the base's.
        // getIntrinsicWidth also returns -1 for drawables without one.
        if (overlayWidth == -1) {
            overlayWidth = overlayDrawable.getIntrinsicWidth();
            if (overlayWidth == -1) {
                overlayWidth = baseDrawable.getIntrinsicWidth();
            }
        }
        if (overlayHeight == -1) {
            overlayHeight = overlayDrawable.getIntrinsicHeight();
            if (overlayHeight == -1) {
                overlayHeight = baseDrawable.getIntrinsicHeight();
            }
        }
        // An overlay larger than the base in either dimension is shrunk to fit, keeping its aspect
        // ratio. Example: base 100x100 with overlay 200x100 gives ratio 2, at least the base ratio
        // 1, so width becomes 100 and height 100 / 2 = 50.
        if (overlayWidth > baseDrawable.getIntrinsicWidth() || overlayHeight > baseDrawable.getIntrinsicHeight()) {
            float overlayRatio = (float) overlayWidth / overlayHeight;
            float baseRatio = (float) baseDrawable.getIntrinsicWidth() / baseDrawable.getIntrinsicHeight();
            if (overlayRatio >= baseRatio) {
                overlayWidth = baseDrawable.getIntrinsicWidth();
                overlayHeight = (int) (overlayWidth / overlayRatio);
            } else {
                overlayHeight = baseDrawable.getIntrinsicHeight();
                overlayWidth = (int) (overlayHeight * overlayRatio);
            }
        }
        final LayerDrawable layerDrawable;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            layerDrawable = new LayerDrawable(new Drawable[]{baseDrawable, overlayDrawable});
            // From API 23 the final size goes to LayerDrawables.setFixedSize, and padding goes
            // through LayerDrawables.resetPadding, both on the new LayerDrawable.
            LayerDrawables.setFixedSize(layerDrawable, overlayWidth, overlayHeight);
            LayerDrawables.resetPadding(layerDrawable);
        } else {
            Drawable overlayDrawableWrapper = overlayDrawable;
            // Before API 23 the overlay is wrapped in SizedDrawable only when the caller gave both
            // sizes. Otherwise it keeps its own intrinsic size inside the insets.
            if (allSizeModified) {
                overlayDrawableWrapper = new SizedDrawable(overlayDrawable, overlayWidth, overlayHeight);
            }
            layerDrawable = new LayerDrawable(new Drawable[]{baseDrawable, overlayDrawableWrapper});
            // The insets center the overlay, with half the spare space on each side and never
            // negative. Example: base 100x100 with overlay 100x50 gives insets of 0 horizontally
            // and 25 vertically.
            int horizontalPadding = Math.max((baseDrawable.getIntrinsicWidth() - overlayWidth) / 2, 0);
            int verticalPadding = Math.max((baseDrawable.getIntrinsicHeight() - overlayHeight) / 2, 0);
            layerDrawable.setLayerInset(1, horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        }
        return layerDrawable;
    }

    /**
     * tintList is only tested for null here. When it is set, the drawable is passed through g_2.d1
     * and mutated, so later tint changes do not reach other drawables that share its constant
     * state. mode is applied only in that branch.
     */
    public static Drawable prepareTintedDrawable(Drawable drawable, ColorStateList tintList, PorterDuff.Mode mode,
            boolean forceMutate) {
        if (drawable == null) {
            return null;
        }
        if (tintList != null) {
            drawable = com.bumptech.glide.g_2.d1(drawable).mutate();
            if (mode != null) {
                DrawableTints.setTintMode(drawable, mode);
            }
        } else if (forceMutate) {
            // With no tint list, the drawable is mutated only when forceMutate is set; the same
            // reference is returned either way.
            drawable.mutate();
        }
        return drawable;
    }

    /**
     * Returns states unchanged when it already holds state_checked. Otherwise it returns a copy
     * with the first 0 entry replaced, or a copy one longer with state_checked appended. The scan
     * stops at whichever case it meets first. Example: {pressed, 0, 0} becomes {pressed,
     * state_checked, 0}, and {pressed} becomes {pressed, state_checked}.
     */
    public static int[] withCheckedState(int[] states) {
        for (int i = 0; i < states.length; i++) {
            int state = states[i];
            if (state == android.R.attr.state_checked) {
                return states;
            } else if (state == 0) {
                int[] nonEmptyStates = states.clone();
                nonEmptyStates[i] = android.R.attr.state_checked;
                return nonEmptyStates;
            }
        }
        int[] newStates = Arrays.copyOf(states, states.length + 1);
        newStates[states.length] = android.R.attr.state_checked;
        return newStates;
    }

    public static void setDrawableTint(Drawable drawable, int color) {
        // Color.TRANSPARENT (0) clears any tint instead of tinting to transparent. On API 21
        // exactly, a SRC_IN color filter stands in for tinting, and clearing removes the filter.
        if (color != Color.TRANSPARENT) {
            if (android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.LOLLIPOP) {
                DrawableTints.setTint(drawable, color);
            } else {
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
        } else {
            if (android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.LOLLIPOP) {
                DrawableTints.setTintList(drawable, null);
            } else {
                drawable.setColorFilter(null);
            }
        }
    }

    // Reads the 33-bit clock reference from the adaptation field of a packet with the given PID.
    public static long readTimestamp(int position, int pid, ByteReader byteReader) {
        // -9223372036854775807L, one above Long.MIN_VALUE, marks that no timestamp was found;
        // every path that finds none returns it.
        long ts = -9223372036854775807L;
        byteReader.setPosition(position);
        // At least five bytes must remain after position before the four-byte header is read.
        if (byteReader.remaining() >= 5) {
            byte[] headerBytes = new byte[4];
            byteReader.readBytes(headerBytes, 0, 4);
            // Each byte is masked with 255 before shifting, so negative byte values do not spread
            // sign bits into the big-endian int.
            int header = ((headerBytes[0] & 255) << 24) | ((headerBytes[1] & 255) << 16) | ((headerBytes[2] & 255) << 8) | (headerBytes[3] & 255);
            // Reading goes on only when the bit under 8388608 is clear. The bits under 2096896,
            // shifted right by 8, are then compared with pid.
            if ((8388608 & header) == 0) {
                int extractedPid = (2096896 & header) >> 8;
                if (extractedPid == pid) {
                    // Timestamp bytes are read only when header bit 32 is set, the peeked byte is
                    // at least 7, at least 7 bytes remain, and the peeked byte has bit 16 set.
                    if ((header & 32) != 0 && byteReader.peekUnsignedByte() >= 7 && byteReader.remaining() >= 7 && (byteReader.peekUnsignedByte() & 16) == 16) {
                        byte[] data = new byte[6];
                        byteReader.readBytes(data, 0, 6);
                        // The first four bytes give 32 bits and the top bit of the fifth adds one
                        // more, 33 bits in all. data[4] is widened before masking, so only bit 128
                        // survives and shifts down to bit 0.
                        ts = (((long) (data[0] & 255)) << 25) | (((long) (data[1] & 255)) << 17) | (((long) (data[2] & 255)) << 9) | (((long) (data[3] & 255)) << 1) | ((((long) data[4]) & 128) >> 7);
                    }
                    // A matching pid returns here even when no timestamp was read, and the result
                    // is then still the sentinel.
                    return ts;
                }
            }
        }
        return -9223372036854775807L;
    }

    /**
     * Combines NodeGroup entries looked up in dataMap under keys. With no layoutInfo, one key
     * returns that entry itself, and several keys return a new NodeGroup holding them. With
     * layoutInfo, the entries are added to it as children. Null keys or an empty array return
     * layoutInfo as given, which may be null. A key missing from dataMap yields null, which is
     * returned or passed to addChild.
     */
    public static NodeGroup mergeByKeys(NodeGroup layoutInfo, String[] keys, Map dataMap) {
        if (layoutInfo == null) {
            if (keys == null) {
                return null;
            }
            if (keys.length == 1) {
                return (NodeGroup) dataMap.get(keys[0]);
            }
            if (keys.length > 1) {
                NodeGroup mergedInfo = new NodeGroup();
                for (String key : keys) {
                    mergedInfo.addChild((NodeGroup) dataMap.get(key));
                }
                return mergedInfo;
            }
        } else {
            // The single-key and multi-key branches do the same work here: each looked-up entry is
            // added to layoutInfo in key order.
            if (keys != null && keys.length == 1) {
                layoutInfo.addChild((NodeGroup) dataMap.get(keys[0]));
                return layoutInfo;
            }
            if (keys != null && keys.length > 1) {
                for (String key : keys) {
                    layoutInfo.addChild((NodeGroup) dataMap.get(key));
                }
                return layoutInfo;
            }
        }
        return layoutInfo;
    }

    /**
     * Reports to CrashReporter, prints the stack trace, and logs the caller name from
     * CallerInfo.getCallerName(6) with the message. Any exception raised while doing this is
     * swallowed, so logging never fails the caller. A null throwable is ignored.
     */
    public static final void logThrowable(Throwable th) {
        if (th != null) {
            try {
                CrashReporter.getInstance().report(th);
                th.printStackTrace();
                AppLogger.logger.logMessage("ReaderX - " + CallerInfo.getCallerName(6) + " with message : " + th.getLocalizedMessage());
            } catch (Exception e) {
            }
        }
    }

    /**
     * Same steps as logThrowable, typed for OutOfMemoryError.
     */
    public static final void logOutOfMemory(OutOfMemoryError th) {
        try {
            CrashReporter.getInstance().report(th);
            th.printStackTrace();
            AppLogger.logger.logMessage("ReaderX - " + CallerInfo.getCallerName(6) + " with message : " + th.getLocalizedMessage());
        } catch (Exception e) {
        }
    }

    /**
     * Same steps as logThrowable for an Exception; measureLineWidth sends its span failures here.
     */
    public static final void logException(Exception exception) {
        if (exception != null) {
            try {
                CrashReporter.getInstance().report(exception);
                exception.printStackTrace();
                AppLogger.logger.logMessage("ReaderX - " + CallerInfo.getCallerName(6) + " with message : " + exception.getLocalizedMessage());
            } catch (Exception e) {
            }
        }
    }

    public static final double millisToSeconds(long millis) {
        // Divides as a double, then rounds to three places with HALF_UP. Example: 1234 gives 1.234
        // and 1500 gives 1.5. new BigDecimal(double) keeps the double's exact binary value, so a
        // value that looks halfway may already sit just above or below it.
        return new BigDecimal(millis / 1000.0).setScale(3, RoundingMode.HALF_UP).doubleValue();
    }

    // Copies a 3x3 matrix into a 4x4 column-major array.
    public static final void setFrom(float[] values, Matrix matrix) {
        // values must hold at least 16 floats. getValues first writes the nine 3x3 entries, and
        // the loads below take them out before those slots are overwritten.
        matrix.getValues(values);
        float scaleX = values[0];
        float skewX = values[1];
        float translateX = values[2];
        float skewY = values[3];
        float scaleY = values[4];
        float translateY = values[5];
        float persp0 = values[6];
        float persp1 = values[7];
        float persp2 = values[8];
        // Example: a Matrix translated by (5, 7) yields 1 at indices 0, 5, 10 and 15, and 5 and 7
        // at indices 12 and 13.
        values[0] = scaleX;
        values[1] = skewY;
        values[2] = 0.0F;
        values[3] = persp0;
        values[4] = skewX;
        values[5] = scaleY;
        values[6] = 0.0F;
        values[7] = persp1;
        values[8] = 0.0F;
        values[9] = 0.0F;
        values[10] = 1.0F;
        values[11] = 0.0F;
        values[12] = translateX;
        values[13] = translateY;
        values[14] = 0.0F;
        values[15] = persp2;
    }

    /** As setGradientText. */
    public static void applyGradientText(TextView view, String startColor, String endColor) {
        setGradientText(view, startColor, endColor);
    }

    /**
     * The gradient runs from startColor at y 0 to endColor at y 80 in the paint's coordinates, and
     * CLAMP keeps endColor beyond that. Color.parseColor throws IllegalArgumentException for a
     * string it cannot read.
     */
    public static final void setGradientText(TextView view, String startColor, String endColor) {
        view.getPaint()
                .setShader(new LinearGradient(0.0F, 0.0F, 0.0F, 80.0F, Color.parseColor(startColor),
                        Color.parseColor(endColor), Shader.TileMode.CLAMP));
    }

    /**
     * A null textMap leaves the view untouched. urlHandling installs LinkMovementMethod before
     * parsing, so it stays set even if parsing fails. Gson reads the JSON into a TextMap, and
     * ViewHelper.buildStyledText renders it. Any exception from either step is logged and
     * reported, not thrown.
     */
    public static final void bindTextMap(TextView textView, String textMap, boolean urlHandling, ActionSource actionSource, Function2 function2) {
        if (textMap == null) {
            return;
        }

        if (urlHandling) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        try {
            Object fromJson = new Gson().fromJson(textMap, TextMap.class);
            ViewHelper.buildStyledText((TextMap) fromJson, textView, actionSource, function2);
        } catch (Exception e) {
            AppLogger.logger.logMessage("TextMapX failed parse " + e);
            ErrorReporter.reportException(e);
        }
    }

    // Packs min/max width and height into a single long.
    public static final long createConstraints(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        // The max-versus-min checks run before the sign check, so a negative min paired with an
        // even smaller max reports the max problem.
        if (maxWidth < minWidth) {
            String message = "maxWidth(" + maxWidth + ") must be >= than minWidth(" + minWidth + ")";
            throw new IllegalArgumentException(message.toString());
        }
        if (maxHeight < minHeight) {
            String message = "maxHeight(" + maxHeight + ") must be >= than minHeight(" + minHeight + ")";
            throw new IllegalArgumentException(message.toString());
        }
        if (minWidth < 0 || minHeight < 0) {
            String message = "minWidth(" + minWidth + ") and minHeight(" + minHeight + ") must be >= 0";
            throw new IllegalArgumentException(message.toString());
        }
        // An unbounded maximum (Integer.MAX_VALUE) is sized by its minimum instead, because the
        // unbounded value is stored as 0 below.
        int heightValue = maxHeight == Integer.MAX_VALUE ? minHeight : maxHeight;
        int heightBits = BitUtils.bitsNeeded(heightValue);
        int widthValue = maxWidth == Integer.MAX_VALUE ? minWidth : maxWidth;
        int widthBits = BitUtils.bitsNeeded(widthValue);
        if (heightBits + widthBits > 31) {
            throw new IllegalArgumentException("Can't represent a width of " + widthValue + " and height of " + heightValue
                    + " in Constraints");
        }
        long focus;
        // The bits needed for the width pick a 2-bit code kept in the lowest bits. Only 13, 15, 16
        // and 18 bits are accepted; any other count throws.
        switch (widthBits) {
            case 13:
                focus = 3L;
                break;
            case 18:
                focus = 1L;
                break;
            case 15:
                focus = 2L;
                break;
            case 16:
                focus = 0L;
                break;
            default:
                throw new IllegalStateException("Should only have the provided constants.");
        }
        // Maximums are stored plus one so that 0 can mean unbounded. Example: maxWidth 99 is
        // stored as 100, while Integer.MAX_VALUE is stored as 0.
        int maxWidthValue = maxWidth == Integer.MAX_VALUE ? 0 : maxWidth + 1;
        int maxHeightValue = maxHeight != Integer.MAX_VALUE ? maxHeight + 1 : 0;
        int heightOffset = BitWidths.heightShifts[(int) focus];
        // From bit 0 the layout is: the 2-bit code, minWidth from bit 2, minHeight at
        // heightShifts[code], maxHeight 31 bits above that, and maxWidth from bit 33. Shift binds
        // looser than addition, so the last shift is by heightOffset + 31.
        return (long) maxWidthValue << 33 | (focus | (long) minWidth << 2) | (long) minHeight << heightOffset
                | (long) maxHeightValue << heightOffset + 31;
    }

    public static void postDelayedUpdate(TextView textView) {
        // View.post runs the AutoSizeTextRunnable on the UI thread after messages already queued,
        // not during this call.
        textView.post(new AutoSizeTextRunnable(10.0F, 1, textView));
    }

    /**
     * text is appended plain, and coloredText carries the spans. color is a color resource id
     * resolved through the view's context. Tapping coloredText calls onClick through
     * ClickForwarder. LinkMovementMethod lets the tap reach it, and a transparent highlight color
     * keeps the pressed text from being tinted.
     */
    public static final void setClickableColoredText(TextView textView, String text, String coloredText, int color, boolean bold, Function0 onClick) {
        SpannableBuilder spannableBuilder = new SpannableBuilder();
        spannableBuilder.append(text);
        SpanListBuilder spanListBuilder = new SpanListBuilder(3);
        Object list = spanListBuilder.items;
        SpanHolder spanHolder = CharClass.colorHolder(ContextCompat.getColor(textView.getContext(), color));
        ((ArrayList) list).add(spanHolder);
        ClickForwarder forwarder = new ClickForwarder(10, onClick::invoke);
        SpanHolder spanHolder1 = new SpanHolder(new ClosableHolder(forwarder, true));
        ((ArrayList) list).add(spanHolder1);
        // The bold span is added only when bold is set; addAll with an empty array leaves the list
        // as it is.
        spanListBuilder.addAll(bold ? new SpanHolder[]{CharClass.boldSpan()} : new SpanHolder[0]);
        SpanHolder[] spanHolderArr = new SpanHolder[((ArrayList) list).size()];
        // The list is copied into an array, so the color, click and optional bold spans all cover
        // the same range of coloredText.
        spannableBuilder.appendSpanned(coloredText, (SpanHolder[]) ((ArrayList) list).toArray(spanHolderArr));
        textView.setText(spannableBuilder);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * firstText is black at size spec 14 and secondText is silver_sand at 10. Each gets its own
     * TextLinkHandler bound to the view, created with 4 and 5.
     */
    public static final void setTwoColorText(TextView textView, String firstText, String secondText) {
        SpannedBuilder spannedBuilder = new SpannedBuilder();

        SpanSpec firstColor = SpanUtils.colorSpan(ContextCompat.getColor(textView.getContext(), R.color.black));
        SpanSpec firstSize = SpanUtils.sizeSpan(CharClass.toSizeSpec(14));
        TextLinkHandler firstHandler = new TextLinkHandler(textView, 4);
        spannedBuilder.appendWithSpans(firstText, firstColor, firstSize, new SpanSpec(firstHandler));

        SpanSpec secondColor = SpanUtils.colorSpan(ContextCompat.getColor(textView.getContext(), R.color.silver_sand));
        SpanSpec secondSize = SpanUtils.sizeSpan(CharClass.toSizeSpec(10));
        TextLinkHandler secondHandler = new TextLinkHandler(textView, 5);
        spannedBuilder.appendWithSpans(secondText, secondColor, secondSize, new SpanSpec(secondHandler));

        textView.setText(spannedBuilder);
    }

    /**
     * True from API 26 upward.
     */
    public static boolean isApi26OrHigher() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O;
    }

    /**
     * A ColorDrawable gives a single-color list, and from API 29 a ColorStateListDrawable gives
     * its own list. Any other drawable, or null, returns null.
     */
    public static ColorStateList getColorStateList3(Drawable drawable) {
        if (drawable instanceof ColorDrawable) {
            return ColorStateList.valueOf(((ColorDrawable) drawable).getColor());
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q && drawable instanceof ColorStateListDrawable) {
            return ((ColorStateListDrawable) drawable).getColorStateList();
        }
        return null;
    }

    /**
     * From API 18 Bundle.getBinder is called directly. Older versions reach Bundle's getIBinder by
     * reflection and cache the Method in getIBinderMethod. A missing method or a failed call is
     * logged and gives null.
     */
    public static IBinder getIBinderCompat(Bundle bundle, String key) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return bundle.getBinder(key);
        }
        if (AppUtils.getIBinderMethod == null) {
            try {
                AppUtils.getIBinderMethod = Bundle.class.getMethod("getIBinder", String.class);
                AppUtils.getIBinderMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
                Logger2.info("Failed to retrieve getIBinder method", e);
                return null;
            }
        }
        try {
            return (IBinder) AppUtils.getIBinderMethod.invoke(bundle, key);
        } catch (InvocationTargetException | IllegalAccessException | IllegalArgumentException e) {
            Logger2.info("Failed to invoke getIBinder via reflection", e);
            return null;
        }
    }

    /**
     * Mirrors getIBinderCompat: putBinder is called directly from API 18, otherwise putIBinder is
     * called by reflection and cached in putIBinderMethod. Failures are only logged, so the value
     * can be missing from the bundle without any error reaching the caller.
     */
    public static void putIBinderCompat(Bundle bundle, String key, Binder value) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            bundle.putBinder(key, value);
        } else {
            if (AppUtils.putIBinderMethod == null) {
                try {
                    AppUtils.putIBinderMethod = Bundle.class.getMethod("putIBinder", String.class, IBinder.class);
                    AppUtils.putIBinderMethod.setAccessible(true);
                } catch (NoSuchMethodException e) {
                    Logger2.info("Failed to retrieve putIBinder method", e);
                    return;
                }
            }
            try {
                AppUtils.putIBinderMethod.invoke(bundle, key, value);
            } catch (InvocationTargetException | IllegalAccessException | IllegalArgumentException e) {
                Logger2.info("Failed to invoke putIBinder via reflection", e);
            }
        }
    }

    /**
     * Finds the node focus should move to in direction, chosen by node's FocusState ordinal.
     * Ordinal 1, an active parent, searches from its focused child's rectangle. Ordinal 3 returns
     * null and ordinal 4 returns node itself. Ordinals 0 and 2 search the focusable children from
     * a corner of node. Any other ordinal throws NoWhenBranchMatchedException.
     */
    public static final FocusNode findNextFocusInHierarchy(FocusNode node, int direction) {
        int ordinal = node.getFocusState().ordinal();
        if (ordinal != 0) {
            FocusRect focusedRect = null;
            if (ordinal == 1) {
                FocusNode activeChild = ((ActiveParentState) node.stateHolder).focusedChild;
                if (activeChild == null) {
                    throw new IllegalStateException("ActiveParent must have a focusedChild".toString());
                }
                // A focused child that is itself an active parent is searched first. Only when
                // that finds nothing does the search use this node's own children.
                if (activeChild.getFocusState() == FocusState.ActiveParent) {
                    FocusNode result = findNextFocusInHierarchy(activeChild, direction);
                    if (result != null) {
                        return result;
                    }
                }
                // The search starts from the rectangle of the node
                // FocusNodeUtils.findActiveFocusNode returns; if there is none, it throws the same
                // error as a missing focusedChild.
                FocusNode activeFocusTarget = FocusNodeUtils.findActiveFocusNode(node);
                if (activeFocusTarget != null) {
                    focusedRect = FocusNodeUtils.getFocusRect(activeFocusTarget);
                }
                if (focusedRect == null) {
                    throw new IllegalStateException("ActiveParent must have a focusedChild".toString());
                }
                return findFocusCandidate(node.getFocusableChildren(), focusedRect, direction);
            }
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        throw new NoWhenBranchMatchedException();
                    }
                    return node;
                }
                return null;
            }
        }
        List _focusableChildren = node.getFocusableChildren();
        // With zero or one child there is nothing to compare, so the only child or null is
        // returned.
        if (_focusableChildren.size() <= 1) {
            return (FocusNode) CollectionsKt.firstOrNull(_focusableChildren);
        }
        FocusRect focusRect;
        // For directions 4 and 6 the start is a zero-size rectangle at node's top-left corner; for
        // 3 and 5 it is at the bottom-right. Example: node (0,0,100,50) moving in direction 4
        // starts from (0,0,0,0).
        if (FocusDirections.isDirection(direction, 4) || FocusDirections.isDirection(direction, 6)) {
            FocusRect rect = FocusNodeUtils.getFocusRect(node);
            float top = rect.top;
            float left = rect.left;
            focusRect = new FocusRect(left, top, left, top);
        } else if (FocusDirections.isDirection(direction, 3) || FocusDirections.isDirection(direction, 5)) {
            FocusRect rect = FocusNodeUtils.getFocusRect(node);
            float bottom = rect.bottom;
            float right = rect.right;
            focusRect = new FocusRect(right, bottom, right, bottom);
        } else {
            throw new IllegalStateException("This function should only be used for 2-D focus search".toString());
        }
        return findFocusCandidate(_focusableChildren, focusRect, direction);
    }

    // Sums the center-to-center distances between neighbours and reports whether they are spread more along x than y.
    public static final boolean isGridLayout(ArrayList children) {
        boolean x;
        // Fewer than two children return true without measuring anything.
        if (children.size() < 2) {
            return true;
        } else {
            List boundsSet;
            if (!(children.size() == 0) && !(children.size() == 1)) {
                boundsSet = new ArrayList();
                SemanticsNodeInfo previous = (SemanticsNodeInfo) children.get(0);
                int last = CollectionsKt.getLastIndex(children);

                for (int i = 1; i <= last; ++i) {
                    SemanticsNodeInfo current = (SemanticsNodeInfo) children.get(i);
                    // Each entry holds the absolute x and y differences between the centers of two
                    // neighbouring children. They are combined by e_2.c and read back with
                    // PackedDistance.unpackX and unpackY.
                    boundsSet.add(new PackedDistance(com.bumptech.glide.e_2
                            .c(Math.abs(PackedDistance.unpackX(previous.getBoundsInRoot().getCenter()) - PackedDistance.unpackX(current.getBoundsInRoot().getCenter()))
                                    , Math.abs(PackedDistance.unpackY(previous.getBoundsInRoot().getCenter()) - PackedDistance.unpackY(current.getBoundsInRoot().getCenter())))));
                    previous = current;
                }
            } else {
                boundsSet = (List) EmptyList.INSTANCE;
            }

            long union;
            if (boundsSet.size() == 1) {
                union = ((PackedDistance) CollectionsKt.first(boundsSet)).packedValue;
            } else {
                if (boundsSet.isEmpty()) {
                    throw new UnsupportedOperationException("Empty collection can't be reduced.");
                }
                // The reduction adds the x parts and the y parts separately, so the final value
                // holds the total horizontal and the total vertical travel along the list.
                Object accumulator = CollectionsKt.first(boundsSet);
                int index = 1;
                int last;
                for (last = CollectionsKt.getLastIndex(boundsSet); index <= last; ++index) {
                    long currentValue = ((PackedDistance) boundsSet.get(index)).packedValue;
                    long accumulatorValue = ((PackedDistance) accumulator).packedValue;
                    float accumUnionX = PackedDistance.unpackX(accumulatorValue);
                    float currentUnionX = PackedDistance.unpackX(currentValue);
                    float accumUnionY = PackedDistance.unpackY(accumulatorValue);
                    float currentUnionY = PackedDistance.unpackY(currentValue);
                    union = com.bumptech.glide.e_2.c(accumUnionX + currentUnionX, accumUnionY + currentUnionY);
                    accumulator = new PackedDistance(union);
                }

                union = ((PackedDistance) accumulator).packedValue;
            }

            float unionX = PackedDistance.unpackX(union);
            float unionY = PackedDistance.unpackY(union);
            // Example: centers (0,0), (50,0) and (100,5) give a total x of 100 and a total y of 5,
            // so the result is true. Equal totals give false.
            x = unionY < unionX;
        }

        return x;
    }

    /**
     * Only selectable groups get collection info: SELECTABLE_GROUP must be set and at least one
     * child must carry SELECTED. setCollectionItemInfo uses the same children and the same
     * isGridLayout test, so item positions match these dimensions.
     */
    public static final void setCollectionInfo(SemanticsNodeInfo semanticsNode, AccessibilityNodeInfoCompat accessibilityNodeInfo) {
        ComponentHelper.assertPresent(FocusNodeUtils.getOrNull(semanticsNode.getConfig(), SemanticsKeys.COLLECTION_INFO));

        // Collect the children that carry a selection state
        ArrayList focusableChildren = new ArrayList();
        if (FocusNodeUtils.getOrNull(semanticsNode.getConfig(), SemanticsKeys.SELECTABLE_GROUP) != null) {
            List children = semanticsNode.getChildren(false);
            for (int i = 0, lastIndex = children.size() - 1; i <= lastIndex; i++) {
                SemanticsNodeInfo child = (SemanticsNodeInfo) children.get(i);
                if (child.getConfig().contains(SemanticsKeys.SELECTED)) {
                    focusableChildren.add(child);
                }
            }
        }

        if (!focusableChildren.isEmpty()) {
            // A true result gives one row with a column per child; otherwise one column with a row
            // per child. Example: four horizontally spread selectable children give 1 row and 4
            // columns. The collection is not hierarchical, and selection mode 0 is passed.
            boolean isGridLayout = isGridLayout(focusableChildren);
            accessibilityNodeInfo.setCollectionInfo(
                    androidx.core.view.accessibility.AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(
                            isGridLayout ? 1 : focusableChildren.size(),
                            isGridLayout ? focusableChildren.size() : 1,
                            false, 0
                    )
            );
        }
    }

    /**
     * Sets the item's row or column to its index among the parent's SELECTED children, matching
     * the layout setCollectionInfo picks for the parent. Returns without changes when there is no
     * parent, the parent is not a selectable group, or the node has no SELECTED entry.
     */
    public static final void setCollectionItemInfo(SemanticsNodeInfo semanticsNode, AccessibilityNodeInfoCompat accessibilityNodeInfo) {
        ComponentHelper.assertPresent(FocusNodeUtils.getOrNull(semanticsNode.getConfig(), SemanticsKeys.COLLECTION_ITEM_INFO));

        SemanticsNodeInfo parent = semanticsNode.getParent();
        if (parent == null) return;

        if (FocusNodeUtils.getOrNull(parent.getConfig(), SemanticsKeys.SELECTABLE_GROUP) == null) return;

        ComponentHelper.assertPresent(FocusNodeUtils.getOrNull(parent.getConfig(), SemanticsKeys.COLLECTION_INFO));
        if (!semanticsNode.getConfig().contains(SemanticsKeys.SELECTED)) return;

        // Collect the siblings that carry a selection state
        ArrayList focusableChildren = new ArrayList();

        List siblings = parent.getChildren(false);
        for (int i = 0, lastIndex = siblings.size() - 1; i <= lastIndex; i++) {
            SemanticsNodeInfo sibling = (SemanticsNodeInfo) siblings.get(i);
            if (sibling.getConfig().contains(SemanticsKeys.SELECTED)) {
                focusableChildren.add(sibling);
            }
        }

        if (focusableChildren.isEmpty()) return;

        boolean isGridLayout = isGridLayout(focusableChildren);

        // Iterate through the collected siblings for a matching node id
        for (int i = 0, lastIndex = focusableChildren.size() - 1; i <= lastIndex; i++) {
            SemanticsNodeInfo child = (SemanticsNodeInfo) focusableChildren.get(i);
            // Matching is by id, so the index is the node's position in the filtered list, not
            // among all siblings. Example: the third child, whose first sibling lacks SELECTED,
            // gets index 1.
            if (child.id == semanticsNode.id) {
                int rowIndex = isGridLayout ? 0 : i;
                int columnIndex = isGridLayout ? i : 0;

                // Check if node is selected
                SemanticsConfig config = child.getConfig();
                SemanticsKey selectedKey = SemanticsKeys.SELECTED;
                // A SELECTED key mapped to null is reported as not selected.
                Object isSelected = config.props.get(selectedKey);
                if (isSelected == null) {
                    isSelected = Boolean.FALSE;
                }

                accessibilityNodeInfo.setCollectionItemInfo(
                        CollectionItemInfoHelper.obtain(rowIndex, 1, columnIndex, 1, false, (Boolean) isSelected));
            }
        }
    }

    // Marks every SDK feature found in the stack trace as disabled and saves an analysis report for them.
    public static final void analyzeException(Throwable e) {
        // Returns at once when errorAnalysisEnabled is false or e is null. A feature seen in
        // several frames is written to preferences each time but kept once in the set.
        if (AppUtils.errorAnalysisEnabled && e != null) {
            HashSet set = new HashSet<>();
            StackTraceElement[] stackTrace = e.getStackTrace();
            for (StackTraceElement element : stackTrace) {
                FeatureConfigLoader loader = FeatureConfigLoader.INSTANCE;
                String className = element.getClassName();
                HashMap prefixes;
                // The prefix table is filled on first use under the FeatureConfigLoader.INSTANCE
                // lock, so concurrent first calls fill it once. The lookups after the block read
                // the same map outside the lock.
                synchronized (FeatureConfigLoader.INSTANCE) {
                    prefixes = FeatureConfigLoader.featurePrefixes;
                    if (prefixes.isEmpty()) {
                        prefixes.put(FeatureManager.Feature.AAM, new String[]{"com.facebook.appevents.aam."});
                        prefixes.put(FeatureManager.Feature.CodelessEvents, new String[]{"com.facebook.appevents.codeless."});
                        prefixes.put(FeatureManager.Feature.CloudBridge, new String[]{"com.facebook.appevents.cloudbridge."});
                        prefixes.put(FeatureManager.Feature.ErrorReport, new String[]{"com.facebook.internal.instrument.errorreport."});
                        prefixes.put(FeatureManager.Feature.AnrReport, new String[]{"com.facebook.internal.instrument.anrreport."});
                        prefixes.put(FeatureManager.Feature.PrivacyProtection, new String[]{"com.facebook.appevents.ml."});
                        prefixes.put(FeatureManager.Feature.SuggestedEvents, new String[]{"com.facebook.appevents.suggestedevents."});
                        prefixes.put(FeatureManager.Feature.RestrictiveDataFiltering,
                                new String[]{"com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager"});
                        prefixes.put(FeatureManager.Feature.IntelligentIntegrity,
                                new String[]{"com.facebook.appevents.integrity.IntegrityManager"});
                        prefixes.put(FeatureManager.Feature.EventDeactivation, new String[]{"com.facebook.appevents.eventdeactivation."});
                        prefixes.put(FeatureManager.Feature.OnDeviceEventProcessing, new String[]{"com.facebook.appevents.ondeviceprocessing."});
                        prefixes.put(FeatureManager.Feature.IapLogging, new String[]{"com.facebook.appevents.iap."});
                        prefixes.put(FeatureManager.Feature.Monitoring, new String[]{"com.facebook.internal.logging.monitor"});
                    }
                }
                // Entries are tried in HashMap order and the first prefix match wins. A class name
                // that matches none leaves feature as Unknown, which is skipped below.
                Iterator iterator = prefixes.entrySet().iterator();
                FeatureManager.Feature feature;
                entries: while (true) {
                    if (!iterator.hasNext()) {
                        feature = FeatureManager.Feature.Unknown;
                        break;
                    }
                    Map.Entry entry = (Map.Entry) iterator.next();
                    feature = (FeatureManager.Feature) entry.getKey();
                    String[] value = (String[]) entry.getValue();
                    int length = value.length;
                    int i = 0;
                    String prefix;
                    // The do-while tries each prefix of the entry in turn. Running out of prefixes
                    // jumps to the next entry through the labeled continue.
                    do {
                        if (i >= length) {
                            continue entries;
                        }
                        prefix = value[i];
                        i++;
                    } while (!StringsKt.startsWith(className, prefix, false));
                    break;
                }
                if (feature != FeatureManager.Feature.Unknown) {
                    FeatureConfigLoader manager = FeatureConfigLoader.INSTANCE;
                    // The key is "FBSDKFeature" followed by the feature name. apply saves the edit
                    // in the background.
                    AppContextProvider.getApplicationContext().getSharedPreferences("com.facebook.internal.FEATURE_MANAGER", Context.MODE_PRIVATE).edit()
                            .putString(Intrinsics.stringPlus("FBSDKFeature", feature), "16.0.0").apply();
                    set.add(feature.toString());
                }
            }
            AppContextProvider provider = AppContextProvider.INSTANCE;
            // A report is written only when AnalysisSwitch.isEnabled() and at least one feature
            // matched. The timestamp is in whole seconds, and the file name is analysis_log_
            // followed by those seconds and .json.
            if (AnalysisSwitch.isEnabled() && !set.isEmpty()) {
                JSONArray array = new JSONArray(set);
                CrashLog log = new CrashLog();
                log.type = LogType.Analysis;
                Long timestamp = log.timestamp = System.currentTimeMillis() / 1000;
                log.featureNames = array;
                String fileName = new StringBuffer("analysis_log_").append(String.valueOf(timestamp)).append(".json").toString();
                log.filename = fileName;
                log.save();
            }
        }
    }


    /** A time in milliseconds (a player position) as seconds rounded to two decimals, as format.Formatting.round; null counts as 0. */
    public static double roundSeconds(Number millis) {
        // The division is done on the double value, so 1500 becomes 1.5 before Formatting.round is
        // applied.
        return millis == null ? 0.0d : format.Formatting.round(millis.doubleValue() / 1000);
    }
}
