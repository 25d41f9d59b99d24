package components;

/** The component that prepares sessions. */
public interface SessionComponent {
}
