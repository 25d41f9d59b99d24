// Stand-in for the Instabug SDK's downloaded-asset record (com.instabug.library:instabug-core), which no registry
// here serves: an asset's key, its type and the local file it is kept in.
package com.instabug.library.model;

import java.io.File;

public class AssetEntity {
    public enum AssetType {
        IMAGE,
        AUDIO,
        VIDEO
    }

    private final String key;
    private final AssetType type;
    private final String url;
    private final File file;

    public AssetEntity(String key, AssetType type, String url, File file) {
        this.key = key;
        this.type = type;
        this.url = url;
        this.file = file;
    }

    public String getKey() {
        return key;
    }

    public AssetType getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public File getFile() {
        return file;
    }
}
