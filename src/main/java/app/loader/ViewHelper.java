/*
 * Static and instance helpers with three jobs: building an EmojiCompat config from a system emoji
 * font provider, and parsing emoji metadata out of a mapped font file; turning a TextMap into
 * styled spannable text; and reaching View internals through cached reflection. Image entries in
 * the styled text get placeholder bounds from addSizedSpan and are then loaded asynchronously.
 * Each image's span list and text range go to an ImageLoadCallback. getDynamiteClassLoader finds
 * or starts an idle GmsDynamite thread and caches its context class loader. The static fields are
 * one-time caches shared by all callers and never reset, so each reflective or loader lookup
 * happens once per process, apart from retries after a null class loader.
 */
package app.loader;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Looper;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.bellador.app.MainApplication;
import com.bellador.app.R;
import com.bellador.app.ui.fragments.grouped_events.TextMap;
import com.bellador.app.ui.fragments.grouped_events.TextWithAttributes;
import com.bumptech.glide.f_2;

import app.parcel.ActionSource;

import spannable.AlignmentSpanFactory;


import clicks.ClickSpanFactory;

import decorations.UnderlineSpanFactory;

import drawables.DrawableSpanFactory;

import emoji.ApiP28Lookup;
import emoji.EmojiCompatConfig;
import emoji.FontRequestLoader;
import emoji.LegacyLookup;

import androidx.core.provider.FontRequest;

import debug.FontSpanBuilder;

import kotlin.jvm.functions.Function2;

import app.util2.AppHelpers;

import app.aldarel.ImageLoadTask;

import app.dialog.MultiClickListener;

import logging.AppLogger;

import metadata.EmojiMetadata;

import app.gesture.RegexPatterns;

import runtime.Intrinsics;

import signatures.PackageSignatureLookup;

import spans2.ColorSpanFactory;
import spans2.DefaultSpanSpec;
import spans2.SpanSpec;
import spans2.SpannedBuilder;

import spanutils.SpanUtils;

import app.reader.layout.LayoutHelper;


import app.text.CategoryTextUpdater;
import app.text.ImageBuildTask;
import app.text.ImageLoadCallback;

import app.book.navigation.FontHelper;

import app.tasks.CharClass;

import app.bridge.CallbackRouter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;

public abstract class ViewHelper {
    /**
     * Cached result of getDynamiteClassLoader. While it is null, every call runs the lookup again,
     * including when the previous attempt found no loader.
     */
    public static ClassLoader dynamiteClassLoader = null;
    /**
     * The GmsDynamite thread found or started by getDynamiteClassLoader. Once set, later calls
     * skip enumerating thread groups and only read its class loader.
     */
    public static Thread loaderThread = null;
    /**
     * Set after the first lookup attempt even when it fails. The hidden setFrame method is
     * therefore looked up at most once, and a null setFrameMethod makes setViewFrame do nothing.
     */
    public static boolean setFrameMethodFetched = false;
    public static Method setFrameMethod = null;
    public static long frameTimestamp = 0;
    public static boolean initialized = false;
    public static Object pendingCallback = null;
    /**
     * Shared by getViewAlpha and setViewAlpha. The first NoSuchMethodError from the
     * transition-alpha calls clears it for good, and both methods then fall back to plain alpha.
     */
    public static boolean alphaSupported = true;
    /**
     * Set after the first reflective lookup of mViewFlags, whether or not it succeeded. A null
     * viewFlagsField turns setViewVisibility into a no-op.
     */
    public static boolean viewFlagsFieldFetched = false;
    public static Field viewFlagsField = null;

