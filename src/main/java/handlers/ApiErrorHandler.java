package handlers;

/**
 * The common type of the reader's events (app.reader.events.*): each event extends it, and an
 * EventHolder carries one through the event bus to the application's handler.
 */
public abstract class ApiErrorHandler {
}
