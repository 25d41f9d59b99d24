/*
 * Holds the reader's display and input settings as one mutable value with defaults, and gives it
 * value semantics. equals and hashCode cover the same 19 fields, so two instances with the same
 * settings compare equal and hash alike. toString prints every field.
 */
package app.reader.settings;

import j3.BindingUtils;
import app.reader.settings2.ArabicFont;
import app.reader.settings2.ReaderTheme;

public final class ReaderSettingsParams {

    /**
     * Font and theme must stay non-null, because hashCode calls their hashCode directly.
     */
    public ArabicFont fontFamily = ArabicFont.noto_naskkh;
    public int fontAdd = 0;
    public ReaderTheme readerTheme = ReaderTheme.WHITE;

    /**
     * Compared with Float.compare and hashed with floatToIntBits, which agree with each other: NaN
     * equals NaN, while 0f and -0f differ.
     */
    public float activityBrightness = -1f;
    public boolean isBrightnessChanged = false;


    public boolean isContinuousVerticalScrollEnabled = false;

    public boolean isNightShiftEnabled = false;


    /**
     * Follows the same float rules as activityBrightness; the default is 1f.
     */
    public float readerLineSpacing = 1f;
    public int preferredAlignment = 0;

    public boolean isVolumeUpAndDownEnabled = false;

    public boolean isEdgeTapEnabled = false;
    public int preferredEdgesMode = 0;

    public boolean isForcedBold = false;

    public boolean landscape = false;
    public boolean showPageBorders = false;
    public boolean hideControlsOnScroll = false;
    /** Each page view takes the height of its page. */
    public boolean indiaMode = false;
    /** Keeps the theme's own background where a gray one would be used. */
    public boolean ignoreGrayBackground = false;
    /** Page scrolls stop where the list would put the page by itself (else a screen width further). */
    public boolean useDefaultOffset = true;


    @Override
    public boolean equals(Object object1) {
        // An identity check comes first; any other type, null included, is then unequal.
        if (this == object1) {
            return true;
        }
        if (!(object1 instanceof ReaderSettingsParams)) {
            return false;
        }

        ReaderSettingsParams object = (ReaderSettingsParams) object1;

        // Enum fields compare by identity, which is enough because each enum constant exists once.
        if (this.fontFamily != object.fontFamily) {
            return false;
        }
        if (this.fontAdd != object.fontAdd) {
            return false;
        }
        if (this.readerTheme != object.readerTheme) {
            return false;
        }
        if (Float.compare(this.activityBrightness, object.activityBrightness) != 0) {
            return false;
        }
        if (this.isBrightnessChanged != object.isBrightnessChanged) {
            return false;
        }
        if (this.isContinuousVerticalScrollEnabled != object.isContinuousVerticalScrollEnabled) {
            return false;
        }
        if (this.isNightShiftEnabled != object.isNightShiftEnabled) {
            return false;
        }


        if (Float.compare(this.readerLineSpacing, object.readerLineSpacing) != 0) {
            return false;
        }
        if (this.preferredAlignment != object.preferredAlignment) {
            return false;
        }

        if (this.isVolumeUpAndDownEnabled != object.isVolumeUpAndDownEnabled) {
            return false;
        }
        if (this.isEdgeTapEnabled != object.isEdgeTapEnabled) {
            return false;
        }
        if (this.preferredEdgesMode != object.preferredEdgesMode) {
            return false;
        }

        // The layout flags are checked together; isForcedBold, although declared earlier, is
        // compared last.
        if (this.landscape != object.landscape || this.showPageBorders != object.showPageBorders
                || this.hideControlsOnScroll != object.hideControlsOnScroll || this.indiaMode != object.indiaMode
                || this.ignoreGrayBackground != object.ignoreGrayBackground || this.useDefaultOffset != object.useDefaultOffset) {
            return false;
        }
        return this.isForcedBold == object.isForcedBold;

    }

    /**
     * The hash changes whenever a field changes, so an instance must not be mutated while it is a
     * key in a hash-based collection.
     */
    @Override
    public int hashCode() {
        // Fields are folded in declaration order with multiplier 31, booleans counting as 1 or 0;
        // int overflow just wraps.
        int result = (this.fontFamily.hashCode() * 31 + this.fontAdd) * 31;
        result = (this.readerTheme.hashCode() + result) * 31;
        result = (Float.floatToIntBits(this.activityBrightness) + result) * 31;
        result = (result + (this.isBrightnessChanged ? 1 : 0)) * 31;
        result = (result + (this.isContinuousVerticalScrollEnabled ? 1 : 0)) * 31;
        result = (result + (this.isNightShiftEnabled ? 1 : 0)) * 31;
        result = ((Float.floatToIntBits(this.readerLineSpacing) + result) * 31 + this.preferredAlignment) * 31;
        result = (result + (this.isVolumeUpAndDownEnabled ? 1 : 0)) * 31;
        result = ((result + (this.isEdgeTapEnabled ? 1 : 0)) * 31 + this.preferredEdgesMode) * 31;
        // isForcedBold is hashed in its declaration slot after preferredEdgesMode, even though
        // equals checks it last; only the set of fields must match between the two.
        result = (result + (this.isForcedBold ? 1 : 0)) * 31;
        result = ((result + (this.landscape ? 1 : 0)) * 31 + (this.showPageBorders ? 1 : 0)) * 31;
        result = (result + (this.hideControlsOnScroll ? 1 : 0)) * 31;
        result = (result + (this.indiaMode ? 1 : 0)) * 31;
        result = (result + (this.ignoreGrayBackground ? 1 : 0)) * 31;
        return result + (this.useDefaultOffset ? 1 : 0);

    }

    /**
     * The output has the form ReaderSettingsParams(fontFamily=..., ..., useDefaultOffset=true),
     * with the last value and the closing parenthesis added by BindingUtils.appendBooleanAndClose.
     */
    @Override
    public String toString() {
        // Some labels here, such as "FontAdd" and "preferedAligment", differ from the field
        // names. Anything reading these strings depends on that exact text.
        return BindingUtils.appendBooleanAndClose(new StringBuilder("ReaderSettingsParams(fontFamily=").append(this.fontFamily)
                .append(", FontAdd=").append(this.fontAdd)
                .append(", readerTheme=").append(this.readerTheme).append(", activityBrightness=")
                .append(this.activityBrightness).append(", isBrightnessChanged=")
                .append(this.isBrightnessChanged).append(", isContinuousVerticalScrollEnabled=")
                .append(this.isContinuousVerticalScrollEnabled).append(", isNightShiftEnabled=")
                .append(this.isNightShiftEnabled).append(", readerLineSpacing=")
                .append(this.readerLineSpacing).append(", preferedAligment=")
                .append(this.preferredAlignment).append(", isVolumeUpAndDownEnabled=")
                .append(this.isVolumeUpAndDownEnabled).append(", isEdgeTapEnabled=")
                .append(this.isEdgeTapEnabled).append(", preferredEdgesMode=")
                .append(this.preferredEdgesMode).append(", isForcedBold=").append(this.isForcedBold)
                .append(", landscape=").append(this.landscape).append(", showPageBorders=")
                .append(this.showPageBorders).append(", hideControlsOnScroll=").append(this.hideControlsOnScroll)
                .append(", indiaMode=").append(this.indiaMode)
                .append(", ignoreGrayBackground=").append(this.ignoreGrayBackground)
                .append(", useDefaultOffset="), this.useDefaultOffset, ')');

    }

}
