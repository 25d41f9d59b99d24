package app.notifications2;

/**
 * What a message dialog (MessageRequest) runs when its button is pressed; positive tells the
 * confirming button from the other.
 */
public interface NotificationClickAction {
    void handle(boolean positive);
}
