package app.runtime

import android.content.res.Configuration
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.bellador.app.MainApplication
import com.bellador.app.R
import com.bellador.app.model.api.response.author.PaginatedAuthorQuotes
import com.bellador.app.model.api.response.author.WriterDetailsResponse
import com.bellador.app.model.api.response.book.extra.BookCategory
import com.bellador.app.model.api.response.content.BooksPaged
import com.bellador.app.model.api.response.publisher.PaginatedWriters
import com.bellador.app.model.api.response.publisher.PublisherDetailsResponse
import com.bellador.app.model.api.response.subscribe.SubDetailsMini
import com.bellador.app.model.common.Section
import com.bellador.app.ui.activities.auth.LoginActivity
import com.bellador.app.ui.activities.book_owners.PublisherActivity
import com.bellador.app.ui.activities.book_owners.WriterActivity
import com.bellador.app.ui.custom_view.subscribe.MySubscriptionCard
import com.bellador.app.ui.fragments.auth.presentation.onboarding.OnboardingAuthFragment
import com.google.firebase.auth.FirebaseAuth
import com.instabug.library.util.DisplayUtils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.CancellationException

import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Lambda

import analytics.SourceInfo
import analytics.SourceScreen
import appregistry.AppRegistry
import auth.OAuthCred
import authimpl.AuthOutcomeImpl
import authimpl.UserImpl
import bookadapters.ContentAdapter
import bookdetails.BookDetailsFragment
import bookinfo.BookCategoriesFragment
import bookinfo.BookCategoriesSheet
import booklist.BookListFragment
import booklist.BookSpanSizeLookup
import booklist.BooksLoadMore
import bookviewmodel.BookDetailsViewModel
import bookviewmodel.PublisherBooksCallback
import bundles.BundleBuilder
import categories.CategoryBooksFragments
import channels.SignalChannel
import cover.CoverLoaded
import cover.CoverViewModel
import databinding.FragmentRegistrationBinding
import databinding.ItemAuthorAvatarBinding
import dialogs.AppBottomSheetDialog
import dimens.Dimens
import effects.DisposeResult
import filestore.FileStore
import filestore.FinalState
import formatting.WriterInfoFormatter
import hosting.HostedLayer
import hosting.LayerHost
import hosting.ViewReleaser
import glide.CornerRoundingTransformation as BorderTransformation
import glide.GlideRequests as ImageRequests
import com.bumptech.glide.request.RequestOptions
import listadapters.GrowingAdapter
import logging.ErrorLogger
import login.SocialAuthHandler
import loginlisteners.TokenResultListener
import network.ApiProvider
import onboarding.OnboardingFragment
import ownerlinks.PublisherLinkListener
import ownerlinks.WriterLinkListener
import ownerpages.AuthorQuotesFragment
import ownerpages.PublisherWritersFragment
import ownerpages.QuotesLoadMore
import ownerpages.WritersLoadMore
import pager.OwnerPagerAdapter
import pager.WritersAdapter
import placement.LayoutPlacer
import placement.PlaceableItem
import readmore.ReadMoreBuilder
import readmore.ReadMoreFormatter
import removable.RemovableAdapter
import requests.RequestExecutor
import runtime.ObserverLambda
import runtime.StateValue
import runtime.TransactionHelper
import screen.ScreenOrientation
import semantics.RoleValue
import semantics.SemanticsConfig
import semantics.SemanticsKeys
import semantics.SemanticsReceiver
import state.SuccessState
import state.UiState
import subscription.SubscriptionStore
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as CornerTransformation
import uiutils.ViewUtils
import units.ScreenUtils
import viewtree.ViewTree

