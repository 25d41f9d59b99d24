/*
 * Runs as an Android AsyncTask that loads a book's chapters from a zip archive. The background
 * step reads text and span-file pairs from the archive's Text entries, turns each span file's JSON
 * into SpanInfo objects, edits the chapter text in place and builds one Chapter per pair with
 * whole-book character offsets. It returns a status string that is empty when nothing went wrong.
 * In debug mode, onPostExecute checks footnotes, images, table-of-contents offsets and fonts,
 * sorts the collected errors into blocking and non-blocking ones and counts spans by type. Unless
 * the activity's resource is gone, it then stores the chapters on the listener's resource and
 * either closes the reader or fills the contents drawer and starts page loading. The counters and
 * error lists are filled by the background step and read by onPostExecute, and the task adds
 * itself to the resource's task list and removes itself when cancelled or finished.
 */
package app.justify;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Build;
import android.text.SpannableString;
import android.util.SparseIntArray;

import androidx.appcompat.widget.g4_2;

import com.bellador.reader.ui.activity.ReaderActivity;
import com.bumptech.glide.g_2;

import app.reader.adapter.ReaderDrawerAdapter;

import book.BookInfo;
import app.reader.Chapter;
import app.reader.ReaderBook;
import app.reader.TextBuffers;
import app.reader.ReaderPreferences;
import app.reader.ZipArchive;

import component.ComponentHelper;

import app.reader.databinding.DrawerLayoutBinding;

import reader.debug.ReaderDebugger;

import app.reader.events.EventHolder;
import events.ReaderClosedEvent;
import events.ReaderEvent;
import events.ReaderStatsEvent;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.reader.layout.ChaptersLoadedHandler;
import app.reader.layout.PaginationCallback;
import app.reader.layout.ReaderResource;

import lists.ListUtils;

import app.errors.ErrorReporter;

import app.selection.NumberEntry;

import org.json.JSONArray;

import app.persistence.ReaderUtils;

import pagination.PaginationSource;

import app.gesture.RegexPatterns;

import reader.ReaderViewModel;

import sort.PageOrderComparator;

import a8.BookSource;

import span.SpanInfo;

import spanparse.SpanHelper;

import spantype.SpanTypes;

import messages.BookStatus;

import textrange.TextRangeUtils;

import timing.Timings;

import util.BookFiles;
import app.tasks.ToastRunnable;

import ziputil.ZipReader;
import org.greenrobot.eventbus.EventBus;

/**
 * Results are exchanged through the fields below rather than through the AsyncTask result alone:
 * doInBackground fills chapters, counters and error lists, and onPostExecute reads them after the
 * background step ends.
 */
public final class ChapterParseTask extends AsyncTask {
    /**
     * When false, spans are still parsed and the text is still edited, but SpanHelper.applySpans
     * is never called, so the SpannableString carries no styling from this task.
     */
    public final boolean applyStyles;
    /**
     * Every method dereferences get() without a null check, so the activity must still be
     * reachable whenever this task touches it.
     */
    public final WeakReference<ReaderActivity> activityRef;
    public final ChaptersLoadedHandler resultListener;
    public final BookSource bookSource;
    /**
     * One Chapter per text/span pair that was accepted, in the order the sorted zip entries gave,
     * with chapterIndex matching the pair position.
     */
    public final ArrayList<Chapter> chapters;
    /**
     * Running total of chapter lengths; before each chapter it is that chapter's start offset in
     * the whole book, and after it the end offset.
     */
    public int charCount;
    /**
     * Sum of the StringTokenizer token counts of all chapters processed so far.
     */
    public int tokenCount;
    /**
     * Font names already checked in debug mode, so each distinct name is loaded through
     * BookFiles.loadFont only once.
     */
    public final ArrayList<String> fontNames;
    /**
     * Seconds added up over all chapters, from the start of the number rewriting to the end of
     * JSON parsing.
     */
    public double spanParseSeconds;
    /**
     * Seconds added up over all chapters, from space normalisation to creating the Chapter;
     * chapters that are skipped add nothing.
     */
    public double spanApplySeconds;
    /**
     * Collected problems from all checks; onPostExecute treats an entry whose start is -500 as a
     * span file that failed to parse and all others by their message text.
     */
    public final ArrayList<SpanInfo> spanErrors;
    /**
     * Footnote problems found in debug mode, kept apart from spanErrors so that they never make
     * loading fail.
     */
    public final ArrayList<SpanInfo> footnoteErrors;

    /**
     * Starting the task is a side effect of construction: execute() runs here, so a caller only
     * creates the object. applyStyles is unboxed on assignment, so passing null throws a
     * NullPointerException.
     */
    public ChapterParseTask(BookSource bookSource, Boolean applyStyles, ReaderActivity activity, ChaptersLoadedHandler resultListener) {
        this.chapters = new ArrayList<>();
        this.charCount = 0;
        this.tokenCount = 0;
        this.fontNames = new ArrayList<>();
        this.spanErrors = new ArrayList<>();
        this.footnoteErrors = new ArrayList<>();
        // All fields are assigned before execute() below, so the background thread sees them set
        // when doInBackground begins.
        this.applyStyles = applyStyles;
        this.activityRef = new WeakReference<>(activity);
        this.resultListener = resultListener;
        this.bookSource = bookSource;
        execute();
        // The task is listed only when the resource and its task list both exist; otherwise it
        // runs without being registered.
        if (activity.getVm().resourceInstance != null && activity.getVm().resourceInstance.tasks != null) {
            activity.getVm().resourceInstance.tasks.add(this);
        }
    }

