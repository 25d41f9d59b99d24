package app.persistence

import com.bellador.app.model.api.response.SortOption

/**
 * Two values kept together: the chosen one and what goes with it (a master key alias and its key,
 * a current sort option and the list it was picked from).
 */
class MasterKeyHandle(@JvmField val current: Any?, @JvmField val items: Any?) {
    /** The alias of a master key; the same value as [current]. */
    @JvmField
    val keyAlias: Any? = current

    /** As a sort group: the default (initially chosen) option, [current]. */
    val defaultOption: SortOption? = current as? SortOption

    /** As a sort group: the chosen option, [current]. */
    val selected: SortOption? = current as? SortOption

    /** As a sort group: the options to choose from, [items]. */
    @Suppress("UNCHECKED_CAST")
    val options: ArrayList<SortOption>? = items as? ArrayList<SortOption>
}
