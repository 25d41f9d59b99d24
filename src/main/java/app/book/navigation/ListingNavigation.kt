package app.book.navigation

import androidx.fragment.app.FragmentActivity

/** Opens the book behind a listing id over this activity; see [AppNavigator.showListing]. */
fun FragmentActivity.showListing(listingId: Long) = AppNavigator.showListing(this, listingId)