    @Override
    public final Object doInBackground(Object[] input) {
        // A validation error set on the source stops the task at once and becomes the status
        // message, without opening any zip entry.
        BookSource bookSource = this.bookSource;
        String errorMessage = (String) bookSource.validationError;
        if (errorMessage != null) {
            return errorMessage;
        }

        ZipArchive zipArchive = (ZipArchive) bookSource.archive;
        ArrayList<TextBuffers> buffers = null;

        // With no archive, buffers stays null and the result is "Corrupted chapters" below.
        if (zipArchive != null) {
            long startTime = System.nanoTime();
            buffers = new ArrayList<>();
            ArrayList<ZipEntry> entries = new ArrayList<>();
            try {
                Enumeration<? extends ZipEntry> entryEnumerator = zipArchive.entries();
                while (true) {
                    if (!entryEnumerator.hasMoreElements()) {
                        // Sorting happens only after the enumeration is exhausted, so text and
                        // span entries end up next to each other in the order PageOrderComparator
                        // gives.
                        Collections.sort(entries, new PageOrderComparator(28));
                        break;
                    }
                    ZipEntry entry = entryEnumerator.nextElement();
                    // A null entry or any exception while listing throws the whole list away, so a
                    // single bad entry makes every chapter count as corrupted.
                    if (entry == null) {
                        entries = null;
                        break;
                    }
                    // Directories and any entry whose name lacks "Text/chapter-" are left out, so
                    // other folders never reach the pairing loop.
                    if (!entry.isDirectory() && entry.getName().contains("Text/chapter-")) {
                        entries.add(entry);
                    }
                }
            } catch (Exception e) {
                ErrorReporter.logException(e);
                entries = null;
            }
            if (entries == null) {
                buffers = null;
            } else {
                // Chapter text and span files come in pairs
                int index = 0;
                // Each chapter uses two consecutive sorted entries, the text first and its span
                // file second. With five entries, pairs 0-1 and 2-3 are read and entry 4 is left
                // unread, because 4 + 1 is not below 5. If the archive is marked closed, the loop
                // stops and keeps only the pairs read so far.
                while (index + 1 < entries.size() && !zipArchive.closed) {
                    ZipEntry textEntry = entries.get(index);
                    ZipEntry spanEntry = entries.get(index + 1);
                    TextBuffers buffersPair = new TextBuffers();
                    try {
                        buffersPair.chapterText = ZipReader.readEntryText(zipArchive, textEntry);
                        buffersPair.spanText = ZipReader.readStreamText(zipArchive.getInputStream(spanEntry));
                    } catch (Exception e) {
                        ErrorReporter.logException(e);
                        buffersPair = null;
                    }
                    // One unreadable pair discards every buffer already read, so partial books are
                    // reported as corrupted rather than loaded with gaps.
                    if (buffersPair == null) {
                        buffers = null;
                        break;
                    }
                    buffers.add(buffersPair);
                    index += 2;
                }
                Timings.readTextDir = com.bumptech.glide.f_2.P(startTime, "reading Text dir");
            }
        }

        // These folder checks run in debug mode even when reading failed, before the status
        // message is chosen.
        if (ReaderResource.debugMode) {
            BookFiles.checkFolder(zipArchive, "Text");
            BookFiles.checkFolder(zipArchive, "Fonts");
            BookFiles.checkFolder(zipArchive, "Images");
            BookFiles.checkFolder(zipArchive, "Index");
        }

        WeakReference<ReaderActivity> activityRef = this.activityRef;
        ReaderResource resources = activityRef.get().getVm().resourceInstance;

        String message;
        if (buffers == null) {
            message = "Corrupted chapters";
        } else if (buffers.size() == 0) {
            message = "Empty text files !";
        } else {
            // An empty string means success. The resource must already hold a bookInfo before this
            // task starts, even though a fresh one is read from the archive right after; without
            // it loading stops with this message.
            message = resources.bookInfo == null ? "Extra info like is sample is not found ! THIS IS IMPORTANT ISSUE" : "";
        }

        if (!message.equals("")) {
            return message;
        }

        ReaderActivity indexActivity = activityRef.get();
        long startTime = System.nanoTime();
        // bookInfo and toc are replaced here, and toc reading may add entries to spanErrors, which
        // onPostExecute later inspects.
        indexActivity.getVm().resourceInstance.bookInfo = BookFiles.readBookInfo(zipArchive);
        indexActivity.getVm().resourceInstance.toc = BookFiles.readToc(zipArchive, this.spanErrors);
        com.bumptech.glide.f_2.P(startTime, "Reading index");
        long parseStartTime = System.nanoTime();
        g_2.t0(activityRef.get(), activityRef.get().getVm().resourceInstance);

        // Each pass builds at most one chapter. A cancel request is checked before every chapter,
        // so chapters finished before the cancel stay in the list.
        for (int i = 0; i < buffers.size(); i++) {
            TextBuffers chapterBuffer = buffers.get(i);
            if (isCancelled()) {
                break;
            }

            ReaderActivity activity = activityRef.get();
            String textValue = chapterBuffer.chapterText.toString();
            // StringTokenizer with no delimiters given splits on space, tab, newline, carriage
            // return and form feed, so "Hello  world\n" counts as 2 tokens.
            StringTokenizer tokenizer = new StringTokenizer(textValue);
            int tokenCount = tokenizer.countTokens();
            this.tokenCount += tokenCount;
            // Captured before this chapter's length is added, so it is the chapter's first
            // whole-book offset and also the fallback footnote target below.
            int charStart = this.charCount;

            long spanParseStart = System.nanoTime();

            // Reverses number groups that follow a right-to-left embedding mark on API 27
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                StringBuilder chapterText = chapterBuffer.chapterText;
                // The first alternative matches two number groups joined by space or slash; the
                // second matches runs of numbers joined by -, /, |, dot or space, but its
                // lookahead refuses a run that begins like numbers joined only by slash or space.
                String pattern =
                        "[0-9]+\\s*([-/|. ]\\s*[0-9]+)\\s*[ /]\\s*[0-9]+\\s*([-/|. ]\\s*[0-9]+)|(?!([0-9]+\\s*([/ ]\\s*[0-9]+)+))([0-9]+\\s*([-/|. ]\\s*[0-9]+)+)";
                Pattern p = Pattern.compile(pattern);
                Matcher m = p.matcher(chapterText);

                while (m.find()) {
                    String matchText = m.group();
                    int index = m.start();

                    // The scan walks back from the match start until a character that
                    // BookFiles.isSeparatorChar accepts, looking for a right-to-left embedding
                    // mark (U+202B) in the same run of text.
                    while (index >= 0 && !BookFiles.isSeparatorChar(chapterText.charAt(index))) {
                        if (chapterText.charAt(index) != '\u202b') {
                            index--;
                            continue;
                        }
                        // A mark right before a match that has no space leaves the match as it is;
                        // a mark further back, or a match with a space in it, leads to the
                        // rewrite.
                        if (m.start() - 1 == index && !matchText.contains(" ")) {
                            break;
                        }

                        ArrayList<NumberEntry> numberEntries = new ArrayList<>();

                        Pattern p2 = Pattern.compile("[0-9]+");
                        Matcher m2 = p2.matcher(matchText);

                        int lastIndex = 0;
                        // The match is split into alternating digit runs and the text between
                        // them, kept in order, so that reversing the list reverses the number
                        // groups while each group's digits stay in order.
                        while (m2.find()) {
                            if (m2.start() > lastIndex) {
                                String remainder = matchText.substring(lastIndex, m2.start());
                                numberEntries.add(new NumberEntry(m2.start(), remainder));
                            }
                            m2.start();
                            String number = m2.group();
                            numberEntries.add(new NumberEntry(m2.end(), number));
                            lastIndex = m2.end();
                        }

                        if (numberEntries.size() > 0) {
                            int lastEndIndex = ListUtils.getFromEnd(numberEntries, 1).value;
                            if (lastEndIndex < matchText.length()) {
                                String tailText = matchText.substring(lastEndIndex);
                                numberEntries.add(new NumberEntry(matchText.length(), tailText));
                            }
                        }

                        // Example: the match "12-05" yields entries "12", "-" and "05"; reversed,
                        // they join to "05-12".
                        Collections.reverse(numberEntries);
                        StringBuilder builder = new StringBuilder();

                        for (NumberEntry entry : numberEntries) {
                            builder.append(entry.numberString);
                        }

                        // Only a rewrite of exactly the same length is written back, so offsets
                        // inside the chapter and the position of the running matcher stay valid.
                        // The break ends the backward scan after the first mark found.
                        if (builder.length() == (m.end() - m.start())) {
                            chapterText.replace(m.start(), m.end(), builder.toString());
                        }
                        break;
                    }
                }
            }

            StringBuilder spanFile = chapterBuffer.spanText;
            StringBuilder chapterFile = chapterBuffer.chapterText;

            long parseStartNano = System.nanoTime();

            if (ReaderResource.debugMode) {
                ReaderDebugger.history.clear();
            }

            // Spans for this chapter are collected here; helper calls below receive this list too,
            // and the whole list is handed to the holder afterwards.
            ArrayList<SpanInfo> tempSpans = new ArrayList<>();

            try {
                String spanJson = spanFile.toString();
                // The span file is a JSON array of arrays: index 0 is the start offset, 1 the end
                // offset, 2 the type code, and later indexes hold type-specific values.
                JSONArray jsonArray = new JSONArray(spanJson);
                int count = jsonArray.length();

                for (int spanIndex = 0; spanIndex < count; spanIndex++) {
                    JSONArray jsonSpan = jsonArray.getJSONArray(spanIndex);
                    SpanInfo spanInfo = new SpanInfo();
                    spanInfo.start = jsonSpan.getInt(0);
                    spanInfo.end = jsonSpan.getInt(1);
                    int spanType = jsonSpan.getInt(2);
                    spanInfo.type = spanType;
                    spanInfo.chapterIndex = i;

                    // Type codes match the names used for counting in onPostExecute: 120 custom
                    // text size, 10 to 12 right, left and centre alignment, 109 image, 110
                    // hyperlink, 111 footnote, 112 fixed font, 113 colour, 114 first-line indent,
                    // 115 full-line indent.
                    switch (spanType) {
                        case 120:
                            spanInfo.sizeFactor = (float) jsonSpan.getDouble(3);
                            break;
                        case 10:
                            // Cases that end in continue skip the add at the end of the loop; this
                            // span is passed to a SpanHelper call together with tempSpans instead.
                            SpanHelper.processSegment(spanInfo, chapterFile, tempSpans, 10, false, false);
                            continue;
                        case 11: {
                            // If the first character is one that BookFiles.isSeparatorChar
                            // accepts, the span starts one character later; otherwise trimBefore
                            // adjusts it against the text.
                            char leftChar = chapterFile.charAt(spanInfo.start);
                            if (BookFiles.isSeparatorChar(leftChar)) {
                                spanInfo.start++;
                            } else {
                                spanInfo.trimBefore(chapterFile);
                            }
                            SpanHelper.collectMatches(spanInfo, chapterFile, 11, null, null, null, false, tempSpans);
                            continue;
                        }
                        case 12:
                            SpanHelper.processSegment(spanInfo, chapterFile, tempSpans, 12, true, true);
                            continue;
                        case 109: {
                            String imagePath = jsonSpan.getString(3);
                            // Every "../" is removed, matching case exactly, so a path like
                            // "../Images/a.png" becomes "Images/a.png" and can be looked up in the
                            // zip later.
                            spanInfo.imagePath = kotlin.text.StringsKt.replace(imagePath, "../", "", false);
                            spanInfo.refStart = jsonSpan.getInt(5);
                            spanInfo.refEnd = jsonSpan.getInt(6);
                            // listIndex is the span's position in imageSpans, taken before adding;
                            // with three images already listed, it becomes 3.
                            spanInfo.listIndex = activity.getVm().resourceInstance.imageSpans.size();
                            activity.getVm().resourceInstance.imageSpans.add(spanInfo);
                            break;
                        }
                        case 110:
                            spanInfo.url = jsonSpan.getString(3);
                            break;
                        case 111: {
                            String footIndexStr = jsonSpan.getString(3);
                            boolean hasIndex;
                            // The value at index 3 is parsed once as a test and again to store it,
                            // so "250" stores 250, while "-1" or any non-numeric text falls back
                            // to the chapter start.
                            try {
                                hasIndex = Integer.parseInt(footIndexStr) != -1;
                            } catch (Exception e) {
                                hasIndex = false;
                            }
                            if (hasIndex) {
                                String footnoteIndexStr = jsonSpan.getString(3);
                                spanInfo.footnoteIndex = Integer.parseInt(footnoteIndexStr);
                            } else {
                                // Footnotes without a usable number point at the chapter start
                                spanInfo.footnoteIndex = charStart;
                            }
                            break;
                        }
                        case 112:
                            spanInfo.fontName = jsonSpan.getString(3);
                            break;
                        case 113: {
                            String colorString = jsonSpan.getString(3);
                            // The stored value is prefixed with "#" before Color.parseColor, so a
                            // malformed value throws and ends parsing for this chapter through the
                            // catch below.
                            int colorValue = Color.parseColor("#" + colorString);
                            spanInfo.colorValue = colorValue;
                            // Very dark colours are not kept as colour spans
                            if (androidx.core.graphics.ColorUtils.calculateLuminance(colorValue) < 0.034d) {
                                continue;
                            }
                            break;
                        }
                        case 114: {
                            String padString = jsonSpan.getString(3);
                            // The indent value at index 3 is applied from the activity before
                            // matching, so collectMatches receives the padding and anchor it set.
                            spanInfo.setValueFrom(activity, padString);
                            SpanHelper.collectMatches(
                                    spanInfo, chapterFile, 114, spanInfo.padding, spanInfo.anchor, null, false, tempSpans
                            );
                            continue;
                        }
                        case 115: {
                            // For this type, index 4 holds the indent value and index 3 the
                            // category, the reverse of their order in the JSON array.
                            String indentStr = jsonSpan.getString(4);
                            spanInfo.setValueFrom(activity, indentStr);
                            String categoryStr = jsonSpan.getString(3);
                            spanInfo.setCategory(categoryStr);

                            // When the range is not accepted, the start is pulled back over every
                            // preceding character that BookFiles.isTrimmableChar accepts. For
                            // example, start 10 with trimmable characters at 9 and 8 but not at 7
                            // becomes start 8.
                            if (TextRangeUtils.isRangeSafe(chapterFile, false, spanInfo.start, spanInfo.end)) {
                                spanInfo.applyTo(chapterFile);
                            } else {
                                int trimIndex = spanInfo.start - 1;

                                while (trimIndex >= 0) {
                                    char trimChar = chapterFile.charAt(trimIndex);
                                    if (BookFiles.isTrimmableChar(trimChar)) {
                                        spanInfo.start--;
                                        trimIndex--;
                                    } else {
                                        break;
                                    }
                                }
                                spanInfo.applyTo(chapterFile);
                            }
                            break;
                        }
                        default:
                            break;
                    }

                    // A span whose type is still -1 at this point is not kept.
                    if (spanInfo.type != -1) {
                        tempSpans.add(spanInfo);
                    }
                }
            } catch (Exception e) {
                ErrorReporter.logException(e);
                SpanHelper.recordError(new SpanInfo(-500, -500), e, i);
            }

            // parseJsonNanos is a static total, so the logged figure grows with each chapter and
            // across every task, instead of timing one chapter.
            long previousNanos = SpanHelper.parseJsonNanos;
            SpanHelper.parseJsonNanos = System.nanoTime() - parseStartNano + previousNanos;
            double parseSeconds = SpanHelper.parseJsonNanos / 1.0E9;

            Object[] spanLogArgs = new Object[0];
            xy.c_2.a.a("Speed of ParseJson: " + parseSeconds + " seconds", spanLogArgs);

            String.format(new Locale("en"), "%.2f", Double.valueOf(parseSeconds)).concat(" seconds");

            g4_2 spanHolder = new g4_2();
            spanHolder.a = tempSpans;
            spanHolder.g = new SparseIntArray();

            // The measured time starts before the number rewriting, so it covers both that
            // rewriting and JSON parsing for this chapter.
            this.spanParseSeconds = (System.nanoTime() - spanParseStart) / 1.0E9 + this.spanParseSeconds;

            long spanApplyStart = System.nanoTime();
            ArrayList<SpanInfo> pendingErrors;

            // In debug mode, entries in ReaderDebugger.history (cleared at the start of this
            // chapter) keep the chapter out of the list; they stay in pendingErrors and are added
            // to spanErrors at the end of the pass.
            if (!ReaderResource.debugMode || (pendingErrors = ReaderDebugger.history).size() <= 0) {
                ArrayList<SpanInfo> spansFinal = spanHolder.i();

                // The holder's f list is filled only once, with the type 11 (aligned left) spans
                // from the list stored in a, and reused for every span below.
                if (((ArrayList) spanHolder.f) == null) {
                    Iterable<SpanInfo> original = (ArrayList<SpanInfo>) spanHolder.a;
                    ArrayList<SpanInfo> alignedLeftSpans = new ArrayList<>();

                    for (SpanInfo span : original) {
                        if (span.type == 11) {
                            alignedLeftSpans.add(span);
                        }
                    }
                    spanHolder.f = new ArrayList<>(alignedLeftSpans);
                }

                ArrayList<SpanInfo> cachedSpans = (ArrayList<SpanInfo>) spanHolder.f;

                spanLoop:
                for (SpanInfo span : spansFinal) {
                    // A span with a negative anchor gets no space handling when an aligned-left
                    // span that is not dropped lies fully inside it.
                    if (span.anchor.intValue() < 0) {
                        for (SpanInfo leftSpan : cachedSpans) {
                            if (leftSpan.start >= span.start && leftSpan.end <= span.end && !leftSpan.dropped) {
                                continue spanLoop;
                            }
                        }
                    }

                    if (chapterFile.charAt(span.start) == '\u2060') {
                        if (span.start + 1 >= chapterFile.length()) {
                            continue;
                        }
                        char nextChar = chapterFile.charAt(span.start + 1);
                        if (nextChar != '\u202b' && nextChar != '\u202a') {
                            span.spaceIndex = span.start;
                        } else {
                            span.spaceIndex = span.start + 1;
                            int startIndex = span.start;
                            chapterFile.replace(startIndex, startIndex + 1, Character.toString(nextChar));
                        }
                        chapterFile.replace(span.spaceIndex, span.spaceIndex.intValue() + 1, " ");
                        continue;
                    }

                    // Any Unicode space character right after the start, for example a no-break
                    // space, is replaced by an ordinary space, and spaceIndex records where it is.
                    if (span.start + 1 < chapterFile.length() && Character.isSpaceChar(chapterFile.charAt(span.start + 1))) {
                        span.spaceIndex = span.start + 1;
                        int startIndex = span.start;
                        chapterFile.replace(startIndex + 1, startIndex + 2, " ");
                    }
                }

                StringBuilder finalText = chapterBuffer.chapterText;
                // The SpannableString is built only after all in-place edits, so it carries the
                // rewritten numbers and the normalised spaces.
                SpannableString spannableString = new SpannableString(finalText);

                if (this.applyStyles) {
                    SpanHelper.applySpans(spannableString, spanHolder, zipArchive, activity, i);
                }

                // History is checked again after the spans are applied, so entries present at this
                // point also keep the chapter out of the list.
                if (!ReaderResource.debugMode || (pendingErrors = ReaderDebugger.history).size() <= 0) {
                    // Chapters follow one another without gaps: two chapters of 1000 and 500
                    // characters get ranges 0 to 1000 and 1000 to 1500.
                    int charEnd = this.charCount + spannableString.length();
                    this.charCount = charEnd;

                    if (ReaderResource.debugMode) {
                        ReaderResource chapterResources = activity.getVm().resourceInstance;
                        ArrayList<SpanInfo> missingImages;

                        if (ReaderResource.debugMode) {
                            // Each match in the chapter text that has no image span with the same
                            // chapter, start and end is reported as a type 109 error.
                            Matcher matcher = RegexPatterns.objectReplacement.matcher(spannableString);
                            ArrayList<SpanInfo> replacementSpans = new ArrayList<>();
                            missingImages = new ArrayList<>();

                            while (matcher.find()) {
                                int imgStart = matcher.start();
                                int imgEnd = matcher.end();

                                SpanInfo imageSpan = new SpanInfo(imgStart, imgEnd);
                                imageSpan.chapterIndex = i;
                                replacementSpans.add(imageSpan);
                            }

                            for (SpanInfo imageSpan : replacementSpans) {
                                boolean found = false;
                                for (SpanInfo knownSpan : (ArrayList<SpanInfo>) chapterResources.imageSpans) {
                                    if (knownSpan.chapterIndex == imageSpan.chapterIndex
                                            && knownSpan.start == imageSpan.start
                                            && knownSpan.end == imageSpan.end) {
                                        found = true;
                                        break;
                                    }
                                }

                                if (!found) {
                                    imageSpan.message = "Missing image span for ORC";
                                    imageSpan.type = 109;
                                    missingImages.add(imageSpan);
                                }
                            }

                            if (missingImages.size() <= 0) {
                                missingImages = null;
                            }
                        } else {
                            missingImages = null;
                        }

                        if (missingImages != null) {
                            this.spanErrors.addAll(missingImages);
                        }
                    }

                    ReaderResource readerResources = activity.getVm().resourceInstance;

                    String resolvedTitle = "";

                    // The title comes from the first table-of-contents entry whose range contains
                    // the chapter's end offset; a null end counts as unbounded, so an entry
                    // starting at 900 with no end matches a chapter ending at 1000.
                    if (readerResources.toc.size() > 0) {
                        for (ReaderPreferences tocEntry : readerResources.toc) {
                            int entryStart = tocEntry.startOffset;
                            Integer entryEnd = tocEntry.endOffset;

                            if (charEnd <= (entryEnd != null ? entryEnd.intValue() : Integer.MAX_VALUE) && entryStart <= charEnd) {
                                resolvedTitle = tocEntry.title;
                                break;
                            }
                        }
                    }

                    Chapter chapterEntry = new Chapter(charStart, charEnd, spanHolder, spannableString, resolvedTitle, i, tokenCount);
                    this.chapters.add(chapterEntry);

                    this.spanApplySeconds = (System.nanoTime() - spanApplyStart) / 1.0E9 + this.spanApplySeconds;
                    // Clearing pendingErrors here keeps the final addAll from adding anything for
                    // a chapter that was built.
                    pendingErrors = null;
                }
            }

            if (pendingErrors != null) {
                this.spanErrors.addAll(pendingErrors);
            }
        }

