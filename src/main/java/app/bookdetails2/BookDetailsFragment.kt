/*
 * Shows one book's details. onCreate copies the book id, open source and auto-play flag from the
 * arguments into the activity-scoped BookDetailsViewModel and subscribes to EventBus. setupViews
 * binds the layout, wires the toolbar and starts two lifecycle collectors, then asks the view
 * model to load the book. Global events about this book then rerun ReaderCoroutine, open the
 * reader for an inserted book whose sample can be read, or update the info view's button text and
 * download progress. The binding field bi is shared by setupViews, the event handler and onResume,
 * and the event subscription lasts from onCreate to onDestroy.
 */
package app.bookdetails2

import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bellador.app.R
import com.bellador.app.model.api.response.book.BookInfoResponse
import com.bellador.app.model.common.events.BelladorGlobalEvents
import com.bellador.app.model.common.events.BelladorMessageEvent
import com.bellador.app.repo.local_db.room.BelladorDB
import app.basefragment.BaseFragment
import app.bookdetails.BookDetailsViewModel
import app.audiobook.library.AudioBookLibraryViewModel
import app.parcel.ActionSource
import app.registration.CompatHelper
import app.util4.AppUtils
import app.util5.AppUtils as ErrorUtils
import app.aldarel.ReaderUtils
import app.databinding2.FragmentBookDetailsBinding
import app.extensions.isSameBookId
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.launch
import com.bumptech.glide.g_2
import com.bumptech.glide.f_2

class BookDetailsFragment : BaseFragment() {
    /**
     * This model is activity-scoped, so other fragments of the same activity share the instance,
     * and it keeps its bookId for as long as the activity lives.
     */
    val bookViewModel: BookDetailsViewModel by activityViewModels()

    /**
     * The field holds the Lazy itself and exposes it; the fragment-scoped model is created only
     * when value is first read.
     */
    @JvmField
    val reviewsViewModel: Lazy<AudioBookLibraryViewModel> = viewModels()

    /**
     * Assigned in setupViews. The event handler and onResume reach views through it, and reading
     * it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var bi: FragmentBookDetailsBinding

    /** The tab pager's adapter, made on first use (BookDetailsStateCollector2 reads it). */
    @JvmField
    val lazyCallback = lazy(BookDetailsActionHandler(this, 0)::pagerAdapter)

    /** The cover slider's scroll sync, made on the first loaded book (BookDetailsStateCollector2). */
    @JvmField
    var adapter: scroll.ScrollSyncHelper? = null

    override val layoutId: Int get() {
        return R.layout.fragment_book_details
    }

    fun getHeaderMode(): Int {
        return 0
    }

    fun isToolbarShown(): Boolean {
        return false
    }

    override val screenName: String get() {
        return "BOOK_DETAILS"
    }

    override fun setupViews() {
        (this.requireBinding() as FragmentBookDetailsBinding).apply {
            this@BookDetailsFragment.bi = this
            this.toolbar.setOnBackClicked(BookDetailsActionHandler(this@BookDetailsFragment, 3))
            this.toolbar.setOnBookmarkClicked(BookDetailsActionHandler(this@BookDetailsFragment, 4))
            this.toolbar.setOnShareClicked(BookDetailsActionHandler(this@BookDetailsFragment, 5))
            // Both collectors run in the view lifecycle's scope, so they are cancelled when the
            // view is destroyed even while the fragment itself lives on.
            this@BookDetailsFragment.viewLifecycleOwner.lifecycleScope.launch {
                CollectOnStartCoroutine(this@BookDetailsFragment).run()
            }
            this@BookDetailsFragment.viewLifecycleOwner.lifecycleScope.launch {
                CollectEventsOnStartCoroutine(this@BookDetailsFragment).run()
            }
        }
        this.bookViewModel.loadBookInfo()
    }

