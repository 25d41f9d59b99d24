package app.dispatch4;

/** Takes one result. */
public interface ResultAcceptor {
    void accept(Object obj);
}
