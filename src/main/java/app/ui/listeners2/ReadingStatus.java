/*
 * Reading states with integer codes: three run from 0 to 2, while NONE uses 10.
 */
package app.ui.listeners2;

public enum ReadingStatus {
    TO_BE_READ_OR_LISTEN(0),
    READING_OR_LISTENING_NOW(1),
    READ_OR_LISTENED(2),
    NONE(10);

    public final int value;

    private ReadingStatus(int value) {
        this.value = value;
    }
}
