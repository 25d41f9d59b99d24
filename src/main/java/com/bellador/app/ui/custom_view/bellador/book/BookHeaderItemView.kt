/*
 * Renders a book's header card from a BookInfoResponse: bindBook fills the title, rating area,
 * cover, subscribe and read buttons, then hands the credits text to showAuthors. showAuthors
 * groups the authors by role id in a fixed order and builds one clickable spanned string. Unless
 * expanded, it shows only the first two groups and one name per group. ButterKnife binds the views
 * in onFinishInflate, so bindBook must run after inflation. The click handlers later read the
 * bookInfo and callback that bindBook stores, and allTeamShow holds the current expand state for
 * the toggle.
 */
package com.bellador.app.ui.custom_view.bellador.book

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.account.UserSessionManager
import app.book.navigation.AppNavigator
import app.dispatch.TaskDispatcher
import app.errors.ErrorReporter
import logging.AppLogger
import app.parcel.ActionSource
import app.parcel.ActionSourceScreen
import tasks.ClickSpanFactory
import app.ui.rate.OnRatedListener
import app.util2.AppHelpers
import app.util5.AppUtils
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.bellador.app.MainApplication
import com.bellador.app.R
import com.bellador.app.model.api.response.author.AuthorResponse
import com.bellador.app.model.api.response.book.BookInfoResponse
import com.bellador.app.ui.custom_view.book.ReadOrDownloadBookButton
import com.bellador.app.ui.fragments.add.AddRateFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.f_2
import transform.RoundedBorderTransformation
import java.util.Locale
import imaging.TransformOptions
import spans2.SpanSpec
import spans2.SpannedBuilder
import spanutils.SpanUtils as SpanStyles

class BookHeaderItemView : ConstraintLayout {

    @BindView(R.id.BookHeaderItemView_title)
    lateinit var title: TextView

    @BindView(R.id.book_header_shares_count)
    lateinit var sharesCount: TextView

    @BindView(R.id.BookHeaderItemView_image)
    lateinit var bookImage: ImageView

    @BindView(R.id.BookHeaderItemView_ratings_count)
    lateinit var ratingsCount: TextView

    @BindView(R.id.readBook)
    lateinit var readOrDownloadBookButton: ReadOrDownloadBookButton

    @BindView(R.id.BookHeaderItemView_read_free_button)
    lateinit var subscribeButton: Button

    var callback: OnRatedListener? = null

    @BindView(R.id.BookHeaderItemView_ratingBarCount)
    lateinit var ratingBarCount: AppCompatRatingBar

    @BindView(R.id.BookHeaderItemView_written_by)
    lateinit var writtenBy: TextView

    /**
     * Unlike the other bindings this is a nullable field, and every use below goes through ?.
     * calls.
     */
    @JvmField
    @BindView(R.id.rest_of_team)
    var rest_of_team: TextView? = null

    @BindView(R.id.ll_rating_count)
    lateinit var ratingView: View

    @BindView(R.id.ll_be_first_to_rate)
    lateinit var beFirstToRateView: View

    /**
     * Set only by bindBook. rateBook dereferences it with !!, so bindBook must run before that
     * click. The other handlers simply get nulls or do nothing.
     */
    var bookInfo: BookInfoResponse? = null

    /**
     * Current expand state of the credits. showAuthors writes it and showRestOfTeam reads it to
     * decide the next state.
     */
    private var allTeamShow: Boolean = false

