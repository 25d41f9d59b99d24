/*
 * Keeps three untyped slots, value, handle and extra, whose contents depend on the constructor
 * used. Each method casts the slots to the types it expects, so a method called on a holder filled
 * for another use fails with ClassCastException or NullPointerException. Uses include media3
 * section payload reading, Gson instance construction, Lottie frame info, constraint-layout
 * measuring, parsing a settings response, a key check and a builder of required properties. Others
 * are a mouse-cursor channel and static helpers for request headers and report parameters.
 */
package app.billing;

import android.text.TextUtils;
import android.util.Log;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.ts.SectionPayloadReader;
import androidx.media3.extractor.ts.TsPayloadReader;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import lp.u_2;

import helpers.ComponentHelper;

import org.json.JSONObject;

public class MultiModeHolder implements SectionPayloadReader, ObjectConstructor {

    public Object value;
    public Object handle;
    public Object extra;

    /**
     * Kind 10 puts empty lists in value and extra, and kinds 4 and 5 leave every slot null. Any
     * other kind puts a fresh LottieFrameInfo in value for applyAndGetResult.
     */
    public MultiModeHolder(int kind) {
        if (kind != 4) {
            if (kind != 5) {
                if (kind != 10) {
                    this.value = new LottieFrameInfo();
                    this.handle = null;
                    return;
                }
                this.value = new ArrayList();
                this.extra = new ArrayList();
                this.handle = null;
                return;
            }
            this.value = null;
            this.extra = null;
            this.handle = null;
        }
    }

    /**
     * Adds the fixed client-type and Accept headers plus those taken from info; putHeader leaves
     * out any whose value is null.
     */
    public static void addHeaders(b_2 request, rp.d_2 info) {
        putHeader(request, "X-CRASHLYTICS-GOOGLE-APP-ID", info.a);
        putHeader(request, "X-CRASHLYTICS-API-CLIENT-TYPE", "android");
        putHeader(request, "X-CRASHLYTICS-API-CLIENT-VERSION", "18.6.2");
        putHeader(request, "Accept", "application/json");
        putHeader(request, "X-CRASHLYTICS-DEVICE-MODEL", info.b);
        putHeader(request, "X-CRASHLYTICS-OS-BUILD-VERSION", info.c);
        putHeader(request, "X-CRASHLYTICS-OS-DISPLAY-VERSION", info.d);
        putHeader(request, "X-CRASHLYTICS-INSTALLATION-ID", ((u_2) info.e).b().a);
    }

    /**
     * Writes into the map held in request.e, replacing an earlier value for the same key. A null
     * value adds nothing, so a null device model sends no header.
     */
    public static void putHeader(b_2 request, String key, String value) {
        if (value != null) {
            ((Map) request.e).put(key, value);
        }
    }

    /**
     * build_version, display_version and source are always put, with source as decimal text, so 3
     * becomes "3". instance is added only when it is neither null nor empty.
     */
    public static HashMap buildReportParams(rp.d_2 info) {
        HashMap<String, String> params = new HashMap<>();
        params.put("build_version", info.h);
        params.put("display_version", info.g);
        params.put("source", Integer.toString(info.i));
        String instance = info.f;
        if (!TextUtils.isEmpty(instance)) {
            params.put("instance", instance);
        }
        return params;
    }

    /**
     * Must run before consume. It stores the adjuster in extra, creates the track in handle and
     * sends it the Format in value that the String constructor built. generateNewId runs first so
     * that getTrackId returns the fresh id.
     */
    @Override // j5.a0_2
    public final void init(TimestampAdjuster playerState, ExtractorOutput output, TsPayloadReader.TrackIdGenerator input) {
        this.extra = playerState;
        input.generateNewId();
        TrackOutput track = output.track(input.getTrackId(), 5);
        this.handle = track;
        track.format((Format) this.value);
    }

