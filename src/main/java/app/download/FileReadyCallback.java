package app.download;

import java.io.File;

/** Told that a downloaded file is complete on disk (ImageLoadTask's file mode). */
public interface FileReadyCallback {
    void onFileReady(File file);
}
