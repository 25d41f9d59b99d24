package app.db;

/** Work on the events database: apply takes the open database, or a cursor of it, and gives a result. */
public interface DatabaseAction {
    Object apply(Object target);
}
