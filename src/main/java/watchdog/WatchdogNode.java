package watchdog;

/**
 * A node of the timeout queue that WatchdogThread serves, sorted by deadline behind the sentinel
 * head. Callers hold the WatchdogNode.class lock around popNext.
 */
public class WatchdogNode {
    /** How long the watchdog waits on an empty queue before it hands the head back and ends. */
    private static final long IDLE_TIMEOUT_MILLIS = 60_000L;

    public static WatchdogNode head;

    public WatchdogNode next;
    /** The System.nanoTime() value at which this node times out. */
    public long timeoutAt;

    /** What a node does when its deadline passes; the plain node does nothing. */
    public void timedOut() {
    }

    /**
     * The first node whose deadline has passed, unlinked from the queue; null when the caller
     * should ask again (a wait ended early); head when the queue stayed empty for the idle timeout.
     */
    public static WatchdogNode popNext() throws InterruptedException {
        if (head == null) {
            head = new WatchdogNode();
        }
        WatchdogNode node = head.next;
        if (node == null) {
            long start = System.nanoTime();
            WatchdogNode.class.wait(IDLE_TIMEOUT_MILLIS);
            boolean idle = head.next == null && System.nanoTime() - start >= IDLE_TIMEOUT_MILLIS * 1_000_000L;
            return idle ? head : null;
        }
        long waitNanos = node.timeoutAt - System.nanoTime();
        if (waitNanos > 0) {
            WatchdogNode.class.wait(waitNanos / 1_000_000L, (int) (waitNanos % 1_000_000L));
            return null;
        }
        head.next = node.next;
        node.next = null;
        return node;
    }
}
