/*
 * View holder for a single book entry: it keeps the bound views and the book it shows, and on
 * click opens BookActivity for that book's id.
 */
package com.bellador.app.ui.view_holder

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRatingBar

import butterknife.BindView
import com.bellador.app.R
import butterknife.OnClick

import unnamed.BaseViewHolder

import com.bellador.app.model.api.response.book_repo.MainPageBookResponse
import com.bellador.app.ui.activities.book.BookActivity
import com.bellador.app.ui.custom_view.book.BookImage
import com.bellador.app.ui.custom_view.book.ReadOrDownloadBookButton

class SeperatBookViewHolder(view: View, val activity: Activity) : BaseViewHolder(view) {

    /**
     * Must be set before a click arrives; OnClick dereferences it with !! and throws
     * NullPointerException if it is still null.
     */
    var book: MainPageBookResponse? = null

    @BindView(R.id.button_lay)
    lateinit var buttonLayout: ReadOrDownloadBookButton

    @BindView(R.id.rate)
    lateinit var rate: AppCompatRatingBar

    @BindView(R.id.text)
    lateinit var text: TextView

    @BindView(R.id.cover_image)
    lateinit var coverImage: BookImage

    @BindView(R.id.image)
    lateinit var image: ImageView

    @OnClick
    fun OnClick() {
        val bookIdStr: String = book!!.getBookId().toString()
        val bookActivity = Intent(activity, BookActivity::class.java)
        // The id goes in as a String extra under EXTRA_BOOK_ID, whatever type getBookId returns.
        bookActivity.putExtra("EXTRA_BOOK_ID", bookIdStr)
        activity.startActivity(bookActivity)
    }
}
