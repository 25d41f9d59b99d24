package viewtree

import android.view.View
import android.view.ViewGroup

object ViewTree {
    /** Every view below [view], depth first; a view that is no ViewGroup has none. */
    @JvmStatic
    fun descendants(view: View): List<View> {
        val result = ArrayList<View>()
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                result.add(child)
                result.addAll(descendants(child))
            }
        }
        return result
    }
}
