package parser;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** Reads one value of an animation's JSON (a gradient's stops) at the given scale. */
public interface Builder {
    Object readGradient(JsonReader reader, float scale) throws IOException;
}
