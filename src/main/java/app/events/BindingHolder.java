package app.events;

/** Holds a row's binding. */
public class BindingHolder {
    public final Object binding;

    public BindingHolder(Object binding) {
        this.binding = binding;
    }
}
