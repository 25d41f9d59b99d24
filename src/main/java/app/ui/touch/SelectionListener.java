package app.ui.touch;

/** The target of a drag gesture's action (DragState.attach hands it to TouchListener). */
public interface SelectionListener {
}
