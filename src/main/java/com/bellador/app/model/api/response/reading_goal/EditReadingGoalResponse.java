package com.bellador.app.model.api.response.reading_goal;

import xr.c_2;

/**
 * The percentage is stored as given. Nothing here keeps it within 0 to 100.
 */
public final class EditReadingGoalResponse {
    @c_2("percentage")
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
