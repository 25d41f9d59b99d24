package logging

/** A one-argument callback, under the name the session code uses. */
typealias ValueConsumer<T> = androidx.core.util.Consumer<T>
