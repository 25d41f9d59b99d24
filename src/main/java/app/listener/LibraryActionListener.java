/*
 * Callback pair for a primary and a secondary action; implementers must define both.
 */
package app.listener;

public interface LibraryActionListener {
    void onPrimaryAction();

    void onSecondaryAction();
}
