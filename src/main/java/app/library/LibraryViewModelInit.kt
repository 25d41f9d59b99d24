/*
 * Runs one of three actions on MyLibraryFragment, picked by kind. Kind 0 passes the empty view,
 * when present, to g_2.N0. Kind 1 calls onResume. Any other kind returns the fragment-scoped
 * LibraryViewModel from ViewModelProvider.
 */
package app.library

import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.g_2
import app.viewmodel.ViewModelFactory

class LibraryViewModelInit(
    private val fragment: MyLibraryFragment,
    private val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                fragment.emptyView?.let { g_2.N0(it) }
                Unit
            }
            1 -> {
                fragment.onResume()
                Unit
            }
            else -> ViewModelProvider(fragment, ViewModelFactory(LibraryViewModelFactory)).get(LibraryViewModel::class.java)
        }
    }
}
