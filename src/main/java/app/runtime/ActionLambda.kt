/*
 * A two-argument callback holds one target and an integer kind. On invoke it runs one of several
 * unrelated behaviours chosen by that kind, casting the target and both arguments to the types
 * that behaviour expects. The behaviours are: pruning observed item stores under a lock, tracking
 * FAQ link taps, gating a player seek behind a subscribe prompt, and routing achievement taps to
 * book, author or category screens. The rest post failure events to a library view model, start a
 * dispatcher task, or check that flow emissions stay in the collector's coroutine. Target and kind
 * are fixed at construction, so a mismatched pair fails with a cast error only when the matching
 * branch runs.
 */
package app.runtime

import androidx.compose.ui.platform.AbstractComposeView
import androidx.fragment.app.FragmentActivity
import com.bellador.app.R
import com.bellador.app.model.api.response.profile.states.details.MelraLixItem
import app.audiobook.library.AudioBookLibraryViewModel
import app.audiobook.library.EmptyEvent
import app.audiobook.library.OnAudioBookDataLoadingFailure
import app.audiobook3.AudioBookManager
import app.callbacks3.FragmentTransactions
import app.callbacks3.ItemBinding
import app.callbacks3.SelectableItemBinding
import app.book.navigation.AppNavigator
import app.category.SingleCategoryFragment
import app.dispatch5.TaskDispatcher
import app.library.LibraryViewModel
import app.library.OnAudioBookDownloadFailure
import app.library.OnRetry
import app.parcel.ActionSource
import app.parcel.ActionSourceScreen
import app.playlist.PlaylistBottomSheetFragment
import app.playlist.SubscribePrompt
import app.util4.AppUtils
import achievement.AchievementType
import achievement.ReadingAchievementsFragment
import app.faq.adapter.FaqQuestionViewHolder
import coroutine.ContextElement
import flow.CheckedCollector
import jobs.ChildLink
import jobs.CoroutineTask
import jobs.CoroutineTaskBase
import jobs.JobKey
import kotlin.jvm.internal.Lambda
import app.audiobook2.AudioBookRepository
import scope.ScopedCoroutine
import tasks.TaskRunner
import app.analytics.AnalyticsTracker

/**
 * Arity 2 is passed to Lambda to match Function2. Kind values 0 to 8 select a branch in invoke,
 * and any other value falls to the flow-context check.
 */
