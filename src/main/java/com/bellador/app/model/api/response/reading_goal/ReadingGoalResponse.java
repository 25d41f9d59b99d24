/*
 * Reading-goal target and year, mapped by Gson from lowercase keys. Both are boxed Integer, so
 * either can be null when the payload leaves it out, and callers should check before unboxing.
 */
package com.bellador.app.model.api.response.reading_goal;

import com.google.gson.annotations.SerializedName;

public final class ReadingGoalResponse {
    @SerializedName("target")
    private Integer target;
    @SerializedName("year")
    private Integer year;

    public ReadingGoalResponse(Integer target, Integer year) {
        this.target = target;
        this.year = year;
    }

    public final Integer getTarget() {
        return this.target;
    }

    public final void setTarget(Integer target) {
        this.target = target;
    }

    public final Integer getYear() {
        return this.year;
    }

    public final void setYear(Integer year) {
        this.year = year;
    }
}
