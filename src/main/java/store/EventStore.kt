package store

/** Where events wait to be sent; [runCriticalSection] runs a change of it in one transaction. */
interface EventStore {
    fun <T> runCriticalSection(section: () -> T): T
}
