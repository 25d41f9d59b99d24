/*
 * Holds the four values of a download-link response: a file size, a URL and two strings stored
 * under the keys Key and IV. Each field is a boxed or reference type, so any key the JSON leaves
 * out stays null.
 */
package com.bellador.app.model.api.response.book;

import com.google.gson.annotations.SerializedName;

public final class DownloadBookUrlResponse {

    /**
     * This is a boxed Long, so a missing FileSize stays null and callers must check it before
     * unboxing.
     */
    @SerializedName(value = "FileSize")
    private Long fileSize;
    @SerializedName(value = "IV")
    private String IV;
    @SerializedName(value = "Key")
    private String Key;
    @SerializedName(value = "Url")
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
