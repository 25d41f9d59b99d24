/*
 * Screen that loads a page of books for the list passed in the intent and hands the result to
 * BookListObserver through LiveData. loadNextPage increments the page number and then enqueues an
 * asynchronous request; a valid response is pushed into books, and the observer receives it.
 */
package com.bellador.app.ui.activities.other

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bellador.app.R
import com.bellador.app.databinding.SeeMoreActivityBinding
import retrofit2.Call
import retrofit2.Callback
import unnamed.ApiClient
import retrofit2.Response
import com.bellador.app.model.api.response.main_page.BookLisItemResponse
import com.bellador.app.ui.activities.base.BaseActivity
import com.bellador.app.ui.observers.BookListObserver
import unnamed.AppUtils

class SeeMoreBookList : BaseActivity() {
    private lateinit var binding: SeeMoreActivityBinding
    var viewModel: ViewModel? = null
    private var listId = defaultListId.toLong()
    /**
     * Starts at 0 and is incremented before each request, so the first request asks for page 1.
     */
    private var page = 0
    var books: MutableLiveData<BookLisItemResponse> = MutableLiveData()
    private val pageSize = 20
    private fun loadNextPage() {
        page++
        ApiClient.getService(this).getBooksList(listId, pageSize, page).enqueue(object : Callback<BookLisItemResponse> {
            override fun onResponse(call: Call<BookLisItemResponse>, response: Response<BookLisItemResponse>) {
                // The body is published only when AppUtils.checkResponse accepts the response;
                // failed calls leave books unchanged.
                if (AppUtils.checkResponse(response,this,call))
                    books.setValue(response.body())
            }

            override fun onFailure(call: Call<BookLisItemResponse>, t: Throwable) {
            }
        })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.see_more_activity)
        // The id arrives as a double extra and is truncated to a long, so 12.0 becomes 12; a
        // missing extra gives 0.
        listId = intent.getDoubleExtra("LIST_ID", defaultListId.toDouble()).toLong()
        loadNextPage()
        // The observer can be registered after the request is enqueued because LiveData delivers
        // its latest value when observation begins.
        books.observe(this, BookListObserver(this))
    }

    companion object {
        private const val defaultListId = 0
    }
}
