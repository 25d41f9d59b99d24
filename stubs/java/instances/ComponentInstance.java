// Stand-in for the component instance of an unidentified library (not served here) that the shrinker merged into
// pelsafen.ObjectWrapper: one instance of a component with its options.
package instances;

import components.Component;
import options.Options;

public class ComponentInstance {
    public final Component component;
    public final Options options;

    public ComponentInstance(Component component, Options options) {
        this.component = component;
        this.options = options;
    }
}