// One function object whose behaviour is selected by [kind]; [target] is the captured receiver.
class DispatchingLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Each kind casts `o` and `target` to the types that branch expects, so a mismatched pairing
     * throws ClassCastException. Several kinds share a helper: 0 and 5, 7 and 9, 14, 15, 19 and
     * 23, 17 and 22, 18 and 21, and 24 and 25.
     */
    override fun invoke(o: Any?): Any? {
        // These are hoisted because they are used by the quotes branch (27) and the book-list
        // branch.
        val authorBooks = SourceScreen.author_books
        val publisherBooks = SourceScreen.publisher_books
        val unit = Unit
        // Every kind outside 0 to 27 is handled by the final book-list branch, not rejected.
        when (kind) {
            0 -> {
                invokeState(o)
                return unit
            }
            1 -> {
                LayoutPlacer.place(o as LayoutPlacer, target as PlaceableItem)
                return unit
            }
            2 -> {
                val derivedState = o as HostedLayer
                val owner = target as LayerHost
                // A layer that is no longer in registeredLayers gets no new read observation. This
                // stops a released layer from being subscribed again.
                if (derivedState.registeredLayers.contains(derivedState)) {
                    owner.ownerView.snapshotObserver.observeReads(
                        derivedState,
                        owner.onLayerChanged,
                        ObserverLambda(3, derivedState, owner)
                    )
                }
                return unit
            }
            3 -> {
                val config = o as Configuration
                val q = target as MutableValue
                (q as StateValue).setValue(config)
                return unit
            }
            4 -> {
                val it = target as ViewReleaser
                // Unlike most branches, this one returns a DisposeResult instead of Unit.
                return DisposeResult(it, 1)
            }
            5 -> {
                invokeState(o)
                return unit
            }
            6 -> {
                val value = o as SemanticsReceiver
                val owner = (target as RoleValue).value
                val e = RoleValue(owner)
                val key = SemanticsKeys.ROLE
                val map = (value as SemanticsConfig).props
                // put replaces any role already stored under ROLE. The stored RoleValue is a new
                // wrapper around the same value.
                map.put(key, e)
                return unit
            }
            7 -> {
                invoke(o as Throwable?)
                return unit
            }
            8 -> {
                val entry = o as Map.Entry<*, *>
                val selectedOptionIndexes = target as Collection<*>
                // Returns a new list made of the target collection followed by all descendants of
                // the entry's view. The target collection itself is not modified.
                return selectedOptionIndexes + ViewTree.descendants(entry.value as View)
            }
            9 -> {
                invoke(o as Throwable?)
                return unit
            }
            10 -> {
                val authResult = o as AuthOutcomeImpl
                val fbUser = authResult.credential
                // Both tokens stay null when the credential is not an OAuthCred, and they are
                // passed on as null.
                val authCredential = if (fbUser is OAuthCred) fbUser.idToken else null
                val firebaseUser = if (fbUser is OAuthCred) fbUser.accessToken else null
                // `!!` throws NullPointerException when this value is null, so this branch must
                // only run after it has been set.
                val currentUser = FirebaseAuth.getInstance().f!!
                FirebaseAuth.getInstance(AppRegistry.getInstance((currentUser as UserImpl).appName))
                    .g(currentUser, true)
                    .addOnCompleteListener(
                        TokenResultListener(
                            target as SocialAuthHandler,
                            authCredential,
                            firebaseUser
                        )
                    )
                return unit
            }
            11 -> {
                val splashUrl = o as String
                val loginActivity = target as LoginActivity
                // Any exception while building or committing the transaction is reported through
                // onNavigationFailed and logged, not propagated.
                try {
                    val fm: FragmentManager = loginActivity.supportFragmentManager
                    val ft: FragmentTransaction = fm.beginTransaction()
                    if (!ViewUtils.animationsDisabled(loginActivity))
                        ft.setCustomAnimations(
                            R.anim.anim_in,
                            R.anim.anim_out,
                            R.anim.anim_in,
                            R.anim.anim_out
                        )
                    // The onboarding fragment is added on top of android.R.id.content rather than
                    // replacing it, so Back pops it and reveals the login screen beneath.
                    ft.addToBackStack(null)
                    val onboardingFragmentAuth = OnboardingFragment()
                    onboardingFragmentAuth.arguments = BundleBuilder.of(
                        Pair("splashUrlKey", splashUrl)
                    )
                    ft.add(
                        android.R.id.content,
                        onboardingFragmentAuth,
                        "OnboardingFragment"
                    )
                    // commit() is asynchronous, and it throws IllegalStateException after the
                    // activity state is saved. That case lands in the catch above.
                    ft.commit()
                } catch (e: Exception) {
                    loginActivity.onNavigationFailed()
                    ErrorLogger.log(e)
                }
                return unit
            }
            12 -> {
                val publisherResponse = o as PublisherDetailsResponse
                val publisherDetailsResponse = publisherResponse.publisherInfo
                val publisherActivity = target as PublisherActivity
                // The title and up navigation are set only when an action bar exists. The rest of
                // the screen is filled regardless.
                if (publisherActivity.actionBar != null) {
                    ViewUtils.setupActionBar(
                        publisherActivity,
                        publisherActivity.actionBar,
                        publisherDetailsResponse.name
                    )
                    publisherActivity.actionBar?.setDisplayHomeAsUpEnabled(true)
                }
                publisherActivity.bi.publisherName.setText(
                    publisherDetailsResponse.name
                )
                (com.bumptech.glide.c_2.c(publisherActivity).h(
                    publisherActivity
                ) as ImageRequests).load(
                    publisherDetailsResponse.coverPhotoUrl
                ).into(
                    publisherActivity.bi.coverImage
                )
                (com.bumptech.glide.c_2.c(publisherActivity).h(
                    publisherActivity
                ) as ImageRequests).load(
                    publisherDetailsResponse.profilePhotoUrl
                ).apply(
                    RequestOptions.bitmapTransform(
                        BorderTransformation(
                            publisherActivity,
                            ScreenUtils.dpToPx(
                                3.0f,
                                publisherActivity
                            ), 0, ScreenUtils.dpToPx(
                                0.5f,
                                publisherActivity
                            )
                        )
                    )
                ).into(
                    publisherActivity.bi.profileImage
                )
                val builder = ReadMoreBuilder(publisherActivity)
                builder.textLength = 3
                builder.textLengthType = 1
                builder.moreLabel = " المزيد "
                builder.lessLabel = " شاهد أقل "
                // -65536 is the packed ARGB int 0xFFFF0000.
                builder.moreLabelColor = -65536
                builder.lessLabelColor = -65536
                builder.labelUnderLine = true
                builder.expandAnimation = true
                val readMore = ReadMoreFormatter(builder)
                val textView = publisherActivity.bi.description
                // A null description becomes an empty string, so the formatter always receives
                // non-null text.
                val str = publisherDetailsResponse.description ?: ""
                readMore.applyTo(textView, str)
                val arrayList = ArrayList<Section>()
                // Section indexes 0 and 1 are the pager positions, each labelled and paired with
                // its count.
                arrayList.add(Section(0, "الكتب", publisherDetailsResponse.bookCount.toInt()))
                arrayList.add(Section(1, "المؤلفون", publisherDetailsResponse.authorCount.toInt()))
                publisherActivity.bi.viewPager.adapter = (OwnerPagerAdapter(
                    publisherActivity,
                    arrayList,
                    publisherActivity.publisherId,
                    publisherDetailsResponse.name,
                    0
                ))
                publisherActivity.bi.tabIndicator.setViewPager(
                    publisherActivity.bi.viewPager
                )
                val screenHeight = ScreenUtils.screenHeight(publisherActivity)
                val params = publisherActivity.bi.viewPager.layoutParams as ConstraintLayout.LayoutParams
                val height = screenHeight.toDouble()
                // The pager gets 67% of the screen height, truncated. For example, 2000 px gives
                // 2000 - 660 = 1340 px.
                params.height = (height - 0.33 * height).toInt()
                // Each link button gets a listener only when its URL is non-empty, and is hidden
                // otherwise. The last listener argument selects the link: 0 for facebook, 1 for
                // twitter, 2 for website.
                if (!publisherDetailsResponse.facebookUrl.isNullOrEmpty()) {
                    publisherActivity.bi.facebookButton.setOnClickListener(
                        PublisherLinkListener(
                            publisherActivity,
                            publisherResponse,
                            0
                        )
                    )
                } else {
                    publisherActivity.bi.facebookButton.setVisibility(
                        View.GONE
                    )
                }
                if (!publisherDetailsResponse.twitterUrl.isNullOrEmpty()) {
                    publisherActivity.bi.twitterButton.setOnClickListener(
                        PublisherLinkListener(
                            publisherActivity,
                            publisherResponse,
                            1
                        )
                    )
                } else {
                    publisherActivity.bi.twitterButton.setVisibility(View.GONE)
                }
                if (!publisherDetailsResponse.website.isNullOrEmpty()) {
                    publisherActivity.bi.websiteButton.setOnClickListener(
                        PublisherLinkListener(
                            publisherActivity,
                            publisherResponse,
                            2
                        )
                    )
                } else {
                    publisherActivity.bi.websiteButton.setVisibility(View.GONE)
                }
                return unit
            }
            13 -> {
                val writerDetailsResponse = o as WriterDetailsResponse
                val writerActivity = target as WriterActivity
                val writerDetailsResponse2 = writerDetailsResponse
                if (writerActivity.actionBar != null) {
                    ViewUtils.setupActionBar(
                        writerActivity,
                        writerActivity.actionBar,
                        writerDetailsResponse2.name
                    )
                    writerActivity.actionBar?.setDisplayHomeAsUpEnabled(true)
                }
                writerActivity.bi.writerName.setText(
                    writerDetailsResponse2.name
                )
                writerActivity.bi.writerDetails.setText(
                    WriterInfoFormatter.lifeSummary(
                        writerDetailsResponse2.birthYear,
                        writerDetailsResponse2.countryInfo?.countryArabicName,
                        writerDetailsResponse2.deathYear
                    )
                )
                (com.bumptech.glide.c_2.c(writerActivity).h(
                    writerActivity
                ) as ImageRequests).load(
                    writerDetailsResponse2.photoUrl
                ).apply(
                    RequestOptions.bitmapTransform(
                        CornerTransformation(
                            ScreenUtils.dpToPx(
                                10.0f,
                                writerActivity
                            )
                        )
                    )
                ).into(
                    writerActivity.bi.writerImage
                )
                // An empty or null biography hides the whole bio section instead of showing an
                // empty read-more text.
                if (!writerDetailsResponse2.biography.isNullOrEmpty()) {
                    val builder = ReadMoreBuilder(writerActivity)
                    builder.textLength = 3
                    builder.textLengthType = 1
                    builder.moreLabel = " المزيد "
                    builder.lessLabel = " شاهد أقل "
                    builder.moreLabelColor = -65536
                    builder.lessLabelColor = -65536
                    builder.labelUnderLine = true
                    builder.expandAnimation = true
                    ReadMoreFormatter(builder).applyTo(
                        writerActivity.bi.writerBio,
                        writerDetailsResponse2.biography!!
                    )
                } else {
                    writerActivity.bi.bioSection.setVisibility(View.GONE)
                }
                writerActivity.bi.ratingHeader.title.setText("المراجعات")
                writerActivity.bi.ratingHeader.reviewsCount.setText(writerDetailsResponse2.reviewsCount.toString())
                writerActivity.bi.ratingHeader.ratingBar.setRating(
                    writerDetailsResponse2.averageRating.toDouble().toFloat()
                )
                writerActivity.bi.ratingHeader.ratingsCount.setText(writerDetailsResponse2.ratingsCount.toString())
                val arrayList2 = ArrayList<Section>()
                arrayList2.add(Section(0, "الكتب", writerDetailsResponse2.booksCount.toInt()))
                arrayList2.add(Section(1, "اقتباسات", writerDetailsResponse2.quotesCount.toInt()))
                writerActivity.bi.viewPager.adapter = (OwnerPagerAdapter(
                    writerActivity,
                    arrayList2,
                    writerActivity.writerId,
                    writerDetailsResponse2.name,
                    1
                ))
                writerActivity.bi.tabIndicator.setViewPager(
                    writerActivity.bi.viewPager
                )
                // This height comes from DisplayUtils, while the publisher screen uses
                // ScreenUtils. Both use the same 67% rule.
                val displayHeightInPx = DisplayUtils.getDisplayHeightInPx(writerActivity)
                val params = writerActivity.bi.viewPager.layoutParams as ConstraintLayout.LayoutParams
                val height = displayHeightInPx.toDouble()
                params.height = (height - 0.33 * height).toInt()
                if (!writerDetailsResponse2.facebookUrl.isNullOrEmpty()) {
                    writerActivity.bi.facebookButton.setOnClickListener(
                        WriterLinkListener(
                            writerActivity,
                            writerDetailsResponse2,
                            0
                        )
                    )
                } else {
                    writerActivity.bi.facebookButton.setVisibility(
                        View.GONE
                    )
                }
                if (!writerDetailsResponse2.twitterUrl.isNullOrEmpty()) {
                    writerActivity.bi.twitterButton.setOnClickListener(
                        WriterLinkListener(
                            writerActivity,
                            writerDetailsResponse2,
                            1
                        )
                    )
                } else {
                    writerActivity.bi.twitterButton.setVisibility(View.GONE)
                }
                if (!writerDetailsResponse2.website.isNullOrEmpty()) {
                    writerActivity.bi.websiteButton.setOnClickListener(
                        WriterLinkListener(
                            writerActivity,
                            writerDetailsResponse2,
                            2
                        )
                    )
                } else {
                    writerActivity.bi.websiteButton.setVisibility(View.GONE)
                }
                return unit
            }
            14 -> {
                invoke((o as Number).toInt())
                return unit
            }
            15 -> {
                invoke((o as Number).toInt())
                return unit
            }
            16 -> {
                val uiState = o as UiState
                // States other than success are ignored, and whatever is already shown is left in
                // place.
                if (uiState is SuccessState) {
                    val mySubscriptionCard = target as MySubscriptionCard
                    // Nothing is shown or saved while `bi` is null.
                    if (mySubscriptionCard.bi != null) {
                        mySubscriptionCard.subscriptionDetailsResponse =
                            uiState.response.data as SubDetailsMini
                        mySubscriptionCard.showSubscription(mySubscriptionCard.subscriptionDetailsResponse!!)
                        // The status is saved only after it has been shown, from the same response
                        // object.
                        SubscriptionStore.saveStatus(
                            mySubscriptionCard.context,
                            mySubscriptionCard.subscriptionDetailsResponse!!.subscriptionStatus,
                            mySubscriptionCard.subscriptionDetailsResponse!!.expiryDate,
                            mySubscriptionCard.subscriptionDetailsResponse!!.productId,
                            mySubscriptionCard.subscriptionDetailsResponse!!.subscriptionPlatformId
                        )
                    }
                }
                return unit
            }
            17 -> {
                val bitmap = o as Bitmap
                applyBitmap(bitmap)
                return unit
            }
            18 -> {
                onDialogAction(o as AppBottomSheetDialog)
                return unit
            }
            19 -> {
                invoke((o as Number).toInt())
                return unit
            }
            20 -> {
                // Locale.UK keeps ASCII digits whatever the device locale is. The pattern gives a
                // 4-digit year, then a 2-digit month and day, separated by " / ".
                val dateSelected = o as Calendar
                (target as FragmentRegistrationBinding).birthDateView.setEditTextValue(
                    SimpleDateFormat(
                        "yyyy / MM / dd",
                        Locale.UK
                    ).format(dateSelected.getTime())
                )
                return unit
            }
            21 -> {
                onDialogAction(o as AppBottomSheetDialog)
                return unit
            }
            22 -> {
                val bitmap2 = o as Bitmap
                applyBitmap(bitmap2)
                return unit
            }
            23 -> {
                invoke((o as Number).toInt())
                return unit
            }
            24 -> {
                openCategoryBooks(o as BookCategory)
                return unit
            }
            25 -> {
                openCategoryBooks(o as BookCategory)
                return unit
            }
            26 -> {
                val paginatedWriters = o as PaginatedWriters
                val bookWritersFragment = target as PublisherWritersFragment
                // The first page builds the adapter, the footer and the load-more listener. Later
                // pages append. An empty first page ends loading at once, and an empty later page
                // ends it too.
                if (bookWritersFragment.writersAdapter == null) {
                    bookWritersFragment.requireContext()
                    val recyclerView = bookWritersFragment.bi.writerRv
                    bookWritersFragment.writersAdapter = WritersAdapter(
                        recyclerView
                    )
                    bookWritersFragment.bi.writerRv.setLayoutManager(
                        LinearLayoutManager(bookWritersFragment.getContext())
                    )
                    bookWritersFragment.bi.writerRv.setAdapter(
                        bookWritersFragment.writersAdapter
                    )
                    // The load-more listener captures this first page and uses it for later
                    // requests.
                    bookWritersFragment.writersAdapter?.loadMoreListener =
                        WritersLoadMore(bookWritersFragment, paginatedWriters)
                    val footer = LayoutInflater.from(bookWritersFragment.requireActivity())
                        .inflate(
                            R.layout.load_more_footer,
                            bookWritersFragment.bi.writerRv,
                            false
                        )
                    bookWritersFragment.writersAdapter?.addFooter(footer)
                    bookWritersFragment.writersAdapter?.setItems(paginatedWriters.writers)
                    if (paginatedWriters.writers.isEmpty()) {
                        bookWritersFragment.writersAdapter?.finishLoading()
                    }
                    bookWritersFragment.onPageLoaded(
                        paginatedWriters,
                        false
                    )
                } else if (paginatedWriters.writers.isNotEmpty()) {
                    bookWritersFragment.writersAdapter?.addItems(
                        paginatedWriters.writers
                    )
                    bookWritersFragment.writersAdapter?.isLoading = false
                } else {
                    bookWritersFragment.writersAdapter?.finishLoading()
                }
                return unit
            }
            27 -> {
                val paginatedAuthorQuotes = o as PaginatedAuthorQuotes
                val authorQuotesFragment = target as AuthorQuotesFragment
                if (authorQuotesFragment.quotesAdapter == null) {
                    val context2 = authorQuotesFragment.requireContext()
                    val recyclerView2 = authorQuotesFragment.bi.bookRv
                    authorQuotesFragment.quotesAdapter = ContentAdapter(
                        context2,
                        recyclerView2,
                        SourceInfo(
                            authorBooks,
                            com.bumptech.glide.f_2.Z0(authorQuotesFragment.writerId),
                            authorQuotesFragment.writerName
                        ),
                        2
                    )
                    authorQuotesFragment.bi.bookRv.setLayoutManager(
                        LinearLayoutManager(authorQuotesFragment.getContext())
                    )
                    authorQuotesFragment.bi.bookRv.setAdapter(
                        authorQuotesFragment.quotesAdapter
                    )
                    authorQuotesFragment.quotesAdapter?.loadMoreListener = QuotesLoadMore(
                        authorQuotesFragment,
                        paginatedAuthorQuotes
                    )
                    val footer = LayoutInflater.from(authorQuotesFragment.requireActivity()).inflate(
                        R.layout.load_more_footer,
                        authorQuotesFragment.bi.bookRv,
                        false
                    )
                    authorQuotesFragment.quotesAdapter?.addFooter(footer)
                    // setItems runs after the footer is added, so the footer already exists when
                    // the first items arrive.
                    authorQuotesFragment.quotesAdapter?.setItems(paginatedAuthorQuotes.quotes)
                    if (paginatedAuthorQuotes.quotes.isEmpty()) {
                        authorQuotesFragment.quotesAdapter?.finishLoading()
                    }
                    authorQuotesFragment.onPageLoaded(
                        paginatedAuthorQuotes,
                        false
                    )
                } else if (paginatedAuthorQuotes.quotes.isNotEmpty()) {
                    authorQuotesFragment.quotesAdapter?.addItems(
                        paginatedAuthorQuotes.quotes
                    )
                    authorQuotesFragment.quotesAdapter?.notifyLoaded()
                } else {
                    authorQuotesFragment.quotesAdapter?.finishLoading()
                }
                return unit
            }
            else -> {
                val booksPaged = o as BooksPaged
                val bookListFragment = target as BookListFragment
                if (bookListFragment.booksAdapter == null) {
                    val bookOwner = bookListFragment.viewModel().bookOwner
                    val bookOwner2 = bookOwner
                    // Only owner ordinals 0 (author) and 1 (publisher) are handled. Any other
                    // owner kind throws NoWhenBranchMatchedException.
                    val b2 = when (bookOwner2.ordinal) {
                        0 -> SourceInfo(
                            authorBooks,
                            bookListFragment.viewModel().ownerId.toString(),
                            bookListFragment.viewModel().name
                        )
                        1 -> SourceInfo(
                            publisherBooks,
                            bookListFragment.viewModel().ownerId.toString(),
                            bookListFragment.viewModel().name
                        )
                        else -> throw NoWhenBranchMatchedException()
                    }
                    bookListFragment.booksAdapter = ContentAdapter(
                        bookListFragment.requireContext(),
                        bookListFragment.bi.bookRv,
                        b2,
                        1
                    )
                    val layoutManager: GridLayoutManager
                    // Span counts: portrait phone 3, portrait tablet 5, landscape phone 6,
                    // landscape tablet 7. The 1 is vertical orientation, and false means the
                    // layout is not reversed.
                    layoutManager = if (ScreenOrientation.isPortrait(bookListFragment.requireActivity())) {
                        if (bookListFragment.getResources().getBoolean(R.bool.isTablet)) {
                            GridLayoutManager(
                                bookListFragment.getContext(),
                                5,
                                1,
                                false
                            )
                        } else {
                            GridLayoutManager(
                                bookListFragment.getContext(),
                                3,
                                1,
                                false
                            )
                        }
                    } else if (bookListFragment.getResources().getBoolean(R.bool.isTablet)) {
                        GridLayoutManager(
                            bookListFragment.getContext(),
                            7,
                            1,
                            false
                        )
                    } else {
                        GridLayoutManager(
                            bookListFragment.getContext(),
                            6,
                            1,
                            false
                        )
                    }
                    bookListFragment.bi.bookRv.setLayoutManager(
                        layoutManager
                    )
                    bookListFragment.bi.bookRv.setAdapter(
                        bookListFragment.booksAdapter
                    )
                    val footer = LayoutInflater.from(bookListFragment.requireActivity()).inflate(
                        R.layout.load_more_footer,
                        bookListFragment.bi.bookRv,
                        false
                    )
                    bookListFragment.booksAdapter?.addFooter(footer)
                    // The span lookup is installed before the items are set, so the first layout
                    // already uses it.
                    layoutManager.spanSizeLookup = BookSpanSizeLookup(bookListFragment, layoutManager, 0)
                    bookListFragment.booksAdapter?.setItems(
                        booksPaged.items
                    )
                    bookListFragment.booksAdapter?.notifyLoaded()
                    bookListFragment.booksAdapter?.loadMoreListener = BooksLoadMore(
                        bookListFragment,
                        booksPaged
                    )
                    // Unlike writers and quotes, book items may be null, and null is treated like
                    // an empty page.
                    if (booksPaged.items.isNullOrEmpty()) {
                        bookListFragment.booksAdapter?.finishLoading()
                    }
                    bookListFragment.onPageLoaded(
                        booksPaged,
                        false
                    )
                } else if (!booksPaged.items.isNullOrEmpty()) {
                    bookListFragment.booksAdapter?.addItems(
                        booksPaged.items
                    )
                    bookListFragment.booksAdapter?.notifyLoaded()
                } else {
                    bookListFragment.booksAdapter?.finishLoading()
                }
                return unit
            }
        }
    }

    /**
     * Kind 0 records `o` as read in the observer's current scope, under the observer's lock. Kind
     * 5 only signals the channel and ignores `o`. While the observer is paused, nothing is
     * recorded.
     */
    fun invokeState(o: Any?) {
        if (kind == 0) {
            val observer = target as StateObserver
            if (observer.isPaused) return
            synchronized(
                observer.lock
            ) {
                // These `!!` throw when no map or scope is active, so kind 0 may only be invoked
                // while a scope is open.
                val map = observer.currentMap!!
                val scope = map.currentScope!!
                map.scopes.add(o, scope)
            }
        } else {
            (target as SignalChannel).offer(Unit)
        }
    }

    /**
     * Kinds 14, 15 and 19 return early. Every other kind that reaches this overload (23) falls
     * through to the publisher-books request below.
     */
    fun invoke(j: Int) {
        when (kind) {
            14 -> {
                val wrapper = this.target as GrowingAdapter
                // Only the first call has an effect. After initialized is set, later positions are
                // ignored.
                if (!wrapper.initialized) {
                    wrapper.initialized = true
                    // maxVisible only grows here, and the full refresh happens only when it
                    // changes.
                    if (j >= wrapper.maxVisible) {
                        wrapper.maxVisible = j
                        wrapper.notifyDataSetChanged()
                    }
                }
                return
            }
            15 -> {
                // Positions that are negative or past the end are ignored. With 5 items and j = 1,
                // the item is removed, the count becomes 4, and positions 1 to 3 are re-bound by
                // notifyItemRangeChanged(1, 3).
                if (j >= 0) {
                    val adapter = this.target as RemovableAdapter
                    if (j < adapter.items().size) {
                        adapter.items().removeAt(j)
                        adapter.notifyItemRemoved(j)
                        adapter.notifyItemRangeChanged(
                            j,
                            adapter.getItemCount() - j
                        )
                    }
                }
                return
            }
            19 -> {
                val position = j
                val onboardingAuthFragment = target as OnboardingAuthFragment
                onboardingAuthFragment.pagerAdapter?.selectedPosition = position
                onboardingAuthFragment.pageIndicator?.select(position)
                // Page 0 fades the overlay out (1 to 0). Any other page fades it in (0 to 1)
                // unless it is already fully opaque. A missing overlay counts as alpha 0, so the
                // fade-in is still requested.
                if (position == 0
                ) {
                    OnboardingAuthFragment.animateOverlay(onboardingAuthFragment, 1.0f, 0.0f)
                } else {
                    val overlay = onboardingAuthFragment.bi?.overlay
                    val f = if (overlay != null) overlay.alpha else 0.0f
                    if (f < 1) {
                        OnboardingAuthFragment.animateOverlay(onboardingAuthFragment, 0.0f, 1.0f)
                    }
                }
                return
            }
        }
        val bookDetailsFragment = target as BookDetailsFragment
        val value = bookDetailsFragment.viewModelLazy.value as BookDetailsViewModel
        // The edition id is null when bookInfo or editionInfo is absent, and it is passed to the
        // request as is.
        val l = value.bookInfo?.editionInfo?.editionId
        // `!!` throws if MainApplication.appContext has not been set yet.
        val call = ApiProvider.getApi(MainApplication.appContext!!).getBooksByPublisher(
            l, j, 20
        )
        RequestExecutor.enqueue(
            call,
            10,
            BookDetailsViewModel::class.java.name,
            PublisherBooksCallback(value)
        )
        return
    }

    fun invoke(e: Throwable?) {
        when (kind) {
            7 -> {
                val it = e
                val store = target as FileStore
                // A null throwable leaves the store state unchanged, but the file is removed from
                // ACTIVE_FILES on every path, success or failure.
                if (it != null) {
                    store.state.update(FinalState(it))
                }
                val set = FileStore.ACTIVE_FILES_LOCK
                synchronized(
                    set
                ) {
                    // Removal is keyed by absolute path and runs under ACTIVE_FILES_LOCK, so it
                    // has to be made with the same path form and lock that are used when entries
                    // are added.
                    FileStore.ACTIVE_FILES.remove(store.file().getAbsolutePath())
                }
                return
            }
            else -> {
                val it2 = e
                val job = target as androidx.work.k_2
                // When kind is not 7, a null throwable means normal completion, and the future
                // must already be done or this throws IllegalArgumentException("Failed
                // requirement."). A CancellationException cancels the future with interruption.
                // Any other error is set as its exception, unwrapped to its cause when there is
                // one.
                if (it2 == null) {
                    if (!job.b.isDone()) {
                        throw IllegalArgumentException("Failed requirement.")
                    }
                } else if (it2 is CancellationException) {
                    job.b.cancel(true)
                } else {
                    job.b.setException(it2.cause ?: it2)
                }
                return
            }
        }
    }

    fun openCategoryBooks(category: BookCategory) {
        val it = category
        val bookDetailsScreen = SourceScreen.book_details_screen
        // Kind 24 opens from the fragment, and the other kind opens from the sheet. A category
        // without parentCategoryId is ignored.
        if (kind == 24) {
            val parentCategoryId = it.parentCategoryId
            if (parentCategoryId != null) {
                val fragment = target as BookCategoriesFragment
                val longValue = parentCategoryId.toLong()
                val fragmentActivity: FragmentActivity = fragment.requireActivity()
                val subCategoryId = it.subCategoryId
                // A null title is replaced by an empty string before the fragment is created.
                val title = it.title ?: ""
                // If bookInfo is null, the id becomes the text "null", because Kotlin's toString
                // on a null value returns that string.
                val source = SourceInfo(
                    bookDetailsScreen,
                    ((fragment.viewModelLazy.value as BookDetailsViewModel).bookInfo?.bookId).toString(),
                    (fragment.viewModelLazy.value as BookDetailsViewModel).bookInfo?.title
                )
                val fm: FragmentManager = fragmentActivity.supportFragmentManager
                val ft: FragmentTransaction = TransactionHelper.begin(fm, fm)
                if (!ViewUtils.animationsDisabled(fragmentActivity))
                    ft.setCustomAnimations(
                        R.anim.slide_in_bottom,
                        R.anim.fade_out,
                        R.anim.fade_in,
                        R.anim.slide_out_bottom
                    )
                // Back pops the category screen. It is added over android.R.id.content, not used
                // as a replacement.
                ft.addToBackStack(null)
                ft.add(
                    android.R.id.content,
                    CategoryBooksFragments.newInstance(
                        longValue,
                        title,
                        source,
                        subCategoryId
                    ),
                    null
                )
                ft.commit()
            }
        } else {
            val parentCategoryId = it.parentCategoryId
            if (parentCategoryId != null) {
                val fragment = target as BookCategoriesSheet
                val longValue = parentCategoryId.toLong()
                val fragmentActivity: FragmentActivity = fragment.requireActivity()
                val subCategoryId = it.subCategoryId
                val title = it.title ?: ""
                val source = SourceInfo(
                    bookDetailsScreen,
                    (fragment.viewModel().bookInfo?.bookId).toString(),
                    fragment.viewModel().bookInfo?.title
                )
                val fm: FragmentManager = fragmentActivity.supportFragmentManager
                val ft: FragmentTransaction = TransactionHelper.begin(fm, fm)
                if (!ViewUtils.animationsDisabled(fragmentActivity))
                    ft.setCustomAnimations(
                        R.anim.slide_in_bottom,
                        R.anim.fade_out,
                        R.anim.fade_in,
                        R.anim.slide_out_bottom
                    )
                ft.addToBackStack(null)
                ft.add(
                    android.R.id.content,
                    CategoryBooksFragments.newInstance(
                        longValue,
                        title,
                        source,
                        subCategoryId
                    ),
                    null
                )
                ft.commit()
            }
        }
    }

    fun onDialogAction(dialog: AppBottomSheetDialog) {
        val it = dialog
        // Kind 18 runs the target callback and then dismisses the dialog passed in. Kind 21 closes
        // the target dialog and ignores the argument.
        if (kind == 18) {
            (target as Function0<*>).invoke()
            it.dismissDialog()
        } else {
            (target as AppBottomSheetDialog).closeDialog()
        }
    }

    fun applyBitmap(bitmap: Bitmap) {
        val resource = bitmap
        // Kind 22 draws into the author avatar, and kind 17 emits the bitmap as a CoverLoaded
        // state.
        if (kind != 17) {
            val avatar = (target as ItemAuthorAvatarBinding).avatarView
            val size = Dimens.dpToPx(45)
            val imageView = avatar.imageView
            // When the avatar has no image view, the bitmap is dropped and nothing is resized.
            if (imageView != null) {
                imageView.setImageBitmap(resource)
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP)
                val layoutParams = imageView.getLayoutParams()
                // The image view is forced to a square of 45 dp.
                layoutParams.height = size
                layoutParams.width = size
                imageView.setLayoutParams(layoutParams)
            }
        } else {
            (target as CoverViewModel).emitState(
                CoverLoaded(resource)
            )
        }
    }
}
