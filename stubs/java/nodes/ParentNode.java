package nodes;

import sync.DeferredChildVisitor;

/** Stand-in for a node with children in Firebase's realtime database tree (Firebase is not served). */
public abstract class ParentNode implements Node {
    public abstract void forEachChild(DeferredChildVisitor visitor, boolean reverse);
}