    @Override // j5.a0_2
    public final void consume(ParsableByteArray sample) {
        // Throws IllegalStateException when init has not stored an adjuster.
        Assertions.checkStateNotNull((TimestampAdjuster) this.extra);
        TimestampAdjuster adjuster = (TimestampAdjuster) this.extra;
        long sampleTimeUs;
        // The adjuster reads its timestamp fields under its own lock: with a stored time, the
        // sample time is that time plus the offset, e.g. 1000 + 500 = 1500; otherwise the first
        // sample time.
        sampleTimeUs = adjuster.getLastAdjustedTimestampUs();
        long sampleOffset = ((TimestampAdjuster) this.extra).getTimestampOffsetUs();
        // A sample is dropped while either the time or the offset still equals the sentinel tested
        // here.
        if (sampleTimeUs == -9223372036854775807L || sampleOffset == -9223372036854775807L) {
            return;
        }
        Format format = (Format) this.value;
        // When the offset changes, the Format is rebuilt with it, stored back in value and sent to
        // the track, so later samples compare against the new one. An offset moving from 0 to 500
        // triggers one format update.
        if (sampleOffset != format.subsampleOffsetUs) {
            Format.Builder builder = format.buildUpon();
            builder.setSubsampleOffsetUs(sampleOffset);
            Format updatedFormat = builder.build();
            this.value = updatedFormat;
            ((TrackOutput) this.handle).format(updatedFormat);
        }
        // All remaining bytes go out as one sample: the data first, then metadata carrying that
        // byte count and an offset of 0.
        int length = sample.bytesLeft();
        ((TrackOutput) this.handle).sampleData(sample, length);
        ((TrackOutput) this.handle).sampleMetadata(sampleTimeUs, 1, length, 0, null);
    }

    /**
     * Rejects a null value or extra, and a size in value that differs from extra.z(). It also
     * rejects an ID in handle whose presence does not fit the variant: variant d takes no ID and
     * every other variant needs one. The prefix is empty for d, while for c and b it is five
     * bytes, marker 0 or 1 and then the ID big-endian. For example, ID 258 under c gives 00 00 00
     * 01 02. An unknown variant throws IllegalStateException.
     */
    public final io.i_2 buildAesKey() throws GeneralSecurityException {
        if (((io.k_2) this.value) == null || ((hn.l_2) this.extra) == null) {
            throw new GeneralSecurityException("Cannot build without parameters and/or key material");
        }
        if (((io.k_2) this.value).b != ((hn.l_2) this.extra).z()) {
            throw new GeneralSecurityException("Key size mismatch");
        }
        if (((io.k_2) this.value).e != io.j_2.d && ((Integer) this.handle) == null) {
            throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
        }
        if (((io.k_2) this.value).e == io.j_2.d && ((Integer) this.handle) != null) {
            throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
        }
        if (((io.k_2) this.value).e == io.j_2.d) {
            byte[] outputPrefix = new byte[0];
            uo.a_2.a(outputPrefix);
        } else if (((io.k_2) this.value).e == io.j_2.c) {
            byte[] outputPrefix2 = ByteBuffer.allocate(5).put((byte) 0).putInt(((Integer) this.handle).intValue()).array();
            uo.a_2.a(outputPrefix2);
        } else if (((io.k_2) this.value).e == io.j_2.b) {
            byte[] outputPrefix3 = ByteBuffer.allocate(5).put((byte) 1).putInt(((Integer) this.handle).intValue()).array();
            uo.a_2.a(outputPrefix3);
        } else {
            throw new IllegalStateException("Unknown AesEaxParameters.Variant: " + ((io.k_2) this.value).e);
        }
        return new io.i_2();
    }

