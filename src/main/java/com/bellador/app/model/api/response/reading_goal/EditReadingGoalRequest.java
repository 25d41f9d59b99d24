/*
 * Request body carrying a reading-goal target, serialized by Gson under the lowercase key
 * "target"; the setter lets the value change after construction.
 */
package com.bellador.app.model.api.response.reading_goal;

import com.google.gson.annotations.SerializedName;

public final class EditReadingGoalRequest {
    @SerializedName("target")
    private int target;

    public EditReadingGoalRequest(int target) {
        this.target = target;
    }

    public final int getTarget() {
        return this.target;
    }

    public final void setTarget(int target) {
        this.target = target;
    }
}
