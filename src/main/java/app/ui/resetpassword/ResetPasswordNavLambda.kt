package app.ui.resetpassword

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDeepLinkBuilder
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.fragment.findNavController
import androidx.navigation.methodMap
import androidx.navigation.methodSignature
import com.bellador.app.ui.fragments.auth.presentation.reset_password.ResetPasswordFragment
import kotlin.jvm.internal.Lambda

/**
 * Fragment callbacks selected by [switchId]: 0 yields the navigation arguments,
 * 1 navigates up, any other value submits the password reset.
 */
internal class ResetPasswordNavLambda(
    private val fragment: ResetPasswordFragment,
    private val switchId: Int,
) : Lambda<Any>(0),
    () -> Any {
    /**
     * A switchId of 1 navigates up. Any other value submits the reset with false; invoke only
     * reaches this for values other than 0.
     */
    fun invoke2() {
        when (switchId) {
            1 -> handleDeepLink()
            else -> fragment.submitPasswordReset(false)
        }
    }

    override fun invoke(): Any =
        when (switchId) {
            0 -> {
                val navArgsClass = ResetPasswordFragmentArgs::class
                val arguments = fragment.requireArguments()
                // The fromBundle method is looked up once per class and cached
                var method = methodMap[navArgsClass]
                if (method == null) {
                    method = navArgsClass.java.getMethod("fromBundle", *methodSignature)
                    methodMap[navArgsClass] = method
                }
                // fromBundle is static, so it is invoked with a null receiver and the fragment's
                // arguments.
                method!!.invoke(null, arguments) as ResetPasswordFragmentArgs
            }
            else -> invoke2()
        }

    private fun handleDeepLink() {
        val navController = fragment.findNavController()
        // With only this destination on the back stack, going up must leave the current activity.
        // Otherwise a plain pop is enough.
        if (navController.destinationCountOnBackStack == 1) {
            // No deep-link ids extra means the activity was not started through a deep link.
            if (navController.activity
                    ?.intent
                    ?.extras
                    ?.getIntArray("android-support-nav:controller:deepLinkIds") == null
            ) {
                // Launched with something other than a deep link so we need to manually
                // populate the back queue with a synthetic deep link
                val currentDestination = navController.currentDestination!!
                var destinationId = currentDestination.id
                var parent: NavGraph? = currentDestination.parent
                while (parent != null) {
                    // Climbs parent graphs until one whose start destination is not the child just
                    // left; that graph becomes the up target. If every level is its graph's start
                    // destination, the loop ends and nothing is navigated.
                    if (parent.startDestinationId != destinationId) {
                        val args =
                            Bundle()
                        // The launching intent is passed on only when it carries data, so the
                        // target can match the same deep link again.
                        if (navController.activity != null &&
                            navController.activity
                                ?.intent != null &&
                            navController.activity!!
                                .intent
                                .data != null
                        ) {
                            args.putParcelable(
                                "android-support-nav:controller:deepLinkIntent",
                                navController.activity!!.intent,
                            )
                            val graph = navController.graph
                            val deepLinkIntent = navController.activity!!.intent
                            val deepLinkMatch = graph.matchDeepLink(NavDeepLinkRequest(deepLinkIntent))
                            if (deepLinkMatch != null) {
                                // Matched deep-link arguments are merged with the destination's
                                // default arguments.
                                args.putAll(
                                    deepLinkMatch.destination.addInDefaultArgs(
                                        deepLinkMatch.matchingArgs,
                                    ),
                                )
                            }
                        }
                        NavDeepLinkBuilder(
                            navController,
                        )
                            .setDestination(parent.id)
                            .setArguments(args)
                            .createTaskStackBuilder()
                            .startActivities()
                        // Finishing this activity leaves the newly started task stack in its
                        // place.
                        navController.activity?.finish()
                        return
                    }
                    destinationId = parent.id
                    parent = parent.parent
                }
                return
            }
            if (navController.deepLinkHandled) {
                // Relaunch the explicit deep link stack up to the level above the current destination
                val intent =
                    navController.activity!!.intent
                val extras = intent.extras!!
                val deepLink =
                    extras
                        .getIntArray("android-support-nav:controller:deepLinkIds")!!
                        .toMutableList()
                val deepLinkArgsList =
                    extras.getParcelableArrayList<Bundle>(
                        "android-support-nav:controller:deepLinkArgs",
                    )
                // Drop the leaf destination; only the destinations above it are relaunched
                var leafDestinationId = deepLink.removeLast()
                deepLinkArgsList?.removeLast()
                // If the leaf was the only id, there is nothing above it and no navigation
                // happens.
                if (deepLink.isNotEmpty()) {
                    val leafDestination = navController.graph.findDestination(leafDestinationId)
                    if (leafDestination is NavGraph) {
                        leafDestinationId = leafDestination.findStartDestination().id
                    }
                    val matchingDeepLink =
                        navController.currentDestination?.id == leafDestinationId
                    // The stack is relaunched only while the user is still on the deep link's leaf
                    // destination.
                    if (matchingDeepLink) {
                        val navDeepLinkBuilder = NavDeepLinkBuilder(navController)
                        val bundle =
                            bundleOf(
                                "android-support-nav:controller:deepLinkIntent" to intent,
                            )
                        val bundle2 =
                            extras
                                .getBundle("android-support-nav:controller:deepLinkExtras")
                        if (bundle2 != null) bundle.putAll(bundle2)
                        navDeepLinkBuilder.setArguments(bundle)
                        // Argument bundles line up with destination ids by index; with no argument
                        // list, each destination gets null arguments.
                        deepLink.forEachIndexed { index, dest ->
                            navDeepLinkBuilder.addDestination(dest, deepLinkArgsList?.get(index))
                        }
                        navDeepLinkBuilder.createTaskStackBuilder().startActivities()
                        navController.activity?.finish()
                    }
                }
            }
        } else {
            navController.popBackStack()
        }
    }
}
