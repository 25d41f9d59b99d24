/*
 * Extends ZipFile so that a closed flag records whether close has completed.
 */
package app.reader;

import java.io.IOException;
import java.util.zip.ZipFile;

public final class ZipArchive extends ZipFile {
    public boolean closed;

    public ZipArchive(String path) throws IOException {
        super(path);
    }

    @Override
    public final void close() throws IOException {
        // closed is set only after super.close returns. If that call throws, the flag stays false.
        super.close();
        closed = true;
    }
}
