package com.bellador.app.ui.view_holder

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRatingBar

import butterknife.BindView
import butterknife.OnClick

import base.BaseViewHolder

import com.bellador.app.model.api.response.book_repo.MainPageBookResponse
import com.bellador.app.ui.activities.book.BookActivity
import com.bellador.app.ui.custom_view.book.BookImage
import com.bellador.app.ui.custom_view.book.ReadOrDownloadBookButton

class SeperatBookViewHolder(view: View, val activity: Activity) : BaseViewHolder(view) {

    var book: MainPageBookResponse? = null

    @BindView
    lateinit var buttonLayout: ReadOrDownloadBookButton

    @BindView
    lateinit var rate: AppCompatRatingBar

    @BindView
    lateinit var text: TextView

    @BindView
    lateinit var coverImage: BookImage

    @BindView
    lateinit var image: ImageView

    @OnClick
    fun OnClick() {
        // book must be assigned before the first click; a null book throws here.
        val bookIdStr: String = book!!.getBookId().toString()
        val bookActivity = Intent(activity, BookActivity::class.java)
        // The id goes in as a String, so the receiver must read it with getStringExtra.
        bookActivity.putExtra("EXTRA_BOOK_ID", bookIdStr)
        activity.startActivity(bookActivity)
    }
}
