package exif;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

/** Reads the EXIF attributes of an image stream (androidx ExifInterface). */
public final class ExifReader {
    public final ExifInterface exif;
    public final ByteOrder byteOrder = ByteOrder.BIG_ENDIAN;

    public ExifReader(InputStream inputStream) throws IOException {
        exif = new ExifInterface(inputStream);
    }

    /** The attribute of that tag, or null when the image does not have it. */
    public ExifAttribute getAttribute(String tag) {
        return exif.hasAttribute(tag) ? new ExifAttribute(exif, tag) : null;
    }
}
