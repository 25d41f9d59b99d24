package channels

/** A conflated channel of signals: [offer] keeps only the latest one until it is received. */
class SignalChannel : BufferedChannel(-1, 1, null) {
    @Suppress("OVERRIDE_DEPRECATION")
    override fun offer(element: Any?): Boolean = trySend(element).isSuccess
}
