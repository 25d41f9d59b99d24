package coroutine

/** An element of a coroutine context, under the name the flow checks use. */
typealias ContextElement = kotlin.coroutines.CoroutineContext.Element
