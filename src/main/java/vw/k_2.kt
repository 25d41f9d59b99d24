package vw

/** kotlin.coroutines.CoroutineContext under the name R8 gave it. */
typealias k_2 = kotlin.coroutines.CoroutineContext
