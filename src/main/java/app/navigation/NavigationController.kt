package app.navigation

/** A navigation host's graph and its back stack, entries oldest first. */
class NavigationController(@JvmField val graph: Any?, @JvmField val backStack: List<Any?>)

/** What a [NavigationController] holds at one moment: its graph and a copy of its back stack. */
class NavControllerSnapshot(@JvmField val graph: Any?, backStack: List<Any?>) {
    @JvmField
    val backStack: List<Any?> = ArrayList(backStack)
}
