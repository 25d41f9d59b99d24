/*
 * Immutable Room row and Parcelable holding a reader's display preferences: font and background
 * selections, brightness, spacing, alignment, scrolling, input modes, forced bold and a sync flag.
 * Values are fixed at construction, so any change means building a new instance. equals, hashCode
 * and writeToParcel each cover all fourteen fields in declaration order. Parcels are turned back
 * into objects by the shared CREATOR, so the write order here defines the layout it must read.
 */
package com.bellador.reader.model.db;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import app.parcel.ParcelableCreator;

import j3.BindingUtils;
import kotlin.jvm.internal.Intrinsics;


@Entity(tableName = "reader_settings")
public final class ReaderSettings implements Parcelable {

    public final int selectedFont;
    public final int selectedBackground;
    public final int selectedFontMultilayer;
    public final float activityBrightness;
    public final boolean isBrightnessChanged;
    public final boolean isNightShiftEnabled;
    public final boolean isVerticalScrollEnabled;
    public final float lineSpacing;
    public final int preferredAlignment;
    public final boolean isSynced;
    public final boolean isVolumeUpAndDownEnabled;
    public final boolean isEdgesTapEnabled;
    public final int preferredEdgesMode;
    public final boolean isForcedBold;

    /**
     * Performs no validation: brightness, spacing and the integer selections are stored as passed,
     * and no null checks are needed because every parameter is a primitive.
     */
    public ReaderSettings(
            int selectedFont,
            int selectedBackground,
            int selectedFontMultilayer,
            float activityBrightness,
            boolean isBrightnessChanged,
            boolean isNightShiftEnabled,
            boolean isVerticalScrollEnabled,
            float lineSpacing,
            int preferredAlignment,
            boolean isSynced,
            boolean isVolumeUpAndDownEnabled,
            boolean isEdgesTapEnabled,
            int preferredEdgesMode,
            boolean isForcedBold
    ) {
        this.selectedFont = selectedFont;
        this.selectedBackground = selectedBackground;
        this.selectedFontMultilayer = selectedFontMultilayer;
        this.activityBrightness = activityBrightness;
        this.isBrightnessChanged = isBrightnessChanged;
        this.isNightShiftEnabled = isNightShiftEnabled;
        this.isVerticalScrollEnabled = isVerticalScrollEnabled;
        this.lineSpacing = lineSpacing;
        this.preferredAlignment = preferredAlignment;
        this.isSynced = isSynced;
        this.isVolumeUpAndDownEnabled = isVolumeUpAndDownEnabled;
        this.isEdgesTapEnabled = isEdgesTapEnabled;
        this.preferredEdgesMode = preferredEdgesMode;
        this.isForcedBold = isForcedBold;
    }

    // The number tells the shared creator which type to build.
    public static final Creator<ReaderSettings> CREATOR = new ParcelableCreator(11);

