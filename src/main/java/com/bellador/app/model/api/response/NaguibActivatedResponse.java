/*
 * Holds an active flag and a list of integer option ids, and answers whether given options can be
 * used. Every query first requires isActive to equal Boolean.TRUE, so a null flag counts as
 * inactive. A null options list makes every query return false.
 */
package com.bellador.app.model.api.response;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class NaguibActivatedResponse {
    @SerializedName("isActive")
    private Boolean isActive;
    @SerializedName("options")
    private ArrayList<Integer> options;

    public final ArrayList<Integer> getOptions() {
        return options;
    }

    public final Boolean isActive() {
        return isActive;
    }

    /**
     * Returns true only when the flag is active and the list contains the id of the given option.
     */
    public final boolean isMethodSupported(NaguibOptions naguibOptions) {
        ArrayList<Integer> currentOptions = options;
        if (currentOptions == null || !Boolean.TRUE.equals(isActive)) {
            return false;
        }
        return options.contains(naguibOptions.getId());
    }

    /**
     * Returns true when the flag is active and at least one option id is present, whatever the ids
     * are.
     */
    public final boolean isMethodsActive() {
        ArrayList<Integer> currentOptions = options;
        if (currentOptions == null || !Boolean.TRUE.equals(isActive)) {
            return false;
        }
        return !options.isEmpty();
    }

    /**
     * Returns true when the flag is active and the list holds the id of NaguibOptions.eNovelist or
     * of NaguibOptions.instant. The eNovelist id is checked first, and the instant id is tested
     * only when eNovelist is absent.
     */
    public final boolean isNoteTypeOfNaguibSupported() {
        if (!Boolean.TRUE.equals(isActive)) {
            return false;
        }
        ArrayList<Integer> currentOptions = options;
        if (currentOptions == null || !currentOptions.contains(NaguibOptions.eNovelist.getId())) {
            ArrayList<Integer> latestOptions = options;
            return latestOptions != null && latestOptions.contains(NaguibOptions.instant.getId());
        }
        return true;
    }

    public final void setActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public final void setOptions(ArrayList<Integer> options) {
        this.options = options;
    }
}
