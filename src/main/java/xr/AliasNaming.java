package xr;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Field;

/**
 * Gson reads only its own SerializedName; the models name their fields with aliases of it (xr.c_2,
 * xr.SerializedName, json.SerializedName, serialization.SerializedName). This strategy gives Gson those names.
 */
public final class AliasNaming implements FieldNamingStrategy {
    public static final AliasNaming INSTANCE = new AliasNaming();

    /** A GsonBuilder that reads the aliases; build every Gson of the app from it. */
    public static GsonBuilder builder() {
        return new GsonBuilder().setFieldNamingStrategy(INSTANCE);
    }

    public static Gson gson() {
        return builder().create();
    }

    @Override
    public String translateName(Field f) {
        c_2 a = f.getAnnotation(c_2.class);
        if (a != null) return a.value();
        SerializedName b = f.getAnnotation(SerializedName.class);
        if (b != null) return b.value();
        json.SerializedName c = f.getAnnotation(json.SerializedName.class);
        if (c != null) return c.value();
        serialization.SerializedName d = f.getAnnotation(serialization.SerializedName.class);
        if (d != null) return d.value();
        return FieldNamingPolicy.IDENTITY.translateName(f);
    }
}
