package app.navhost

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** Finds the navigation controller of an activity's navigation host. */
object NavigationFinder {
    /** Throws IllegalStateException when the activity holds no NavHostFragment. */
    @JvmStatic
    fun find(activity: FragmentActivity): NavController {
        val host = activity.supportFragmentManager.fragments.firstOrNull { it is NavHostFragment } as NavHostFragment?
            ?: throw IllegalStateException("Activity $activity does not have a NavHostFragment")
        return host.navController
    }
}
