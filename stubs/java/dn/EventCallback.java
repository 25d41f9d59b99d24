// Stand-in for a Flutter channel handler under the name the app's merged class uses (the Flutter
// embedding is not served): it keeps its owner and kind; with no Flutter engine nothing calls it.
package dn;

public final class EventCallback {
    public final Object owner;
    public final int kind;

    public EventCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
