package app.search2

import kotlin.jvm.internal.b0_2

/**
 * Pairs the fragment with a b0_2 value and holds no logic.
 */
internal class FragmentPropertyHolder(
    val fragment: SearchContentFragment,
    val property: b0_2
)
