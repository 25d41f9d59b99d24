package concurrent

/** Guava's future that takes completion listeners, under the name the session code uses. */
typealias ObservableFuture<T> = com.google.common.util.concurrent.ListenableFuture<T>

/** Guava's future that its producer completes by hand. */
typealias ResultFuture<T> = com.google.common.util.concurrent.SettableFuture<T>
