package provider;

import nodes.ChildKey;
import nodes.Node;

/**
 * Stand-in for Firebase's value provider of the realtime database (Firebase is not served): gives
 * the stored node at a location and the provider of a child. showDebugColors is the reader's flag
 * for coloured debug spans that the shrinker merged into this class; it is off unless set.
 */
public abstract class NodeValueProvider {
    public static boolean showDebugColors;

    public abstract Node node();

    public abstract NodeValueProvider getImmediateChild(ChildKey key);
}
