package kh;

/** Listener of an animation task's result. */
public interface y_2 {
    void onResult(Object result);
}
