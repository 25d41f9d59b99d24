package util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONArray;
import org.json.JSONObject;

import app.gesture.FontCache;
import app.reader.ReaderPreferences;
import book.BookInfo;
import span.SpanInfo;
import ziputil.ZipReader;

/**
 * Reads the parts of a book archive beside its chapters: the Index folder (Index/info.json with
 * {"isSample": bool}, Index/toc.json with [{"title", "start", "end"}]) and the Fonts folder.
 */
public final class BookFiles {
    private static final String TAG = "BookFiles";

    private BookFiles() {
    }

    /** Debug check: logs whether the archive has the folder and how many files it holds. */
    public static void checkFolder(ZipFile zipFile, String folder) {
        if (zipFile == null) {
            Log.w(TAG, "no archive to check for " + folder);
            return;
        }
        int count = 0;
        Enumeration<? extends ZipEntry> entries = zipFile.entries();
        while (entries.hasMoreElements()) {
            ZipEntry entry = entries.nextElement();
            if (!entry.isDirectory() && (entry.getName().startsWith(folder + "/") || entry.getName().contains("/" + folder + "/"))) {
                count++;
            }
        }
        if (count == 0) {
            Log.w(TAG, "folder " + folder + " is missing or empty");
        } else {
            Log.d(TAG, "folder " + folder + ": " + count + " files");
        }
    }

    private static ZipEntry findEntry(ZipFile zipFile, String suffix) {
        Enumeration<? extends ZipEntry> entries = zipFile.entries();
        while (entries.hasMoreElements()) {
            ZipEntry entry = entries.nextElement();
            if (!entry.isDirectory() && entry.getName().endsWith(suffix)) {
                return entry;
            }
        }
        return null;
    }

    /** The book info of Index/info.json, or null when the archive has none or it cannot be read. */
    public static BookInfo readBookInfo(ZipFile zipFile) {
        try {
            ZipEntry entry = zipFile == null ? null : findEntry(zipFile, "Index/info.json");
            if (entry == null) {
                return null;
            }
            JSONObject info = new JSONObject(ZipReader.readEntryText(zipFile, entry).toString());
            return new BookInfo(info.optBoolean("isSample", false));
        } catch (Exception e) {
            Log.w(TAG, "book info unreadable", e);
            return null;
        }
    }

    /** The table of contents of Index/toc.json; a problem reading it goes into errors. */
    public static ArrayList<ReaderPreferences> readToc(ZipFile zipFile, ArrayList<SpanInfo> errors) {
        ArrayList<ReaderPreferences> toc = new ArrayList<>();
        try {
            ZipEntry entry = zipFile == null ? null : findEntry(zipFile, "Index/toc.json");
            if (entry == null) {
                return toc;
            }
            JSONArray items = new JSONArray(ZipReader.readEntryText(zipFile, entry).toString());
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                ReaderPreferences tocEntry = new ReaderPreferences();
                tocEntry.title = item.optString("title", "");
                tocEntry.startOffset = item.optInt("start", 0);
                tocEntry.endOffset = item.has("end") && !item.isNull("end") ? Integer.valueOf(item.getInt("end")) : null;
                toc.add(tocEntry);
            }
        } catch (Exception e) {
            SpanInfo error = new SpanInfo();
            error.type = -1;
            error.message = "Toc unreadable: " + e.getMessage();
            errors.add(error);
        }
        return toc;
    }

    /** Line breaks and spaces end a word or a number group. */
    public static boolean isSeparatorChar(char c) {
        return Character.isWhitespace(c);
    }

    /** White space and the invisible direction and joiner marks. */
    public static boolean isTrimmableChar(char c) {
        return Character.isWhitespace(c) || c == '\u200e' || c == '\u200f' || c == '\u2060' || (c >= '\u202a' && c <= '\u202e');
    }

    /**
     * The typeface of a font file of the archive's Fonts folder ("../Fonts/Name.ttf" or
     * "Name.ttf"), cached in FontCache by name; null when it is missing or corrupt.
     */
    public static Typeface loadFont(ZipFile zipFile, String fontName, Context context) {
        if (fontName == null) {
            return null;
        }
        FontCache cache = FontCache.getInstance();
        Typeface cached = cache.typefaceCache.get(fontName);
        if (cached != null) {
            return cached;
        }
        if (zipFile == null) {
            return null;
        }
        String fileName = fontName.replace("../Fonts/", "");
        try {
            ZipEntry entry = findEntry(zipFile, "Fonts/" + fileName);
            if (entry == null) {
                return null;
            }
            File file = new File(context.getCacheDir(), "font_" + fileName.replace('/', '_'));
            try (InputStream in = zipFile.getInputStream(entry); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            Typeface typeface = Typeface.createFromFile(file);
            cache.typefaceCache.put(fontName, typeface);
            return typeface;
        } catch (Exception e) {
            Log.w(TAG, "font unreadable: " + fontName, e);
            return null;
        }
    }
}
