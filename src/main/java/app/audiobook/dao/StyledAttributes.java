/*
 * A multipurpose holder whose three Object fields take different roles depending on the
 * constructor. With a Context and TypedArray it wraps styled-attribute reads, resolving resource
 * references through ContextCompat, AppCompatDrawableManager or FontLoader. With a BinaryMessenger
 * it sets up a channel named flutter/textinput with a handler. In probeAndExtract it holds an
 * extractor factory, the chosen Extractor and a position-tracking input, and buildThread and
 * buildToken read the same fields as properties. Every method casts the fields to the type its
 * role expects, so a method works only on an instance set up for that role.
 */
package app.audiobook.dao;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.appcompat.widget.t0_2;
import androidx.core.content.ContextCompat;
import androidx.media3.exoplayer.source.UnrecognizedInputFormatException;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.persistence.DeviceInfoBuilder;
import auth.AuthToken;
import auth.TokenStatus;
import binding.BindingUtils;
import checks.AdjustManager;
import codec.TextCodec;
import datasource.ExtractorDataSource;
import defaults.Defaults;
import executor.FlutterPlugin;
import executors.TaskExecutor;
import extractor.Extractor;
import extractor.ExtractorFactory;
import extractor.ExtractorOutput;
import extractor.PositionedInput;
import extractor.StreamPositionHolder;
import fonts.FontLoader;
import handlers.MessageHandler;
import helpers.ComponentHelper;
import messaging.BinaryMessenger;
import report.StackThread;

public class StyledAttributes implements FlutterPlugin {
    public Object holder;
    public Object store;
    public Object cache;

    /**
     * Every other kind leaves all three fields null, as the no-argument constructor does.
     */
    public StyledAttributes(int kind) {
        // Only kind 6 sets up the fields.
        if (kind != 6) {
            return;
        }
        this.holder = new ArrayList<>();
        this.store = Defaults.DEFAULT;
        this.cache = null;
    }

    /**
     * The handler is created with this instance and stored in cache, the channel goes in holder,
     * and registration on the channel happens only after both fields are assigned.
     */
    public StyledAttributes(BinaryMessenger binaryMessenger) {
        MessageHandler handler = new MessageHandler(this, 18);
        this.cache = handler;
        DeviceInfoBuilder channel = new DeviceInfoBuilder(
                binaryMessenger, "flutter/textinput", TextCodec.INSTANCE, null
        );
        this.holder = channel;
        channel.setHandler(handler);
    }

    /**
     * Puts the text under "text"; each selection and composing bound is handed to
     * BindingUtils.putPair together with its key name.
     */
    public static HashMap buildEditingState(
            String text, int selectionBase, int selectionExtent, int composingBase, int composingExtent
    ) {
        HashMap<String, Object> editingState = new HashMap();
        editingState.put("text", text);
        BindingUtils.putPair(selectionBase, editingState, "selectionBase", selectionExtent, "selectionExtent");
        BindingUtils.putPair(composingBase, editingState, "composingBase", composingExtent, "composingExtent");
        return editingState;
    }

    /**
     * Passes the runnable to the TaskExecutor in holder; this requires holder to have been set to
     * one.
     */
    public final void execute2(Runnable runnable) {
        ((TaskExecutor) this.holder).execute(runnable);
    }

    /**
     * Returns -1 when cache is null, for example on an instance where no input has been stored
     * yet.
     */
    public final long getStreamPosition() {
        Object input = this.cache;
        return (PositionedInput) input != null ? ((PositionedInput) input).getPosition() : -1L;
    }

