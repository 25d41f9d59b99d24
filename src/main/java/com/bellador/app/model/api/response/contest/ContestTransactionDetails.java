package com.bellador.app.model.api.response.contest;


import kotlin.jvm.internal.Intrinsics;
import xr.c_2;

public final class ContestTransactionDetails {
    @c_2("key")
    private String key = "";
    @c_2("value")
    private int value;

    public final String getKey() {
        return this.key;
    }

    public final int getValue() {
        return this.value;
    }

    public final void setKey(String key) {
        Intrinsics.checkNotNullParameter(key, "<set-?>");
        this.key = key;
    }

    public final void setValue(int value) {
        this.value = value;
    }
}
