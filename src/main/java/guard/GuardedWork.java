package guard;

/** Work that runs inside a guarded section and gives a result. */
public interface GuardedWork {
    Object execute();
}
