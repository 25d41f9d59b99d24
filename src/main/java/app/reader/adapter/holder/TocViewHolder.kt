package app.reader.adapter.holder

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.reader.ReaderPreferences
import app.reader.databinding.SingleTextCellBinding
import app.reader.drawer.DrawerListener
import app.reader.items.SingleTextItem

/** A chapter row of the reader's drawer; a tap on its title opens the chapter. */
class TocViewHolder(view: View, private val drawer: DrawerListener) : RecyclerView.ViewHolder(view), SingleTextItem {
    val binding: SingleTextCellBinding = DataBindingUtil.bind(view)!!

    var item: ReaderPreferences? = null

    init {
        binding.item = this
        binding.invalidateAll()
    }

    override fun onClick(view: View) {
        item?.let { drawer.onTocItemSelected(it) }
    }
}
