/*
 * Binds one drawer option row and forwards its click, tagged with the kind given at construction,
 * to the drawer listener.
 */
package app.reader.adapter.holder

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.reader.databinding.ReaderDrawerCellBinding
import app.reader.drawer.DrawerListener
import items.ReaderSettingsItem

/** The highlights or bookmarks row of the reader's drawer ([kind]); a tap opens that list. */
class OptionViewHolder(view: View, val kind: Int, private val drawer: DrawerListener) :
    RecyclerView.ViewHolder(view), ReaderSettingsItem {
    /**
     * The !! throws if the view has no data binding.
     */
    val binding: ReaderDrawerCellBinding = DataBindingUtil.bind(view)!!

    /**
     * The holder is the row's viewModel; invalidateAll makes the layout's expressions read it
     * again.
     */
    init {
        binding.viewModel = this
        binding.invalidateAll()
    }

    override fun onClick(view: View) {
        drawer.onDrawerOptionSelected(kind)
    }

    /**
     * Aliases of the DrawerListener option values, so callers pass either as kind.
     */
    companion object {
        const val TYPE_HIGHLIGHTS = DrawerListener.OPTION_HIGHLIGHTS
        const val TYPE_BOOKMARKS = DrawerListener.OPTION_BOOKMARKS
    }
}
