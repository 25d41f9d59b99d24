package common;

import android.content.Context;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.util.Log;

import span.SpanInfo;

/** Small shared checks and logging. */
public final class CommonUtils {
    private static final String TAG = "CommonUtils";

    private CommonUtils() {
    }

    /** Logs a caught exception with its stack trace. */
    public static void logException(Throwable e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }

    /** Returns the reference, throwing NullPointerException when it is null. */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * Fake italics (a font without an italic face) lean right, against the reading direction of
     * Arabic text: a range whose first strong character is right-to-left is leaned left instead.
     */
    public static void fixSlantedSpan(SpanInfo info, Spannable text, Context context) {
        if (info.start < 0 || info.end > text.length() || info.start >= info.end) {
            return;
        }
        for (int i = info.start; i < info.end; i++) {
            byte direction = Character.getDirectionality(text.charAt(i));
            if (direction == Character.DIRECTIONALITY_LEFT_TO_RIGHT) {
                return;
            }
            if (direction == Character.DIRECTIONALITY_RIGHT_TO_LEFT
                    || direction == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC) {
                text.setSpan(new MetricAffectingSpan() {
                    @Override
                    public void updateMeasureState(TextPaint paint) {
                        paint.setTextSkewX(0.25f);
                    }

                    @Override
                    public void updateDrawState(TextPaint paint) {
                        paint.setTextSkewX(0.25f);
                    }
                }, info.start, info.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                return;
            }
        }
    }
}
