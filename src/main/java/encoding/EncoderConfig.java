/*
 * Holds the encoder tables and the null-handling flag for JSON encoding: object encoders in one
 * map, value encoders in another, and a fallback encoder that throws. The constructor seeds
 * String, Boolean and Date as value types, and registerEncoder moves a class into the object map,
 * so each of these paths leaves a class in only one of the two maps.
 */
package encoding;

import java.util.Date;
import java.util.HashMap;

import encoders.ObjectEncoder;
import handlers.TaggedAction;
import registry.EncoderRegistry;

public final class EncoderConfig implements EncoderRegistry {
    public static final MapEntryEncoder throwingEncoder = new MapEntryEncoder(0);
    public static final ValueEncoder stringEncoder = new ValueEncoder(0);
    public static final ValueEncoder booleanEncoder = new ValueEncoder(1);
    public static final DateEncoder dateEncoder = new DateEncoder();
    public final HashMap objectEncoders = new HashMap();
    public final HashMap valueEncoders = new HashMap();
    public final MapEntryEncoder defaultEncoder = throwingEncoder;
    public boolean ignoreNulls = false;

    public EncoderConfig() {
        valueEncoders.put(String.class, stringEncoder);
        objectEncoders.remove(String.class);
        valueEncoders.put(Boolean.class, booleanEncoder);
        objectEncoders.remove(Boolean.class);
        valueEncoders.put(Date.class, dateEncoder);
        objectEncoders.remove(Date.class);
    }

    public final TaggedAction createContext() {
        return new TaggedAction(this, 9);
    }

    @Override
    public final EncoderRegistry registerEncoder(Class cls, ObjectEncoder encoder) {
        // Returns this so registrations can be chained; registering the same class again replaces
        // the earlier encoder.
        this.objectEncoders.put(cls, encoder);
        this.valueEncoders.remove(cls);
        return this;
    }
}
