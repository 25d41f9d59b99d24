/*
 * Shows the book's categories and description in a page of the details screen, using the book data
 * held by the activity-scoped BookDetailsViewModel. The view is inflated in onCreateView, and the
 * categories list and description are filled once in onViewCreated. The data is read once, not
 * observed, so the view model's bookInfo must be set before the view is created. onResume only
 * asks the existing categories adapter to redraw.
 */
package app.bookdetails4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.bookdetails.BookDetailsViewModel
import app.ui.adapter.ReadingItemsAdapter
import androidx.databinding.DataBindingUtil
import app.databinding2.BookDetailsBaseBinding
import com.bellador.app.R
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class AboutTheBookFragment : Fragment() {

    private lateinit var binding: BookDetailsBaseBinding

    private val viewModel: BookDetailsViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_about_the_book, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        try {
            // The adapter is null until onViewCreated has set it, and the safe call then skips the
            // refresh; any exception thrown by the refresh is ignored.
            binding.bookCategories.adapter?.notifyDataSetChanged()
        } catch (ex: Exception) {
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val categoriesLayoutManager = FlexboxLayoutManager(requireContext())
        // With ROW_REVERSE, FLEX_START packs the chips from the main-start edge, which is the
        // right edge in a left-to-right layout.
        categoriesLayoutManager.flexDirection = FlexDirection.ROW_REVERSE
        categoriesLayoutManager.justifyContent = JustifyContent.FLEX_START
        binding.bookCategories.layoutManager = categoriesLayoutManager

        // Null bookInfo or null categories both give an empty list, so the list shows no chips
        // instead of failing.
        binding.bookCategories.adapter =
            ReadingItemsAdapter(viewModel.bookInfo?.categories?.toList() ?: listOf<Any>(), 1).apply {
                listener = {
                }
            }

        binding.bookDescription.text = viewModel.bookInfo?.description

        binding.allDetailsContainer.setOnClickListener {
        }

    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
