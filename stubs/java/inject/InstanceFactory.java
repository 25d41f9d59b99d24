// Stand-in for the component factory of an unidentified library (not served here) that the shrinker merged into
// pelsafen.ObjectWrapper: builds a new instance on each call.
package inject;

public interface InstanceFactory {
    Object create();
}
