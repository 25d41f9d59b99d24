package app.requests;

/** A request that is waiting to be sent. */
public class PendingRequest {
}
