package exif;

import androidx.exifinterface.media.ExifInterface;

import java.nio.ByteOrder;

/** One EXIF attribute of an image. */
public final class ExifAttribute {
    public final ExifInterface exif;
    public final String tag;

    public ExifAttribute(ExifInterface exif, String tag) {
        this.exif = exif;
        this.tag = tag;
    }

    /** The value as an int; throws NumberFormatException when it is not one. ExifInterface has already applied the byte order. */
    public int getIntValue(ByteOrder byteOrder) {
        String value = exif.getAttribute(tag);
        if (value == null) {
            throw new NumberFormatException("No value for " + tag);
        }
        return Integer.parseInt(value.trim());
    }
}
