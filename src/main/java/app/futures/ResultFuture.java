package app.futures;

import java.util.concurrent.Future;

/** A future of an operation's result. */
public interface ResultFuture extends Future {
}
