package app.http;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Converts the bodies Gson cannot: a String response is the body text as sent, a JSONObject one is
 * parsed by org.json (an empty body gives an empty object), and a JSONObject request body is sent as
 * its JSON text. Every other type is left to the Gson converter added after this one.
 */
public final class ApiConverterFactory extends Converter.Factory {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type == String.class) {
            return ResponseBody::string;
        }
        if (type == JSONObject.class) {
            return body -> {
                String text = body.string();
                try {
                    return text.trim().isEmpty() ? new JSONObject() : new JSONObject(text);
                } catch (JSONException e) {
                    throw new IOException(e);
                }
            };
        }
        return null;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        if (type == JSONObject.class) {
            return (Converter<JSONObject, RequestBody>) value -> RequestBody.create(value.toString(), JSON);
        }
        return null;
    }
}
