package debug;

import java.util.ArrayList;

import span.SpanInfo;

/** Span infos whose styling failed, kept while the reader's debug mode is on. */
public final class SpanErrorLog {
    public static final ArrayList<SpanInfo> errors = new ArrayList<>();

    private SpanErrorLog() {
    }
}
