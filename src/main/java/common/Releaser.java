package common;

/** Releases what it holds. */
public interface Releaser {
    void release();
}
