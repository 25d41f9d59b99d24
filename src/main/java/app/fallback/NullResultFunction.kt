package app.fallback

/**
 * Function that always returns null.
 */
object NullResultFunction : () -> Any? {

    override fun invoke(): Any? {
        // Stateless, so the single shared instance can be handed to any caller that wants a null
        // result.
        return null
    }
}