        com.bumptech.glide.f_2.e(this.spanParseSeconds, "Parsing spans");
        com.bumptech.glide.f_2.e(this.spanApplySeconds, "applying Span");
        Timings.parseAndApply = com.bumptech.glide.f_2.P(parseStartTime, "Parsing and applying Span");

        // An empty string tells onPostExecute that loading went well; error lists are passed
        // through fields, not through this result.
        return "";
    }

    @Override
    public final void onCancelled() {
        // The task removes itself from the resource's task list only when both the resource and
        // the list exist.
        super.onCancelled();
        ReaderActivity activity = this.activityRef.get();
        if (activity.getVm().resourceInstance != null && activity.getVm().resourceInstance.tasks != null) {
            activity.getVm().resourceInstance.tasks.remove(this);
        }
    }

    @Override
    public final void onPostExecute(Object parseResult) {
        super.onPostExecute(parseResult);
        WeakReference<ReaderActivity> activityRef = this.activityRef;

        // Without a resource there is nothing to update, so neither the listener nor the events
        // are reached.
        if (activityRef.get().getVm().resourceInstance == null) {
            return;
        }

        activityRef.get().getVm().resourceInstance.tasks.remove(this);
        String message = (String) parseResult;
        ReaderActivity activity = activityRef.get();
        if (activity.getVm().resourceInstance.bookInfo == null) {
            ErrorReporter.logException(new Exception("bookInfo is null , this could be error in the book or zip file not"));
        }

        // The status carries the totals gathered in the background, and later steps add a message
        // and per-type counts.
        BookStatus bookStatus = new BookStatus(0);
        bookStatus.charCount = this.charCount;
        bookStatus.tokenCount = this.tokenCount;
        ArrayList<Chapter> chapters = this.chapters;
        ChaptersLoadedHandler listener = this.resultListener;

        if (ReaderResource.debugMode) {
            BookInfo bookInfo = activity.getVm().resourceInstance.bookInfo;
            ArrayList<SpanInfo> footnoteList = new ArrayList<>();
            if (chapters.size() != 0) {
                // The end offset of the last chapter is the book length used to check footnote and
                // table-of-contents offsets.
                int bookEnd = ListUtils.getFromEnd(chapters, 1).endOffset;

                for (Chapter chapter : chapters) {
                    for (SpanInfo span : (ArrayList<SpanInfo>) chapter.getSpans()) {
                        if (span.type == 111) {
                            Integer footnoteIndex = span.footnoteIndex;
                            if (footnoteIndex == null) {
                                span.message = " footnote is not a number : ";
                                footnoteList.add(span);
                            } else if (!bookInfo.isSample) {
                                if (footnoteIndex.intValue() > bookEnd) {
                                    span.message = " footnote exceeds book length : ";
                                    footnoteList.add(span);
                                }
                            }
                        }
                    }
                }
            }
            this.footnoteErrors.addAll(footnoteList);

            ReaderResource imageResources = activity.getVm().resourceInstance;
            ArrayList<SpanInfo> imageErrors = new ArrayList<>();

            if (chapters.size() != 0) {
                for (SpanInfo imageSpan : (ArrayList<SpanInfo>) imageResources.imageSpans) {
                    ZipFile zipFile = imageResources.zipFile;
                    String imagePath = imageSpan.imagePath;
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    InputStream inputStream = null;

                    Point imageSize;
                    try {
                        inputStream = zipFile.getInputStream(zipFile.getEntry(imagePath));
                        // With inJustDecodeBounds set, BitmapFactory reads only the image size and
                        // no pixels, so each image is measured without loading it.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeStream(inputStream, null, options);
                        imageSize = new Point(options.outWidth, options.outHeight);
                    } catch (Exception e) {
                        ErrorReporter.logException(e);
                        imageSize = null;
                    } finally {
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (IOException e) {
                                // A failed close does not affect the measured size
                            }
                        }
                    }

                    if (imageSize == null) {
                        imageSpan.message = "Un found image in images folder " + imageSpan.imagePath;
                        imageErrors.add(imageSpan);
                    } else if (imageSize.x > 0 && imageSize.y > 0) {
                        if (imageSpan.end - imageSpan.start > 1) {
                            imageSpan.message = "range of start and end index of image is bigger than 1 " + imageSpan.imagePath;
                            imageErrors.add(imageSpan);
                        } else {
                            for (Chapter chapter : chapters) {
                                // An image span must cover one character, and that character in
                                // its chapter must be the object replacement character U+FFFC.
                                if (chapter.chapterIndex == imageSpan.chapterIndex && chapter.text.charAt(imageSpan.start) != '\ufffc') {
                                    imageSpan.message = "There is no object replacment span for this image span " + imageSpan.imagePath;
                                    imageErrors.add(imageSpan);
                                }
                            }
                        }
                    } else {
                        imageSpan.message = "Image is corrupted and is zero bytes in size " + imageSpan.imagePath;
                        imageErrors.add(imageSpan);
                    }
                }
            }
            this.spanErrors.addAll(imageErrors);

            ReaderResource tocResources = activity.getVm().resourceInstance;
            ArrayList<SpanInfo> tocErrors = new ArrayList<>();

            if (chapters.size() != 0) {
                int bookEnd = ListUtils.getFromEnd(chapters, 1).endOffset;

                // Table-of-contents offsets are checked against the book length only for samples,
                // and only for entries whose verifyOffset flag is set.
                if (tocResources.bookInfo.isSample) {
                    for (ReaderPreferences tocEntry : tocResources.toc) {
                        if (tocEntry.verifyOffset && tocEntry.startOffset > bookEnd) {
                            SpanInfo tocSpan = new SpanInfo();
                            tocSpan.message = "Toc exceeds book length : offset : " + tocEntry.startOffset + " Book length : " + bookEnd;
                            tocSpan.type = -1;
                            tocErrors.add(tocSpan);
                        }
                    }
                }
            }
            this.spanErrors.addAll(tocErrors);

            Context context = activity;
            ReaderResource fontResources = activity.getVm().resourceInstance;
            ArrayList<String> fontNames = this.fontNames;
            ArrayList<SpanInfo> fontErrors = new ArrayList<>();

            if (chapters.size() != 0) {
                for (Chapter chapter : chapters) {
                    for (SpanInfo span : (ArrayList<SpanInfo>) chapter.getSpans()) {
                        if (span.type == 112) {
                            // A font name is checked the first time it appears; later spans with
                            // the same name are skipped even if that font failed.
                            if (fontNames.contains(span.fontName)) {
                                continue;
                            }
                            fontNames.add(span.fontName);
                            if (BookFiles.loadFont(fontResources.zipFile, span.fontName, context) == null) {
                                span.message = "font corrupted or missing " + span.fontName;
                                fontErrors.add(span);
                            }
                        }
                    }
                }
            }
            this.spanErrors.addAll(fontErrors);

            // Walks the table of contents up to the first entry without a title
            ReaderResource titleResources = activity.getVm().resourceInstance;
            if (titleResources.toc.size() != 0) {
                Iterator iterator = titleResources.toc.iterator();
                while (iterator.hasNext() && !((ReaderPreferences) iterator.next()).title.trim().equals("")) {
                }
            }

            if (message == "") {
                String statusMessage;

                if (!this.spanErrors.isEmpty()) {
                    boolean parseFailed = false;
                    boolean hasBlockingError = false;
                    int failedChapter = -1;

                    // Errors are read in order and the loop stops at the first one that is not a
                    // known warning. With [footnote error, -500 marker] the result is a parse
                    // failure, but with [font error, -500 marker] it is a blocking error without
                    // the parse-failure message.
                    for (SpanInfo spanInfo : this.spanErrors) {
                        if (spanInfo.start == -500) {
                            parseFailed = true;
                            failedChapter = spanInfo.chapterIndex;
                            hasBlockingError = true;
                            break;
                        }

                        String errorText = spanInfo.message;
                        // Missing replacement characters, footnote messages and table-of-contents
                        // messages are warnings; any other message, or a null one, blocks.
                        if (errorText != null && (errorText.equals("Missing image span for ORC")
                                || spanInfo.message.contains("footnote") || spanInfo.message.contains("Toc"))) {
                            continue;
                        }

                        hasBlockingError = true;
                        break;
                    }

                    if (parseFailed) {
                        // The chapter number is taken from the span file parse error.
                        statusMessage = "Failed to parse span file for chapter : " + failedChapter;
                        // The listener hears about a failed span file directly, with the chapter
                        // number taken from the marker entry.
                        listener.onChaptersLoaded(chapters, new BookStatus(statusMessage));
                    } else {
                        statusMessage = g_2.n(this.spanErrors, chapters);

                        // Blocking errors go to the listener; with only warnings, a toast is shown
                        // on the UI thread and a ReaderEvent is posted instead.
                        if (hasBlockingError) {
                            listener.onChaptersLoaded(chapters, new BookStatus(statusMessage));
                        } else {
                            BookStatus warningStatus = new BookStatus(statusMessage);
                            Activity sourceActivity = (ReaderActivity) listener.source;
                            String warningText = warningStatus.message;
                            sourceActivity.runOnUiThread(new ToastRunnable(sourceActivity, true, warningText, 2));
                            EventBus.getDefault().post(new EventHolder(new ReaderEvent(warningStatus)));
                        }
                    }
                } else {
                    statusMessage = "";
                }

                // Footnote errors are passed to the same g_2.n call as span errors, but the result
                // is not used for the status.
                if (this.footnoteErrors.size() > 0) {
                    g_2.n(this.footnoteErrors, chapters);
                }

                bookStatus.message = statusMessage;

                // Every code returned by SpanTypes.getTypes() must have a case here, since any
                // other value throws IllegalStateException; -1 counts every span.
                for (Integer typeCode : SpanTypes.getTypes()) {
                    HashMap counts = bookStatus.counts;
                    int code = typeCode;
                    String keyName;

                    switch (code) {
                        case -1:
                            keyName = "all";
                            break;
                        case 0:
                            keyName = "bold";
                            break;
                        case 1:
                            keyName = "italic";
                            break;
                        case 2:
                            keyName = "underline";
                            break;
                        case 120:
                            keyName = "custom_text_size";
                            break;
                        case 10:
                            keyName = "aligned_right";
                            break;
                        case 11:
                            keyName = "aligned_left";
                            break;
                        case 12:
                            keyName = "aligned_center";
                            break;
                        case 100:
                            keyName = "heading1";
                            break;
                        case 101:
                            keyName = "heading2";
                            break;
                        case 102:
                            keyName = "heading3";
                            break;
                        case 103:
                            keyName = "heading4";
                            break;
                        case 104:
                            keyName = "heading5";
                            break;
                        case 105:
                            keyName = "heading6";
                            break;
                        case 106:
                            keyName = "strike_through";
                            break;
                        case 107:
                            keyName = "subscript";
                            break;
                        case 108:
                            keyName = "super_script";
                            break;
                        case 109:
                            keyName = "image";
                            break;
                        case 110:
                            keyName = "hyperlink";
                            break;
                        case 111:
                            keyName = "foot_back_notes";
                            break;
                        case 112:
                            keyName = "fixed_font";
                            break;
                        case 113:
                            keyName = "colored";
                            break;
                        case 114:
                            keyName = "first_line_indent";
                            break;
                        case 115:
                            keyName = "full_line_indent";
                            break;
                        case 116:
                            keyName = "bold_italic";
                            break;
                        default:
                            throw new IllegalStateException(ComponentHelper.buildMessage("Unexpected value: ", code));
                    }

                    ReaderResource countResources = activity.getVm().resourceInstance;
                    int codeValue = typeCode;
                    int spanCount = 0;

                    // Counts are summed over all chapters from this task, so a code present in no
                    // chapter is stored as 0.
                    for (Chapter chapter : chapters) {
                        for (SpanInfo spanInfo : (ArrayList<SpanInfo>) chapter.getSpans()) {
                            if (codeValue == -1 || spanInfo.type == codeValue) {
                                spanCount++;
                            }
                        }
                    }

                    counts.put(keyName, spanCount);
                }

                ReaderResource resources = activity.getVm().resourceInstance;
                HashSet<String> fontSet = new HashSet<>();
                StringBuilder fontList = new StringBuilder();

                // Fixed-font names are collected from the chapters already held by the resource,
                // lowercased, with the "../Fonts/" prefix removed, so "../Fonts/Serif.ttf" becomes
                // "serif.ttf", then joined with "|||".
                for (Chapter chapter : (ArrayList<Chapter>) resources.chapters) {
                    for (SpanInfo spanInfo : (ArrayList<SpanInfo>) chapter.getSpans()) {
                        if (spanInfo.type == 112) {
                            fontSet.add(spanInfo.fontName.replace("../Fonts/", "").toLowerCase());
                        }
                    }
                }

                for (String fontFile : fontSet) {
                    if (!fontList.toString().isEmpty()) {
                        fontList.append("|||");
                    }
                    fontList.append(fontFile);
                }
            } else {
                // A non-empty background message becomes the status, and the listener receives the
                // chapters built so far along with it.
                bookStatus.message = message;
                listener.onChaptersLoaded(chapters, bookStatus);
            }
        }

        ReaderViewModel listenerViewModel = listener.viewModel;
        ReaderResource targetResource = listenerViewModel.resourceInstance;
        // Chapters are stored even when loading failed, so later code always sees the list built
        // by this task. The whole book's text is loaded unless the file is a sample's.
        targetResource.chapters = chapters;
        // The loaded flag is false when bookInfo is missing as well as for samples.
        targetResource.loaded = targetResource.bookInfo != null && !targetResource.bookInfo.isSample;
        boolean selectionActive = targetResource.selectionActive;
        PaginationSource source = listener.source;

        // While a selection is active, the reader closes instead of showing the book, and a
        // success event is posted only for an empty status message.
        if (selectionActive) {
            if ("".equals(bookStatus.message)) {
                EventBus.getDefault().post(new EventHolder(new ReaderEvent(bookStatus)));
            }

            Activity sourceActivity = (ReaderActivity) source;
            sourceActivity.finish();
            EventBus.getDefault().post(new EventHolder(ReaderClosedEvent.instance));
        } else {
            ReaderActivity readerActivity = (ReaderActivity) source;
            DrawerLayoutBinding binding = readerActivity.binding;
            ReaderResource vmResources = readerActivity.getVm().resourceInstance;
            ArrayList<ReaderPreferences> toc = vmResources.toc;

            ReaderBook localBookInfo = readerActivity.getVm().getLocalBookInfo();
            // The drawer is rebuilt from the table of contents that doInBackground read from the
            // archive.
            ReaderDrawerAdapter drawerAdapter = new ReaderDrawerAdapter(readerActivity, toc, localBookInfo, readerActivity);
            binding.tableOfContentsRecycler.setAdapter(drawerAdapter);

            if ("".equals(bookStatus.message)) {
                EventBus.getDefault().post(new EventHolder(new ReaderEvent(bookStatus)));
            }

            // The stats event is posted whatever the status message, while the ReaderEvent above
            // is posted only on success.
            EventBus.getDefault().post(new EventHolder(new ReaderStatsEvent(bookStatus)));

            ReaderViewModel activityViewModel = readerActivity.getVm();
            activityViewModel.bookStatus = bookStatus;

            // The chapters passed to page loading are the ones just stored on the listener's
            // resource, so pages are built from this task's output.
            ArrayList<Chapter> loadedChapters = listenerViewModel.resourceInstance.chapters;

            PaginationCallback callback = new PaginationCallback(
                    listener.source,
                    listener.timestamp,
                    listener.activity,
                    listener.viewModel
            );

            // Page loading is the last step on the normal path, with a callback built from the
            // listener's source, timestamp, activity and view model.
            ReaderUtils.loadPages(
                    listener.chapters,
                    listener.activity,
                    loadedChapters,
                    listener.position,
                    callback
            );
        }
    }
}
