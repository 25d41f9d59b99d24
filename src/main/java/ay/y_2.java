package ay;

import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

/** okhttp3.HttpUrl under its minified name: h = get(url), d = uri, p = url, g = query names and values (null without a query). */
public final class y_2 {
    public final HttpUrl url;
    public final List<String> g;

    public y_2(HttpUrl url) {
        this.url = url;
        if (url.encodedQuery() == null) {
            this.g = null;
        } else {
            this.g = new ArrayList<>();
            for (int i = 0; i < url.querySize(); i++) {
                g.add(url.queryParameterName(i));
                g.add(url.queryParameterValue(i));
            }
        }
    }

    public static y_2 h(String url) {
        return new y_2(HttpUrl.get(url));
    }

    public URI d() {
        return url.uri();
    }

    public URL p() {
        return url.url();
    }

    /** Writes names and values as name=value pairs joined by '&' (a null value writes the name alone). */
    public static void i(StringBuilder out, List<String> namesAndValues) {
        for (int i = 0; i < namesAndValues.size(); i += 2) {
            if (i > 0) {
                out.append('&');
            }
            out.append(namesAndValues.get(i));
            if (namesAndValues.get(i + 1) != null) {
                out.append('=').append(namesAndValues.get(i + 1));
            }
        }
    }
}
