// Stand-in for the component type of an unidentified library (not served here) that the shrinker merged into
// pelsafen.ObjectWrapper; only its name is used there.
package components;

public class Component {
}
