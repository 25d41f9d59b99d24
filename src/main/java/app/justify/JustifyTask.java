/*
 * Justifies one page of reader text in the background by changing spans on the page's
 * SpannableString in place and returning it. The constructor registers the task in the
 * ReaderResource's pendingTasks and starts it at once. doInBackground lays the text out once, sets
 * alignment, indent and scale spans on lines under MarkerSpans, and widens or narrows runs on each
 * justified line. It then lays the text out again to check the line breaks. Completion or
 * cancellation removes the task from pendingTasks; a result is stored on the BookPage, shown in
 * the TextView if it still exists, then passed to JustifiedTextView.applyJustification.
 */
package app.justify;

import android.content.Context;
import android.os.AsyncTask;
import android.text.Layout;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.text.style.LeadingMarginSpan;
import android.util.SparseIntArray;
import android.widget.TextView;

import com.bellador.reader.model.db.BookPage;
import com.bellador.reader.ui.view.JustifiedTextView;
import com.bumptech.glide.g_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.instrument.DroppedEventWriter;

import app.persistence.ReaderUtils;

import app.reader.layout.ReaderResource;

import app.reader.model.TextRun;

import app.reader.text.MailOrLinkSpan;

import app.tasks.CharClass;

import app.util5.AppUtils;

import spans.MarkerSpan;
import spans.ScaleOffsetSpan;

public final class JustifyTask extends AsyncTask {
    /**
     * Held weakly so the background work does not keep the context alive; it may be null when
     * read, and that null is then passed on to g_2.p0.
     */
    public final WeakReference contextRef;
    /**
     * Only its count, payload and source are read, after the text is set in onPostExecute, as the
     * arguments to JustifiedTextView.applyJustification.
     */
    public final DroppedEventWriter params;
    public final SpannableString text;
    public final BookPage page;
    public final ReaderResource pager;
    /**
     * Also weak; if the view is gone by onPostExecute, the page still gets the result but nothing
     * is shown.
     */
    public final WeakReference viewRef;

