package common;

/** A deep-link service's error, with its message. */
public final class LinkError {
    public final String message;

    public LinkError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
