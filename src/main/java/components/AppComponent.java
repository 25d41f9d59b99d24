package components;

/** Marks a class that the start sets up as one of the app's components; it declares no members. */
public interface AppComponent {
}