    public JustifyTask(TextView textView, BookPage bookPage, SpannableString spannableString, ReaderResource readerResource, DroppedEventWriter droppedEventWriter) {
        this.contextRef = new WeakReference(textView.getContext());
        this.params = droppedEventWriter;
        this.text = spannableString;
        this.page = bookPage;
        this.pager = readerResource;
        this.viewRef = new WeakReference(textView);
        // Registered before execute so the task is already listed when it finishes or is
        // cancelled; execute is the AsyncTask call, so the constructor has to run on the main
        // thread.
        readerResource.pendingTasks.add(this);
        execute();
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        // A task cancelled before it starts does no work; AsyncTask then ends it in onCancelled
        // rather than onPostExecute.
        if (isCancelled()) {
            return null;
        }
        TextPaint textPaint = ReaderResource.justifyPaint;
        // Without a paint, the text is returned and no span is changed.
        if (textPaint == null) {
            return this.text;
        }
        SpannableString spannableString = this.text;
        // This layout of the unmodified text supplies every line offset below; the offsets stay
        // valid because only spans change, never characters.
        StaticLayout staticLayout = ReaderUtils.createStaticLayout(textPaint, spannableString);
        Context context = (Context) this.contextRef.get();
        SparseIntArray sparseIntArray = new SparseIntArray();
        ArrayList arrayList = new ArrayList();
        if (TextUtils.isEmpty(spannableString)) {
            return spannableString;
        }
        int length = spannableString.length();
        int lineCount = staticLayout.getLineCount();
        MarkerSpan[] markerSpanArr = spannableString.getSpans(0, spannableString.length(), MarkerSpan.class);
        ScaleOffsetSpan[] scaleOffsetSpanArr = spannableString.getSpans(0, spannableString.length(), ScaleOffsetSpan.class);
        // First pass: for each MarkerSpan, the layout lines starting inside it are set to the
        // opposite alignment or given an indent and scale.
        for (MarkerSpan markerSpan : markerSpanArr) {
            int spanStart = spannableString.getSpanStart(markerSpan);
            int spanEnd = spannableString.getSpanEnd(markerSpan);
            lineLoop:
            for (int line = 0; line < staticLayout.getLineCount(); line++) {
                int lineStart = staticLayout.getLineStart(line);
                int lineVisibleEnd = staticLayout.getLineVisibleEnd(line);
                // The last character of the whole text is left out of the visible range, so a line
                // ending there stops one character earlier.
                if (lineVisibleEnd > 0 && lineVisibleEnd == spannableString.length()) {
                    lineVisibleEnd--;
                }
                if (lineVisibleEnd - lineStart < 2) {
                    continue;
                }
                // A line that starts inside the marker and either ends before a sentence-end
                // character or follows one is treated as a paragraph edge.
                if (lineStart >= spanStart && lineStart < spanEnd && (lineVisibleEnd == spannableString.length()
                        || lineVisibleEnd < spannableString.length() && CharClass.isSentenceEnd(spannableString.charAt(lineVisibleEnd))
                        || lineStart > 0 && CharClass.isSentenceEnd(spannableString.charAt(lineStart - 1)))) {
                    // It is aligned opposite only when it starts the text or follows a boundary
                    // character, and its ScaleOffsetSpans are removed.
                    if (lineStart == 0 || CharClass.isBoundary(spannableString.charAt(lineStart - 1))) {
                        spannableString.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), lineStart, lineVisibleEnd, 33);
                        for (ScaleOffsetSpan scaleOffsetSpan : spannableString.getSpans(lineStart, lineVisibleEnd, ScaleOffsetSpan.class)) {
                            spannableString.removeSpan(scaleOffsetSpan);
                        }
                    }
                } else if (lineStart >= spanStart && (lineVisibleEnd <= spanEnd || lineVisibleEnd - 1 <= spanEnd)) {
                    // Scan the first few characters of the line for letters, brackets or a numbered prefix
                    boolean alignOpposite = false;
                    // Otherwise the line starts at or after the marker and ends within it. Up to
                    // five characters from lineStart are scanned: a letter sets the flag at once;
                    // '[' or ']' sets it but the scan goes on; other non-digits and positions past
                    // the end are skipped. At a digit followed by another digit the scan moves on;
                    // otherwise the flag is set if the digit is followed by a letter, a space then
                    // a letter, or a '.', and the scan stops. For "12. Title" the flag is set at
                    // the second digit.
                    int pos = lineStart;
                    while (pos < lineStart + 5) {
                        if (pos >= spannableString.length()) {
                            pos++;
                            continue;
                        }
                        char ch = spannableString.charAt(pos);
                        if (CharClass.isLetter(ch)) {
                            alignOpposite = true;
                            break;
                        }
                        if (!Character.isDigit(ch)) {
                            if (ch == '[' || ch == ']') {
                                alignOpposite = true;
                            }
                            pos++;
                            continue;
                        }
                        // The digit rule needs two characters after the digit; too near the end of
                        // the text, the scan stops with the flag unchanged.
                        int afterNext = pos + 2;
                        if (afterNext < spannableString.length()) {
                            int next = pos + 1;
                            if (Character.isDigit(spannableString.charAt(next))) {
                                pos++;
                                continue;
                            }
                            if (CharClass.isLetter(spannableString.charAt(next)) || Character.isSpaceChar(spannableString.charAt(next))
                                    && CharClass.isLetter(spannableString.charAt(afterNext)) || spannableString.charAt(next) == '.') {
                                alignOpposite = true;
                            }
                        }
                        break;
                    }
                    // A flagged line, or one holding a MailOrLinkSpan, is aligned opposite and
                    // ends the line loop for this marker, so later lines under it are not visited.
                    if (alignOpposite || spannableString.getSpans(lineStart, lineVisibleEnd, MailOrLinkSpan.class).length > 0) {
                        spannableString.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), lineStart, lineVisibleEnd, 33);
                        break lineLoop;
                    }
                    float layoutWidth = staticLayout.getWidth();
                    int scaledOffset = 0;
                    float scale = 0.0f;
                    // The scale comes from the first ScaleOffsetSpan that starts inside the
                    // marker; with none, scale and scaledOffset stay zero.
                    for (ScaleOffsetSpan scaleOffsetSpan : scaleOffsetSpanArr) {
                        int scaleSpanStart = spannableString.getSpanStart(scaleOffsetSpan);
                        if (scaleSpanStart >= spanStart && scaleSpanStart < spanEnd) {
                            float scaleX = scaleOffsetSpan.scaleX;
                            scaledOffset = (int) (scaleX * layoutWidth + 0);
                            scale = scaleX + 0.0f;
                            break;
                        }
                    }
                    // Indent is headerHeight minus the measured line width, less the scale's share
                    // of the layout width. Example: headerHeight 1000, measured 600, scaleX 0.1
                    // and layout width 1000 give 400 - 100 = 300.
                    int margin = 0 - scaledOffset + (int) (ReaderResource.headerHeight
                            - AppUtils.measureLineWidth(scale, 0, lineStart, lineVisibleEnd, line, staticLayout, spannableString, false));
                    // A negative indent leaves the line with no span changed.
                    if (margin < 0) {
                        continue;
                    }
                    // Old scale spans on the line are removed so only the new one, with scale as
                    // both values, applies beside the matching margin.
                    for (ScaleOffsetSpan scaleOffsetSpan : spannableString.getSpans(lineStart, lineVisibleEnd, ScaleOffsetSpan.class)) {
                        spannableString.removeSpan(scaleOffsetSpan);
                    }
                    spannableString.setSpan(new ScaleOffsetSpan(scale, scale), lineStart, lineVisibleEnd, 33);
                    spannableString.setSpan(new LeadingMarginSpan.Standard(margin, margin), lineStart, lineVisibleEnd, 33);
                }
            }
        }
        // Fewer than two lines: the text is returned with only the first pass applied.
        if (lineCount < 2) {
            return spannableString;
        }
        float availableWidth = staticLayout.getWidth();
        boolean marginChanged = false;
        for (int lineIndex = 0; lineIndex < lineCount; lineIndex++) {
            // Cancellation between lines returns the text with the lines done so far already
            // changed.
            if (isCancelled()) {
                return spannableString;
            }
            arrayList.clear();
            int lineStart = staticLayout.getLineStart(lineIndex);
            int lineEnd;
            if (lineIndex == lineCount - 1) {
                lineEnd = length;
            } else {
                lineEnd = staticLayout.getLineEnd(lineIndex);
            }
            if (lineEnd > spannableString.length()) {
                lineEnd = spannableString.length();
            }
            // Each line's raw end and trimmed end are recorded as accepted break positions for the
            // final check.
            sparseIntArray.put(lineEnd, 0);
            int lineLength = lineEnd - lineStart;
            if (lineEnd == lineStart) {
                continue;
            }
            // Step back over trailing spaces and boundary characters
            int trimmedEnd = lineEnd;
            // Steps back over hair, plain, thin and no-break spaces and boundary characters, at
            // most lineLength - 1 of them. Example: a line from 10 to 16 ending in two spaces
            // gives trimmedEnd 14.
            for (int back = 1; back < lineLength && trimmedEnd != 0; trimmedEnd--, back++) {
                char ch = spannableString.charAt(lineEnd - back);
                if (ch != '\u200a' && ch != ' ' && ch != '\u2009' && ch != '\u00a0' && !CharClass.isBoundary(ch)) {
                    break;
                }
            }
            sparseIntArray.put(trimmedEnd, 0);
            if (trimmedEnd == lineStart) {
                continue;
            }
            // lineText is a separate copy used only to read the line's spans; all changes below go
            // to spannableString.
            SpannableString lineText = (SpannableString) spannableString.subSequence(lineStart, trimmedEnd);
            if (lineText.length() == 1) {
                continue;
            }
            AlignmentSpan[] alignmentSpanArr = lineText.getSpans(0, lineText.length(), AlignmentSpan.class);
            // Only the last AlignmentSpan found on the line decides whether it counts as centered.
            boolean centered = alignmentSpanArr.length > 0
                    && alignmentSpanArr[alignmentSpanArr.length - 1].getAlignment() == Layout.Alignment.ALIGN_CENTER;
            LeadingMarginSpan[] leadingMarginSpanArr = lineText.getSpans(0, lineText.length(), LeadingMarginSpan.class);
            // First-line margins of all LeadingMarginSpans are summed, and the offsets of all
            // ScaleOffsetSpans likewise.
            float leadingMargin = 0.0f;
            if (leadingMarginSpanArr != null && leadingMarginSpanArr.length > 0) {
                for (LeadingMarginSpan leadingMarginSpan : leadingMarginSpanArr) {
                    leadingMargin += (float) leadingMarginSpan.getLeadingMargin(true);
                }
            }
            ScaleOffsetSpan[] lineScaleSpans = lineText.getSpans(0, lineText.length(), ScaleOffsetSpan.class);
            float offsetSum = 0.0f;
            if (lineScaleSpans != null && lineScaleSpans.length > 0) {
                for (ScaleOffsetSpan scaleOffsetSpan : lineScaleSpans) {
                    offsetSum += scaleOffsetSpan.offset;
                }
            }
            int lineTextLength = lineText.length();
            // Only the first line, when centered and indented, is re-centered or realigned here.
            if (lineIndex == 0 && centered && leadingMarginSpanArr != null && leadingMarginSpanArr.length > 0) {
                // If it ends in a boundary and e_2.g0 returns false, its alignment and margin
                // spans give way to one centering margin. Example: leadingMargin 40, page width
                // 1000, line width 600 and offsetSum 0.1 give 20 + 200 - 50 = 170.
                if (CharClass.isBoundary(spannableString.charAt(lineEnd - 1))) {
                    if (!com.bumptech.glide.e_2.g0(spannableString, leadingMargin, lineScaleSpans, leadingMarginSpanArr, lineTextLength)) {
                        for (AlignmentSpan alignmentSpan : spannableString.getSpans(lineStart, lineEnd, AlignmentSpan.class)) {
                            spannableString.removeSpan(alignmentSpan);
                        }
                        for (LeadingMarginSpan leadingMarginSpan : leadingMarginSpanArr) {
                            spannableString.removeSpan(leadingMarginSpan);
                        }
                        float lineWidth = staticLayout.getLineWidth(lineIndex) + 0.0f;
                        float pageWidth = ReaderResource.headerHeight;
                        int centerMargin = (int) (leadingMargin / 2.0f + (int) (pageWidth - lineWidth) / 2 - pageWidth * offsetSum / 2.0f);
                        spannableString.setSpan(new LeadingMarginSpan.Standard(centerMargin, centerMargin), lineStart, lineEnd, 33);
                        centered = true;
                    } else {
                        centered = false;
                    }
                } else if (!(leadingMargin > ReaderResource.headerHeight / 2)) {
                    // Without a trailing boundary, a margin up to half of headerHeight is dropped
                    // and the line stays centered; a larger one makes it align opposite instead.
                    for (LeadingMarginSpan leadingMarginSpan : leadingMarginSpanArr) {
                        spannableString.removeSpan(leadingMarginSpan);
                    }
                } else {
                    spannableString.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), lineStart, lineEnd, 33);
                    centered = false;
                }
            }
            // Margins are read again after the changes above; a difference sets marginChanged,
            // which makes the final check skip the first two lines.
            if (lineIndex == 0 && centered && leadingMargin > 0.0f) {
                SpannableString updatedLineText = (SpannableString) spannableString.subSequence(lineStart, trimmedEnd);
                LeadingMarginSpan[] updatedMarginSpans = updatedLineText.getSpans(0, updatedLineText.length(), LeadingMarginSpan.class);
                float updatedMargin = 0.0f;
                if (updatedMarginSpans != null && updatedMarginSpans.length > 0) {
                    for (LeadingMarginSpan leadingMarginSpan : updatedMarginSpans) {
                        updatedMargin += (float) leadingMarginSpan.getLeadingMargin(true);
                    }
                }
                if (updatedMargin != leadingMargin) {
                    leadingMargin = updatedMargin;
                    marginChanged = true;
                }
            }
            if (centered) {
                int centeredLength = lineText.length();
                if (leadingMargin > 0.0f && lineScaleSpans.length > 0 && CharClass.isBoundary(spannableString.charAt(lineEnd - 1))) {
                    com.bumptech.glide.e_2.g0(spannableString, leadingMargin, lineScaleSpans, leadingMarginSpanArr, centeredLength);
                }
            }
            // Stretching applies only to lines not ending in a boundary, not centered, with
            // preferredAlignment 0 and an offsetSum of at most 0.2.
            if (!CharClass.isBoundary(spannableString.charAt(lineEnd - 1)) && !centered && ReaderResource.settings.preferredAlignment == 0
                    && !(0.0f / ReaderResource.headerHeight + offsetSum > 0.2f)) {
                float targetWidth = availableWidth - 0.0f;
                float measuredWidth;
                if (offsetSum > 0.0f) {
                    measuredWidth = AppUtils.measureLineWidth(offsetSum, 0.0f, lineStart, lineEnd, lineIndex, staticLayout, spannableString, true);
                } else {
                    measuredWidth = staticLayout.getLineWidth(lineIndex) + 0.0f;
                }
                // The gap is truncated to whole units; one above 40% of the width is left alone.
                // Example: width 1000 and measured 550 give 450, which is skipped.
                float gap = (int) (targetWidth - measuredWidth);
                if (!(gap > targetWidth * 0.4)) {
                    // Spread the gap one unit at a time over the collected runs
                    if (gap < 0.0f) {
                        // arrayList, cleared at the top of each line, is passed to g_2.p0 and then
                        // read as TextRun entries; if it is empty the line is unchanged.
                        g_2.p0(g_2.g, lineStart, context, staticLayout, spannableString, lineText, arrayList);
                        if (arrayList.size() > 0) {
                            // Takes one unit from each run in turn until the gap closes. Example:
                            // a gap of -3 over two runs leaves the first run 2 narrower and the
                            // second 1 narrower.
                            while (gap < 0.0f) {
                                for (TextRun textRun : (ArrayList<TextRun>) arrayList) {
                                    textRun.width -= 1.0f;
                                    textRun.adjusted = true;
                                    gap += 1.0f;
                                    if (gap >= 0.0f) {
                                        break;
                                    }
                                }
                            }
                            g_2.f(spannableString, lineStart, arrayList);
                        }
                    } else if (gap > 0.0f) {
                        g_2.p0(g_2.g, lineStart, context, staticLayout, spannableString, lineText, arrayList);
                        if (arrayList.size() > 0) {
                            // Adds one unit per run in the same round-robin order until the gap is
                            // used up.
                            while (gap > 0.0f) {
                                for (TextRun textRun : (ArrayList<TextRun>) arrayList) {
                                    textRun.width += 1.0f;
                                    textRun.adjusted = true;
                                    gap -= 1.0f;
                                    if (gap <= 0.0f) {
                                        break;
                                    }
                                }
                            }
                            g_2.f(spannableString, lineStart, arrayList);
                        }
                    }
                }
            }
        }
        // The check runs only for preferredAlignment 0 and a non-null paint; otherwise the
        // adjusted text is returned unchecked.
        if (ReaderResource.settings.preferredAlignment == 0) {
            TextPaint checkPaint = ReaderResource.justifyPaint;
            if (checkPaint != null) {
                try {
                    // Lay out the adjusted text again and check that every line still ends at a recorded position
                    StaticLayout staticLayout2 = ReaderUtils.createStaticLayout(checkPaint, spannableString);
                    // Line ends of the new layout are trimmed exactly as in the pass above so they
                    // can be matched with the recorded positions.
                    int lineCount2 = staticLayout2.getLineCount();
                    for (int lineIndex = 0; lineIndex < lineCount2; lineIndex++) {
                        if (!marginChanged || lineIndex >= 2) {
                            int lineStart = staticLayout2.getLineStart(lineIndex);
                            int lineEnd;
                            if (lineIndex == lineCount2 - 1) {
                                lineEnd = length;
                            } else {
                                lineEnd = staticLayout2.getLineEnd(lineIndex);
                            }
                            if (lineEnd > spannableString.length()) {
                                lineEnd = spannableString.length();
                            }
                            int lineLength = lineEnd - lineStart;
                            int trimmedEnd = lineEnd;
                            for (int back = 1; back < lineLength && trimmedEnd != 0; trimmedEnd--, back++) {
                                char ch = spannableString.charAt(lineEnd - back);
                                if (ch != '\u200a' && ch != ' ' && ch != '\u2009' && ch != '\u00a0' && !CharClass.isBoundary(ch)) {
                                    break;
                                }
                            }
                            // A trimmed end never recorded means a line now breaks somewhere new;
                            // the text is passed to g_2.A0 and returned at once.
                            if (sparseIntArray.get(trimmedEnd, -1) == -1) {
                                g_2.A0(spannableString);
                                return spannableString;
                            }
                        }
                    }
                    return spannableString;
                } catch (Exception e) {
                    // A failure in this check is logged and the text is returned as it stands.
                    AppUtils.logException(e);
                    return spannableString;
                }
            }
        }
        return spannableString;
    }

    @Override
    public final void onCancelled() {
        // Cancellation removes the task from pendingTasks as completion does, so a cancelled task
        // does not stay listed.
        super.onCancelled();
        ReaderResource readerResource = this.pager;
        if (readerResource != null) {
            ArrayList arrayList = readerResource.pendingTasks;
            if (arrayList != null) {
                arrayList.remove(this);
            }
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        SpannableString spannableString = (SpannableString) obj;
        SpannableString spannableString2 = this.text;
        super.onPostExecute(spannableString);
        // The page keeps the result even when the view is gone.
        this.pager.pendingTasks.remove(this);
        BookPage bookPage = this.page;
        bookPage.spannedText = spannableString;
        WeakReference weakReference = this.viewRef;
        // If setting the result fails, this.text is tried, then its plain string form, each
        // failure being logged.
        if (weakReference != null && weakReference.get() != null) {
            try {
                ((TextView) weakReference.get()).setText(bookPage.spannedText, TextView.BufferType.SPANNABLE);
            } catch (Exception e) {
                AppUtils.logException(e);
                try {
                    ((TextView) weakReference.get()).setText(spannableString2, TextView.BufferType.SPANNABLE);
                } catch (Exception e2) {
                    AppUtils.logException(e2);
                    ((TextView) weakReference.get()).setText(spannableString2.toString(), TextView.BufferType.SPANNABLE);
                }
            }
        }
        DroppedEventWriter droppedEventWriter = this.params;
        JustifiedTextView.applyJustification(droppedEventWriter.count, (BookPage) droppedEventWriter.payload, (JustifiedTextView) droppedEventWriter.source);
    }
}
