package ziputil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** Reads whole UTF-8 text files out of a book archive. */
public final class ZipReader {
    private ZipReader() {
    }

    public static StringBuilder readEntryText(ZipFile zipFile, ZipEntry entry) throws IOException {
        return readStreamText(zipFile.getInputStream(entry));
    }

    /** Reads the stream to its end and closes it. */
    public static StringBuilder readStreamText(InputStream stream) throws IOException {
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
            char[] buffer = new char[8192];
            int read;
            while ((read = reader.read(buffer)) != -1) {
                text.append(buffer, 0, read);
            }
        }
        return text;
    }

    /** The text as URL-safe Base64 of its UTF-8 bytes (how the reader prints the user's id on the page). */
    public static String encode(String text) {
        return android.util.Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), android.util.Base64.NO_WRAP | android.util.Base64.URL_SAFE);
    }
}
