/*
 * Pages achievements through the view model's MelraLixPager and publishes the result as state,
 * resetting paging whenever the category or period changes.
 */
package achievement

import melralix.OnNewMelraLixDetailsLoaded
import melralix.OnMelraLixDetailsLoaded
import melralix.ProfileAchievementsStateModel
import melralix.MelraLixState
import app.coroutines.MelraLixPager

internal suspend fun ReadingAchievementsViewModel.search(achievementType : String, periodId : String) {
        val next = (repository.value as MelraLixPager).let {
            it.archived = isElectronic
            val result = it.items
            if (it.periodId == periodId && achievementType == it.category) {
                // The page is advanced before the check, so at page 3 of 3 it becomes 4 and the
                // already loaded items are returned without loading.
                if (++it.page <= it.totalPages) it.loadPage() else result
            } else {
                // A new query resets paging and drops old items so loading starts from page one.
                it.page = 1
                it.totalPages = 1
                it.category = achievementType
                it.periodId = periodId
                it.items.clear()
                it.loadPage()
            }
        }
        // No items at all publishes the shared empty state instead of a loaded one.
        if (next.isEmpty()) {
            state.value = MelraLixState.emptyState
        } else {
            val repo = repository.value as MelraLixPager
            // Up to 20 items publishes a plain loaded state and more publishes the new-details
            // state; both flag the last page once page reaches totalPages.
            state.value = if (next.size <= 20) OnMelraLixDetailsLoaded(
                    ProfileAchievementsStateModel(
                            repo.totalItems,
                            next,
                            repo.page >= repo.totalPages
                    )
            ) else OnNewMelraLixDetailsLoaded(
                    ProfileAchievementsStateModel(
                            repo.totalItems,
                            next,
                            repo.page >= repo.totalPages
                    )
            )
        }
    }
