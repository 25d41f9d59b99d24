package base

import androidx.fragment.app.Fragment

/**
 * Base of a screen that is added over the content on the back stack (the audiobook player, see
 * AppNavigator): dismiss leaves it.
 */
abstract class BaseFragment : Fragment() {
    fun dismiss() {
        if (isAdded) parentFragmentManager.popBackStack()
    }
}
