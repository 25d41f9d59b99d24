/*
 * Nests an empty view holder type and a Butter Knife Unbinder that, when built for a holder and a
 * view, looks up the child with id root and casts it to BookReadingStatusItemView.
 */
package com.bellador.app.ui.adapters

import android.view.View
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.Utils
import com.bellador.app.R
import com.bellador.app.ui.custom_view.bellador.book.BookReadingStatusItemView
import unnamed.BaseViewHolder

class SearchBookAdapter {

    class SearchBookViewHolder protected constructor() : BaseViewHolder(null)

    class SearchBookViewHolder_ViewBinding @UiThread constructor(
        holder: SearchBookViewHolder,
        view: View
    ) :
        Unbinder {
        init {
            // If no child has id root, findRequiredView fails with the first description; if that
            // child is another type, castView fails with the second.
            var boundView =
                Utils.castView(
                    Utils.findRequiredView(
                        view,
                        R.id.root,
                        "field 'BookReadingStatusItemView' and method 'onClick'"
                    ),
                    R.id.root,
                    "field 'BookReadingStatusItemView'",
                    BookReadingStatusItemView::class.java
                )
            // The holder has no field to receive the bound view
            throw NullPointerException()
        }

        override fun unbind() {
            throw IllegalStateException("Bindings already cleared.")
        }
    }
}
