package app.persistence

/**
 * Two values kept together: the chosen one and what goes with it (a master key alias and its key,
 * a current sort option and the list it was picked from).
 */
class MasterKeyHandle(@JvmField val current: Any?, @JvmField val items: Any?) {
    /** The alias of a master key; the same value as [current]. */
    @JvmField
    val keyAlias: Any? = current
}
