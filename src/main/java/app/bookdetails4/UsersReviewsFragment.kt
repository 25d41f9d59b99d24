/*
 * A Fragment that shows a vertical RecyclerView of reviews through ReviewsAdapter, using a
 * BookDetailsViewModel shared with its activity. onCreate reads the "isQuotes" argument, and
 * onCreateView inflates the binding that every later callback reads. onViewCreated then starts
 * ReviewsFlowLauncher in the view's lifecycle scope, attaches an EndlessScrollListener whose
 * paging goes to ReviewActionHandler, and wires the adapter's like, options and unlike listeners
 * before attaching it. onResume asks the attached adapter to rebind all rows.
 */
package app.bookdetails4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bookdetails.BookDetailsViewModel
import app.databinding2.ReviewsBaseBinding
import listeners.EndlessScrollListener
import ui.reviews.ReviewsAdapter
import app.ui.util.ToolbarClickListener
import com.bumptech.glide.g_2
import kotlinx.coroutines.launch

class UsersReviewsFragment : Fragment() {

    /**
     * Assigned in onCreateView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ReviewsBaseBinding
    /**
     * Scoped to the activity, so fragments in the same activity get the same instance; the factory
     * is built with this fragment.
     */
    val viewModel: BookDetailsViewModel by activityViewModels(factoryProducer = UserReviewsViewModelFactory(this))
    @JvmField var quotes = false
    lateinit var pager: EndlessScrollListener
    /**
     * Created once per fragment, so it outlives a destroyed view and is reattached in
     * onViewCreated.
     */
    val adapter by lazy { ReviewsAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        quotes = arguments?.getBoolean("isQuotes") ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ReviewsBaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        try {
            // Any exception here, including an unset binding, is ignored.
            binding.usersReviewsRV.adapter?.notifyDataSetChanged()
        } catch (e: Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs in the view's lifecycle scope, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { ReviewsFlowLauncher(this@UsersReviewsFragment).launch() }

        binding.container.apply {
            g_2.N0(this)
            setOnClickListener(ToolbarClickListener(9))
        }

        // Must be set before the EndlessScrollListener below, which casts this same layout
        // manager.
        binding.usersReviewsRV.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val x = EndlessScrollListener(
            binding.usersReviewsRV,
            binding.usersReviewsRV.layoutManager as LinearLayoutManager,
            ReviewActionHandler(this, 0),
            3
        )
        pager = x
        (x).resetPagination()
        adapter.apply {
            likeListener = LikeReviewHandler(this@UsersReviewsFragment)
            optionsListener = ReviewActionHandler(this@UsersReviewsFragment, 1)
            unlikeListener = ReviewActionHandler(this@UsersReviewsFragment, 2)
        }
        // Attached only after all three listeners are set, so the first bound rows already have
        // them.
        binding.usersReviewsRV.adapter = adapter
    }

    companion object {
        const val TYPE_DEFAULT = 0
    }
}
