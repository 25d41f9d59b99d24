/*
 * Supplies the store owner for a view model: index 1 yields the fragment itself, and any other
 * index yields the hosting activity's ViewModelStore.
 */
package app.bookdetails2

import androidx.fragment.app.Fragment

class ViewModelStoreLambda(
    private val fragment: Fragment,
    private val index: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return if (index == 1) fragment else fragment.requireActivity().viewModelStore
    }
}
