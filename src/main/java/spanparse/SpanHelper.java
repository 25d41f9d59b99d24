package spanparse;

import android.text.SpannableString;

import androidx.appcompat.widget.g4_2;

import app.reader.ZipArchive;
import app.util2.AppHelpers;

import com.bellador.reader.ui.activity.ReaderActivity;

import java.util.ArrayList;
import java.util.zip.ZipFile;

import reader.debug.ReaderDebugger;
import span.SpanInfo;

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

    /** The reader's typeface, bold and size over the chapter and the spans that holder.a keeps (AppHelpers'). */
    public static void applySpans(SpannableString text, g4_2 holder, ZipFile zipFile, ReaderActivity activity, int chapterIndex) {
        AppHelpers.applySpans(text, holder, (ZipArchive) zipFile, activity, chapterIndex);
    }
}
