/*
 * Groups an app configuration and a reader configuration into one object under the JSON keys "App"
 * and "Reader". Both can be replaced through setters, and either may be null.
 */
package com.bellador.app.model.api.response;

import com.google.gson.annotations.SerializedName;

public final class GeneralAppConfiguration {

    @SerializedName("App")
    private AppConfig app;
    @SerializedName("Reader")
    private ReaderConfig reader;

    /**
     * The arguments come reader first and app second, the reverse of the field order.
     */
    public GeneralAppConfiguration(ReaderConfig readerConfig, AppConfig appConfig) {
        reader = readerConfig;
        app = appConfig;
    }

    public final AppConfig getApp() {
        return app;
    }

    public final ReaderConfig getReader() {
        return reader;
    }

    public final void setApp(AppConfig appConfig) {
        app = appConfig;
    }

    public final void setReader(ReaderConfig readerConfig) {
        reader = readerConfig;
    }
}
