/*
 * Implements several one-argument callbacks in one class: kind picks the behaviour, and the
 * meaning of the captured first, second and third values depends on that kind. The Any? invoke
 * dispatches on kind and returns Unit or, for kind 2, a back stack entry or null. Kinds 5 and 6
 * forward to invoke(Int), while kinds 1, 8 and any other kind forward to invoke(Throwable?). Kind
 * 0 is the frame body that u1_2 schedules each frame, passing its own reusable lists; it
 * recomposes in passes until none remain and then applies the results.
 */
package u

import android.os.Bundle
import android.os.Trace
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.bookdetails2.ZoomableImageFragment
import app.content.adapter.IndicatorAdapter
import app.content.adapter.ListDiffCallback
import app.content.adapter.MultiTypeAdapter
import app.library.adapter2.LibraryMultiTypeAdapter
import app.registration.AuthViewModel
import app.auth.state.NavigateToVerification
import app.auth.state.OnToggleLoading
import app.auth.state.ShowMessage
import app.util4.AppUtils
import com.bellador.app.MainApplication
import com.bellador.app.R
import com.bellador.app.repo.local_db.room.model.LocalBook
import kotlin.jvm.internal.Lambda

// Several single-argument callbacks sharing one class; [kind] selects the behaviour.
class t1_2(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) :
    Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Each branch casts p0 and the captured values to what its kind expects, so a mismatched kind
     * and argument fails with ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? = when (kind) {
        // Frame callback: runs animations, then recomposes and applies invalidated compositions
        0 -> {
            // The frame time arrives boxed as a Number and is read as nanoseconds.
            val frameTimeNanos = (p0 as Number).toLong()
            val recomposer = first as Recomposer
            if (recomposer.a.c()) {
                Trace.beginSection("Recomposer:animation")
                try {
                    recomposer.a.d(frameTimeNanos)
                    fr.b_2.j()
                } finally {
                    // Ending the trace in finally keeps begin and end sections paired even when
                    // the animation step throws.
                    Trace.endSection()
                }
            }
            // Both lists belong to the caller and are reused across frames, so every use below
            // clears them before returning.
            val toRecompose = second as MutableList<i0_2>
            val toApply = third as MutableList<i0_2>
            Trace.beginSection("Recomposer:recompose")
            try {
                // Copying and clearing under the same lock on recomposer.d means an invalidation
                // added concurrently lands either in this batch or in the next one.
                synchronized(recomposer.d) {
                    Recomposer.f(recomposer)
                    val invalidations = recomposer.i
                    for (index in 0 until invalidations.size) {
                        toRecompose.add(invalidations[index] as i0_2)
                    }
                    recomposer.i.clear()
                }
                // alreadyComposed records every composition handled this frame, so the follow-up
                // scan never queues one of them again.
                val modifiedValues = v.b_2()
                val alreadyComposed = v.b_2()
                // Passes repeat until a pass queues nothing; for example, if recomposing A
                // modifies a value that B observes while B was not invalidated, a second pass
                // recomposes B.
                while (toRecompose.isNotEmpty()) {
                    try {
                        for (index in 0 until toRecompose.size) {
                            val composition = toRecompose[index]
                            alreadyComposed.add(composition)
                            // A non-null result is queued for the apply phase; a null result needs
                            // no apply.
                            val recomposed = Recomposer.e(recomposer, composition, modifiedValues)
                            if (recomposed != null) {
                                toApply.add(recomposed)
                            }
                        }
                    } finally {
                        // Clearing in finally empties the reused list even if a recompose throws.
                        toRecompose.clear()
                    }
                    // Compositions not yet composed that observe a modified value also need recomposing
                    if (modifiedValues.b > 0) {
                        synchronized(recomposer.d) {
                            val known = recomposer.g
                            for (index in 0 until known.size) {
                                val composition = known[index] as i0_2
                                if (!alreadyComposed.contains(composition)) {
                                    val impl = composition as f0_2
                                    val iterator = modifiedValues.iterator()
                                    while (iterator.hasNext()) {
                                        val value = iterator.next()
                                        // The scan stops at the first modified value that either
                                        // impl.h or impl.i finds at a non-negative index, so each
                                        // composition is queued at most once per scan.
                                        if (impl.h.c(value) >= 0 || impl.i.c(value) >= 0) {
                                            toRecompose.add(composition)
                                            break
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Applying starts only after every recompose pass has finished.
                if (toApply.isNotEmpty()) {
                    try {
                        for (index in 0 until toApply.size) {
                            (toApply[index] as f0_2).d()
                        }
                    } finally {
                        toApply.clear()
                    }
                }
                synchronized(recomposer.d) {
                    recomposer.h()
                }
            } finally {
                Trace.endSection()
            }
        }
        1 -> {
            // Kind 1 is handled by the Throwable overload.
            invoke(p0 as Throwable?)
            Unit
        }
        // Navigates a back stack entry's destination and returns the resulting entry
        2 -> {
            // An entry with a null destination yields null without calling the navigator.
            val backStackEntry = p0 as n5.n_2
            val destination = backStackEntry.c
            if (destination == null) {
                null
            } else {
                val navigator = first as n5.s0_2
                val navOptions = second as n5.h0_2?
                a0.c_2.y(third)
                val arguments = backStackEntry.d
                val navigated = navigator.c(destination, arguments, navOptions)
                // There are three outcomes: null from the navigator gives null, the same
                // destination returns the original entry unchanged, and a different destination
                // builds a new entry from a bundle created from the original arguments.
                if (navigated == null) {
                    null
                } else if (navigated == destination) {
                    backStackEntry
                } else {
                    val state = navigator.b()
                    val bundle = navigated.g(arguments)
                    val controller = state.h
                    on.f_2.t(controller.a, navigated, bundle, controller.i(), controller.o)
                }
            }
        }
        // Shows at most 20 local books and toggles the goal view
        3 -> {
            // The list is capped at 20 items, so 35 books give the first 20 and 7 give all 7;
            // copying also detaches the result from the subList view of the caller's list.
            val rw = ArrayList<LocalBook>(if ((p0 as List<LocalBook>).size >= 20) p0.subList(0, 20) else p0)
            val a = first as MultiTypeAdapter

            // The diff is computed against the adapter's current items, before they are replaced
            // below.
            val diffUtilCallback2 = ListDiffCallback(rw, a.items)
            val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(diffUtilCallback2)
            diffResult.dispatchUpdatesTo(a)
            // If the first book's id changes, for example after a newly added book moves to the
            // top, the list scrolls back to position 0.
            if (rw.isNotEmpty() && a.items.isNotEmpty() && rw[0].id != a.items[0].id) {
                (second as RecyclerView).scrollToPosition(0)
            }
            a.items = rw
            val goalTextView: View? = third as View?
            if (goalTextView != null && goalTextView.height == 0 && rw.size > 0) {
                if (goalTextView.visibility == View.GONE) {
                    goalTextView.visibility = View.VISIBLE
                    goalTextView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            } else if (rw.size == 0 && goalTextView != null && goalTextView.visibility == View.VISIBLE) {
                goalTextView.visibility = View.GONE
                goalTextView.layoutParams?.height = 0
                goalTextView.invalidate()
                // Setting the height to 0 alone does not re-measure the view, so invalidate and
                // requestLayout follow.
                goalTextView.requestLayout()
            }
            Unit
        }
        // Result of the e-mail existence check during registration
        4 -> {
            val hasEmail = p0 as Boolean
            val viewModel = this.first as AuthViewModel
            // Loading is switched off in both outcomes, before the message or navigation state is
            // emitted.
            viewModel.state.e(OnToggleLoading(false))
            if (hasEmail) {
                viewModel.state.e(ShowMessage(MainApplication.appContext!!.getString(R.string.email_already_exist)))
            } else {
                // second and third are the two strings passed to verification.
                viewModel.state.e(NavigateToVerification(this.second as String, this.third as String))
            }
            Unit
        }
        5 -> {
            invoke((p0 as Number).toInt())
            Unit
        }
        6 -> {
            // Kind 6 reaches the else branch of invoke(Int).
            invoke((p0 as Number).toInt())
            Unit
        }
        // Kind 7 first calls the optional two-argument function with second and true, then passes
        // p0 to third.
        7 -> {
            (first as Function2<Any?, Any?, Any?>?)?.invoke(second, true)
            (third as Function1<Any?, Any?>).invoke(p0)
            Unit
        }
        8 -> {
            // Kind 8 and any unlisted kind both end in the Throwable overload.
            invoke(p0 as Throwable?)
            Unit
        }
        else -> {
            invoke(p0 as Throwable?)
            Unit
        }
    }

    fun invoke(index: Int) {
        when (kind) {
            // Opens the zoomable image viewer for the current page, otherwise scrolls to the clicked page
            5 -> {
                val adapter = first as LibraryMultiTypeAdapter
                val pager = third as ViewPager2
                // The clicked index is compared with the real position of the page now shown.
                val realPosition = adapter.getRealPosition(pager.currentItem)
                if (index == realPosition) {
                    @Suppress("UNCHECKED_CAST")
                    val imageUrls = second as List<String>?
                    val activity = AppUtils.asFragmentActivity(null)
                    // Nothing happens when no activity is obtained.
                    if (activity != null) {
                        val trans = activity.supportFragmentManager.beginTransaction()
                        // Transition animations are set only when AppUtils.isEInkSupported returns
                        // false.
                        if (!AppUtils.isEInkSupported(activity)) {
                            trans.setCustomAnimations(
                                R.anim.slide_in_bottom, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_bottom
                            )
                        }
                        // Add the transaction to the back stack so the user can navigate back
                        trans.addToBackStack(null)
                        // The fragment is added on top of android.R.id.content, the activity's
                        // content root.
                        trans.add(android.R.id.content, ZoomableImageFragment().apply {
                            arguments = Bundle().apply {
                                // A null URL list is stored as an empty list.
                                putStringArrayList("imageUrlsArg", ArrayList(imageUrls ?: emptyList()))
                                putInt("selectedIndexArg", index)
                            }
                        }, null)
                        trans.commit()
                    }
                } else {
                    // The pager moves by the same offset as in the real list: with index 3, real
                    // position 1 and current item 501, it moves to 503.
                    pager.setCurrentItem(index - realPosition + pager.currentItem, true)
                }
            }

            else -> {
                // The indicator selects the next real position, wrapping around: with 4 items,
                // real position 3 selects (3+1)%4 = 0.
                val i2 = (this.first as LibraryMultiTypeAdapter).getRealPosition(index)
                (this.third as IndicatorAdapter).setSelectedPosition((i2 + 1) % (this.second as List<*>).size)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun invoke(e: Throwable?) {
        when (kind) {
            // Completion: report, close the queue and hand every pending message to the undelivered handler
            1 -> {
                (first as Function1<Throwable?, Any?>).invoke(e)
                val actor = second as cg.r_2
                (actor.d as px.h_2).g(e)
                while (true) {
                    // A px.j_2 result counts as null, so the loop ends on it as well as on a real
                    // null.
                    var message: Any? = (actor.d as px.h_2).c()
                    if (message is px.j_2) {
                        message = null
                    }
                    if (message == null) {
                        break
                    }
                    (third as Function2<Any?, Throwable?, Any?>).invoke(message, e)
                }
            }
            8 -> {
                // The comparison is by identity, so kind 8 does nothing only when first is exactly
                // px.f_2.l.
                if (first !== px.f_2.l) {
                    (second as px.d_2).c
                    a0.c_2.y(third)
                    throw NullPointerException()
                }
            }
            else -> {
                val exception = l5.b_2.k(first as Function1<Any?, Unit>, second, null)
                // Only a non-null result from l5.b_2.k is passed on with the CoroutineContext held
                // in third.
                if (exception != null) {
                    l5.b_2.U(third as kotlin.coroutines.CoroutineContext, exception)
                }
            }
        }
    }

    /**
     * The constructor reorders its arguments so the list becomes second and the pager third, as
     * the kind 5 casts expect.
     */
    constructor(adapter: LibraryMultiTypeAdapter, pager: ViewPager2, list: List<String>?) :
        this(adapter, list, pager, 5)
}
