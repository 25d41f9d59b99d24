package app.actions;

/** Marks a screen that handles the primary and secondary actions of its sheet (see LibraryActionListener). */
public interface ActionListener {
}
