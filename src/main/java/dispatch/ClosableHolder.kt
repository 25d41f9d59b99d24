package dispatch

/** A gate that a waiting thread blocks on until open() is called. */
typealias ClosableHolder = androidx.media3.common.util.ConditionVariable
