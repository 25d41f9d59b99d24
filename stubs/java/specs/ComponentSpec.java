// Stand-in for the component description of an unidentified library (not served here) that the shrinker merged into
// pelsafen.ObjectWrapper: the component and the options an instance is built from.
package specs;

public class ComponentSpec {
    public Object component;
    public Object options;

    public ComponentSpec(Object component, Object options) {
        this.component = component;
        this.options = options;
    }
}
