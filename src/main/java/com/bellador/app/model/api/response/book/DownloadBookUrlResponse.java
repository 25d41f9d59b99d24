package com.bellador.app.model.api.response.book;

import xr.c_2;

/**
 * No constructor sets anything, so every getter returns null until its setter runs. fileSize is
 * boxed, so it can be null too.
 */
public final class DownloadBookUrlResponse {

    @c_2(value = "FileSize")
    private Long fileSize;
    @c_2(value = "IV")
    private String IV;
    @c_2(value = "Key")
    private String Key;
    @c_2(value = "Url")
    private String Url;

    public final Long getFileSize() {
        return this.fileSize;
    }

    public final String getIV() {
        return this.IV;
    }

    public final String getKey() {
        return this.Key;
    }

    public final String getUrl() {
        return this.Url;
    }

    public final void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    public final void setIV(String iv) {
        this.IV = iv;
    }

    public final void setKey(String key) {
        this.Key = key;
    }

    public final void setUrl(String url) {
        this.Url = url;
    }
}
