/*
 * Runs book searches against the API and shows them in two ways: as a table of suggested titles
 * while the user types, or as a paged result list once a query is submitted or passed in. onCreate
 * reads the query, filters and sort order from the intent extras, then either builds a search bar
 * in the action bar or starts a search at once. The shared suggestMode flag decides where each
 * search response lands, and searchCall holds the latest request so it can be cancelled. Views are
 * bound with ButterKnife before any bound field is used.
 */
package com.bellador.app.ui.activities.search

import android.app.ActionBar
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.SearchView
import android.widget.TableLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.bellador.app.R
import com.bellador.app.model.api.base.ExceptionWithResponse
import com.bellador.app.model.api.request.search.GetBookSuggestionsRequest
import com.bellador.app.model.api.request.search.SearchBookRequest
import com.bellador.app.model.api.response.search.BookSearchResultResponse
import com.bellador.app.model.api.values.BookSortOptions
import com.bellador.app.ui.activities.base.BaseActivity
import com.bellador.app.ui.custom_view.lists.EndlessListView
import com.bellador.app.ui.custom_view.other.LoadingHelperView

import retrofit2.Call
import retrofit2.Callback
import unnamed.ApiClient
import unnamed.AppUtils
import unnamed.BookItemClickListener
import unnamed.DisplayUtils
import unnamed.ErrorLogger
import unnamed.HelpIconClickListener
import retrofit2.Response
import unnamed.LoadMoreListener
import unnamed.ResultItemClickListener
import unnamed.RetryClickListener
import unnamed.SearchResultAdapter
import unnamed.SuggestionCallback
import unnamed.UiUtils

open class SearchActivity : BaseActivity() {
    var searchView: SearchView? = null
    /**
     * Filter values taken from the "searchParams" bundle and sent unchanged with every search
     * request.
     */
    var nonElectronic: Boolean = false
    var free: Boolean = false
    var unbinder: Unbinder? = null
    var categoryId: Long? = null
    var subCategoryId: Long? = null
    var query: String? = null

    @BindView(android.R.id.list) @JvmField var mListView: EndlessListView? = null
    @BindView(R.id.loadingView) @JvmField var mLoadingView: LoadingHelperView? = null

    var adapter: SearchResultAdapter? = null
    /**
     * Most recently enqueued search; cancelled when a new keystroke starts a suggestion round and
     * in onDestroy.
     */
    var searchCall: Call<BookSearchResultResponse>? = null

    @BindView(R.id.searchTable) @JvmField var searchTable: TableLayout? = null
    @BindView(R.id.tableScroll) @JvmField var tableScroll: ScrollView? = null
    var hideSearchBar: Boolean = false
    /**
     * True while the user is typing; a response then fills the suggestion table instead of the
     * result list.
     */
    var suggestMode: Boolean = false
    var pageTitle: String? = ""
    /**
     * Overwritten from each successful search response.
     */
    var pageCount: Int = 0
    var page: Int = 1
    var sortOption = BookSortOptions.Unknown

