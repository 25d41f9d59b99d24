/*
 * Contract for decoding one value from a streaming JsonReader; read failures surface as
 * IOException.
 */
package app.codec;

import android.util.JsonReader;

import java.io.IOException;

public interface JsonDecoder {
    Object read(JsonReader reader) throws IOException;
}
