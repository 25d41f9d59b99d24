package com.bellador.app.ui.observers

import android.app.Activity
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.lifecycle.Observer
import com.bellador.app.R
import com.bellador.app.model.api.response.main_page.BookLisItemResponse

/** Shows a fetched book list on the legacy see-more screen: the list's title as the screen title, one row per book. */
class BookListObserver(private val activity: Activity) : Observer<BookLisItemResponse> {
    override fun onChanged(value: BookLisItemResponse) {
        value.title?.let { activity.title = it }
        val titles = value.books.orEmpty().map { it.title.orEmpty() }
        activity.findViewById<ListView>(R.id.book_list).adapter =
            ArrayAdapter(activity, android.R.layout.simple_list_item_1, titles)
    }
}
