/*
 * Supplies the library screen's sort menu, reads the saved sort order once and caches it, and
 * builds the observable book list for that order. loadBooks calls loadSortOrder first, so the
 * first load also pushes an OnSortOrderChanged into sortState, and later loads reuse
 * cachedSortOrder without emitting. loadNextPage does not depend on sorting: it advances
 * currentPage and enqueues a 20-item page request whose callback is given this view model.
 */
package app.library

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.room.RoomSQLiteQuery
import com.bellador.app.MainApplication
import com.bellador.app.R
import com.bellador.app.model.common.StringDrawRes
import com.bellador.app.repo.local_db.room.BelladorDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import a8.LocalBookQuery
import app.network.ApiFactory
import prefs.PrefIntReader
import com.bellador.app.model.api.response.audio_books.ListeningListResponseModel
import com.bellador.app.model.api.response.library.ProfileReadingListResponse
import retrofit2.Callback

class LibraryViewModel : ViewModel() {

    /**
     * Null until loadSortOrder has read the preference. Once it is set, that function returns it
     * without reading storage or updating sortState.
     */
    @JvmField
    var cachedSortOrder: Int? = null

    @JvmField
    val sortState = MutableStateFlow<LibraryEvent>(ViewInflater.emptyState)
    /**
     * The same flow object as sortState, exposed under a second name.
     */
    val sortStateFlow = sortState

    /**
     * Builds a new list on each call, with ids 0, 1 and 2, the same values loadBooks switches on.
     * MainApplication.appContext must be set, or the !! throws.
     */
    fun sortOptions(): ArrayList<StringDrawRes> {
        val list = ArrayList<StringDrawRes>()
        list.add(
            StringDrawRes(
                0,
                MainApplication.appContext!!.getString(R.string.default_library_sort)
            )
        )
        list.add(
            StringDrawRes(
                1,
                MainApplication.appContext!!.getString(R.string.most_recent_download)
            )
        )
        list.add(
            StringDrawRes(
                2,
                MainApplication.appContext!!.getString(R.string.sort_by_name)
            )
        )
        return list
    }

    suspend fun loadSortOrder(): Int {
        cachedSortOrder?.let { return it }

        // Runs PrefIntReader as the block on the IO dispatcher, built with the key "library_sort"
        // and 0.
        return withContext(
            Dispatchers.IO,
            PrefIntReader(
                MainApplication.appContext!!,
                "library_sort",
                0,
            )
        ).also { order ->
            cachedSortOrder = order
            sortState.value = OnSortOrderChanged(order)
        }
    }

    @JvmField var isLoading = false
    @JvmField var currentPage = 0
    @JvmField var categoryId: Long = 0
    @JvmField var isLocalBooks = true
    @JvmField var sortType = 0
    lateinit var books: LiveData<*>

    @JvmField var pendingLoad = false
    @JvmField var lastPosition: Long? = null

    /**
     * Chooses the source from the sort order: 1 orders local_book by downloadTimeMillis, newest
     * first; 2 orders it by book_title, ascending; any other value, including 0, uses
     * observeLocalBooks. The LiveData from createLiveData watches the local_book table, so it
     * queries again when that table changes.
     */
    suspend fun loadBooks() {
        books = when (loadSortOrder()) {
            1 -> {
                val dao = BelladorDB.getDatabase(false).getLocalBookDao()
                val query = RoomSQLiteQuery.acquire(
                    "Select * From local_book ORDER BY downloadTimeMillis DESC",
                    0
                )
                (dao.database as androidx.room.RoomDatabase).invalidationTracker
                    .createLiveData(arrayOf("local_book"), false, LocalBookQuery(dao, query, 0))
            }
            2 -> {
                val dao = BelladorDB.getDatabase(false).getLocalBookDao()
                val query = RoomSQLiteQuery.acquire(
                    "Select * From local_book ORDER BY book_title ASC",
                    0
                )
                (dao.database as androidx.room.RoomDatabase).invalidationTracker
                    .createLiveData(arrayOf("local_book"), false, LocalBookQuery(dao, query, 1))
            }
            else -> BelladorDB.localBookStore.observeLocalBooks()
        }
    }

    /**
     * currentPage is raised before the request, so the first call asks for page 1. The
     * reading-list call passes sortType unchanged, while the audio-list call passes sortType + 3,
     * so 0 becomes 3.
     */
    fun loadNextPage() {
        currentPage += 1

        if (isLocalBooks) {
            ApiFactory.getDefaultApi(MainApplication.appContext!!)
                .getReadingList(categoryId, sortType, currentPage, 20)
                .enqueue(ReadingListCallback(this, 1) as Callback<ProfileReadingListResponse>)
        } else {
            ApiFactory.getDefaultApi(MainApplication.appContext!!)
                .getAudioLists(categoryId, sortType + 3, currentPage, 20)
                .enqueue(ReadingListCallback(this, 0) as Callback<ListeningListResponseModel>)
        }
    }
}
