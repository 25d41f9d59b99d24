package uy;

import java.io.IOException;

/** A retrofit call that turns the raw okhttp response into the app's typed response. */
public interface ApiRequest<T> extends ApiCall<T> {
    ApiResponse<T> parseResponse(okhttp3.Response rawResponse) throws IOException;
}
