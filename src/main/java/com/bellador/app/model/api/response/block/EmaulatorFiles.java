/*
 * Pairs a list of paths with a reason string, read from the "paths" and "reason" keys. The no-arg
 * constructor starts them as an empty list and an empty string, so keys missing from the JSON
 * leave those defaults instead of null. Each setter passes its value to
 * Intrinsics.checkParameterNotNull before storing it.
 */
package com.bellador.app.model.api.response.block;

import androidx.annotation.Keep;

import java.util.ArrayList;

import runtime.Intrinsics;

import com.google.gson.annotations.SerializedName;

@Keep
public final class EmaulatorFiles {
    @SerializedName("paths")
    private ArrayList<String> paths;

    @SerializedName("reason")
    private String reason;

    public EmaulatorFiles() {
        super();
        this.paths = new ArrayList<>();
        this.reason = "";
    }

    public final ArrayList<String> getPaths() {
        return this.paths;
    }

    public final String getReason() {
        return this.reason;
    }

    public final void setPaths(ArrayList<String> paths) {
        Intrinsics.checkParameterNotNull(paths, "<set-?>");
        this.paths = paths;
    }

    public final void setReason(String reason) {
        Intrinsics.checkParameterNotNull(reason, "<set-?>");
        this.reason = reason;
    }
}
