/*
 * Sets up a row holder whose horizontal RecyclerView shows books through a BookListAdapter that
 * starts with an empty list, while categoryName, getMore and allBooksList are left for callers to
 * fill. Because init reads the lateinit horizontalList, it must already be set when the
 * BaseViewHolder constructor returns, or the access throws.
 */
package com.bellador.app.ui.view_holder

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.bellador.app.R
import com.bellador.app.model.common.ItemOfAllBooksList
import unnamed.BaseViewHolder
import unnamed.BookListAdapter
import android.widget.TextView

class BookCategoryHolder(v: View?, activity: Activity) : BaseViewHolder(v) {
    @BindView(R.id.booksHorizontalList)
    lateinit var horizontalList: RecyclerView
    @BindView(R.id.categoryName)
    lateinit var categoryName: TextView
    @BindView(R.id.getMore)
    lateinit var getMore: TextView
    @JvmField
    var allBooksList: ItemOfAllBooksList? = null
    var adapter: BookListAdapter
    @JvmField
    var activity: Activity


    init {
        this.activity = activity
        adapter = BookListAdapter(this.activity,ArrayList())
        // With reverseLayout true and LTR forced below, items run from the right edge, so the
        // first book sits rightmost.
        val linearLayoutManager =
            LinearLayoutManager(
                this.activity,
                LinearLayoutManager.HORIZONTAL,
                true
            )
        horizontalList.layoutManager = linearLayoutManager
        horizontalList.layoutDirection = View.LAYOUT_DIRECTION_LTR
        horizontalList.adapter = adapter
        adapter.notifyDataSetChanged()
        // This tells RecyclerView that changes in the adapter's content do not change its own
        // size.
        horizontalList.setHasFixedSize(true)
    }
}
