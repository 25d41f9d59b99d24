package sync;

import java.util.Map;

import holders.ResultHolder;
import provider.NodeValueProvider;

/**
 * Stand-in for Firebase's visitor that resolves server values in the children of a node (Firebase
 * is not served): it keeps the provider, the server values and the holder of the rebuilt node.
 */
public final class DeferredChildVisitor {
    public final NodeValueProvider provider;
    public final Map<String, Object> serverValues;
    public final ResultHolder holder;

    public DeferredChildVisitor(NodeValueProvider provider, Map<String, Object> serverValues, ResultHolder holder) {
        this.provider = provider;
        this.serverValues = serverValues;
        this.holder = holder;
    }
}
