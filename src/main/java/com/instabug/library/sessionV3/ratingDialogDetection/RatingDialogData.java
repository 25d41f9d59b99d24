/*
 * Immutable record of one rating dialog: its end timestamp, its duration, and an optional keyboard
 * duration. equals, hashCode and toString are all based on those three values.
 */
package com.instabug.library.sessionV3.ratingDialogDetection;

import kotlin.jvm.internal.Intrinsics;

public final class RatingDialogData {
    private final long endTimeStampMicros;
    private final long dialogDurationMicros;
    /**
     * Null when no keyboard time was measured. RatingDialogDataMapper then leaves the kdmus key
     * out.
     */
    private final Long keyboardDurationMicros;

    public RatingDialogData(
            long endTimeStampMicros,
            long dialogDurationMicros,
            Long keyboardDurationMicros) {
        this.endTimeStampMicros = endTimeStampMicros;
        this.dialogDurationMicros = dialogDurationMicros;
        this.keyboardDurationMicros = keyboardDurationMicros;
    }

    public long getDialogDurationMicros() {
        return dialogDurationMicros;
    }

    public long getEndTimeStampMicros() {
        return endTimeStampMicros;
    }

    public Long getKeyboardDurationMicros() {
        return keyboardDurationMicros;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RatingDialogData)) return false;

        RatingDialogData that = (RatingDialogData) o;

        if (endTimeStampMicros != that.endTimeStampMicros) return false;
        if (dialogDurationMicros != that.dialogDurationMicros) return false;
        // Null-aware comparison, so two null keyboard durations count as equal.
        return Intrinsics.areEqual(keyboardDurationMicros, that.keyboardDurationMicros);
    }

    @Override
    public int hashCode() {
        // Folds each long the way Long.hashCode does. For example, an endTimeStampMicros of 1L<<32
        // gives (int)(2^32 ^ 1) = 1. Each step multiplies by 31 before adding the next field, and
        // a null keyboard duration adds 0.
        int result = (int) (endTimeStampMicros ^ (endTimeStampMicros >>> 32));
        result = 31 * result + (int) (dialogDurationMicros ^ (dialogDurationMicros >>> 32));
        result = 31 * result + (keyboardDurationMicros == null ? 0 : keyboardDurationMicros.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "RatingDialogData(" +
                "endTimeStampMicros=" + endTimeStampMicros +
                ", dialogDurationMicros=" + dialogDurationMicros +
                ", keyboardDurationMicros=" + keyboardDurationMicros +
                ")";
    }
}
