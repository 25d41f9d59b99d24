/*
 * Writes objects as JSON through an Android JsonWriter, choosing how to write each value from its
 * runtime type. encodeValue is the central dispatcher: it writes null, numbers, arrays,
 * collections and maps directly. Any other type goes to a registered object encoder, then a value
 * encoder, then enum handling, and finally the default encoder. Object encoders call back into the
 * named add overloads, which write a field name and then a value, while value encoders call the
 * unnamed add overloads, which write a bare value.
 */
package encoding;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import encoders.Encoder;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import encoders.ScalarEncoder;
import encoders.ScalarEncoderContext;

public final class JsonDataEncoderContext implements ObjectEncoderContext, ScalarEncoderContext {
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final ObjectEncoder defaultEncoder;
    public final boolean ignoreNulls;
    public final JsonWriter jsonWriter;
    /**
     * Set to true in the constructor and never changed here, so checkActive passes for every
     * instance built this way.
     */
    public final boolean active;

    public JsonDataEncoderContext(Writer writer, HashMap map, HashMap map2, MapEntryEncoder MapEntryEncoderVar, boolean z) {
        this.active = true;
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = map;
        this.valueEncoders = map2;
        this.defaultEncoder = MapEntryEncoderVar;
        this.ignoreNulls = z;
    }

    /**
     * The primitive add overloads write the name and then the value directly; they skip
     * encodeValue's dispatch and the ignoreNulls check, since a primitive cannot be null.
     */
    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, double value) throws IOException {
        String name = field.name;
        checkActive();
        jsonWriter.name(name);
        checkActive();
        jsonWriter.value(value);
        return this;
    }

    /**
     * The checks run in a fixed order, so a Collection or Map is written as an array or object
     * even if its class has a registered encoder. An enum with a registered value encoder uses
     * that encoder, not its name or number. Returns this for chaining.
     */
    public final JsonDataEncoderContext encodeValue(Object obj) throws IOException {
        JsonWriter jsonWriter = this.jsonWriter;
        if (obj == null) {
            jsonWriter.nullValue();
        } else if (obj instanceof Number) {
            jsonWriter.value((Number) obj);
        } else if (obj.getClass().isArray()) {
            if (obj instanceof byte[]) {
                byte[] bArr = (byte[]) obj;
                checkActive();
                // A byte array becomes a single Base64 string, not an array of numbers; flag 2 is
                // Base64.NO_WRAP, so the string has no line breaks.
                jsonWriter.value(Base64.encodeToString(bArr, 2));
            } else {
                jsonWriter.beginArray();
                if (obj instanceof int[]) {
                    for (int i : (int[]) obj) {
                        // Each int is widened to long because JsonWriter has no int overload of
                        // value.
                        jsonWriter.value((long) i);
                    }
                } else if (obj instanceof long[]) {
                    for (long j : (long[]) obj) {
                        checkActive();
                        jsonWriter.value(j);
                    }
                } else if (obj instanceof double[]) {
                    for (double d : (double[]) obj) {
                        jsonWriter.value(d);
                    }
                } else if (obj instanceof boolean[]) {
                    for (boolean z : (boolean[]) obj) {
                        jsonWriter.value(z);
                    }
                } else if (obj instanceof Number[]) {
                    // Boxed elements go back through encodeValue, so a null element becomes JSON
                    // null.
                    for (Number number : (Number[]) obj) {
                        encodeValue(number);
                    }
                } else {
                    for (Object obj2 : (Object[]) obj) {
                        encodeValue(obj2);
                    }
                }
                jsonWriter.endArray();
            }
        } else {
            if (obj instanceof Collection) {
                jsonWriter.beginArray();
                for (Object obj3 : (Collection) obj) {
                    encodeValue(obj3);
                }
                jsonWriter.endArray();
            } else if (obj instanceof Map) {
                jsonWriter.beginObject();
                // Each entry becomes a field named by its key. A key that is not a String fails
                // the cast and is reported as an EncodingException naming the key and its class.
                // With ignoreNulls set, entries with null values are left out.
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    try {
                        String name = (String) key;
                        encodeField(value, name);
                    } catch (ClassCastException e) {
                        throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
                    }
                }
                jsonWriter.endObject();
            } else {
                // The lookup uses the exact runtime class, so a subclass of a registered type
                // finds no entry and falls through to the later checks.
                Encoder encoder = (ObjectEncoder) this.objectEncoders.get(obj.getClass());
                if (encoder != null) {
                    // Object encoders write only fields, so the braces are opened and closed here,
                    // around the call.
                    jsonWriter.beginObject();
                    encoder.encode(obj, this);
                    jsonWriter.endObject();
                } else {
                    // Value encoders write one bare value through the unnamed add overloads, with
                    // no braces.
                    Encoder encoder2 = (ScalarEncoder) this.valueEncoders.get(obj.getClass());
                    if (encoder2 != null) {
                        encoder2.encode(obj, this);
                    } else if (obj instanceof Enum) {
                        // An enum implementing IntEnumValue is written as its number; any other
                        // enum is written as its constant name, so a constant RED becomes the
                        // string "RED".
                        if (obj instanceof IntEnumValue) {
                            int value2 = ((IntEnumValue) obj).getNumber();
                            checkActive();
                            jsonWriter.value((long) value2);
                        } else {
                            String strName = ((Enum) obj).name();
                            checkActive();
                            jsonWriter.value(strName);
                        }
                    } else {
                        jsonWriter.beginObject();
                        // When this is EncoderConfig's mode-0 encoder, the call throws an
                        // EncodingException naming the type after the opening brace has already
                        // been written.
                        this.defaultEncoder.encode(obj, this);
                        jsonWriter.endObject();
                    }
                }
            }
        }
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, int value) throws IOException {
        String name = field.name;
        checkActive();
        jsonWriter.name(name);
        checkActive();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, long value) throws IOException {
        String name = field.name;
        checkActive();
        jsonWriter.name(name);
        checkActive();
        jsonWriter.value(value);
        return this;
    }

    /**
     * Object values go through encodeField, so they follow ignoreNulls and the full type dispatch.
     */
    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException {
        encodeField(value, field.name);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, boolean value) throws IOException {
        String name = field.name;
        checkActive();
        jsonWriter.name(name);
        checkActive();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final ScalarEncoderContext add(String str) throws IOException {
        checkActive();
        jsonWriter.value(str);
        return this;
    }

    @Override
    public final ScalarEncoderContext add(boolean z) throws IOException {
        checkActive();
        jsonWriter.value(z);
        return this;
    }

    /**
     * Runs before writes, so a context marked inactive refuses to emit JSON.
     */
    public final void checkActive() {
        if (!this.active) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }

    /**
     * Writes a named field. With ignoreNulls set, a null value leaves out both the name and the
     * value. Otherwise the field is written as name: null.
     */
    public final JsonDataEncoderContext encodeField(Object obj, String str) throws IOException {
        if (this.ignoreNulls) {
            if (obj != null) {
                checkActive();
                this.jsonWriter.name(str);
                encodeValue(obj);
            }
            return this;
        }
        checkActive();
        this.jsonWriter.name(str);
        return encodeValue(obj);
    }
}
