package app.reader.adapter.holder

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.reader.databinding.ReaderDrawerBookBaseBinding
import app.reader.drawer.DrawerListener

/** The book header of the reader's drawer; its action image leaves the reader. */
class BookItem(view: View, private val drawer: DrawerListener) : RecyclerView.ViewHolder(view), book.BookItem {
    val binding: ReaderDrawerBookBaseBinding = DataBindingUtil.bind(view)!!

    init {
        binding.item = this
        binding.invalidateAll()
    }

    override fun onClick(view: View) {
        drawer.onDrawerHomeSelected()
    }
}
