/*
 * Runs one of many unrelated single-argument callbacks, chosen by the integer kind fixed at
 * construction, with the captured target cast to whatever that callback needs. The entry point
 * invoke(Any?) handles some kinds inline, such as filling the publisher and writer screens,
 * loading paged writer, quote and book lists, refreshing OAuth tokens and opening onboarding.
 * Other kinds are passed to typed helpers (invokeState, invoke(Int), invoke(Throwable?),
 * openCategoryBooks, onDialogAction, applyBitmap), and each helper branches on kind again to tell
 * its paired kinds apart. The helpers' else branches assume the second kind of their pair, so they
 * must only be reached through the matching kinds. Every cast is unchecked, so a target or
 * argument of the wrong type ends in ClassCastException.
 */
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
import com.bumptech.glide.Glide
import com.bumptech.glide.g_2 as DisplayUtils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.CancellationException

import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Lambda

import app.parcel.ActionSource as SourceInfo
import app.parcel.ActionSourceScreen as SourceScreen
import com.google.firebase.FirebaseApp as AppRegistry
import com.google.firebase.auth.OAuthCredential as OAuthCred
import com.google.firebase.auth.AuthResult as AuthOutcomeImpl
import com.google.firebase.auth.FirebaseUser as UserImpl
import app.adapter3.BookListAdapter2 as ContentAdapter
import app.bookdetails2.BookDetailsFragment
import com.bellador.app.ui.fragments.book.BookFragment as BookCategoriesFragment
import com.bellador.app.ui.fragments.book.BookFragment as BookCategoriesSheet
import app.books.WriterBooksFragment as BookListFragment
import app.books.GridSpanSizeLookup as BookSpanSizeLookup
import app.books.FragmentBooksPair as BooksLoadMore
import app.bookdetails.BookDetailsViewModel
import app.bookdetails.AuthorAndPublisherRecommendationsHandler
import androidx.core.os.bundleOf
import app.category.SingleCategoryFragment as CategoryBooksFragments
import channels.SignalChannel
import app.drivemode.BitmapState as CoverLoaded
import app.drivemode.DriveModeController as CoverViewModel
import app.databinding2.FragmentFirstStepCreatingAccountBinding
import app.databinding2.ReviewItemBinding
import com.bellador.app.ui.custom_view.bellador.bellador.BelladorCircularImageView
import app.basefragment.BelladorAlertDialog as AppBottomSheetDialog
import dimens.dpToPx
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
import app.content.adapter.MarketingOptionAdapter as GrowingAdapter
import unnamed.ErrorLogger
import app.auth.provider.ProviderAuthClient as SocialAuthHandler
import loginlisteners.TokenResultListener
import app.network.ApiFactory
import onboarding.OnboardingFragment
import ownerlinks.PublisherLinkListener
import ownerlinks.WriterLinkListener
import writer.WriterQuotesFragment as AuthorQuotesFragment
import writer.WritersFragment as PublisherWritersFragment
import writer.QuotesResult as QuotesLoadMore
import writer.WritersResult as WritersLoadMore
import app.ui.pager.SectionPagerAdapter as OwnerPagerAdapter
import app.ui.pager.WriterAdapter as WritersAdapter
import placement.LayoutPlacer
import placement.PlaceableItem
import app.text2.ReadMoreConfig as ReadMoreBuilder
import app.text2.TrimmedText as ReadMoreFormatter
import app.adapter2.MultiViewTypeAdapter as RemovableAdapter
import app.persistence.ReaderUtils
import runtime.ObserverLambda
import runtime.StateValue
import app.vision.SecurePrefs as ScreenOrientation
import semantics.RoleValue
import semantics.SemanticsConfig
import semantics.SemanticsKeys
import semantics.SemanticsReceiver
import app.retry.Success as SuccessState
import app.retry.Resource as UiState
import app.account.UserSessionManager as SubscriptionStore
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as CornerTransformation
import app.util4.AppUtils as ViewUtils
import com.bumptech.glide.g_2 as ScreenUtils
import viewtree.ViewTree