    /**
     * Does nothing until the view model holds book info. The coroutine runs in the fragment's
     * scope, not the view's, so it can outlive a destroyed view.
     */
    fun loadBookInfo() {
        val info: BookInfoResponse = this.bookViewModel.bookInfo ?: return
        this.lifecycleScope.launch {
            PlayAudioBookCoroutine(info, this@BookDetailsFragment).run()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = this.arguments
        // Without the open-source argument, the screen shows an error toast, closes, and returns
        // before touching the view model or registering with EventBus.
        if (args == null || this.arguments?.getParcelable<ActionSource>("bookOpenArg") == null) {
            Toast.makeText(this.context, this.getString(R.string.error_unknown), Toast.LENGTH_SHORT).show()
            this.popBackStackSafely()
            return
        }
        this.bookViewModel.apply {
            // A missing id becomes an empty string, whose toLongOrNull() is null, so the
            // null-checked book-id match in the event handler below can never succeed.
            bookId = this@BookDetailsFragment.arguments?.getString("bookIdArg") ?: ""
            // On API 33 and above the argument is read through CompatHelper::getBookOpenArg; older
            // versions use the untyped getParcelable.
            readerSource = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this@BookDetailsFragment.arguments?.let(CompatHelper::getBookOpenArg) as ActionSource?
            } else {
                this@BookDetailsFragment.arguments?.getParcelable("bookOpenArg")
            }
            autoPlayAudio = this@BookDetailsFragment.arguments?.getBoolean("shouldShowAudioPlayerArg") ?: false
        }
        try {
            // EventBus throws when the same subscriber registers twice. That failure, and any
            // other, is swallowed here, just as any failure to unregister is swallowed in
            // onDestroy.
            EventBus.getDefault().register(this)
        } catch (ex: Exception) {}
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            EventBus.getDefault().unregister(this)
        } catch (ex: Exception) {}
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BelladorMessageEvent) {
        when (event.event) {
            BelladorGlobalEvents.onBookDeleted,
            BelladorGlobalEvents.onBookInserted,
            BelladorGlobalEvents.onEbookFailedToDownload -> {
                // The attachment must be a Long or null; any other type makes this cast throw.
                val eventBookId = event.attachment as Long?
                if (eventBookId != null && eventBookId == bookViewModel.bookId.toLongOrNull()) {
                    lifecycleScope.launch { ReaderCoroutine(this@BookDetailsFragment).run() }
                }
                // For an insert of this book whose sample can be read, the reader is opened in
                // addition to rerunning ReaderCoroutine.
                if (event.event == BelladorGlobalEvents.onBookInserted && bookViewModel.canReadSample() && eventBookId == bookViewModel.bookId.toLongOrNull()) {
                    val localBook = BelladorDB.getDatabase().getLocalBookDao().getBookById(bookViewModel.bookId.toLong())
                    val activity = AppUtils.asFragmentActivity(context)
                    // The !! requires the inserted book to be found in the local database under
                    // this id.
                    ReaderUtils.launchBookOpen(true, activity, localBook!!)
                }
            }

            BelladorGlobalEvents.onRegisterBookIntereset -> {
                val eventBookId = event.attachment as Long?
                if (eventBookId.isSameBookId(bookViewModel.bookId.toLongOrNull())) {
                    bi.apply {
                        infoView.readingButtonText?.text = infoView.getContext()?.getString(R.string.will_notify_you)
                    }
                }
            }

            BelladorGlobalEvents.onBookDownloadProgressChanged -> {
                val eventBookId = event.attachment as Long?
                if (eventBookId.isSameBookId(bookViewModel.bookId.toLongOrNull())) {
                    // attachment2 carries the progress and must be an Int.
                    val progress = event.attachment2 as Int
                    bi.infoView.setDownloadProgress(progress)
                }
            }

            BelladorGlobalEvents.reloaduser,
            BelladorGlobalEvents.onUserChanged -> {
                g_2.Y(bi.subscriptionContainer)
            }

            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            val viewPager = bi.mainPager
            viewPager.setPageTransformer(null)
            // Posting defers requestTransform until the pager has handled the cleared transformer.
            viewPager.post { viewPager.requestTransform() }
            bi.tabsViewPager.apply {
                val adapter = adapter
                val itemCount = adapter?.itemCount ?: 0
                val currentItem = currentItem
                // Briefly move to a neighbouring page and back to force a re-layout of the tabs
                val newItem = if (currentItem >= 0 && currentItem != itemCount - 1) currentItem + 1 else currentItem - 1
                setCurrentItem(newItem, false)
                setCurrentItem(currentItem, false)
            }
        } catch (ex: Exception) {
            ErrorUtils.logException(ex)
        }
        f_2.j(R.color.light_beige, this@BookDetailsFragment, true)
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
