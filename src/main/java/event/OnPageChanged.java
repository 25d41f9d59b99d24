/*
 * Event carrying a page number, stored without range checks.
 */
package event;

public final class OnPageChanged extends Event {
    public final int page;

    public OnPageChanged(int p) {
        this.page = p;
    }
}