    /**
     * Builds a readable dump of all fourteen fields in declaration order; the last boolean and the
     * closing parenthesis go through a helper together with the builder.
     */
    @Override
    public final String toString() {
        return BindingUtils.appendBooleanAndClose(new StringBuilder("ReaderSettings(selectedFont=")
                .append(selectedFont).append(", selectedBackground=").append(selectedBackground)
                .append(", selectedFontMultilayer=").append(selectedFontMultilayer)
                .append(", activityBrightness=").append(activityBrightness)
                .append(", isBrightnessChanged=").append(isBrightnessChanged)
                .append(", isNightShiftEnabled=").append(isNightShiftEnabled)
                .append(", isVerticalScrollEnabled=").append(isVerticalScrollEnabled)
                .append(", lineSpacing=").append(lineSpacing)
                .append(", preferredAlignment=").append(preferredAlignment).append(", isSynced=").append(isSynced)
                .append(", isVolumeUpAndDownEnabled=").append(isVolumeUpAndDownEnabled)
                .append(", isEdgesTapEnabled=").append(isEdgesTapEnabled)
                .append(", preferredEdgesMode=").append(preferredEdgesMode)
                .append(", isForcedBold="), isForcedBold, ')');
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Checks fields in declaration order and returns false at the first mismatch. Both floats use
     * Float.compare, so NaN equals NaN and 0.0f differs from -0.0f, matching the floatToIntBits
     * values used in hashCode.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ReaderSettings)) {
            return false;
        }
        ReaderSettings other = (ReaderSettings) o;
        if (selectedFont != other.selectedFont) {
            return false;
        }
        if (selectedBackground != other.selectedBackground) {
            return false;
        }
        if (selectedFontMultilayer != other.selectedFontMultilayer) {
            return false;
        }
        if (Float.compare(activityBrightness, other.activityBrightness) != 0) {
            return false;
        }
        if (isBrightnessChanged != other.isBrightnessChanged) {
            return false;
        }
        if (isNightShiftEnabled != other.isNightShiftEnabled) {
            return false;
        }
        if (isVerticalScrollEnabled != other.isVerticalScrollEnabled) {
            return false;
        }
        if (Float.compare(lineSpacing, other.lineSpacing) != 0) {
            return false;
        }
        if (preferredAlignment != other.preferredAlignment) {
            return false;
        }
        if (isSynced != other.isSynced) {
            return false;
        }
        if (isVolumeUpAndDownEnabled != other.isVolumeUpAndDownEnabled) {
            return false;
        }
        if (isEdgesTapEnabled != other.isEdgesTapEnabled) {
            return false;
        }
        if (preferredEdgesMode != other.preferredEdgesMode) {
            return false;
        }
        return isForcedBold == other.isForcedBold;
    }

    /**
     * Uses the 31-multiplier fold: each field is added and the total multiplied by 31, with floats
     * as raw bits and booleans as 1 or 0; the last field is only added. For example, with
     * selectedFont = 1 and every other value zero, the result is 31^13, wrapped to int range.
     */
    @Override
    public final int hashCode() {
        int result = ((selectedFont * 31 + selectedBackground) * 31 + selectedFontMultilayer) * 31;
        result = (Float.floatToIntBits(activityBrightness) + result) * 31;
        result = (result + (isBrightnessChanged ? 1 : 0)) * 31;
        result = (result + (isNightShiftEnabled ? 1 : 0)) * 31;
        result = (result + (isVerticalScrollEnabled ? 1 : 0)) * 31;
        result = ((Float.floatToIntBits(lineSpacing) + result) * 31 + preferredAlignment) * 31;
        result = (result + (isSynced ? 1 : 0)) * 31;
        result = (result + (isVolumeUpAndDownEnabled ? 1 : 0)) * 31;
        result = ((result + (isEdgesTapEnabled ? 1 : 0)) * 31 + preferredEdgesMode) * 31;
        return result + (isForcedBold ? 1 : 0);
    }

    /**
     * Writes fourteen values in declaration order: the floats with writeFloat, the booleans as int
     * 1 or 0 and the rest as ints. Reordering or adding a write changes the parcel layout the
     * creator reads.
     */
    @Override
    public final void writeToParcel(@NonNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(selectedFont);
        out.writeInt(selectedBackground);
        out.writeInt(selectedFontMultilayer);
        out.writeFloat(activityBrightness);
        out.writeInt(isBrightnessChanged ? 1 : 0);
        out.writeInt(isNightShiftEnabled ? 1 : 0);
        out.writeInt(isVerticalScrollEnabled ? 1 : 0);
        out.writeFloat(lineSpacing);
        out.writeInt(preferredAlignment);
        out.writeInt(isSynced ? 1 : 0);
        out.writeInt(isVolumeUpAndDownEnabled ? 1 : 0);
        out.writeInt(isEdgesTapEnabled ? 1 : 0);
        out.writeInt(preferredEdgesMode);
        out.writeInt(isForcedBold ? 1 : 0);
    }
}
