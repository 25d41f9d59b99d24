package app.bind;

/** The set a binding list's items belong to. */
public class BindingSet {
}
