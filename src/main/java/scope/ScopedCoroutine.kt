package scope

/** A coroutine that runs a scope inside its parent's job (coroutineScope, withContext...). */
interface ScopedCoroutine