class ActionLambda(
    val target: Any,
    val kind: Int,
) : Lambda<Any>(2), Function2<Any?, Any?, Any> {

    /** Posts a failure event for the given book followed by the follow-up event of the target view model. */
    fun publishFailure(bookId: Long, isInFavorite: Boolean) {
        // Kind 5 posts to the sort state of AudioBookLibraryViewModel; every other kind goes to
        // the sort state of LibraryViewModel, which the library screen collects.
        when (kind) {
            5 -> {
                val viewModel = target as AudioBookLibraryViewModel
                viewModel.sortState.tryEmit(OnAudioBookDataLoadingFailure(bookId, isInFavorite))
                viewModel.sortState.tryEmit(EmptyEvent.INSTANCE)
            }

            else -> {
                val viewModel = target as LibraryViewModel
                viewModel.sortState.tryEmit(OnAudioBookDownloadFailure(bookId, isInFavorite))
                viewModel.sortState.tryEmit(OnRetry.INSTANCE)
            }
        }
    }

    /**
     * Each branch returns Unit except two: kind 1 returns p2 unchanged as a Boolean, and the final
     * branch returns a running count.
     */
    override fun invoke(p1: Any?, p2: Any?): Any = when (kind) {
        0 -> {
            val ids = p1 as Set<*>
            val vm = target as StateObserver
            var didRemove = false

            val store = vm.observedStores

            // Both the gathering and the compaction for every entry happen while holding the lock
            // on the store list, so nothing else synchronized on it sees a half-compacted value
            // set.
            synchronized(store) {
                val count = store.size
                val content = store.content

                for (i in 0 until count) {

                    val entry = content[i] as ObservedStore
                    val itemIds = entry.all
                    val itemStore = entry.itemStore

                    // Each requested id is looked up in the entry's item store, and every value
                    // stored under it is gathered into entry.all, which then drives the removal
                    // below.
                    for (id in ids) {
                        val index = itemStore.indexOf(id)
                        if (index >= 0) {
                            for (value in itemStore.getValues(index)) {
                                itemIds.add(value)
                                didRemove = true
                            }
                        }
                    }

                    if (itemIds.isNotEmpty()) {
                        // Drop every collected value from each set and compact the value order.
                        var keptSlots = 0
                        val storeSize = itemStore.size
                        for (slot in 0 until storeSize) {
                            val valueIndex = itemStore.valueOrder[slot]
                            val valueSet = itemStore.valueSets[valueIndex]!!
                            val setSize = valueSet.size
                            var keptValues = 0
                            // Values not marked for removal shift left in place. For a set [a, b,
                            // c] with b marked, a stays at 0, c moves to 1, and keptValues ends at
                            // 2.
                            for (k in 0 until setSize) {
                                val item = valueSet.values[k] as Any
                                if (!itemIds.contains(item)) {
                                    if (keptValues != k) {
                                        valueSet.values[keptValues] = item
                                    }
                                    keptValues++
                                }
                            }
                            // Clearing from keptValues to the old size drops references to removed
                            // values, so only the kept prefix stays filled.
                            for (k in keptValues until valueSet.size) {
                                valueSet.values[k] = null
                            }
                            valueSet.size = keptValues
                            // Slots whose set still has values are swapped to the front of
                            // valueOrder. With order [4, 7, 9] and set 7 emptied, slot 2 swaps
                            // with slot 1, giving [4, 9, 7] and keptSlots 2. Index 7 is then
                            // nulled below and the size becomes 2.
                            if (keptValues > 0) {
                                if (keptSlots != slot) {
                                    val order = itemStore.valueOrder
                                    val swapped = order[keptSlots]
                                    order[keptSlots] = valueIndex
                                    order[slot] = swapped
                                }
                                keptSlots++
                            }
                        }
                        for (slot in keptSlots until itemStore.size) {
                            itemStore.values[itemStore.valueOrder[slot]] = null
                        }
                        itemStore.size = keptSlots
                    }
                }
            }

            // The change notice is sent after the lock is released, and only if at least one value
            // was gathered from any entry.
            if (didRemove) {
                vm.changeExecutor.invoke(
                    StateObserverChange(vm, 0),
                )
            }
            Unit
        }

        1 -> p2 as Boolean
        2 -> {
            val binding = p1 as ItemBinding
            // Kotlin evaluates and and xor left to right, so the test is (p2 and 0xb) == 2. A p2
            // of 6 gives 2 and passes, while 3 gives 3 and fails. Only a passing value from a
            // binding that reports skipping takes the skip path.
            if (((p2 as Number).toInt() and 0xb xor 2) == 0 && (binding as SelectableItemBinding).isSkipping()) {
                (binding as SelectableItemBinding).skipToEnd()
            } else {
                (target as AbstractComposeView).a(binding, 8)
            }
            Unit
        }

        3 -> {
            val holder = target as FaqQuestionViewHolder
            // The first argument is null. The two strings come straight from p1 and p2, after the
            // article title and the holder's super article name.
            AnalyticsTracker.trackFaqLinkClicked(null, holder.article.title, holder.superArticleName, p1 as String, p2 as String)
            Unit
        }

        4 -> {
            val index = (p1 as Number).toInt()
            // May be null; null counts as false.
            val isPlaying = p2 as Boolean?
            if (!SubscribePrompt.show(
                    isPlaying == true,
                    ActionSource(
                        ActionSourceScreen.audio_player_out_of_sample_toc,
                        AudioBookManager.state.bookId.toString(),
                        AudioBookManager.state.bookName
                    )
                )
            ) {
                (target as PlaylistBottomSheetFragment).run {
                    // Resolve the lazy view model before touching the player.
                    viewModel
                    val player = AudioBookManager.player
                    if (player != null) {
                        // The manual-seek flag is set only when a player exists, and before the
                        // seek starts.
                        AudioBookRepository.isManualSeek = true
                        // Negative indexes clamp to 0, so -3 seeks to item 0 at position 0 ms
                        // before playback is requested.
                        player.seekTo(Math.max(index, 0), 0L)
                        player.setPlayWhenReady(true)
                    }
                    // The back stack is popped even when no player exists.
                    requireActivity().supportFragmentManager.popBackStack()
                }
            }
            Unit
        }

        5 -> {
            // Kinds 5 and 6 differ only inside publishFailure, which reads kind again to pick the
            // view model.
            publishFailure((p1 as Number).toLong(), p2 as Boolean)
            Unit
        }

        6 -> {
            publishFailure((p1 as Number).toLong(), p2 as Boolean)
            Unit
        }

        7 -> {
            val type = p1 as AchievementType
            val item = p2 as MelraLixItem
            // Only books, authors and categories are handled. Any other achievement type returns
            // Unit without navigating.
            when (type) {
                AchievementType.BOOKS -> {
                    val context = (target as ReadingAchievementsFragment).requireContext()
                    val bookId = item.id.toString()
                    AppNavigator.launchAction(
                        context,
                        ActionSource(ActionSourceScreen.reading_stats_book, null, null),
                        bookId,
                        false
                    )
                }

                AchievementType.AUTHORS -> {
                    AppNavigator.openWriterPageById(
                        (target as ReadingAchievementsFragment).requireContext(),
                        item.id.toString()
                    )
                }

                AchievementType.CATEGORIES -> {
                    val activity: FragmentActivity? = (target as ReadingAchievementsFragment).requireActivity()
                    val transaction = if (activity == null) {
                        null
                    } else {
                        val fragmentManager = activity.supportFragmentManager
                        val newTransaction = FragmentTransactions.begin(fragmentManager, fragmentManager)
                        // The enter and exit animations are applied only when
                        // AppUtils.shouldSkipAnimations returns false for this activity.
                        if (!AppUtils.shouldSkipAnimations(activity)) {
                            newTransaction.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out)
                        }
                        newTransaction.d(null)
                        newTransaction
                    }
                    if (transaction != null) {
                        // A missing id falls back to 0 and a missing title to an empty string, so
                        // the category fragment is always built with non-null values.
                        val categoryId = item.id ?: 0L
                        val title = item.title
                        transaction.e(
                            android.R.id.content,
                            SingleCategoryFragment.newInstance(
                                categoryId,
                                title ?: "",
                                ActionSource(ActionSourceScreen.reading_stats_category, null, null),
                                null
                            ),
                            null,
                            1
                        )
                        transaction.j(true)
                    }
                }

                else -> {}
            }
            Unit
        }

        8 -> {
            // p2 may be null. It is handed to the dispatcher with the captured list and the fixed
            // value 3, and the dispatcher is run through TaskRunner.
            val p2Int = p2 as Int?
            TaskRunner.execute(TaskDispatcher(3, p2Int, target as List<*>))
            Unit
        }

        else -> {
            // p1 is the running count and p2 is one element of the emitting context. Each element
            // is compared with whatever the collector's context holds under the same key.
            val count = (p1 as Number).toInt()
            val element = p2 as ContextElement
            val key = element.key
            val collectElement = (target as CheckedCollector).collectContext.get(key)
            if (key === JobKey.instance) {
                val collectJob = collectElement as CoroutineTask?
                // Walk up past scoped coroutines to the job that really emits.
                var emissionParentJob: CoroutineTask? = element as CoroutineTask
                var emissionJob: CoroutineTask? = null
                // If a job has no parent link, the walk ends with emissionJob null. That passes
                // the check below only when the collector had no job either.
                while (emissionParentJob != null) {
                    if (emissionParentJob === collectJob || emissionParentJob !is ScopedCoroutine) {
                        emissionJob = emissionParentJob
                        break
                    }
                    val handle = CoroutineTaskBase.parentHandleUpdater.get(emissionParentJob as CoroutineTaskBase) as ChildLink?
                    emissionParentJob = handle?.parent
                }
                // A walk that ends anywhere other than the collector's job means the emission came
                // from a different coroutine, so the branch throws instead of counting.
                if (emissionJob !== collectJob) {
                    throw IllegalStateException(
                        "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                            emissionJob + ", expected child of " + collectJob +
                            ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                    )
                }
                // The job element adds one only when the collector's context also held a job.
                if (collectJob != null) count + 1 else count
            } else {
                // Any other element must be the very instance the collector holds under its key. A
                // different one returns Int.MIN_VALUE, and if that is fed back as p1, later
                // increments leave the count far below any real element count.
                if (element !== collectElement) Int.MIN_VALUE else count + 1
            }
        }
    }
}