    /**
     * Wraps the source in a StreamPositionHolder kept in cache. If no extractor is chosen yet, it
     * asks the ExtractorFactory in holder for candidates for this uri and headers, picks one, and
     * initialises it with the output. Once an extractor is stored, later calls only replace the
     * input wrapper and return without calling init again.
     */
    public final void probeAndExtract(
            ExtractorDataSource input,
            Uri uri,
            Map<String, List<String>> responseHeaders,
            long sniffPosition,
            long streamPosition,
            ExtractorOutput extractorOutput
    ) throws IOException {
        StreamPositionHolder streamPositionHolder = new StreamPositionHolder(input, sniffPosition, streamPosition);
        this.cache = streamPositionHolder;
        if ((Extractor) this.store != null) return;
        Extractor[] extractors = ((ExtractorFactory) this.holder).createExtractors(uri, responseHeaders);
        // A single candidate is taken without sniffing.
        if (extractors.length == 1) {
            this.store = extractors[0];
        } else {
            // Let each extractor sniff the stream until one recognizes it.
            for (Extractor extractor : extractors) {
                boolean positionRestored;
                try {
                    // A successful sniff ends the search; peekPosition is reset to 0 so reading
                    // resumes from the real position rather than from where sniffing peeked to.
                    if (extractor.sniff(streamPositionHolder)) {
                        this.store = extractor;
                        streamPositionHolder.peekPosition = 0;
                        break;
                    }
                    // After a failed sniff, the read position must still equal sniffPosition,
                    // meaning sniff may only peek; this condition is checked before the next
                    // candidate is tried. An EOFException counts as a failed sniff.
                    positionRestored = (Extractor) this.store != null || streamPositionHolder.position == sniffPosition;
                } catch (EOFException e) {
                    positionRestored = (Extractor) this.store != null || streamPositionHolder.position == sniffPosition;
                } catch (Throwable e) {
                    // Any other error still has the position checked and the peek reset before it
                    // is rethrown.
                    AdjustManager.checkState((Extractor) this.store != null || streamPositionHolder.position == sniffPosition);
                    streamPositionHolder.peekPosition = 0;
                    throw e;
                }
                AdjustManager.checkState(positionRestored);
                streamPositionHolder.peekPosition = 0;
            }

            // No candidate recognised the stream; the message lists their simple class names, e.g.
            // "None of the available extractors (A, B) could read the stream."
            if ((Extractor) this.store == null) {
                StringBuilder message = new StringBuilder("None of the available extractors (");
                StringBuilder extractorNames = new StringBuilder();
                for (int index = 0; index < extractors.length; index++) {
                    extractorNames.append(extractors[index].getClass().getSimpleName());
                    // The separator goes only between names, so the last name has no trailing
                    // comma.
                    if (index < extractors.length - 1) {
                        extractorNames.append(", ");
                    }
                }
                String text = message.append(extractorNames.toString()).append(") could read the stream.").toString();
                throw new UnrecognizedInputFormatException(text, null, false, 1);
            }
        }

        ((Extractor) this.store).init(extractorOutput);
    }

    public final void recycle2() {
        ((TypedArray) this.store).recycle();
    }

    public final boolean getBoolean2(int index, boolean defValue) {
        return ((TypedArray) this.store).getBoolean(index, defValue);
    }

