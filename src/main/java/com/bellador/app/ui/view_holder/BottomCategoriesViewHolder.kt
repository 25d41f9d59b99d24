/*
 * Keeps the category map and activity given at construction and gives categories_recycler a
 * two-column vertical grid; no adapter is attached here, so the grid stays empty until one is set.
 */
package com.bellador.app.ui.view_holder

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.bellador.app.R
import com.bellador.app.ui.custom_view.other.RtlGridLayoutManager
import unnamed.BaseViewHolder

class BottomCategoriesViewHolder(itemView: View, categories: Map<Any?,HashMap<String,Any?>>,activity: Activity) :  BaseViewHolder(itemView) {

    @BindView(R.id.categories_recycler)
    lateinit var categories_recycler: RecyclerView
    val categories:Map<Any?,HashMap<String,Any?>>
    var activity: Activity

    init {
        this.categories=categories
        this.activity=activity
        val layoutManager = RtlGridLayoutManager(itemView.context, 2,RecyclerView.VERTICAL,false)
        categories_recycler.layoutManager=layoutManager
    }
}
