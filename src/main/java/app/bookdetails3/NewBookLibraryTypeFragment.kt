/*
 * Shows a bottom sheet built from new_book_library_type_view and backed by a
 * ReadingProgressViewModel. onCreateView copies the fragment arguments into fields of the view
 * model, and onViewCreated reads them back to configure addToReadListView and, unless
 * hasPendingSave is true, addToWishlistView. It then starts TypeLifecycleLauncher to collect the
 * view model's events while the fragment is started. The store, the creation extras and the
 * factory for the view model all come from one shared lazy owner, so they resolve against the same
 * owner.
 */
package app.bookdetails3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.databinding2.AddToListBinding
import app.bookdetails2.ReadingProgressViewModel
import app.bookdetails2.ViewClickDispatcher
import app.bookdetails2.ViewModelStoreLambda
import com.bellador.app.R
import app.dialog.BottomSheetFragment
import kotlinx.coroutines.launch
import lambdas.LazyOwnerLambda
import app.profile.pagination.ClickActionListener
import sync.ViewModelStoreProducer

class NewBookLibraryTypeFragment : BottomSheetFragment() {

    private lateinit var bi: AddToListBinding

    /** Run once a list change is saved (AppNavigator.showAddBookToList hands it in). */
    @JvmField
    var viewModelFactoryProvider: (() -> Unit)? = null

    // The owner of the view model is resolved lazily, on first access.
    val viewModel: ReadingProgressViewModel by lazy(
        LazyThreadSafetyMode.NONE, LazyOwnerLambda(16, ViewModelStoreLambda(this, 1))
    ).let { owner ->
        createViewModelLazy(
            ReadingProgressViewModel::class,
            ViewModelStoreProducer(owner, 12),
            ViewModelCreationExtrasLambda(owner),
            DefaultViewModelFactoryLambda(this, owner))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model fields are filled here, before onViewCreated reads them, and each view
        // creation writes them again from the arguments.
        bi = DataBindingUtil.inflate(inflater, R.layout.new_book_library_type_view, container, false)

        // Bundle getters return 0 or false for absent keys, so these fields are null only when
        // there are no arguments at all. A missing page count therefore arrives as 0, not
        // DEFAULT_INT.
        viewModel.bookId = arguments?.getLong(bookIdArg)
        viewModel.userBookId = arguments?.getLong(editionIdArg)
        viewModel.pageStart = arguments?.getInt(audioListingIdArg)
        viewModel.pageEnd = arguments?.getInt(electronicListingIdArg)
        viewModel.pageCount = arguments?.getInt(electronicBookPagesCountArg)
        viewModel.lastPage = arguments?.getInt(electronicBookReadingProgressArg)
        viewModel.hasPendingSave = arguments?.getBoolean(showOnlyElectronicBooksArg)
        return bi.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bi.run {
            actionIcon.setOnClickListener(ViewClickDispatcher(this@NewBookLibraryTypeFragment, 1))
            // The fifth argument is true for the read list and false for the wishlist, and only
            // the read list receives hasPendingSave.
            addToReadListView.setBookInfo(
                viewModel.pageStart ?: DEFAULT_INT, viewModel.pageEnd ?: DEFAULT_INT, viewModel.pageCount
                ?: DEFAULT_INT, viewModel.lastPage ?: DEFAULT_INT, true, viewModel.hasPendingSave == true)

            // A null hasPendingSave counts as false, so without arguments the wishlist branch
            // runs.
            if (viewModel.hasPendingSave == true) {
                com.bumptech.glide.g_2.Y(addToWishlistView)
            } else {
                addToWishlistView.setBookInfo(
                    viewModel.pageStart ?: DEFAULT_INT, viewModel.pageEnd ?: DEFAULT_INT, viewModel.pageCount
                    ?: DEFAULT_INT, viewModel.lastPage ?: DEFAULT_INT, false, false)
                com.bumptech.glide.g_2.N0(addToWishlistView)
            }

            actionLabel.setOnClickListener(ClickActionListener(22, this@NewBookLibraryTypeFragment, this))
            // Started from onViewCreated on the view's lifecycleScope, so it ends with the view.
            viewLifecycleOwner.lifecycleScope.launch {
                TypeLifecycleLauncher(this@NewBookLibraryTypeFragment).launch()
            }
        }
    }


    /**
     * Argument keys read in onCreateView, and callers must store values under these names and
     * types (Long, Int or Boolean).
     */
    companion object {
        /**
         * Stands in for any null field when the book-info views are configured.
         */
        const val DEFAULT_INT = -1
        const val bookIdArg = "bookIdArg"
        const val editionIdArg = "editionIdArg"
        const val audioListingIdArg = "audioListingIdArg"
        const val electronicListingIdArg = "electronicListingIdArg"
        const val electronicBookPagesCountArg = "electronicBookPagesCountArg"
        const val electronicBookReadingProgressArg = "electronicBookReadingProgressArg"
        const val showOnlyElectronicBooksArg = "showOnlyElectronicBooksArg"
    }
}
