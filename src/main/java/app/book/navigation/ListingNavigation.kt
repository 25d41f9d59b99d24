package app.book.navigation

import androidx.fragment.app.FragmentActivity

/** Opens the profile of the member with this id over this activity; see [AppNavigator.showListing]. */
fun FragmentActivity.showListing(userId: Long) = AppNavigator.showListing(this, userId)
