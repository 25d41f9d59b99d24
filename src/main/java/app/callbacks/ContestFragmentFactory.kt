/*
 * Builds one of two objects for a ContestFragment host, chosen by mode. A mode of 0 gives an about
 * fragment that carries the contest under "contestArg"; any other value gives the host's
 * ContestViewModel. The return type is Any, so callers must cast.
 */
package app.callbacks

import app.contest.ContestAboutFragment
import app.gallery.ViewModelFactory
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ContestFragmentFactory (val host: ContestFragment, val mode: Int): () -> Any {
    override fun invoke(): Any {
        return when(mode){
            0 -> {
                val details = host.viewModel.getContest()
                val fragment: Fragment = ContestAboutFragment()
                ContestAboutFragment.Companion
                fragment.arguments = bundleOf("contestArg" to details)
                fragment
            }
            else -> ViewModelProvider(host, ViewModelFactory(ContestViewModelCreator)).get(
                ContestViewModel::class.java
            )
        }
    }
}
