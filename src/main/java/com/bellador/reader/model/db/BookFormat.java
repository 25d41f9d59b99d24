/*
 * Immutable Room row recording the inputs a book was laid out with: font, spacing, orientation,
 * sample flag, cache version and reader dimensions. Two instances are equal only when all thirteen
 * fields match. hashCode folds the same thirteen fields in the same order, so a difference in any
 * single field makes two formats unequal.
 */
package com.bellador.reader.model.db;

import androidx.room.Entity;

import j3.BindingUtils;
import kotlin.jvm.internal.Intrinsics;


@Entity(tableName = "book_format")
public final class BookFormat {
    public final int previousBookLength;
    public final float fontSize;
    public final String fontName;
    public final String version;
    public final boolean isSample;
    public final int cacheVersion;
    public final boolean isVertical;
    public final float lineSpacing;
    public final int readerWidth;
    public final int readerHeight;
    public final int readerAvailableWidth;
    public final int readerAvailableHeight;
    public final boolean isForcedBold;

    /**
     * Rejects a null fontName or version with a Kotlin Intrinsics exception before any field is
     * set; every other parameter is a primitive and is stored as given.
     */
    public BookFormat(
            int previousBookLength,
            float fontSize,
            String fontName,
            String version,
            boolean isSample,
            int cacheVersion,
            boolean isVertical,
            float lineSpacing,
            int readerWidth,
            int readerHeight,
            int readerAvailableWidth,
            int readerAvailableHeight,
            boolean isForcedBold
    ) {
        Intrinsics.checkNotNullParameter(fontName, "fontName");
        Intrinsics.checkNotNullParameter(version, "version");
        this.previousBookLength = previousBookLength;
        this.fontSize = fontSize;
        this.fontName = fontName;
        this.version = version;
        this.isSample = isSample;
        this.cacheVersion = cacheVersion;
        this.isVertical = isVertical;
        this.lineSpacing = lineSpacing;
        this.readerWidth = readerWidth;
        this.readerHeight = readerHeight;
        this.readerAvailableWidth = readerAvailableWidth;
        this.readerAvailableHeight = readerAvailableHeight;
        this.isForcedBold = isForcedBold;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running value by 31 before the next field is added, so field
        // order matters; floats enter as their raw bits and booleans as 1 or 0.
        int result = previousBookLength * 31;
        result = (Float.floatToIntBits(fontSize) + result) * 31;
        // Both strings are folded in through a helper that is passed the running value and 31.
        result = BindingUtils.hashString(fontName, result, 31);
        result = BindingUtils.hashString(version, result, 31);
        result = ((result + (isSample ? 1 : 0)) * 31 + cacheVersion) * 31;
        result = (result + (isVertical ? 1 : 0)) * 31;
        result = (((((Float.floatToIntBits(lineSpacing) + result) * 31 + readerWidth) * 31 + readerHeight) * 31
                + readerAvailableWidth) * 31 + readerAvailableHeight) * 31;
        return result + (isForcedBold ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Lists every field in declaration order; the builder, the final boolean and the closing
        // parenthesis are handed to a helper together.
        return BindingUtils.appendBooleanAndClose(new StringBuilder("BookFormat(previousBookLength=")
                .append(previousBookLength).append(", fontSize=").append(fontSize)
                .append(", fontName=").append(fontName).append(", version=").append(version)
                .append(", isSample=").append(isSample).append(", cacheVersion=").append(cacheVersion)
                .append(", isVertical=").append(isVertical).append(", lineSpacing=").append(lineSpacing)
                .append(", readerWidth=").append(readerWidth).append(", readerHeight=").append(readerHeight)
                .append(", readerAvailableWidth=").append(readerAvailableWidth)
                .append(", readerAvailableHeight=").append(readerAvailableHeight)
                .append(", isForcedBold="), isForcedBold, ')');
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BookFormat)) {
            return false;
        }
        BookFormat other = (BookFormat) o;
        // Fields are checked in declaration order, and the first mismatch returns false at once.
        if (previousBookLength != other.previousBookLength) {
            return false;
        }
        // Float.compare rather than == keeps equals consistent with the floatToIntBits hash: NaN
        // matches NaN, while 0.0f and -0.0f count as different.
        if (Float.compare(fontSize, other.fontSize) != 0) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, though the
        // constructor already keeps these fields non-null.
        if (!Intrinsics.areEqual(fontName, other.fontName)) {
            return false;
        }
        if (!Intrinsics.areEqual(version, other.version)) {
            return false;
        }
        if (isSample != other.isSample) {
            return false;
        }
        if (cacheVersion != other.cacheVersion) {
            return false;
        }
        if (isVertical != other.isVertical) {
            return false;
        }
        if (Float.compare(lineSpacing, other.lineSpacing) != 0) {
            return false;
        }
        if (readerWidth != other.readerWidth) {
            return false;
        }
        if (readerHeight != other.readerHeight) {
            return false;
        }
        if (readerAvailableWidth != other.readerAvailableWidth) {
            return false;
        }
        if (readerAvailableHeight != other.readerAvailableHeight) {
            return false;
        }
        return isForcedBold == other.isForcedBold;
    }
}
