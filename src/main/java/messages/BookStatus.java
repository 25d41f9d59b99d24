package messages;

import java.util.HashMap;

/**
 * The report of one book load: an empty message on success, else what went wrong; the book's
 * character and word counts, and how many spans of each kind it has.
 */
public final class BookStatus {
    public String message;
    public int charCount;
    public int tokenCount;
    public final HashMap<String, Integer> counts = new HashMap<>();

    public BookStatus(int charCount) {
        this.message = "";
        this.charCount = charCount;
    }

    public BookStatus(String message) {
        this.message = message;
    }
}
