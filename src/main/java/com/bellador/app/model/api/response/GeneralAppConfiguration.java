package com.bellador.app.model.api.response;

import xr.c_2;

/**
 * Top-level configuration holding app and reader sections. Note that the constructor takes the
 * reader first.
 */
public final class GeneralAppConfiguration {

    @c_2("App")
    private AppConfig app;
    @c_2("Reader")
    private ReaderConfig reader;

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
