/*
 * Serialises a RatingDialogData into a JSON string with keys etmus, dmus and kdmus. kdmus is
 * written only when a keyboard duration exists.
 */
package com.instabug.library.sessionV3.ratingDialogDetection;

import com.instabug.library.map.Mapper;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class RatingDialogDataMapper implements Mapper {
    public String toJson(RatingDialogData from) {
        try {
            Intrinsics.checkNotNullParameter(from, "from");
            JSONObject it = new JSONObject();
            it.put("etmus", from.getEndTimeStampMicros());
            it.put("dmus", from.getDialogDurationMicros());
            Long keyBoardDuration =
                    from.getKeyboardDurationMicros();
            if (keyBoardDuration != null) {
                it.put("kdmus", keyBoardDuration.longValue());
            }
            return it.toString();
        } catch (Throwable throwable) {
            // Any failure, including the null check's exception, is rethrown unchanged rather than
            // wrapped.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public Object map(Object from) {
        // The generic entry point casts its argument, so anything other than a RatingDialogData
        // fails with ClassCastException.
        return toJson((RatingDialogData) from);
    }

    // Rethrows checked exceptions such as JSONException without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Never returns normally. The RuntimeException return type only lets the caller write a
        // throw statement.
        throw (T) throwable;
    }
}
