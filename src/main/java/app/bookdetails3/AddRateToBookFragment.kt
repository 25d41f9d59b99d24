/*
 * Shows a bottom sheet where the user either rates a book or writes a review, chosen by the
 * isReviewArg argument and prefilled from an optional MemberBookReview. onCreate reads the
 * arguments, onCreateView inflates the layout and packs its views into a shared
 * MultiLayoutBinding, and onViewCreated casts them back out of that binding to set texts, the
 * starting rating and the listeners. It then starts ReviewLifecycleLauncher, which collects
 * BookDetailsViewModel state while the fragment is started. isReview and memberBookReview must be
 * set in onCreate before onViewCreated reads them.
 */
package app.bookdetails3

import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.databinding2.MultiLayoutBinding
import app.bookdetails.BookDetailsViewModel
import androidx.lifecycle.ViewModelStore
import app.bookdetails2.ViewClickDispatcher
import app.bookdetails2.ViewModelStoreLambda
import com.bellador.app.R
import com.bellador.app.model.api.response.book.review.MemberBookReview
import com.bellador.app.ui.custom_view.bellador.common.HelveticaTextView
import com.willy.ratingbar.BaseRatingBar
import app.dialog.BottomSheetFragment
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.coroutines.launch
import app.ui.rate.CardValidCallback
import app.registration.CompatHelper
import app.profile.pagination.ClickActionListener
import app.audio_book.sync.ViewModelOwnerLambda

/**
 * bookDetailsViewModel is built with the host activity's default factory via
 * RequireActivityFactoryLambda, and its stateFlow is what ReviewFlowCollector observes for this
 * sheet.
 */
class AddRateToBookFragment : BottomSheetFragment() {

    //ui
    lateinit var bi: MultiLayoutBinding

    //Viewmodels
    val bookDetailsViewModel: BookDetailsViewModel by createViewModelLazy(
        BookDetailsViewModel::class, ViewModelStoreLambda(this, 2) as () -> ViewModelStore,
        ViewModelOwnerLambda(this, 10), RequireActivityFactoryLambda(this))

    //options
    private var isReview: Boolean = false

    /** Whether this form writes a review (true) or only a rating, for the Java click listener. */
    fun isReviewMode(): Boolean = isReview
    /**
     * Null when no review was passed in, in which case the sheet starts at a rating of 1.0 with no
     * prefilled text.
     */
    private var memberBookReview: MemberBookReview? = null

    /**
     * Without arguments both fields keep their defaults, so the sheet opens in rating mode with
     * nothing prefilled.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isReview = it.getBoolean(isReviewArg)
            // From API 33 the review is read through CompatHelper, and on older versions through
            // the older getParcelable(String) call.
            memberBookReview = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                CompatHelper.getMemberBookReview(it) as MemberBookReview?
            } else {
                it.getParcelable(memberBookReviewArg)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_add_rate_to_book, container, false)
        // Each required view that is missing fails with its resource name.
        val addCommentEditText = com.bumptech.glide.e_2.A(R.id.addCommentEditText, rootView) as EditText?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.addCommentEditText))
        val close = com.bumptech.glide.e_2.A(R.id.close, rootView) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.close))
        val commentButton = com.bumptech.glide.e_2.A(R.id.commentButton, rootView) as HelveticaTextView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.commentButton))
        val commentButtonLoader = com.bumptech.glide.e_2.A(R.id.commentButtonLoader, rootView) as ProgressBar?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.commentButtonLoader))
        val rating = com.bumptech.glide.e_2.A(R.id.rating, rootView) as BaseRatingBar?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.rating))
        val ratingCountText = com.bumptech.glide.e_2.A(R.id.ratingCountText, rootView) as HelveticaTextView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.ratingCountText))
        val reviewHeaderText = com.bumptech.glide.e_2.A(R.id.reviewHeaderText, rootView) as HelveticaTextView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.reviewHeaderText))
        // The layout's root must be a NestedScrollView, because this cast throws otherwise.
        val root = rootView as NestedScrollView
        val writeCommentText = com.bumptech.glide.e_2.A(R.id.writeCommentText, rootView) as HelveticaTextView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.writeCommentText))

        bi = MultiLayoutBinding(root, addCommentEditText, close, commentButton, commentButtonLoader, rating,
            ratingCountText, reviewHeaderText, root, writeCommentText)

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bi.run {
            // The shared binding holds this layout's views under its generic slot names.
            val reviewHeaderText = thirdText as HelveticaTextView
            val ratingCountText = secondText as HelveticaTextView
            val rating = guideline as BaseRatingBar
            val writeCommentText = lastText
            val commentButton = firstText as HelveticaTextView
            val addCommentEditText = containerLayout as EditText
            val close = cardView
            // The header, the comment prompt and the button label all switch on the same isReview
            // flag.
            reviewHeaderText.text = when (isReview) {
                true -> this@AddRateToBookFragment.getString(R.string.write_review)
                else -> this@AddRateToBookFragment.getString(R.string.how_do_you_find_this_book)
            }
            com.bumptech.glide.g_2.O0(ratingCountText, !isReview)
            com.bumptech.glide.g_2.O0(rating, !isReview)
            writeCommentText.text = when (isReview) {
                true -> this@AddRateToBookFragment.getString(R.string.write_your_review)
                else -> this@AddRateToBookFragment.getString(R.string.write_your_comment)
            }
            commentButton.text = when (isReview) {
                true -> this@AddRateToBookFragment.getString(R.string.publish_your_review)
                else -> this@AddRateToBookFragment.getString(R.string.profile_tab_rating)
            }
            // setRawInputType changes only the keyboard's input type, so the keyboard offers a
            // Done action while the field keeps the line behaviour its layout gives it.
            addCommentEditText.imeOptions = EditorInfo.IME_ACTION_DONE
            addCommentEditText.setRawInputType(InputType.TYPE_CLASS_TEXT)
            close.setOnClickListener(ViewClickDispatcher(this@AddRateToBookFragment, 2))


            // Falls back to 1.0 when there is no review or its rating is null.
            val currentRating: Double = memberBookReview?.rating ?: 1.0

            DecimalFormat("#.##", DecimalFormatSymbols(Locale.US)).apply {
                roundingMode = RoundingMode.FLOOR
            }.format(currentRating).toDouble().apply {
                val currentComment = com.bumptech.glide.f_2.Z0(memberBookReview?.reviewText)
                ratingCountText.text = this.toString()
                // A blank comment leaves the edit text as the layout defines it.
                if (!currentComment.isBlank()) {
                    addCommentEditText.setText(currentComment)
                }
                rating.rating = this.toFloat()
                // The listener is set after the bar gets its starting value, so that first
                // assignment cannot reach it.
                rating.setOnRatingChangeListener(CardValidCallback(this@run, 6))
                com.bumptech.glide.g_2.o0(commentButton)

                commentButton.setOnClickListener(ClickActionListener(23, this@run, this@AddRateToBookFragment))

            }

            // Uses the fragment's own lifecycleScope, and the launcher restarts state collection
            // each time the fragment reaches STARTED.
            lifecycleScope.launch {
                ReviewLifecycleLauncher(this@AddRateToBookFragment).launch()
            }
        }
    }

    /**
     * Argument keys read in onCreate, so callers must store the flag and the review under these
     * names.
     */
    companion object {
        const val isReviewArg = "isReviewArg"
        const val memberBookReviewArg = "memberBookReviewArg"
    }
}
