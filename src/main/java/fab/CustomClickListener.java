package fab;

/**
 * The click listener a DraggableFloatingActionButton holds; it is a TaskDispatcher whose target is
 * the ContextGetter to call on a click.
 */
public interface CustomClickListener {
}
