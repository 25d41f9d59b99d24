package nx

/** kotlinx.coroutines.CoroutineScope under the name R8 gave it. */
typealias b0_2 = kotlinx.coroutines.CoroutineScope
