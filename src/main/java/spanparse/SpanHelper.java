package spanparse;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import androidx.appcompat.widget.g4_2;

import com.bellador.reader.ui.activity.ReaderActivity;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import reader.debug.ReaderDebugger;
import span.SpanInfo;
import util.BookFiles;

/** Splits the span file's paragraph spans and applies a chapter's spans to its text. */
public final class SpanHelper {
    /** Nanoseconds spent parsing span files, summed over the books loaded. */
    public static long parseJsonNanos;

    private SpanHelper() {
    }

    /**
     * One span of [type] per paragraph that the span covers (alignment spans work per
     * paragraph); trim moves each part's ends past white space and skipEmpty drops empty parts.
     */
    public static void processSegment(SpanInfo span, CharSequence text, ArrayList<SpanInfo> out, int type, boolean trim, boolean skipEmpty) {
        collect(span, text, type, span.padding, span.anchor, trim, skipEmpty, out);
    }

    /** Like processSegment for spans that carry an indent (padding) and its direction (anchor). */
    public static void collectMatches(SpanInfo span, CharSequence text, int type, Integer padding, Integer anchor, Object unused, boolean trim, ArrayList<SpanInfo> out) {
        collect(span, text, type, padding, anchor, trim, false, out);
    }

    private static void collect(SpanInfo span, CharSequence text, int type, Integer padding, Integer anchor, boolean trim, boolean skipEmpty, ArrayList<SpanInfo> out) {
        int end = Math.min(span.end, text.length());
        int from = Math.max(0, span.start);
        while (from < end) {
            int to = from;
            while (to < end && text.charAt(to) != '\n') {
                to++;
            }
            SpanInfo part = new SpanInfo(from, to);
            part.type = type;
            part.chapterIndex = span.chapterIndex;
            part.padding = padding;
            part.anchor = anchor == null ? Integer.valueOf(0) : anchor;
            part.category = span.category;
            if (trim) {
                part.normalize(text);
            }
            if (!skipEmpty || part.start < part.end) {
                out.add(part);
            }
            from = to + 1;
        }
    }

    /** Keeps a span file that could not be parsed in the debugger's history. */
    public static void recordError(SpanInfo span, Exception error, int chapterIndex) {
        span.chapterIndex = chapterIndex;
        span.message = String.valueOf(error);
        ReaderDebugger.history.add(span);
    }

    /** Applies the spans that holder.a keeps to the chapter's text. */
    public static void applySpans(SpannableString text, g4_2 holder, ZipFile zipFile, ReaderActivity activity, int chapterIndex) {
        ArrayList<SpanInfo> spans = holder.i();
        if (spans == null) {
            return;
        }
        int length = text.length();
        for (SpanInfo span : spans) {
            int start = Math.max(0, span.start);
            int end = Math.min(length, span.end);
            if (start >= end) {
                continue;
            }
            Object style = styleOf(span, zipFile, activity);
            if (style != null) {
                text.setSpan(style, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    private static Object styleOf(SpanInfo span, ZipFile zipFile, ReaderActivity activity) {
        switch (span.type) {
            case 0: return new StyleSpan(Typeface.BOLD);
            case 1: return new StyleSpan(Typeface.ITALIC);
            case 116: return new StyleSpan(Typeface.BOLD_ITALIC);
            case 2: return new UnderlineSpan();
            case 106: return new StrikethroughSpan();
            case 107: return new SubscriptSpan();
            case 108: return new SuperscriptSpan();
            case 10: return new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE);
            case 11: return new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL);
            case 12: return new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER);
            case 100: case 101: case 102: case 103: case 104: case 105:
                return new AbsoluteSizeSpan(span.textSize(span.type, activity));
            case 120: return span.sizeFactor > 0f ? new RelativeSizeSpan(span.sizeFactor) : null;
            case 110: return span.url == null ? null : new URLSpan(span.url);
            case 113: return new ForegroundColorSpan(span.colorValue);
            case 114: {
                int indent = span.padding == null ? 0 : span.padding;
                return span.anchor != null && span.anchor < 0 ? new LeadingMarginSpan.Standard(0, indent) : new LeadingMarginSpan.Standard(indent, 0);
            }
            case 115: return new LeadingMarginSpan.Standard(span.padding == null ? 0 : span.padding);
            case 112: {
                Typeface typeface = BookFiles.loadFont(zipFile, span.fontName, activity);
                return typeface == null ? null : new TypefaceSpan(typeface);
            }
            case 109: return imageOf(span, zipFile, activity);
            default: return null;
        }
    }

    private static Object imageOf(SpanInfo span, ZipFile zipFile, ReaderActivity activity) {
        if (zipFile == null || span.imagePath == null) {
            return null;
        }
        try {
            ZipEntry entry = zipFile.getEntry(span.imagePath);
            if (entry == null) {
                return null;
            }
            Bitmap bitmap;
            try (InputStream in = zipFile.getInputStream(entry)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            return bitmap == null ? null : new ImageSpan(activity, bitmap);
        } catch (Exception e) {
            return null;
        }
    }
}
