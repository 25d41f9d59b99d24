package app.requests;

/** The answer to a PendingRequest. */
public class PendingResponse {
}
