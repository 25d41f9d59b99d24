/*
 * Gathers top-level fragments from the newest one back, each followed by its direct child
 * fragments, and keeps those that implement BackHandleable. It sorts them with
 * FragmentOrdering.COMPARATOR and offers the press to each in turn until one returns true; the
 * activity's default back behaviour runs only if none does.
 */
package com.bellador.reader.ui.base.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.util.Collections
import unnamed.BackHandleable
import unnamed.FragmentOrdering

open class BackFragmentFragmentActivity : FragmentActivity() {
    /** Lets fragments and their child fragments handle the back press before the activity does. */
    override fun onBackPressed() {
        val fm = supportFragmentManager
        val fragments = fm.fragments
        val allFragments: MutableList<Fragment> = ArrayList(fragments.size)

        run {
            // Walking from the end puts the newest fragment first: for [A, B] where B has child C,
            // the order is B, C, A. Grandchildren are never gathered.
            var i = fragments.size
            while (--i >= 0) {
                val localFragment = fragments[i]
                if (localFragment != null) {
                    allFragments.add(localFragment)

                    val childFragmentManager = localFragment.childFragmentManager
                    var childFragments = childFragmentManager.fragments
                    if (!childFragments.isEmpty()) {
                        allFragments.addAll(childFragments)
                    }
                }
            }
        }

        // Collections.sort is stable, so fragments the comparator ranks equal keep the order
        // gathered above.
        val priorityFragments =
            ArrayList<BackHandleable>(allFragments.size)
        for (allFragment in allFragments) {
            if (allFragment !is BackHandleable) {
                continue
            }
            priorityFragments.add(allFragment)
        }


        // sort
        Collections.sort(priorityFragments, FragmentOrdering.COMPARATOR)
        var handled = false

        // handle backPressed
        // foreach and break as soon as one handles
        for (priorityFragment in priorityFragments) {
            if (priorityFragment is Fragment) {
                handled = priorityFragment.handleBackPress()
            } else if (priorityFragment is android.app.Fragment) {
                val result: Boolean =priorityFragment.getUserVisibleHint()
                if (result) {
                    handled = priorityFragment.handleBackPress()
                }
            }
            if (handled) {
                break
            }
        }

        if (!handled) {
            super.onBackPressed()
        }
    }
}