    /**
     * Returns a config only when some provider answers the LOAD_EMOJI_FONT intent and its package
     * signatures can be read. Otherwise it returns null and callers must handle that.
     */
    public static EmojiCompatConfig createEmojiConfig(Context context) {
        PackageSignatureLookup apiP28Lookup;
        FontRequest fontRequest = null;
        // API 28 and later use the P-level signature lookup; older levels use the legacy one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            apiP28Lookup = new ApiP28Lookup();
        } else {
            apiP28Lookup = new LegacyLookup();
        }
        PackageSignatureLookup lookup = apiP28Lookup;
        PackageManager packageManager = context.getPackageManager();
        f_2.p(packageManager, "Package manager required to locate emoji font provider");
        Intent intent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        Iterator<ResolveInfo> it = packageManager.queryIntentContentProviders(intent, 0).iterator();
        ProviderInfo providerInfo = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            ResolveInfo next = it.next();
            ProviderInfo providerInfo2 = next.providerInfo;
            // first provider that belongs to a system app
            if (providerInfo2 != null && providerInfo2.applicationInfo != null && (providerInfo2.applicationInfo.flags & 1) == 1) {
                providerInfo = providerInfo2;
                break;
            }
        }
        if (providerInfo != null) {
            try {
                String str = providerInfo.authority;
                String str2 = providerInfo.packageName;
                Signature[] signatures = lookup.getSignatures(packageManager, str2);
                // Every signature's bytes go into one inner list, and singletonList wraps it as a
                // single certificate set. The FontRequest therefore sees all of the package's
                // signatures as one set.
                List<byte[]> arrayList = new ArrayList<>();
                for (Signature signature : signatures) {
                    arrayList.add(signature.toByteArray());
                }
                fontRequest = new FontRequest(str, str2, "emojicompat-emoji-font", Collections.singletonList(arrayList));
            } catch (PackageManager.NameNotFoundException e) {
                // When the provider package vanishes between the query and the signature lookup,
                // the error is logged, fontRequest stays null and the method returns null.
                Log.wtf("emoji2.text.DefaultEmojiConfig", e);
            }
        }
        return fontRequest != null ? new EmojiCompatConfig(new FontRequestLoader(context, fontRequest)) : null;
    }

    /**
     * Walks the big-endian OpenType table directory to the meta table, then to its Emji or emji
     * data map. It returns a metadata view over a duplicate of the buffer, so the caller's buffer
     * position is left untouched. Any missing piece throws IOException.
     */
    public static EmojiMetadata readEmojiMetadata(MappedByteBuffer mappedByteBuffer) throws IOException {
        // -1 is the marker for meta table not found, checked after the directory loop.
        long j = -1;
        ByteBuffer duplicate = mappedByteBuffer.duplicate();
        duplicate.order(ByteOrder.BIG_ENDIAN);
        // Skips the 4-byte sfnt version so the next read is the table count.
        duplicate.position(duplicate.position() + 4);
        // The mask reads the count as unsigned 16 bits. More than 100 tables is treated as
        // unreadable input.
        int i2 = duplicate.getShort() & 65535;
        if (i2 > 100) {
            throw new IOException("Cannot read metadata.");
        }
        // Skips the 6 bytes of search fields, leaving the position at the first 16-byte table
        // record.
        duplicate.position(duplicate.position() + 6);
        int i3 = 0;
        while (true) {
            if (i3 >= i2) {
                break;
            }
            int i4 = duplicate.getInt();
            // Each record is read as a tag, a skipped checksum, an unsigned offset and a skipped
            // length, for 16 bytes per record.
            duplicate.position(duplicate.position() + 4);
            long j2 = ((long) duplicate.getInt()) & 4294967295L;
            duplicate.position(duplicate.position() + 4);
            // "meta" table tag
            if (1835365473 == i4) {
                j = j2;
                break;
            }
            i3++;
        }
        if (j == -1) {
            throw new IOException("Cannot read metadata.");
        }
        // Moves to the absolute meta table offset; adding the difference to the current position
        // lands exactly on j.
        duplicate.position(duplicate.position() + ((int) (j - ((long) duplicate.position()))));
        // Skips the meta header's 12 bytes, so the next int is the number of data maps.
        duplicate.position(duplicate.position() + 12);
        long j3 = ((long) duplicate.getInt()) & 4294967295L;
        int i5 = 0;
        while (true) {
            if (((long) i5) >= j3) {
                break;
            }
            int i6 = duplicate.getInt();
            // The data-map offset counts from the start of the meta table. The map's length is
            // read only to advance the position.
            long j4 = ((long) duplicate.getInt()) & 4294967295L;
            duplicate.getInt();
            // "Emji" or "emji" entry
            if (1164798569 == i6 || 1701669481 == i6) {
                // For example, a meta table at 1000 and a map offset of 40 put the map data at
                // 1040.
                duplicate.position((int) (j4 + j));
                EmojiMetadata emojiMetadata = new EmojiMetadata();
                // From here on the map is read little-endian, unlike the big-endian font tables
                // above.
                duplicate.order(ByteOrder.LITTLE_ENDIAN);
                int i8 = duplicate.getInt(duplicate.position());
                emojiMetadata.buffer = duplicate;
                // start is the position plus the int stored there. If position 1040 holds 12, then
                // start is 1052. If 1052 holds 8, offset is 1044, and length is the short stored
                // at 1044.
                emojiMetadata.start = duplicate.position() + i8;
                emojiMetadata.offset = emojiMetadata.start - emojiMetadata.buffer.getInt(emojiMetadata.start);
                emojiMetadata.length = emojiMetadata.buffer.getShort(emojiMetadata.offset);
                return emojiMetadata;
            }
            i5++;
        }
        throw new IOException("Cannot read metadata.");
    }

    /**
     * Gives the drawable, or a transparent placeholder, its bounds and adds the matching span
     * specs to spans. In inline mode the image height follows the text height and keeps the
     * width-to-height ratio. Otherwise the width is a percentage of viewWidth.
     */
    public static void addSizedSpan(TextWithAttributes textWithAttributes, BitmapDrawable bitmapDrawable, boolean z, float width, float height, float viewWidth, ArrayList arrayList, Float percentageWidth) {
        Intrinsics.checkNotNullParameter(textWithAttributes, "textAttributes");
        Intrinsics.checkNotNullParameter(arrayList, "spans");
        Drawable drawable = bitmapDrawable;
        // buildStyledText always passes null here, so the transparent ColorDrawable holds the
        // image's size in the text until the real image arrives.
        if (bitmapDrawable == null) {
            drawable = new ColorDrawable(0);
        }
        if (z) {
            TextPaint textPaint = new TextPaint();
            Integer size = textWithAttributes.getAttributes().getSize();
            // Without a size attribute the measuring paint uses 16.
            textPaint.setTextSize(size != null ? size.intValue() : 16.0f);
            // Bold text is measured with the bold font and everything else with the roman font, so
            // the typeface changes the measured height.
            if (Intrinsics.areEqual(textWithAttributes.getAttributes().getBold(), Boolean.TRUE)) {
                Context context = MainApplication.appContext;
                Intrinsics.checkNotNull(context);
                Context context2 = MainApplication.appContext;
                Intrinsics.checkNotNull(context2);
                textPaint.setTypeface(FontHelper.loadTypeface(context2.getString(R.string.font_bold), false, context));
            } else {
                Context context3 = MainApplication.appContext;
                Intrinsics.checkNotNull(context3);
                Context context4 = MainApplication.appContext;
                Intrinsics.checkNotNull(context4);
                textPaint.setTypeface(FontHelper.loadTypeface(context4.getString(R.string.font_roman), false, context3));
            }
            String text = textWithAttributes.getText();
            Intrinsics.checkNotNullParameter(text, "charSequence");
            Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
            Layout staticLayout;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The 10000 px width keeps the text on as few lines as possible, so the layout
                // height is close to one line for short text.
                StaticLayout.Builder wrap = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, 10000);
                Intrinsics.checkNotNullExpressionValue(wrap, "obtain(charSequence, 0, \u2026length, textPaint, 10000)");
                staticLayout = wrap.setAlignment(alignment).setLineSpacing(0.0f, 1.0f).setIncludePad(false)
                        .setTextDirection(TextDirectionHeuristics.RTL).build();
                Intrinsics.checkNotNullExpressionValue(staticLayout, "{\n            val builde\u2026       .build()\n        }");
            } else {
                staticLayout = new StaticLayout(text, textPaint, 10000, alignment, 1.0f, 0.0f, false);
            }
            // Example: a layout height of 40 gives an image height of 28. With a physical width of
            // 300 and height of 150, the width is 300*28/150 = 56. Both values then go through
            // dpToPx.
            float height2 = ((float) staticLayout.getHeight()) * 0.7f;
            float f = (width * height2) / height;
            Context context5 = MainApplication.appContext;
            Intrinsics.checkNotNull(context5);
            int dpToPx = AppHelpers.dpToPx(f, context5);
            Context context6 = MainApplication.appContext;
            Intrinsics.checkNotNull(context6);
            drawable.setBounds(0, 0, dpToPx, AppHelpers.dpToPx(height2, context6));
            // Inline images get only the ImageBuildTask span and skip the percentage path below.
            arrayList.add(new SpanSpec(new ImageBuildTask(drawable, 0)));
            return;
        }
        // The non-inline path requires percentageWidth. A null value fails this check and throws.
        Intrinsics.checkNotNull(percentageWidth);
        // Example: 50 percent of a viewWidth of 800 gives 400. A physical size of 200 by 100 then
        // gives bounds 0,0,400,200.
        float floatValue = (percentageWidth.floatValue() / 100.0f) * viewWidth;
        drawable.setBounds(0, 0, (int) floatValue, (int) ((height * floatValue) / width));
        arrayList.add(SpanUtils.defaultSpan());
        arrayList.add(new DefaultSpanSpec(new DrawableSpanFactory(drawable, 23)));
    }

    /**
     * Appends each TextMap entry in order, each with its own span specs. Image entries become one
     * placeholder character and start an asynchronous image load. Runs of newlines are then
     * shrunk, and the result is set on textView when one is given. The returned builder is the
     * same object that is set on the view.
     */
    public static SpannedBuilder buildStyledText(TextMap textMap, TextView textView, ActionSource actionSource, Function2 suspendFunction2) {
        SpannedBuilder spannableStringBuilder = new SpannedBuilder();
        Iterator<TextWithAttributes> it = textMap.getTextMap().iterator();
        // i tracks the current index so the previous entry can be read with get(i - 1). The first
        // entry has nothing to inherit.
        int i = 0;
        while (it.hasNext()) {
            TextWithAttributes next = it.next();
            if (next.getImage() != null) {
                // U+FFFC, the object replacement character, gives the image span a single
                // character to attach to. It takes bold, size and previous text from the entry
                // before it so inline sizing matches the neighbouring text.
                next.setText("\ufffc");
                if (i > 0) {
                    next.getAttributes().setBold(textMap.getTextMap().get(i - 1).getAttributes().getBold());
                    next.getAttributes().setSize(textMap.getTextMap().get(i - 1).getAttributes().getSize());
                    next.setPreviousText(textMap.getTextMap().get(i - 1).getText());
                }
            }
            int length = spannableStringBuilder.length();
            // The range is computed before the append. It covers exactly the characters this entry
            // will occupy, from the current length to that length plus the entry text length.
            CategoryTextUpdater categoryTextUpdater = new CategoryTextUpdater(spannableStringBuilder, length, next.getText().length() + spannableStringBuilder.length(), textView);
            String text = next.getText();
            ArrayList arrayList = new ArrayList();
            if (Intrinsics.areEqual(next.getAttributes().getBold(), Boolean.TRUE)) {
                Context context = MainApplication.appContext;
                Intrinsics.checkNotNull(context);
                Context context2 = MainApplication.appContext;
                Intrinsics.checkNotNull(context2);
                arrayList.add(new SpanSpec(new FontSpanBuilder(FontHelper.loadTypeface(context2.getString(R.string.font_bold), false, context), 2)));
            }
            if (next.getAttributes().getLink() != null) {
                arrayList.add(new SpanSpec(new ClickSpanFactory(new MultiClickListener(next, suspendFunction2, actionSource, 1), 16)));
                arrayList.add(new SpanSpec(new CallbackRouter(7)));
            }
            if (Intrinsics.areEqual(next.getAttributes().getItalic(), Boolean.TRUE)) {
                arrayList.add(new SpanSpec(new LayoutHelper(2, 9, 0)));
            }
            if (Intrinsics.areEqual(next.getAttributes().getStrike(), Boolean.TRUE)) {
                arrayList.add(SpanUtils.strikeThrough());
            }
            if (Intrinsics.areEqual(next.getAttributes().getUnderline(), Boolean.TRUE)) {
                arrayList.add(new SpanSpec(new UnderlineSpanFactory(13)));
            }
            if (next.getAttributes().getColor() != null) {
                // An unparseable color string makes Color.parseColor throw out of this method,
                // whereas a bad background color below is only skipped.
                arrayList.add(SpanUtils.foregroundColor(Color.parseColor(next.getAttributes().getColor())));
            }
            if (next.getAttributes().getSize() != null) {
                Integer size = next.getAttributes().getSize();
                Intrinsics.checkNotNull(size);
                arrayList.add(SpanUtils.absoluteSize(CharClass.fromSize(size.intValue())));
            }
            if (next.getAttributes().getBackground() != null) {
                // A background that fails to parse is ignored, and the entry gets no background
                // span.
                try {
                    arrayList.add(new SpanSpec(new ColorSpanFactory(1, Color.parseColor(next.getAttributes().getBackground()))));
                } catch (Exception e) {
                }
            }
            // Images are handled only when a TextView is given. Without one, an image entry keeps
            // its placeholder character but gets no image spans and no load.
            if (!(next.getImage() == null || textView == null)) {
                // A transparent foreground hides the placeholder character itself.
                arrayList.add(SpanUtils.foregroundColor(0));
                boolean isInLineImage = next.getAttributes().isInLineImage();
                Integer physicalWidth = next.getAttributes().getPhysicalWidth();
                float f = 0.0f;
                // A missing physical width or height becomes 0.
                float intValue = physicalWidth != null ? (float) physicalWidth.intValue() : 0.0f;
                Integer physicalHeight = next.getAttributes().getPhysicalHeight();
                if (physicalHeight != null) {
                    f = (float) physicalHeight.intValue();
                }
                // getWidth is 0 before the view is laid out, so a percentage-width image measured
                // that early gets zero-size bounds.
                float width = (float) textView.getWidth();
                String percentageWidth = next.getAttributes().getPercentageWidth();
                // Float.parseFloat throws NumberFormatException on a malformed percentage, and
                // that error leaves this method.
                addSizedSpan(next, null, isInLineImage, intValue, f, width, arrayList, percentageWidth != null ? Float.valueOf(Float.parseFloat(percentageWidth)) : null);
                AppLogger.logger.log("TextMapX loading image " + next.getImage() + " accompained text : " + next.getText());
                Context context3 = MainApplication.appContext;
                Intrinsics.checkNotNull(context3);
                String image = next.getImage();
                ImageLoadTask imageLoadTask = new ImageLoadTask(context3, image);
                // The callback gets this entry's span list and its text-range updater, so a loaded
                // image can be applied to exactly this entry's range.
                ImageLoadCallback imageLoadCallback = new ImageLoadCallback(next, textView, arrayList, categoryTextUpdater);
                imageLoadTask.callback = imageLoadCallback;
                imageLoadTask.execute();
            }
            if (next.getAttributes().getAlign() != null) {
                String align = next.getAttributes().getAlign();
                if (align != null) {
                    // The hash codes act only as a quick first test, and equals confirms the
                    // match. Matching is case-sensitive, and any other align value adds no
                    // alignment span.
                    int hashCode = align.hashCode();
                    if (hashCode != -1364013995) {
                        if (hashCode != 3317767) {
                            if (hashCode == 108511772 && align.equals("right")) {
                                arrayList.add(new SpanSpec(new AlignmentSpanFactory(Layout.Alignment.ALIGN_NORMAL, 1)));
                            }
                        } else if (align.equals("left")) {
                            arrayList.add(new SpanSpec(new AlignmentSpanFactory(Layout.Alignment.ALIGN_OPPOSITE, 1)));
                        }
                    } else if (align.equals("center")) {
                        arrayList.add(SpanUtils.defaultSpan());
                    }
                }
            }
            // All specs collected for this entry are applied over the text appended just now.
            spannableStringBuilder.appendWithSpans(text, (SpanSpec[]) arrayList.toArray(new SpanSpec[0]));
            i++;
        }
        Matcher matcher = RegexPatterns.newlines.matcher(spannableStringBuilder);
        Context context4 = MainApplication.appContext;
        Intrinsics.checkNotNull(context4);
        int dpToPx = AppHelpers.dpToPx(8.0f, context4);
        Context context5 = MainApplication.appContext;
        Intrinsics.checkNotNull(context5);
        int dpToPx2 = AppHelpers.dpToPx(4.0f, context5);
        // Within each newline match, every character after the first gets a px size. Matches
        // shorter than 3 characters get 8dp and longer ones 4dp, and 33 is
        // SPAN_EXCLUSIVE_EXCLUSIVE. For example, a match covering 10 to 12 gets an 8dp span on 11
        // to 12.
        while (matcher.find()) {
            if (matcher.end() - matcher.start() < 3) {
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(dpToPx), matcher.start() + 1, matcher.end(), 33);
            } else {
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(dpToPx2), matcher.start() + 1, matcher.end(), 33);
            }
        }
        if (textView != null) {
            textView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
        }
        return spannableStringBuilder;
    }

    /**
     * Synchronized on the class, so one caller at a time does the lookup. It finds or creates the
     * dynamiteLoader group under the main thread's group, then finds a GmsDynamite thread in it or
     * starts one. It returns that thread's context class loader, or null on failure.
     */
    public static synchronized ClassLoader getDynamiteClassLoader() {
        if (dynamiteClassLoader == null) {
            Thread thread = loaderThread;
            ClassLoader classLoader = null;
            if (thread == null) {
                ThreadGroup threadGroup = Looper.getMainLooper().getThread().getThreadGroup();
                if (threadGroup == null) {
                    thread = null;
                } else {
                    // Enumeration and creation of the group and thread run under a lock on
                    // Void.class, so they cannot interleave with other code locking the same
                    // class.
                    synchronized (Void.class) {
                        try {
                            ThreadGroup threadGroup2 = null;
                            int activeGroupCount = threadGroup.activeGroupCount();
                            ThreadGroup[] threadGroupArr = new ThreadGroup[activeGroupCount];
                            // The array is sized from the active count just read. enumerate
                            // recurses into subgroups and drops any entries beyond the array's
                            // length.
                            threadGroup.enumerate(threadGroupArr);
                            int i = 0;
                            while (true) {
                                if (i >= activeGroupCount) {
                                    break;
                                }
                                ThreadGroup threadGroup3 = threadGroupArr[i];
                                if ("dynamiteLoader".equals(threadGroup3.getName())) {
                                    threadGroup2 = threadGroup3;
                                    break;
                                }
                                i++;
                            }
                            if (threadGroup2 == null) {
                                threadGroup2 = new ThreadGroup(threadGroup, "dynamiteLoader");
                            }
                            int activeCount = threadGroup2.activeCount();
                            Thread[] threadArr = new Thread[activeCount];
                            threadGroup2.enumerate(threadArr);
                            int i2 = 0;
                            while (true) {
                                if (i2 >= activeCount) {
                                    thread = null;
                                    break;
                                }
                                thread = threadArr[i2];
                                if ("GmsDynamite".equals(thread.getName())) {
                                    break;
                                }
                                i2++;
                            }
                            if (thread == null) {
                                // The new thread uses the GmsDynamite constructor, so it idles at
                                // low priority. Its context class loader starts null, so a freshly
                                // started thread yields null below and the cache stays empty for a
                                // later retry.
                                thread = new WatchdogThread(threadGroup2);
                                thread.setContextClassLoader(null);
                                thread.start();
                            }
                        } catch (SecurityException e) {
                            // After a SecurityException the thread may still be null. loaderThread
                            // then stays null, and the whole search runs again on the next call.
                            Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup " + e.getMessage());
                        }
                    }
                }
                loaderThread = thread;
            }
            if (thread != null) {
                // The idle thread waits inside its own monitor, and wait releases that monitor, so
                // this block can acquire it.
                synchronized (thread) {
                    try {
                        // loaderThread is the same object as thread here, because it was either
                        // just assigned from thread or thread was read from it.
                        classLoader = loaderThread.getContextClassLoader();
                    } catch (SecurityException e2) {
                        Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader " + e2.getMessage());
                    }
                }
            }
            dynamiteClassLoader = classLoader;
        }
        return dynamiteClassLoader;
    }

    /**
     * Prefers the transition alpha. A NoSuchMethodError switches this method and setViewAlpha to
     * plain alpha for the rest of the process.
     */
    public float getViewAlpha(View view) {
        if (alphaSupported) {
            try {
                return view.getTransitionAlpha();
            } catch (NoSuchMethodError e) {
                alphaSupported = false;
            }
        }
        return view.getAlpha();
    }

    /**
     * Calls View's hidden setFrame with the four edges through reflection, looked up once and
     * cached. An access failure is ignored. An exception thrown inside setFrame is rethrown as a
     * RuntimeException carrying its cause.
     */
    public void setViewFrame(View view, int left, int top, int right, int bottom) {
        if (!setFrameMethodFetched) {
            try {
                setFrameMethod = View.class.getDeclaredMethod("setFrame", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE});
                setFrameMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
                Log.i("ViewUtilsApi19", "Failed to retrieve setFrame method", e);
            }
            setFrameMethodFetched = true;
        }
        if (setFrameMethod != null) {
            try {
                setFrameMethod.invoke(view, new Object[]{Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right), Integer.valueOf(bottom)});
            } catch (IllegalAccessException e2) {
            } catch (InvocationTargetException e3) {
                throw new RuntimeException(e3.getCause());
            }
        }
    }

    /**
     * Uses the same one-way fallback as getViewAlpha. Once alphaSupported is false, every call
     * sets plain alpha.
     */
    public void setViewAlpha(View view, float alpha) {
        if (alphaSupported) {
            try {
                view.setTransitionAlpha(alpha);
                return;
            } catch (NoSuchMethodError e) {
                alphaSupported = false;
            }
        }
        view.setAlpha(alpha);
    }

    /**
     * Writes the visibility bits straight into mViewFlags instead of calling setVisibility, so
     * none of setVisibility's own work runs.
     */
    public void setViewVisibility(View view, int visibility) {
        if (!viewFlagsFieldFetched) {
            try {
                viewFlagsField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ");
            }
            viewFlagsFieldFetched = true;
        }
        if (viewFlagsField != null) {
            try {
                // AND with -13 clears the 0x0C bits, which cover INVISIBLE (4) and GONE (8), and
                // the new value is then ORed in. For example, flags 0x14 with VISIBLE (0) become
                // 0x10.
                viewFlagsField.setInt(view, (viewFlagsField.getInt(view) & -13) | visibility);
            } catch (IllegalAccessException e2) {
            }
        }
    }

}