    /**
     * Each constructor force-unwraps the context, so a null context throws NullPointerException
     * before the view exists.
     */
    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The annotated fields and click handlers are unusable until this bind has run.
        ButterKnife.bind(this, this)
    }

    @OnClick
    fun onSubscribeButtonClicked() {
        // The book id and title come from bookInfo, so both are null if bindBook has not run yet.
        AppNavigator.gateSubscriptionAction(context, ActionSource(
                ActionSourceScreen.book_details_screen,
                f_2.Z0(bookInfo?.bookId),
                bookInfo?.title
        ), null, false)
    }

    /**
     * Stores the response and listener for the click handlers, then updates every section. The
     * later steps can overwrite what the earlier ones set.
     */
    fun bindBook(bookInfoResponse: BookInfoResponse, callback: OnRatedListener?) {
        this.bookInfo = bookInfoResponse
        this.callback = callback

        title.text = bookInfoResponse.title

        showAuthors(bookInfoResponse, false)

        if (bookInfoResponse.bookOptions.isRatable()) {
            val averageRating = bookInfoResponse.averageRating

            // A null or exact 0.0 average shows the prompt to be first to rate. Any other average
            // takes the else branch.
            if (averageRating == null || averageRating == 0.0) {
                beFirstToRateView.visibility = View.VISIBLE
                ratingView.visibility = View.GONE
            } else {
                beFirstToRateView.visibility = View.GONE
                ratingView.visibility = View.VISIBLE

                // averageRating is read again from the response, and this check guards the !!
                // conversion.
                if (bookInfoResponse.averageRating != null) {
                    ratingBarCount.rating = bookInfoResponse.averageRating!!.toFloat()
                }
                // Locale.US keeps a decimal point whatever the device locale, e.g. an average of
                // 4.256 prints as "4.26".
                ratingsCount.text = String.format(Locale.US, "%.2f", bookInfoResponse.averageRating)

                val participationCount = bookInfoResponse.participationCount

                // The "%,d" pattern groups thousands with commas under Locale.US, e.g. 12345
                // prints as "12,345".
                sharesCount.text = String.format(Locale.US, "%,d", participationCount)
            }
        } else {
            // INVISIBLE rather than GONE keeps the rating row's space, so the surrounding layout
            // does not shift.
            beFirstToRateView.visibility = View.INVISIBLE
            ratingView.visibility = View.INVISIBLE
            ratingView.visibility = View.INVISIBLE
        }

        val bundle = Bundle()

        bundle.putString("alignSelf", "center")
        readOrDownloadBookButton.bindBook(bookInfoResponse, true)

        Glide.with(bookImage)
                .load(bookInfoResponse.coverImageUrl)
                .centerCrop()
                .apply(TransformOptions.of(RoundedBorderTransformation(context, AppHelpers.dpToPx(0f, context), 2, AppHelpers.dpToPx(0.5f, context))))
                .into(bookImage)

        // A subscribed user loses the subscribe button, and the read button moves 55dp down from
        // its top constraint to take its place. A non-subscribed user with a non-zero
        // subscriptionStatus gets the alternate label instead. With no stored user, the button
        // stays as inflated.
        val user = UserSessionManager.instance.loadUser()

        if (user != null) {
            if (user.isSubscribed) {
                subscribeButton.visibility = View.GONE

                val layoutParams = readOrDownloadBookButton.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topMargin = AppHelpers.dpToPx(55f, bookImage.context)

                readOrDownloadBookButton.requestLayout()
            } else {
                if (user.subscriptionStatus != 0) {
                    subscribeButton.text = "أعد تفعيل الاشتراك لقراءة الكتاب كاملاًً"
                }
            }
        }

        // This check runs after the user check and applies to everyone: editions that are not
        // electronic zips hide the subscribe button even for non-subscribers.
        if (!bookInfoResponse.editionInfo().isElectronicZip) {
            subscribeButton.visibility = View.GONE

            val layoutParams = readOrDownloadBookButton.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = AppHelpers.dpToPx(55f, bookImage.context)

            readOrDownloadBookButton.requestLayout()
        }
    }

    /**
     * Stores showAll first so the toggle sees the state that was rendered. With the writer name
     * hidden, the text is cleared and the method returns before the toggle view is touched.
     */
    fun showAuthors(response: BookInfoResponse, showAll: Boolean) {
        this.allTeamShow = showAll

        if (response.bookOptions.isWriterNameHidden()) {
            writtenBy.text = ""

            return
        }

        val spannedBuilder = SpannedBuilder()

        val groups: MutableList<MutableList<AuthorResponse>> = ArrayList()

        // role ids in the order their groups are shown
        val list: ArrayList<Int> = arrayListOf(1, 3, 2, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16)

        for (id in list) {
            val collection = response.authors

            val groupedList = ArrayList<AuthorResponse>()

            // The full author list is rescanned once per role id, and each matching author is
            // copied into that role's group.
            for (t: AuthorResponse in collection) {
                if (t.roleId == id) {
                    groupedList.add(t)
                }
            }

            if (!groupedList.isEmpty()) {
                groups.add(groupedList)
            }
        }

        // The toggle becomes visible when there are three or more groups, because the collapsed
        // view drops the third onward. It also shows when a smaller set has a group with two or
        // more names. E.g. group sizes [1,1] leave it untouched, while [1,2] show it.
        if (groups.size < 3) {
            if (!groups.isEmpty()) {
                for (group in groups) {
                    if (group.size > 1) {
                        rest_of_team?.visibility = View.VISIBLE

                        if (showAll) {
                            rest_of_team?.text = "معلومات أقل"
                            rest_of_team?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.up_arrow)
                        } else {
                            rest_of_team?.text = "باقي فريق العمل"
                            rest_of_team?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.down_arrow)
                        }

                        break
                    }
                }
            }
        } else {
            rest_of_team?.visibility = View.VISIBLE

            if (showAll) {
                rest_of_team?.text = "معلومات أقل"
                rest_of_team?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.up_arrow)
            } else {
                rest_of_team?.text = "باقي فريق العمل"
                rest_of_team?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.down_arrow)
            }

        }

        var length = 0
        var groupIndex = 0

        // groupIndex is incremented before the check, so the collapsed view stops as the third
        // group begins. With five groups only two render; expanded, all five do.
        for (group in groups) {
            var authorCount = 0

            groupIndex++

            if (!showAll && groupIndex == 3) {
                break
            }

            var addRole = true
            var addComma = false

            for (author in group) {
                if (addRole) {
                    // length starts at 0 and becomes 1 after the first group, so groups are
                    // separated by line breaks without a leading one.
                    if (length > 0) {
                        spannedBuilder.appendSafely("\n")
                    }

                    // Every member of a group shares one roleId, so the first member's label
                    // stands for the whole group.
                    val roleString: String? = group[0].roleString
                    spannedBuilder.appendSafely(roleString ?: "")
                    spannedBuilder.appendSafely(" ")

                    addRole = false
                }

                // A separator goes before every name except the first in the group.
                if (addComma) {
                    spannedBuilder.appendSafely(" , ")
                } else {
                    addComma = true
                }

                // collapsed view shows only the first name of a group, then an "others" link
                if (authorCount == 1 && !showAll) {
                    // E.g. a collapsed group of three renders the role label, the first name, " ,
                    // " and then this link, and the loop ends.
                    spannedBuilder.appendWithSpans("آخرون",
                            SpanSpec(ClickSpanFactory(9, this, response)),
                            SpanStyles.colorSpec(writtenBy.resources.getColor(R.color.colorAccent)))

                    break
                } else {
                    authorCount++
                    spannedBuilder.appendWithSpans(author.name,
                            SpanSpec(ClickSpanFactory(10, this, author)),
                            SpanStyles.colorSpec(writtenBy.resources.getColor(R.color.colorAccent)))
                }
            }

            // Marks that at least one group has been written, so the next group starts on a new
            // line.
            length = 1
        }

        // The publisher line is added only when it is not hidden and its name is non-empty. It
        // always starts on a new line.
        if (!response.bookOptions.isPublisherNameHidden() && response.gePublisherName().length > ZERO_INT) {
            spannedBuilder.appendSafely("\n")

            val appContext = MainApplication.appContext!!
            spannedBuilder.appendSafely(appContext.getString(R.string.publisher_by))
            spannedBuilder.appendSafely(" ")

            // Only a publisher with a page gets a click span. Otherwise the name is plain black
            // text.
            if (response.isPublisherHasPage()) {
                spannedBuilder.appendWithSpans(response.gePublisherName(),
                        SpanSpec(TaskDispatcher(this, 28)),
                        SpanStyles.colorSpec(writtenBy.resources.getColor(R.color.colorAccent)))
            } else {
                spannedBuilder.appendSafely(AppUtils.createColoredText(context.resources.getColor(R.color.black), response.gePublisherName()))
            }
        }

        // LinkMovementMethod lets the click spans in the text receive taps; without it the links
        // would not respond.
        writtenBy.movementMethod = LinkMovementMethod.getInstance()
        writtenBy.text = spannedBuilder
    }

    @OnClick
    fun rateBook() {
        try {
            // The cast fails if this view's context is not a FragmentActivity. The catch then
            // reports and logs it, and no dialog opens.
            val fragmentManager = (context as FragmentActivity).supportFragmentManager

            // A null memberRating opens the dialog at 0.0. The listener from bindBook goes to the
            // fragment so it receives the rating result.
            val fragment = AddRateFragment.newInstance(bookInfo!!.bookId, bookInfo!!.memberRating ?: 0.0)
            fragment.ratingCallback = callback
            fragment.show(fragmentManager, "AddRateFragment")
        } catch (e: ClassCastException) {
            ErrorReporter.reportException(e)
            AppLogger.logger.log("Can't get the fragment manager with this")
        }
    }

    /**
     * Only updates the flag without re-rendering. The next showRestOfTeam click renders with its
     * negation.
     */
    fun setAllTeamShow(allTeamShow: Boolean) {
        this.allTeamShow = allTeamShow
    }

    companion object {
        /**
         * The value the publisher name's length is compared against.
         */
        const val ZERO_INT = 0
    }

    @OnClick
    fun showRestOfTeam() {
        // Does nothing before bindBook. Afterwards each click re-renders the credits with the
        // expand state flipped.
        bookInfo?.run { showAuthors(this, !allTeamShow) }
    }
}
