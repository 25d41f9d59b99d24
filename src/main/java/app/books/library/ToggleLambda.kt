package app.books.library

import app.book.navigation.AppNavigator
import kotlin.jvm.internal.Lambda

class ToggleLambda(val fragment: BookSelectorFragment, val kind: Int) : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // Kind 0 passes true to showUserLibrary and any other kind passes false.
        if (kind == 0) AppNavigator.showUserLibrary(fragment.activity, fragment.userId, true)
        else AppNavigator.showUserLibrary(fragment.activity, fragment.userId, false)
    }
}
