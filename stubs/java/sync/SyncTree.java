package sync;

import nodes.Node;

/** Stand-in for Firebase's local copy of the realtime database (Firebase is not served): the node stored at a path. */
public abstract class SyncTree {
    public abstract Node nodeAt(Path path);
}
