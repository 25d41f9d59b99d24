// Stand-in for the single-value reactive source of the Instabug SDK's shaded RxJava (inside
// com.instabug.library:instabug-core), which no registry here serves: a value worked out when it is asked for.
package reactive;

import java.util.concurrent.Callable;

public class ReactiveSource<T> {
    private final Callable<T> source;

    public ReactiveSource(Callable<T> source) {
        this.source = source;
    }

    /** Works the value out and waits for it; a failure is thrown as it is. */
    public T blockingValue() throws Exception {
        return source.call();
    }
}