    val itemClickListener: AdapterView.OnItemClickListener = ResultItemClickListener(this)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On the matching result, the returned data string replaces the query and is submitted
        // (second argument true), which runs onQueryTextSubmit and a full search.
        if (requestCode == 500 && resultCode == RESULT_OK) {
            val barcode = data!!.data!!.toString()
            searchView!!.setQuery(barcode, true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        // Must run before the bound views below are dereferenced, or they are still null.
        unbinder = ButterKnife.bind(this, window.decorView)
        pageTitle = getString(R.string.search_book_hint)
        // The suggestion table stays hidden until the user starts typing.
        searchTable!!.visibility = View.INVISIBLE
        tableScroll!!.visibility = View.INVISIBLE
        val bundle = intent.extras
        if (bundle != null) {
            hideSearchBar = bundle.getBoolean("hideSearchBar")
            // The default argument keeps the search hint as the title when the extra is absent.
            pageTitle = bundle.getString("pageTitle", pageTitle)
            if (intent.hasExtra("query")) {
                query = bundle.getString("query")
            }

            val searchParams = bundle.getBundle("searchParams")
            if (searchParams != null) {
                // Read as Long? so a missing key gives a null filter rather than 0.
                categoryId = searchParams.get("categoryId") as Long?
                subCategoryId = searchParams.get("subCategoryId") as Long?
                searchParams.getBoolean("electronic")
                nonElectronic = searchParams.getBoolean("nonElectronic")
                free = searchParams.getBoolean("free")
                // Only a present "orderBy" key changes the sort; otherwise it stays Unknown.
                if (searchParams.get("orderBy") != null) {
                    sortOption = BookSortOptions.get(searchParams.getInt("orderBy"))
                }
            }
        }

        if (actionBar != null) {
            // With the search bar hidden, the page just shows a title and an up button, and the
            // search runs from the extras at the end of onCreate.
            if (hideSearchBar) {
                UiUtils.setupActionBar(this, actionBar, pageTitle)
                actionBar!!.setDisplayHomeAsUpEnabled(true)
            } else {
                val actionBar = getActionBar()
                val queryListener = object : SearchView.OnQueryTextListener {
                    // A submit leaves suggest mode, so the response goes to the result list, and
                    // the table is hidden.
                    override fun onQueryTextSubmit(query: String): Boolean {
                        suggestMode = false
                        startSearch(this@SearchActivity, query)
                        searchTable!!.visibility = View.INVISIBLE
                        tableScroll!!.visibility = View.INVISIBLE
                        return true
                    }

                    // Each text change cancels the in-flight search so a stale result cannot land,
                    // empties the list and asks for title suggestions.
                    override fun onQueryTextChange(query: String): Boolean {
                        suggestMode = true
                        searchTable!!.visibility = View.VISIBLE
                        tableScroll!!.visibility = View.VISIBLE
                        searchCall?.cancel()
                        this@SearchActivity.query = query
                        if (!suggestMode) {
                            mLoadingView!!.clear()
                            searchView!!.clearFocus()
                        }
                        adapter!!.clear()
                        // Uses the same monitor as the @Synchronized search method, so the two
                        // never enqueue at the same time.
                        synchronized(this@SearchActivity) {
                            val suggestionCallback = SuggestionCallback(this@SearchActivity)
                            ApiClient.get(this@SearchActivity).suggestBook(GetBookSuggestionsRequest(this@SearchActivity.query)).enqueue(suggestionCallback)
                        }
                        return true
                    }
                }

                if (actionBar != null) {
                    actionBar.setDisplayShowCustomEnabled(true)
                    actionBar.setDisplayShowTitleEnabled(false)
                    actionBar.setDisplayShowHomeEnabled(true)
                    val inflatedView = LayoutInflater.from(this).inflate(R.layout.layout_actionbar_search, null)
                    val activitySearchHelpView = inflatedView.findViewById<ImageView>(R.id.help_icon_view)
                    val activitySearchBarcodeView = inflatedView.findViewById<ImageView>(R.id.barcode_icon_view)
                    searchView = inflatedView.findViewById(R.id.actionbar_search_view)
                    activitySearchBarcodeView.visibility = View.GONE
                    // Leaves a 30 dp margin: on a 1080 px wide screen at density 3 this gives 1080
                    // - 90 = 990 px.
                    val width = DisplayUtils.screenWidth(this) - DisplayUtils.dpToPx(30f, this)
                    actionBar.setCustomView(inflatedView, ActionBar.LayoutParams(width, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER))
                    activitySearchHelpView.setOnClickListener(HelpIconClickListener.instance)

                    activitySearchHelpView.visibility = View.VISIBLE
                    searchView!!.queryHint = getString(R.string.search_book_hint)
                    searchView!!.setOnQueryTextListener(queryListener)
                    searchView!!.setIconifiedByDefault(false)
                    searchView!!.requestFocus()
                    // Recolours every TextView inside the search view, gathered by
                    // UiUtils.collectViews, to white text with a lighter hint.
                    val subList = ArrayList<TextView>()
                    UiUtils.collectViews(searchView!!, TextView::class.java, subList)
                    for (textView in subList) {
                        textView.setTextColor(Color.WHITE)
                        textView.setHintTextColor(AppUtils.getColor(R.color.lightWhite, this))
                    }

                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // Forces the soft keyboard open so the user can type straight away.
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
                }
            }
        }
        if (hideSearchBar) {
            // Only in this mode does a search start without user input, using the query from the
            // extras.
            mLoadingView!!.clear()
            search(1)
        }
        // The search above is asynchronous, so its response is handled after onCreate has set this
        // adapter.
        adapter = SearchResultAdapter(this)
        mListView!!.adapter = adapter

        mListView!!.setOnLoadMoreListener(LoadMoreListener(this))
        mListView!!.onItemClickListener = itemClickListener
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The main menu appears only on the title-bar variant; the search-bar variant has no
        // options menu.
        if (hideSearchBar)
            menuInflater.inflate(R.menu.menu_main, menu)

        return true
    }

    @Synchronized
    fun search(pageNumber: Int) {
        // Start time passed to logElapsed when the response arrives.
        val time = System.nanoTime()
        val callback = object : Callback<BookSearchResultResponse> {
            override fun onFailure(call: Call<BookSearchResultResponse>, t: Throwable) {
                ErrorLogger.log(t)
                // Skips UI work once the activity is going away or the views are gone.
                if (adapter != null && mLoadingView != null && !isDestroyed && !isFinishing) {
                    // The error and retry view shows only when nothing is listed; existing results
                    // stay visible otherwise.
                    if (adapter!!.isEmpty) {
                        mLoadingView!!.showError(AppUtils.errorMessage(this@SearchActivity, t), RetryClickListener(this))
                    }
                    // Lets the endless list leave its loading state so further pages can be
                    // requested.
                    mListView!!.onLoadFinished()
                }
            }

            override fun onResponse(call: Call<BookSearchResultResponse>, response: Response<BookSearchResultResponse>) {
                if (isDestroyed || isFinishing && searchTable == null) {
                    return
                }
                AppUtils.logElapsed(time, "Search  : ")
                if (response.isSuccessful) {
                    val res = response.body()
                    pageCount = res!!.pageCount
                    // A count of zero shows the "no book found" view instead.
                    if (res.bookCount!! > 0) {
                        val books = res.books!!
                        if (suggestMode) {
                            // Rebuilds the table with one row per book title; each row's click
                            // listener gets the list and its index.
                            searchTable!!.removeAllViews()
                            for (i in books.indices) {
                                val linearLayout = LayoutInflater.from(this@SearchActivity).inflate(R.layout.auto_search_layout, null) as LinearLayout
                                (linearLayout.findViewById<View>(R.id.autoSearchText) as TextView).text = books[i].title
                                linearLayout.setOnClickListener(BookItemClickListener(this, books, i))
                                searchTable!!.addView(linearLayout)
                            }
                        } else {
                            if (mLoadingView!!.isShown) {
                                mLoadingView!!.hide()
                            }
                            searchTable!!.visibility = View.INVISIBLE
                            tableScroll!!.visibility = View.INVISIBLE
                            adapter!!.setBooks(books)
                        }
                    } else {
                        mLoadingView!!.setEmptyView(LayoutInflater.from(this@SearchActivity).inflate(R.layout.layout_no_book_found, null))
                    }
                    mListView!!.onLoadFinished()
                } else {
                    // A non-2xx response is wrapped and sent through onFailure so both cases share
                    // one error path.
                    onFailure(call, ExceptionWithResponse(response))
                }
            }

        }
        // The electronic flag is always true here, and the sort value is sent as text, e.g. value
        // 2 becomes "2".
        val request = SearchBookRequest(query, categoryId, subCategoryId, true, nonElectronic, free, "" + sortOption.value, pageNumber)
        searchCall = ApiClient.get(this).searchBook(request).apply {
            enqueue(callback)
        }
    }

    override fun onDestroy() {
        // Cancels any pending search before the views are unbound.
        searchCall?.cancel()
        unbinder!!.unbind()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up button closes this screen.
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {

        @JvmStatic
        fun startSearch(searchActivity: SearchActivity, query: String?) {
            searchActivity.query = query
            if (!searchActivity.suggestMode) {
                searchActivity.mLoadingView!!.clear()
                searchActivity.searchView!!.clearFocus()
            }
            searchActivity.adapter!!.clear()
            searchActivity.search(1)
        }
    }

}
