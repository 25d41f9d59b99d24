package app.codec;

import android.util.JsonReader;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the parts of a crash report from JSON and writes a report back as JSON text. A part with
 * no decoder of its own is read as plain JSON values: objects become maps, arrays lists.
 */
public final class ReportJson {
    public static final Encoder JSON_ENCODER = new Encoder();

    private ReportJson() {
    }

    public static Object parseEntry(JsonReader in) throws IOException {
        return readValue(in);
    }

    public static Object parseElement(JsonReader in) throws IOException {
        return readValue(in);
    }

    public static Object parseItem(JsonReader in) throws IOException {
        return readValue(in);
    }

    public static Object parseFrame(JsonReader in) throws IOException {
        return readValue(in);
    }

    /** Reads a JSON array, each element with the given decoder. */
    public static List parseList(JsonReader in, JsonDecoder decoder) throws IOException {
        ArrayList list = new ArrayList();
        in.beginArray();
        while (in.hasNext()) {
            list.add(decoder.read(in));
        }
        in.endArray();
        return list;
    }

    private static Object readValue(JsonReader in) throws IOException {
        switch (in.peek()) {
            case BEGIN_OBJECT: {
                Map<String, Object> map = new LinkedHashMap<>();
                in.beginObject();
                while (in.hasNext()) {
                    map.put(in.nextName(), readValue(in));
                }
                in.endObject();
                return map;
            }
            case BEGIN_ARRAY: {
                List<Object> list = new ArrayList<>();
                in.beginArray();
                while (in.hasNext()) {
                    list.add(readValue(in));
                }
                in.endArray();
                return list;
            }
            case BOOLEAN:
                return in.nextBoolean();
            case NUMBER: {
                String number = in.nextString();
                try {
                    return Long.parseLong(number);
                } catch (NumberFormatException e) {
                    return Double.parseDouble(number);
                }
            }
            case NULL:
                in.nextNull();
                return null;
            default:
                return in.nextString();
        }
    }

    /** Writes a report object as JSON text. */
    public static final class Encoder {
        private final Gson gson = new Gson();

        public String encode(Object report) {
            return gson.toJson(report);
        }
    }
}
