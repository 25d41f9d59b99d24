/*
 * An ObjectEncoder whose mode picks its behavior. Mode 1 writes a Map.Entry as two fields, its key
 * under MAP_KEY and its value under MAP_VALUE. Mode 0 and every other mode throw an
 * EncodingException naming the object's class, which makes it the fallback when no encoder
 * matches.
 */
package encoding;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.util.Map;

import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import protobuf.ProtobufContext;

public final class MapEntryEncoder implements ObjectEncoder {
    public final int mode;

    public MapEntryEncoder(int i) {
        this.mode = i;
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        switch (this.mode) {
            case 0:
                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
            case 1:
                // The casts expect obj to be a Map.Entry and obj2 an ObjectEncoderContext; other
                // arguments throw ClassCastException.
                Map.Entry entry = (Map.Entry) obj;
                ObjectEncoderContext context = (ObjectEncoderContext) obj2;
                context.add(ProtobufContext.MAP_KEY, entry.getKey());
                context.add(ProtobufContext.MAP_VALUE, entry.getValue());
                return;
            default:
                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
        }
    }
}
