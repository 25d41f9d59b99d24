/*
 * Holds the integer percentage returned after a reading-goal edit, parsed by Gson from the
 * lowercase "percentage" key into a plain int.
 */
package com.bellador.app.model.api.response.reading_goal;

import com.google.gson.annotations.SerializedName;

public final class EditReadingGoalResponse {
    @SerializedName("percentage")
    private int percentage;

    public EditReadingGoalResponse(int percentage) {
        this.percentage = percentage;
    }

    public final int getPercentage() {
        return this.percentage;
    }

    public final void setPercentage(int percentage) {
        this.percentage = percentage;
    }
}