    /**
     * A resource reference is resolved through ContextCompat first. The array's own value is used
     * when the attribute is absent, is not a reference (id 0), or the lookup returns null.
     */
    public final ColorStateList getColorStateList2(int index) {
        if (((TypedArray) this.store).hasValue(index)) {
            int resourceId = ((TypedArray) this.store).getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList value = ContextCompat.getColorStateList((Context) this.holder, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }

        return ((TypedArray) this.store).getColorStateList(index);
    }

    /**
     * Unlike getDrawable2, returns null instead of falling back to the array when the attribute is
     * absent or is not a reference. The lookup runs while holding the shared manager's monitor so
     * concurrent callers do not use its resource manager at the same time.
     */
    public final Drawable getCachedDrawable(int index) {
        if (((TypedArray) this.store).hasValue(index)) {
            int resourceId = ((TypedArray) this.store).getResourceId(index, 0);
            if (resourceId != 0) {
                AppCompatDrawableManager drawableManager = AppCompatDrawableManager.get();
                Context context = (Context) this.holder;
                Drawable drawable;
                synchronized (drawableManager) {
                    drawable = drawableManager.mResourceManager.getDrawable(context, resourceId, true);
                }
                return drawable;
            }
        }

        return null;
    }

    /**
     * Reference ids are resolved by a separate helper with the context in holder; otherwise the
     * array's own drawable is returned, which is null for an undefined attribute.
     */
    public final Drawable getDrawable2(int index) {
        if (((TypedArray) this.store).hasValue(index)) {
            int resourceId = ((TypedArray) this.store).getResourceId(index, 0);
            if (resourceId != 0) {
                return com.google.crypto.tink.internal.u_2.l((Context) this.holder, resourceId);
            }
        }

        return ((TypedArray) this.store).getDrawable(index);
    }

    /**
     * Returns null without touching cache when the attribute has no resource id. The TypedValue in
     * cache is created once and reused as scratch space for FontLoader across calls. A restricted
     * context yields null without loading.
     */
    public final Typeface getFont(int index, int style, t0_2 callback) {
        int resourceId = ((TypedArray) this.store).getResourceId(index, 0);
        Typeface typeface = null;
        if (resourceId == 0) {
            return null;
        } else {
            if ((TypedValue) this.cache == null) {
                this.cache = new TypedValue();
            }

            Context context = (Context) this.holder;
            TypedValue value = (TypedValue) this.cache;
            return !context.isRestricted()
                    ? FontLoader.loadFont(context, resourceId, value, style, callback, true, false)
                    : typeface;
        }
    }

    public final int getDimensionPixelOffset2(int index, int defValue) {
        return ((TypedArray) this.store).getDimensionPixelOffset(index, defValue);
    }

    public final int getDimensionPixelSize2(int index, int defValue) {
        return ((TypedArray) this.store).getDimensionPixelSize(index, defValue);
    }


    public final int getInt2(int index, int defValue) {
        return ((TypedArray) this.store).getInt(index, defValue);
    }

    public final int getResourceId2(int index, int defValue) {
        return ((TypedArray) this.store).getResourceId(index, defValue);
    }

    public final String getString2(int index) {
        return ((TypedArray) this.store).getString(index);
    }

    public final CharSequence getText2(int index) {
        return ((TypedArray) this.store).getText(index);
    }

    public final boolean hasValue2(int index) {
        return ((TypedArray) this.store).hasValue(index);
    }

    /**
     * Both factories wrap Context.obtainStyledAttributes; as with any TypedArray, the caller must
     * call recycle2 when done.
     */
    public static StyledAttributes obtain(Context context, AttributeSet attr, int[] set) {
        return new StyledAttributes(context, context.obtainStyledAttributes(attr, set));
    }

    public static StyledAttributes obtainWithDefaults(
            Context context, AttributeSet attr, int[] set, int defStyleAttr, int defStyleRes
    ) {
        return new StyledAttributes(context, context.obtainStyledAttributes(attr, set, defStyleAttr, defStyleRes));
    }

    /**
     * Context goes in holder and the TypedArray in store; cache stays null until getFont needs a
     * TypedValue.
     */
    public StyledAttributes(Context context, TypedArray a) {
        this.holder = context;
        this.store = a;
    }

    /**
     * Reads holder as name, store as importance and cache as frames. Each null one is named in the
     * exception message, so missing name and importance gives "Missing required properties: name
     * importance".
     */
    public final StackThread buildThread() {
        String missing;
        if ((String) this.holder == null) {
            missing = " name";
        } else {
            missing = "";
        }

        if ((Integer) this.store == null) {
            missing = missing.concat(" importance");
        }

        if ((List) this.cache == null) {
            missing = ComponentHelper.append(missing, " frames");
        }

        if (missing.isEmpty()) {
            return new StackThread((String) this.holder, (Integer) this.store, (List) this.cache);
        } else {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
    }

    /**
     * Only tokenExpirationTimestamp, read from store, is required; holder and cache are passed
     * through even when null.
     */
    public final AuthToken buildToken() {
        String missing;
        if ((Long) this.store == null) {
            missing = " tokenExpirationTimestamp";
        } else {
            missing = "";
        }

        if (missing.isEmpty()) {
            return new AuthToken((String) this.holder, (Long) this.store, (TokenStatus) this.cache);
        } else {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
    }

    /**
     * Leaves every field null, so the builders report each required property as missing until it
     * is set.
     */
    public StyledAttributes() {}
}
