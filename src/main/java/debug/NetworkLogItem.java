/*
 * Pairs a captured request with its response and full-view flag.
 */
package debug;

public final class NetworkLogItem {
    public NetworkDebugRequest request;
    public NetworkDebugResponse response;
    public boolean expanded;
}