    /**
     * Lists every missing slot in one message: with value and extra both null it reads "Missing
     * required properties: delta maxAllowedDelay". The result is built only when all three are
     * set.
     */
    public final mk.b_2 build() {
        String missing = "";
        if (((Long) this.value) == null) {
            missing = " delta";
        }
        if (((Long) this.extra) == null) {
            missing = missing.concat(" maxAllowedDelay");
        }
        if (((Set) this.handle) == null) {
            missing = ComponentHelper.concat(missing, " flags");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new mk.b_2((Long) this.value, (Long) this.extra, (Set) this.handle);
    }

    /**
     * Returns handle and ignores the frame info; a subclass can override this to derive a value
     * from the frame.
     */
    public Object getResult(LottieFrameInfo frameInfo) {
        return this.handle;
    }

    /**
     * Overwrites the single LottieFrameInfo held in value on each call and passes it to getResult.
     */
    public final Object applyAndGetResult(float x, float y, Object startValue, Object endValue, float startTime, float endTime, float progress) {
        LottieFrameInfo state = (LottieFrameInfo) this.value;
        state.set(x, y, startValue, endValue, startTime, endTime, progress);
        return getResult(state);
    }

    /**
     * Accepts only status 200 to 203; any other status is logged with the source string in value
     * and gives null. A body that is not valid JSON also gives null, so null stands for either
     * failure. The status code is logged through handle first in every case.
     */
    public final JSONObject parseSettings(m3.i_2 response) {
        int statusCode = response.b;
        ((ip.d_2) this.handle).e("Settings response code was: " + statusCode);
        if (statusCode != 200 && statusCode != 201 && statusCode != 202 && statusCode != 203) {
            ip.d_2 logger = (ip.d_2) this.handle;
            String message = new StringBuilder("Settings request failed; (status: ").append(statusCode).append(") from ").append((String) this.value).toString();
            if (logger.b(6)) {
                Log.e("FirebaseCrashlytics", message, null);
            }
            return null;
        }
        String settingsJsonString = response.c;
        try {
            return new JSONObject(settingsJsonString);
        } catch (Exception e) {
            ((ip.d_2) this.handle).f("Failed to parse settings JSON from " + ((String) this.value), e);
            ((ip.d_2) this.handle).f("Settings response " + settingsJsonString, null);
            return null;
        }
    }

    /**
     * Loads the shared Measure in extra with the widget's behaviours and current size, then asks
     * the measurer. The measured size and baseline are copied back to the widget. measureStrategy
     * holds measureFlags only during the call, and the method returns whether the measurer asked
     * for a solver pass.
     */
    public final boolean measureWidget(int measureFlags, ConstraintWidget widget, BasicMeasure.Measurer measurer) {
        BasicMeasure.Measure measure = (BasicMeasure.Measure) this.extra;
        ConstraintWidget.DimensionBehaviour[] compositeWidthBehavior = widget.mListDimensionBehaviors;
        measure.horizontalBehavior = compositeWidthBehavior[0];
        measure.verticalBehavior = compositeWidthBehavior[1];
        measure.horizontalDimension = widget.getWidth();
        ((BasicMeasure.Measure) this.extra).verticalDimension = widget.getHeight();
        BasicMeasure.Measure currentMeasure = (BasicMeasure.Measure) this.extra;
        currentMeasure.measuredNeedsSolverPass = false;
        currentMeasure.measureStrategy = measureFlags;
        ConstraintWidget.DimensionBehaviour horizontalDirection = currentMeasure.horizontalBehavior;
        ConstraintWidget.DimensionBehaviour matchConstraint = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
        boolean horizontalDirectionIsMatchConstraint = horizontalDirection == matchConstraint;
        boolean verticalDirectionIsMatchConstraint = currentMeasure.verticalBehavior == matchConstraint;
        boolean horizontalDirectionHasDimensionRatio = horizontalDirectionIsMatchConstraint && widget.mDimensionRatio > 0.0f;
        boolean verticalDirectionHasDimensionRatio = verticalDirectionIsMatchConstraint && widget.mDimensionRatio > 0.0f;
        ConstraintWidget.DimensionBehaviour fixed = ConstraintWidget.DimensionBehaviour.FIXED;
        int[] matchConstraintDefaults = widget.mResolvedMatchConstraintDefault;
        // A MATCH_CONSTRAINT side with a positive ratio and a resolved default of 4 is measured as
        // FIXED at its current size. With width MATCH_CONSTRAINT, ratio 1.5 and default 4, the
        // Measure's horizontalBehavior becomes FIXED, while the widget keeps its own behaviour.
        if (horizontalDirectionHasDimensionRatio && matchConstraintDefaults[0] == 4) {
            currentMeasure.horizontalBehavior = fixed;
        }
        if (verticalDirectionHasDimensionRatio && matchConstraintDefaults[1] == 4) {
            currentMeasure.verticalBehavior = fixed;
        }
        measurer.measure(widget, currentMeasure);
        widget.setWidth(((BasicMeasure.Measure) this.extra).measuredWidth);
        widget.setHeight(((BasicMeasure.Measure) this.extra).measuredHeight);
        widget.setHasBaseline(((BasicMeasure.Measure) this.extra).measuredHasBaseline);
        widget.setBaselineDistance(((BasicMeasure.Measure) this.extra).measuredBaseline);
        BasicMeasure.Measure result = (BasicMeasure.Measure) this.extra;
        result.measureStrategy = 0;
        return result.measuredNeedsSolverPass;
    }

    /**
     * Sizes the argument container, then lays out the container held in handle with
     * optimizationLevel as its pass.
     */
    public final void applyLayoutBounds(ConstraintWidgetContainer container, int optimizationLevel, int setWidth, int setHeight) {
        int widthWrapSize = container.getMinWidth();
        int heightWrapSize = container.getMinHeight();
        // Minimums are cleared while the size is set and then restored, never below 0, so a saved
        // minimum of -5 comes back as 0.
        container.setMinWidth(0);
        container.setMinHeight(0);
        container.setWidth(setWidth);
        container.setHeight(setHeight);
        container.setMinWidth(widthWrapSize < 0 ? 0 : widthWrapSize);
        if (heightWrapSize < 0) {
            heightWrapSize = 0;
        }
        container.setMinHeight(heightWrapSize);
        ConstraintWidgetContainer layout = (ConstraintWidgetContainer) this.handle;
        layout.setPass(optimizationLevel);
        layout.layout();
    }

    /**
     * Refills the list in value, in child order, with every child whose width or height is
     * MATCH_CONSTRAINT, then invalidates the container's graph. value must be the list that kind
     * 10 creates.
     */
    public final void collectMatchConstraints(ConstraintWidgetContainer container) {
        ((ArrayList) this.value).clear();
        int childrenCount = container.mChildren.size();
        for (int i = 0; i < childrenCount; i++) {
            ConstraintWidget child = container.mChildren.get(i);
            ConstraintWidget.DimensionBehaviour[] compositeWidthBehavior = child.mListDimensionBehaviors;
            ConstraintWidget.DimensionBehaviour horizontalBehavior = compositeWidthBehavior[0];
            ConstraintWidget.DimensionBehaviour match = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
            if (horizontalBehavior == match || compositeWidthBehavior[1] == match) {
                ((ArrayList) this.value).add(child);
            }
        }
        container.invalidateGraph();
    }

    /**
     * Creates an instance of the Class in extra through the UnsafeAllocator in value, without
     * calling a constructor. Any failure is rethrown as a RuntimeException that names the class.
     */
    @Override
    public final Object construct() {
        try {
            return ((UnsafeAllocator) this.value).newInstance((Class) this.extra);
        } catch (Exception e) {
            throw new RuntimeException("Unable to create instance of " + ((Class) this.extra) + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
        }
    }

    /**
     * The handler built on this holder goes in handle and the channel named flutter/mousecursor
     * goes in value. The handler is given to channel.k only after both slots are set.
     */
    public MultiModeHolder(bv.BinaryMessenger binaryMessenger) {
        hn.l_2 handler = new hn.l_2(this, 11);
        this.handle = handler;
        e7.g_2 channel = new e7.g_2(binaryMessenger, "flutter/mousecursor", iv.o_2.b, null);
        this.value = channel;
        channel.k(handler);
    }

    /**
     * Builds a Format with the normalized sample MIME type and keeps it in value for init and
     * consume; handle and extra stay null until init.
     */
    public MultiModeHolder(String mimeType) {
        Format.Builder builder = new Format.Builder();
        builder.setSampleMimeType(MimeTypes.normalizeMimeType(mimeType));
        this.value = builder.build();
    }

    /**
     * Leaves all three slots null.
     */
    public MultiModeHolder() {
    }
}
