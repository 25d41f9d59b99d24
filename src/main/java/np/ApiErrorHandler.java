package np;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Collections;
import java.util.List;

import books.AuthorInfo;
import books.Category;
import books.PublisherRef;

/**
 * Converters of local_book's JSON text columns (categories, authors, publisher). An empty or null
 * column reads back as an empty list, or a publisher with empty id and name.
 */
public final class ApiErrorHandler {
    private static final Gson GSON = new Gson();

    private ApiErrorHandler() {
    }

    public static List<Category> parseCategories(String json) {
        if (json == null || json.isEmpty()) {
            return Collections.emptyList();
        }
        List<Category> list = GSON.fromJson(json, new TypeToken<List<Category>>() {}.getType());
        return list != null ? list : Collections.emptyList();
    }

    public static List<AuthorInfo> parseAuthors(String json) {
        if (json == null || json.isEmpty()) {
            return Collections.emptyList();
        }
        List<AuthorInfo> list = GSON.fromJson(json, new TypeToken<List<AuthorInfo>>() {}.getType());
        return list != null ? list : Collections.emptyList();
    }

    public static PublisherRef parsePublisher(String json) {
        PublisherRef publisher = json == null || json.isEmpty() ? null : GSON.fromJson(json, PublisherRef.class);
        return publisher != null ? publisher : new PublisherRef("", "");
    }

    /** The column text of a list or publisher: its JSON, or "" for null. */
    public static String toColumn(Object value) {
        return value == null ? "" : GSON.toJson(value);
    }
}