// One function object whose behaviour is selected by [kind]; [target] is the captured receiver.
class DispatchingLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Most kinds return Unit. Kind 4 returns a DisposeResult and kind 8 returns a new collection.
     * Any kind with no branch of its own, including negative values and values above 27, falls
     * into the final else and is treated as a BooksPaged page for a BookListFragment.
     */
    override fun invoke(o: Any?): Any? {
        // Both screen constants are read before the switch because kind 27 and the final else
        // branch use them to build the SourceInfo handed to the list adapter.
        val authorBooks = SourceScreen.author_books
        val publisherBooks = SourceScreen.publisher_books
        val unit = Unit
        // Kinds 0/5, 7/9, 17/22, 18/21 and 24/25 share a helper. Kinds 14, 15, 19 and 23 share
        // invoke(Int), where 23 falls through to the recommendations request.
        when (kind) {
            // Kind 0 records the argument as a read in the StateObserver target. invokeState does
            // the work.
            0 -> {
                invokeState(o)
                return unit
            }
            1 -> {
                // Kind 1 passes the argument, as the placer, and the captured item straight to
                // LayoutPlacer.place and keeps no state.
                LayoutPlacer.place(o as LayoutPlacer, target as PlaceableItem)
                return unit
            }
            2 -> {
                val derivedState = o as HostedLayer
                val owner = target as LayerHost
                // Kind 2 starts read observation only while the layer is still in its own
                // registeredLayers. A layer that has been dropped from that collection is skipped,
                // so no observer is registered for it. The ObserverLambda built here gets both the
                // layer and its owner.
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
                // Kind 3 pushes each new Configuration into the captured state value, so readers
                // of that state see the latest configuration.
                val q = target as MutableValue
                (q as StateValue).setValue(config)
                return unit
            }
            4 -> {
                val it = target as ViewReleaser
                // Kind 4 ignores its argument and wraps the captured ViewReleaser in a fresh
                // DisposeResult tagged 1 on every call.
                return DisposeResult(it, 1)
            }
            5 -> {
                // Kind 5 ignores the argument's value. invokeState only offers Unit to the
                // captured SignalChannel.
                invokeState(o)
                return unit
            }
            6 -> {
                val value = o as SemanticsReceiver
                // Kind 6 copies the role's value into a new RoleValue and stores it under
                // SemanticsKeys.ROLE in the receiver's props, replacing any role already set
                // there. The receiver must also be a SemanticsConfig, or the cast fails.
                val owner = (target as RoleValue).value
                val e = RoleValue(owner)
                val key = SemanticsKeys.ROLE
                val map = (value as SemanticsConfig).props
                map.put(key, e)
                return unit
            }
            7 -> {
                // Kind 7 treats the argument as a completion error, where null means none, and
                // lets invoke(Throwable?) update the FileStore.
                invoke(o as Throwable?)
                return unit
            }
            8 -> {
                val entry = o as Map.Entry<*, *>
                val selectedOptionIndexes = target as Collection<*>
                // Kind 8 leaves the captured collection unchanged. Collection.plus returns a new
                // list that holds the target's elements followed by the descendants of the entry's
                // view. For example, a target of 2 elements and a view with 3 descendants gives a
                // 5-element list.
                return selectedOptionIndexes + ViewTree.descendants(entry.value as View)
            }
            9 -> {
                // Kind 9 passes the completion error, or null, to invoke(Throwable?), which
                // completes, cancels or fails the member b of the captured target.
                invoke(o as Throwable?)
                return unit
            }
            10 -> {
                val authResult = o as AuthOutcomeImpl
                val fbUser = authResult.credential
                // The id token is stored in authCredential and the access token in firebaseUser.
                // Both stay null when the sign-in credential is not an OAuthCredential, and both
                // are still passed to the listener.
                val authCredential = if (fbUser is OAuthCred) fbUser.idToken else null
                val firebaseUser = if (fbUser is OAuthCred) fbUser.accessToken else null
                // The !! throws NullPointerException when this member of the default FirebaseAuth
                // instance is null, so this branch requires a signed-in state.
                val currentUser = FirebaseAuth.getInstance().f!!
                // The FirebaseAuth instance is looked up for the user's own app name, not the
                // default app. The second argument to g is true, and the TokenResultListener
                // receives the handler and both tokens once the task completes, whether it
                // succeeds or fails.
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
                // Kind 11 stacks an OnboardingFragment over the activity's content view and passes
                // the splash URL to it under the key "splashUrlKey".
                val loginActivity = target as LoginActivity
                try {
                    val fm: FragmentManager = loginActivity.supportFragmentManager
                    val ft: FragmentTransaction = fm.beginTransaction()
                    // Custom enter and exit animations are set only when the helper reports that
                    // animations are not disabled. Otherwise the fragment appears without a
                    // transition.
                    if (!ViewUtils.isAnimationDisabled(loginActivity))
                        ft.setCustomAnimations(
                            R.anim.anim_in,
                            R.anim.anim_out,
                            R.anim.anim_in,
                            R.anim.anim_out
                        )
                    // Adding to the back stack lets the back button remove the onboarding fragment
                    // and return to the login screen below it.
                    ft.addToBackStack(null)
                    val onboardingFragmentAuth = OnboardingFragment()
                    onboardingFragmentAuth.arguments = bundleOf(
                        Pair("splashUrlKey", splashUrl)
                    )
                    ft.add(
                        android.R.id.content,
                        onboardingFragmentAuth,
                        "OnboardingFragment"
                    )
                    ft.commit()
                } catch (e: Exception) {
                    // If building or committing the transaction throws, the activity moves on with
                    // routeToNextScreen and the error is logged afterwards, so onboarding is
                    // skipped without crashing.
                    loginActivity.routeToNextScreen()
                    ErrorLogger.log(e)
                }
                return unit
            }
            12 -> {
                val publisherResponse = o as PublisherDetailsResponse
                // Kind 12 fills the publisher screen from the response's publisherInfo. The full
                // response is kept as well, because the link listeners below take the whole
                // response and not just the info.
                val publisherDetailsResponse = publisherResponse.publisherInfo
                val publisherActivity = target as PublisherActivity
                // The action bar title is set only when the activity has an action bar. The header
                // name and images are set in every case.
                if (publisherActivity.actionBar != null) {
                    ViewUtils.setupTitleOnlyActionBar(
                        publisherActivity,
                        publisherActivity.actionBar,
                        publisherDetailsResponse.name
                    )
                    publisherActivity.actionBar?.setDisplayHomeAsUpEnabled(true)
                }
                publisherActivity.binding.publisherName.setText(
                    publisherDetailsResponse.name
                )
                (Glide.with(
                    publisherActivity
                ) as ImageRequests).load(
                    publisherDetailsResponse.coverPhotoUrl
                ).into(
                    publisherActivity.binding.coverImage
                )
                (Glide.with(
                    publisherActivity
                ) as ImageRequests).load(
                    publisherDetailsResponse.profilePhotoUrl
                ).apply(
                    RequestOptions.bitmapTransform(
                        BorderTransformation(
                            publisherActivity,
                            ScreenUtils.t(
                                3.0f,
                                publisherActivity
                            ), 0, ScreenUtils.t(
                                0.5f,
                                publisherActivity
                            )
                        )
                    )
                ).into(
                    publisherActivity.binding.profileImage
                )
                // Kind 13 builds an identical read-more setup for the writer biography, so any
                // change here should be mirrored there to keep the two screens alike.
                val builder = ReadMoreBuilder(publisherActivity)
                builder.trimLength = 3
                builder.trimMode = 1
                builder.moreText = " المزيد "
                builder.lessText = " شاهد أقل "
                builder.moreColor = -65536
                builder.lessColor = -65536
                builder.underlineText = true
                builder.expanded = true
                val readMore = ReadMoreFormatter(builder)
                val textView = publisherActivity.binding.description
                // A null description is formatted as an empty string, so the description view is
                // always run through the trimmer. Kind 13 instead hides the whole bio section when
                // the text is empty.
                val str = publisherDetailsResponse.description ?: ""
                readMore.trimText(textView, str)
                val arrayList = ArrayList<Section>()
                // The pager gets two tabs with ids 0 and 1, and each tab's count comes from the
                // response. The counts are narrowed with toInt, so values beyond Int range wrap.
                arrayList.add(Section(0, "الكتب", publisherDetailsResponse.bookCount.toInt()))
                arrayList.add(Section(1, "المؤلفون", publisherDetailsResponse.authorCount.toInt()))
                // The final argument 0 is the value this branch passes for publishers. The writer
                // branch passes 1 to the same adapter type.
                publisherActivity.binding.viewPager.adapter = (OwnerPagerAdapter(
                    publisherActivity,
                    arrayList,
                    publisherActivity.publisherId,
                    publisherDetailsResponse.name,
                    0
                ))
                // The tab indicator is bound after the adapter is set so that it can read the page
                // count.
                publisherActivity.binding.tabIndicator.setViewPager(
                    publisherActivity.binding.viewPager
                )
                val screenHeight = ScreenUtils.G(publisherActivity)
                val params = publisherActivity.binding.viewPager.layoutParams as ConstraintLayout.LayoutParams
                val height = screenHeight.toDouble()
                // The pager height becomes 67% of the value returned by ScreenUtils.G. For
                // example, 2000 gives 2000 − 660 = 1340. The existing layout params object is
                // changed in place.
                params.height = (height - 0.33 * height).toInt()
                // Each social button either gets a listener tagged 0 (Facebook), 1 (Twitter) or 2
                // (website), or is set to GONE when its URL is null or empty, so no visible button
                // lacks a link.
                if (!publisherDetailsResponse.facebookUrl.isNullOrEmpty()) {
                    publisherActivity.binding.facebookButton.setOnClickListener(
                        PublisherLinkListener(
                            publisherActivity,
                            publisherResponse,
                            0
                        )
                    )
                } else {
                    publisherActivity.binding.facebookButton.setVisibility(
                        View.GONE
                    )
                }
                if (!publisherDetailsResponse.twitterUrl.isNullOrEmpty()) {
                    publisherActivity.binding.twitterButton.setOnClickListener(
                        PublisherLinkListener(
                            publisherActivity,
                            publisherResponse,
                            1
                        )
                    )
                } else {
                    publisherActivity.binding.twitterButton.setVisibility(View.GONE)
                }
                if (!publisherDetailsResponse.website.isNullOrEmpty()) {
                    publisherActivity.binding.websiteButton.setOnClickListener(
                        PublisherLinkListener(
                            publisherActivity,
                            publisherResponse,
                            2
                        )
                    )
                } else {
                    publisherActivity.binding.websiteButton.setVisibility(View.GONE)
                }
                return unit
            }
            13 -> {
                val writerDetailsResponse = o as WriterDetailsResponse
                // Kind 13 fills the writer screen: action bar, name, life summary, rounded photo,
                // biography, rating header, two-tab pager and social links.
                val writerActivity = target as WriterActivity
                val writerDetailsResponse2 = writerDetailsResponse
                if (writerActivity.actionBar != null) {
                    ViewUtils.setupTitleOnlyActionBar(
                        writerActivity,
                        writerActivity.actionBar,
                        writerDetailsResponse2.name
                    )
                    writerActivity.actionBar?.setDisplayHomeAsUpEnabled(true)
                }
                writerActivity.binding.writerName.setText(
                    writerDetailsResponse2.name
                )
                // The life summary is built from birth year, the Arabic country name and death
                // year. The country name is null when countryInfo is missing, and
                // WriterInfoFormatter receives that null as it is.
                writerActivity.binding.writerDetails.setText(
                    WriterInfoFormatter.lifeSummary(
                        writerDetailsResponse2.birthYear,
                        writerDetailsResponse2.countryInfo?.countryArabicName,
                        writerDetailsResponse2.deathYear
                    )
                )
                (Glide.with(
                    writerActivity
                ) as ImageRequests).load(
                    writerDetailsResponse2.photoUrl
                ).apply(
                    RequestOptions.bitmapTransform(
                        CornerTransformation(
                            ScreenUtils.t(
                                10.0f,
                                writerActivity
                            )
                        )
                    )
                ).into(
                    writerActivity.binding.writerImage
                )
                // The biography is trimmed with the same read-more settings as the publisher
                // description. The !! is covered by the isNullOrEmpty check above it.
                if (!writerDetailsResponse2.biography.isNullOrEmpty()) {
                    val builder = ReadMoreBuilder(writerActivity)
                    builder.trimLength = 3
                    builder.trimMode = 1
                    builder.moreText = " المزيد "
                    builder.lessText = " شاهد أقل "
                    builder.moreColor = -65536
                    builder.lessColor = -65536
                    builder.underlineText = true
                    builder.expanded = true
                    ReadMoreFormatter(builder).trimText(
                        writerActivity.binding.writerBio,
                        writerDetailsResponse2.biography!!
                    )
                } else {
                    writerActivity.binding.bioSection.setVisibility(View.GONE)
                }
                writerActivity.binding.ratingHeader.title.setText("المراجعات")
                writerActivity.binding.ratingHeader.reviewsCount.setText(writerDetailsResponse2.reviewsCount.toString())
                // The rating bar takes a float, so the average rating is converted through Double
                // to Float.
                writerActivity.binding.ratingHeader.ratingBar.setRating(
                    writerDetailsResponse2.averageRating.toDouble().toFloat()
                )
                writerActivity.binding.ratingHeader.ratingsCount.setText(writerDetailsResponse2.ratingsCount.toString())
                val arrayList2 = ArrayList<Section>()
                // The writer pager uses the same Section shape as the publisher pager: id 0 holds
                // the books count and id 1 the quotes count. Both counts are narrowed to Int.
                arrayList2.add(Section(0, "الكتب", writerDetailsResponse2.booksCount.toInt()))
                arrayList2.add(Section(1, "اقتباسات", writerDetailsResponse2.quotesCount.toInt()))
                writerActivity.binding.viewPager.adapter = (OwnerPagerAdapter(
                    writerActivity,
                    arrayList2,
                    writerActivity.writerId,
                    writerDetailsResponse2.name,
                    1
                ))
                writerActivity.binding.tabIndicator.setViewPager(
                    writerActivity.binding.viewPager
                )
                val displayHeightInPx = DisplayUtils.G(writerActivity)
                val params = writerActivity.binding.viewPager.layoutParams as ConstraintLayout.LayoutParams
                val height = displayHeightInPx.toDouble()
                // This is the same 67% height rule as the publisher screen, applied to the value
                // from DisplayUtils.G, which is imported as the same class as ScreenUtils.
                params.height = (height - 0.33 * height).toInt()
                // The writer links follow the publisher pattern with WriterLinkListener and the
                // same indexes 0, 1 and 2. A null or empty URL hides its button.
                if (!writerDetailsResponse2.facebookUrl.isNullOrEmpty()) {
                    writerActivity.binding.facebookButton.setOnClickListener(
                        WriterLinkListener(
                            writerActivity,
                            writerDetailsResponse2,
                            0
                        )
                    )
                } else {
                    writerActivity.binding.facebookButton.setVisibility(
                        View.GONE
                    )
                }
                if (!writerDetailsResponse2.twitterUrl.isNullOrEmpty()) {
                    writerActivity.binding.twitterButton.setOnClickListener(
                        WriterLinkListener(
                            writerActivity,
                            writerDetailsResponse2,
                            1
                        )
                    )
                } else {
                    writerActivity.binding.twitterButton.setVisibility(View.GONE)
                }
                if (!writerDetailsResponse2.website.isNullOrEmpty()) {
                    writerActivity.binding.websiteButton.setOnClickListener(
                        WriterLinkListener(
                            writerActivity,
                            writerDetailsResponse2,
                            2
                        )
                    )
                } else {
                    writerActivity.binding.websiteButton.setVisibility(View.GONE)
                }
                return unit
            }
            14 -> {
                // Kind 14 passes an integer position to invoke(Int), which updates the selection
                // on the GrowingAdapter target. Any Number argument is truncated with toInt.
                invoke((o as Number).toInt())
                return unit
            }
            15 -> {
                // Kind 15 passes the position of an item to remove from the RemovableAdapter to
                // invoke(Int).
                invoke((o as Number).toInt())
                return unit
            }
            16 -> {
                val uiState = o as UiState
                // Kind 16 acts only on a success state. Other UiState values, such as loading or
                // error, leave the card unchanged.
                if (uiState is SuccessState) {
                    val mySubscriptionCard = target as MySubscriptionCard
                    // A card whose binding is null is skipped, so the card is neither updated nor
                    // written to the store. A null response body fails the SubDetailsMini cast.
                    if (mySubscriptionCard.binding != null) {
                        mySubscriptionCard.subscriptionDetails =
                            uiState.response.body() as SubDetailsMini
                        mySubscriptionCard.showSubscription(mySubscriptionCard.subscriptionDetails!!)
                        // After the card shows the details, the shared UserSessionManager instance
                        // is updated with status, expiry date, product id and platform id, so
                        // other screens read the same subscription.
                        SubscriptionStore.instance.updateSubscription(
                            mySubscriptionCard.context,
                            mySubscriptionCard.subscriptionDetails!!.subscriptionStatus,
                            mySubscriptionCard.subscriptionDetails!!.expiryDate,
                            mySubscriptionCard.subscriptionDetails!!.productId,
                            mySubscriptionCard.subscriptionDetails!!.subscriptionPlatformId
                        )
                    }
                }
                return unit
            }
            17 -> {
                val bitmap = o as Bitmap
                // Kind 17 hands the decoded bitmap to the DriveModeController target, wrapped as a
                // BitmapState, through applyBitmap.
                applyBitmap(bitmap)
                return unit
            }
            18 -> {
                // Kind 18 runs the captured action and then dismisses the dialog that was passed
                // in.
                onDialogAction(o as AppBottomSheetDialog)
                return unit
            }
            19 -> {
                // Kind 19 passes the newly selected onboarding page index to invoke(Int).
                invoke((o as Number).toInt())
                return unit
            }
            20 -> {
                // The selected date is formatted with the fixed pattern "yyyy / MM / dd" under
                // Locale.UK, so the digits and layout do not follow the device locale. The result
                // goes into the binding's emailInput field as it stands.
                val dateSelected = o as Calendar
                (target as FragmentFirstStepCreatingAccountBinding).emailInput.setEditTextValue(
                    SimpleDateFormat(
                        "yyyy / MM / dd",
                        Locale.UK
                    ).format(dateSelected.getTime())
                )
                return unit
            }
            21 -> {
                // Kind 21 ignores the dialog passed in and dismisses the dialog captured as the
                // target.
                onDialogAction(o as AppBottomSheetDialog)
                return unit
            }
            22 -> {
                val bitmap2 = o as Bitmap
                // Kind 22 draws the bitmap into a review item's avatar, sized to 45 dp, through
                // applyBitmap.
                applyBitmap(bitmap2)
                return unit
            }
            23 -> {
                // Kind 23 reaches the shared tail of invoke(Int), which requests recommendations
                // and passes this integer as the call's second argument.
                invoke((o as Number).toInt())
                return unit
            }
            24 -> {
                // Kinds 24 and 25 run the same steps in openCategoryBooks. Both target aliases
                // name the same BookFragment class.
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
                // The first page creates the adapter, layout manager, load-more listener and
                // footer. Later pages only append or end the list. A null loader therefore means
                // no page has been shown yet.
                if (bookWritersFragment.loader == null) {
                    bookWritersFragment.requireContext()
                    val recyclerView = bookWritersFragment.binding57.writerList
                    bookWritersFragment.loader = WritersAdapter(
                        recyclerView
                    )
                    bookWritersFragment.binding57.writerList.setLayoutManager(
                        LinearLayoutManager(bookWritersFragment.getContext())
                    )
                    bookWritersFragment.binding57.writerList.setAdapter(
                        bookWritersFragment.loader
                    )
                    // The load-more listener holds this first page, so the next request can be
                    // built from it.
                    bookWritersFragment.loader?.listener =
                        WritersLoadMore(bookWritersFragment, paginatedWriters)
                    val footer = LayoutInflater.from(bookWritersFragment.requireActivity())
                        .inflate(
                            R.layout.load_more_footer,
                            bookWritersFragment.binding57.writerList,
                            false
                        )
                    // The footer is attached before the items, so a non-empty first page shows its
                    // loading footer at once.
                    bookWritersFragment.loader?.showFooter(footer)
                    bookWritersFragment.loader?.setItems(paginatedWriters.writers)
                    // When the first page is empty, the footer shown just above is removed again,
                    // so an empty list shows no loading row.
                    if (paginatedWriters.writers.isEmpty()) {
                        bookWritersFragment.loader?.hideFooter()
                    }
                    // The last-page check runs only for the first page. Later pages are handled by
                    // the append and hide branches below.
                    bookWritersFragment.isLastPage(
                        paginatedWriters,
                        false
                    )
                } else if (paginatedWriters.writers.isNotEmpty()) {
                    // A later non-empty page is appended. Clearing isLoading lets the adapter ask
                    // for the next page.
                    bookWritersFragment.loader?.addItems(
                        paginatedWriters.writers
                    )
                    bookWritersFragment.loader?.isLoading = false
                } else {
                    // A later empty page means there is nothing more to load, so the footer is
                    // hidden. The adapter stays and keeps its items.
                    bookWritersFragment.loader?.hideFooter()
                }
                return unit
            }
            27 -> {
                val paginatedAuthorQuotes = o as PaginatedAuthorQuotes
                val authorQuotesFragment = target as AuthorQuotesFragment
                // Kind 27 pages author quotes with the same first-page and later-page pattern as
                // kind 26, but it uses ContentAdapter with mode 2 and reset() in place of
                // isLoading.
                if (authorQuotesFragment.loader == null) {
                    val context2 = authorQuotesFragment.requireContext()
                    val recyclerView2 = authorQuotesFragment.binding58.listRv
                    // The SourceInfo uses the author-books screen with the writer id as converted
                    // by f_2.Z0 and the writer name.
                    authorQuotesFragment.loader = ContentAdapter(
                        context2,
                        recyclerView2,
                        SourceInfo(
                            authorBooks,
                            com.bumptech.glide.f_2.Z0(authorQuotesFragment.writerId),
                            authorQuotesFragment.writerName
                        ),
                        2
                    )
                    authorQuotesFragment.binding58.listRv.setLayoutManager(
                        LinearLayoutManager(authorQuotesFragment.getContext())
                    )
                    authorQuotesFragment.binding58.listRv.setAdapter(
                        authorQuotesFragment.loader
                    )
                    // The pending action holds the first page of quotes, so the adapter can start
                    // the next load from it.
                    authorQuotesFragment.loader?.pendingAction = QuotesLoadMore(
                        authorQuotesFragment,
                        paginatedAuthorQuotes
                    )
                    val footer = LayoutInflater.from(authorQuotesFragment.requireActivity()).inflate(
                        R.layout.load_more_footer,
                        authorQuotesFragment.binding58.listRv,
                        false
                    )
                    authorQuotesFragment.loader?.showFooter(footer)
                    authorQuotesFragment.loader?.setItems(paginatedAuthorQuotes.quotes)
                    if (paginatedAuthorQuotes.quotes.isEmpty()) {
                        authorQuotesFragment.loader?.hideFooter()
                    }
                    authorQuotesFragment.isLastPage(
                        paginatedAuthorQuotes,
                        false
                    )
                } else if (paginatedAuthorQuotes.quotes.isNotEmpty()) {
                    authorQuotesFragment.loader?.addItems(
                        paginatedAuthorQuotes.quotes
                    )
                    // After appending, reset() is called. The books branch does the same after
                    // each append.
                    authorQuotesFragment.loader?.reset()
                } else {
                    // An empty later page hides the footer and adds nothing.
                    authorQuotesFragment.loader?.hideFooter()
                }
                return unit
            }
            else -> {
                // This is the fallback for every unlisted kind: it pages books for a writer or
                // publisher into a grid.
                val booksPaged = o as BooksPaged
                val bookListFragment = target as BookListFragment
                if (bookListFragment.loader == null) {
                    val bookOwner = bookListFragment.getViewModel().bookOwner
                    val bookOwner2 = bookOwner
                    // Ordinal 0 of bookOwner labels the source as author books and ordinal 1 as
                    // publisher books. Both use the owner id as a string and the view model's
                    // bookName. Any other ordinal throws NoWhenBranchMatchedException.
                    val b2 = when (bookOwner2.ordinal) {
                        0 -> SourceInfo(
                            authorBooks,
                            bookListFragment.getViewModel().ownerId.toString(),
                            bookListFragment.getViewModel().bookName
                        )
                        1 -> SourceInfo(
                            publisherBooks,
                            bookListFragment.getViewModel().ownerId.toString(),
                            bookListFragment.getViewModel().bookName
                        )
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // The list adapter is built in mode 1, where the quotes list uses mode 2, and
                    // is bound to the fragment's recycler view.
                    bookListFragment.loader = ContentAdapter(
                        bookListFragment.requireContext(),
                        bookListFragment.binding.recyclerView,
                        b2,
                        1
                    )
                    val layoutManager: GridLayoutManager
                    // Span counts by orientation and the isTablet resource: portrait phone 3,
                    // portrait tablet 5, landscape phone 6, landscape tablet 7. Every grid is
                    // vertical (orientation 1) and not reversed.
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
                    bookListFragment.binding.recyclerView.setLayoutManager(
                        layoutManager
                    )
                    bookListFragment.binding.recyclerView.setAdapter(
                        bookListFragment.loader
                    )
                    val footer = LayoutInflater.from(bookListFragment.requireActivity()).inflate(
                        R.layout.load_more_footer,
                        bookListFragment.binding.recyclerView,
                        false
                    )
                    bookListFragment.loader?.showFooter(footer)
                    // The span size lookup is installed after the footer and receives the chosen
                    // layout manager, so it works with that manager's span count.
                    layoutManager.spanSizeLookup = BookSpanSizeLookup(bookListFragment, layoutManager, 0)
                    bookListFragment.loader?.setItems(
                        booksPaged.items
                    )
                    // reset() runs after the first items are set and before pendingAction is
                    // assigned, so the load-more action is in place once the list is ready for
                    // more.
                    bookListFragment.loader?.reset()
                    // The pending action holds the first page so that later loads can continue
                    // from it.
                    bookListFragment.loader?.pendingAction = BooksLoadMore(
                        bookListFragment,
                        booksPaged
                    )
                    // The isNullOrEmpty check here covers both a null and an empty items list, and
                    // hides the footer that was just shown.
                    if (booksPaged.items.isNullOrEmpty()) {
                        bookListFragment.loader?.hideFooter()
                    }
                    // The last-page check runs only for the first page. Later pages either append
                    // or hide the footer.
                    bookListFragment.checkLastPage(
                        booksPaged,
                        false
                    )
                } else if (!booksPaged.items.isNullOrEmpty()) {
                    // Later non-empty pages are appended and followed by reset(), as in the quotes
                    // branch.
                    bookListFragment.loader?.addItems(
                        booksPaged.items
                    )
                    bookListFragment.loader?.reset()
                } else {
                    // A null or empty later page ends paging by hiding the footer.
                    bookListFragment.loader?.hideFooter()
                }
                return unit
            }
        }
    }

    /**
     * invokeState serves kinds 0 and 5. Kind 0 records o as a read in the current scope. Any other
     * kind only signals the captured channel.
     */
    fun invokeState(o: Any?) {
        if (kind == 0) {
            val observer = target as StateObserver
            // A paused observer ignores reads completely, and the lock is not taken.
            if (observer.isPaused) return
            // The map and scope are read and updated under the observer's lock, so concurrent
            // reads cannot interleave with each other or with other code that holds the same lock.
            synchronized(
                observer.lock
            ) {
                // Both !! operators throw if there is no current map or scope. A read may only be
                // recorded while a scope is active.
                val map = observer.currentMap!!
                val scope = map.currentScope!!
                map.scopes.add(o, scope)
            }
        } else {
            (target as SignalChannel).offer(Unit)
        }
    }

    /**
     * invoke(Int) serves kinds 14, 15 and 19 in its when block. Every other kind that calls it,
     * such as 23, skips the block and runs the recommendations request below.
     */
    fun invoke(j: Int) {
        when (kind) {
            14 -> {
                val wrapper = this.target as GrowingAdapter
                // Only a call made while checkable is false does anything. It sets checkable to
                // true and, if j is at or above selectedId, moves the selection to j. For example,
                // with selectedId 2, j = 4 selects 4 and j = 1 leaves 2. In both cases later calls
                // do nothing.
                if (!wrapper.checkable) {
                    wrapper.checkable = true
                    if (j >= wrapper.selectedId) {
                        wrapper.selectedId = j
                        wrapper.notifyDataSetChanged()
                    }
                }
                return
            }
            15 -> {
                // Out-of-range positions are ignored. Removal happens only when 0 ≤ j < size.
                if (j >= 0) {
                    val adapter = this.target as RemovableAdapter
                    if (j < (adapter.items as MutableList<*>).size) {
                        (adapter.items as MutableList<*>).removeAt(j)
                        adapter.notifyItemRemoved(j)
                        // After the removal, the rows from j to the end are rebound because their
                        // positions have shifted. For example, removing index 1 from 5 items
                        // leaves 4 and rebinds 3 rows starting at 1.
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
                // The page adapter's index and the indicator's selection are both set to the same
                // position, so the two stay in step.
                onboardingAuthFragment.pageAdapter?.currentIndex = position
                onboardingAuthFragment.indicatorAdapter?.setSelectedPosition(position)
                // Page 0 always gets updateBackground(1, 0). The with block brings the companion's
                // scope in so that this extension resolves.
                if (position == 0
                ) {
                    with(OnboardingAuthFragment) { onboardingAuthFragment.updateBackground(1.0f, 0.0f) }
                } else {
                    // For a missing overlay, f counts as 0, so the else case still updates the
                    // background.
                    val overlay = onboardingAuthFragment.bi?.overlayView
                    val f = if (overlay != null) overlay.alpha else 0.0f
                    // updateBackground(0, 1) is applied only while the overlay alpha is below 1,
                    // so the update is skipped when the overlay is already fully opaque.
                    if (f < 1) {
                        with(OnboardingAuthFragment) { onboardingAuthFragment.updateBackground(0.0f, 1.0f) }
                    }
                }
                return
            }
        }
        // From here on, the code serves kind 23 and any other kind that calls this method without
        // a branch above. The target must be a BookDetailsFragment.
        val bookDetailsFragment = target as BookDetailsFragment
        val value = bookDetailsFragment.bookViewModel
        val l = value.bookInfo?.editionInfo?.editionId
        // A null book or edition passes a null editionId. The integer j goes in as the second
        // argument, with 20 as the third.
        val call = ApiFactory.getDefaultApi(MainApplication.appContext!!).getAuthorPublisherRecommendations(
            l, j, 20
        )
        // The request is queued with 10 and the BookDetailsViewModel class name. The handler
        // receives the view model, so the results go back through it.
        ReaderUtils.enqueue(
            call,
            10,
            BookDetailsViewModel::class.java.name,
            AuthorAndPublisherRecommendationsHandler(value)
        )
        return
    }

    /**
     * invoke(Throwable?) serves kinds 7 and 9. A null argument means the task completed without an
     * error.
     */
    fun invoke(e: Throwable?) {
        when (kind) {
            7 -> {
                val it = e
                val store = target as FileStore
                // Only a real error changes the store state, to FinalState carrying that error. A
                // null error leaves the state as it was.
                if (it != null) {
                    store.state.update(FinalState(it))
                }
                // The file's absolute path is removed from the shared ACTIVE_FILES set in every
                // case, under the set's own lock, so all code that locks the set sees the removal.
                val set = FileStore.ACTIVE_FILES_LOCK
                synchronized(
                    set
                ) {
                    FileStore.ACTIVE_FILES.remove(store.file().getAbsolutePath())
                }
                return
            }
            else -> {
                val it2 = e
                val job = target as androidx.work.k_2
                // With no error, b must already be done. Otherwise this throws
                // IllegalArgumentException("Failed requirement."), the same message that Kotlin's
                // require produces.
                if (it2 == null) {
                    if (!job.b.isDone()) {
                        throw IllegalArgumentException("Failed requirement.")
                    }
                } else if (it2 is CancellationException) {
                    // Cancellation is passed on as cancel(true) instead of being stored as an
                    // error.
                    job.b.cancel(true)
                } else {
                    // Any other error is stored unwrapped: its cause when one exists, otherwise
                    // the throwable itself.
                    job.b.setException(it2.cause ?: it2)
                }
                return
            }
        }
    }

    /**
     * openCategoryBooks serves kinds 24 and 25. The two branches differ only in the target alias
     * they cast to, so both must be edited together.
     */
    fun openCategoryBooks(category: BookCategory) {
        val it = category
        val bookDetailsScreen = SourceScreen.book_details_screen
        // A category without a parentId is ignored, and no screen opens.
        if (kind == 24) {
            val parentCategoryId = it.parentId
            if (parentCategoryId != null) {
                val fragment = target as BookCategoriesFragment
                // The parent id becomes the first argument to the category screen, and the tapped
                // category's own id is passed last as the subcategory.
                val longValue = parentCategoryId.toLong()
                val fragmentActivity: FragmentActivity = fragment.requireActivity()
                val subCategoryId = it.id
                // A null title becomes an empty string so the new screen always receives a title.
                val title = it.title ?: ""
                // The source records the book details screen with the current book's id and title.
                // A missing bookInfo produces the string "null" as the id and a null title.
                val source = SourceInfo(
                    bookDetailsScreen,
                    ((fragment.viewModelLazy.value as BookDetailsViewModel).bookInfo?.bookId).toString(),
                    (fragment.viewModelLazy.value as BookDetailsViewModel).bookInfo?.title
                )
                val fm: FragmentManager = fragmentActivity.supportFragmentManager
                val ft: FragmentTransaction = fm.beginTransaction()
                // Slide and fade animations are set only when the helper reports that animations
                // are not disabled.
                if (!ViewUtils.isAnimationDisabled(fragmentActivity))
                    ft.setCustomAnimations(
                        R.anim.slide_in_bottom,
                        R.anim.fade_out,
                        R.anim.fade_in,
                        R.anim.slide_out_bottom
                    )
                // The category screen is added over android.R.id.content with no tag and placed on
                // the back stack, so back returns to the book screen.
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
            val parentCategoryId = it.parentId
            if (parentCategoryId != null) {
                val fragment = target as BookCategoriesSheet
                val longValue = parentCategoryId.toLong()
                val fragmentActivity: FragmentActivity = fragment.requireActivity()
                val subCategoryId = it.id
                val title = it.title ?: ""
                val source = SourceInfo(
                    bookDetailsScreen,
                    ((fragment.viewModelLazy.value as BookDetailsViewModel).bookInfo?.bookId).toString(),
                    (fragment.viewModelLazy.value as BookDetailsViewModel).bookInfo?.title
                )
                val fm: FragmentManager = fragmentActivity.supportFragmentManager
                val ft: FragmentTransaction = fm.beginTransaction()
                if (!ViewUtils.isAnimationDisabled(fragmentActivity))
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

    /**
     * onDialogAction serves kinds 18 and 21. Kind 18 calls the captured Function0 before
     * dismissing, so the action runs while the dialog is still showing.
     */
    fun onDialogAction(dialog: AppBottomSheetDialog) {
        val it = dialog
        // Any kind other than 18 dismisses the captured dialog and ignores the argument.
        if (kind == 18) {
            (target as Function0<*>).invoke()
            it.dismissIfShown()
        } else {
            (target as AppBottomSheetDialog).dismissIfShown()
        }
    }

    /**
     * applyBitmap serves kinds 17 and 22. Kind 17 emits the bitmap as a BitmapState state, and any
     * other kind draws it into a review avatar.
     */
    fun applyBitmap(bitmap: Bitmap) {
        val resource = bitmap
        // This branch needs the target to be a ReviewItemBinding whose profileImage is a
        // BelladorCircularImageView.
        if (kind != 17) {
            val avatar = (target as ReviewItemBinding).profileImage as BelladorCircularImageView
            // The size is 45 dp converted to pixels for the avatar's context and is used for both
            // width and height, so the image is square.
            val size = dpToPx(45f, avatar.context)
            val imageView = avatar.imageView
            // When the avatar has no inner ImageView, the bitmap is dropped without error.
            // Otherwise it is center-cropped and its layout params are reapplied so the new size
            // takes effect.
            if (imageView != null) {
                imageView.setImageBitmap(resource)
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP)
                val layoutParams = imageView.getLayoutParams()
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
