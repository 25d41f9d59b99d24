package bookbutton;

/** An action a book button runs when pressed. */
public interface ActionCallback {
    void run();
}
