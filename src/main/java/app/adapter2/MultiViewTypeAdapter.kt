/*
 * One RecyclerView adapter serves many unrelated lists, and an integer mode chosen by the
 * constructor fixes which kind of row it shows. Each constructor stores a list and a listener in
 * the untyped fields items and callback, but not always in the same slots. In modes 8, 12, 13 and
 * 15, callback holds the rows and items holds the listener. getItemCount, onCreateViewHolder and
 * onBindViewHolder each switch on the same mode value and cast these fields back, so any change to
 * a mode has to match in all three places and in its constructor.
 */
package app.adapter2

import app.registration.CountryCodeSelectedCallback
import app.runtime.DispatchingLambda
import app.ui.groupedevents.GroupedEventsFragment
import app.ui.groupedevents.OnEventClickListener
import app.bookdetails2.ViewClickDispatcher
import adapter.SpacingItemCallback as ReaderThemeListener
import app.reader.databinding.ChooseOptionBinding
import app.reader.databinding.ReaderOptionBaseBinding
import app.reader.layout.ReaderResource
import app.reader.Chapter
import app.reader.settings2.ArabicFont
import app.reader.settings2.ReaderTheme
import app.reader.model.ChooseOption
import app.util2.AppHelpers
import app.aldarel.CampaignHelper
import app.tasks.CharClass
import app.tasks.CountAttemptsQuery
import app.util5.AppUtils
import app.parcel.ActionSource
import app.parcel.ActionSourceScreen
import app.adapter.ActionClickListener
import app.profile.pagination.ClickActionListener
import app.ui.viewholder.SearchHistoryViewHolder
import app.ui.viewholder.SearchListener as OnSearchHistoryItemClickListener
import app.search2.SearchContentFragment
import app.ui.settings.SocialConnectionHolder
import app.banner.BookListViewHolder
import app.ui.reader.ReaderViewHolder
import app.leaderboard.RankViewHolder
import app.leaderboard.ZeroIntFunction
import app.ui.events.ActivityDetailsViewHolder
import app.contest.challenges.ChallengeViewHolder
import app.contest.challenges.ChallengeClickListener
import app.contest.challenges.ContestChallenge
import app.payment.ui.CountryCodeViewHolder
import app.payment.ui.IssueTitleViewHolder
import app.payment.ui.NewBookViewHolder
import app.payment.ui.FontSpanFactory
import app.payment.ui.SubscriptionPackageViewHolder
import app.payment.ui.HelpPaymentMethodViewHolder
import app.account.UserSessionManager
import spans2.SpanSpec
import spans2.SpannedBuilder
import com.bellador.app.R
import com.bellador.app.model.api.response.book_repo.MainPageBookResponse
import com.bellador.app.model.api.response.content.SearchHistory
import com.bellador.app.model.api.response.contest.RankedMember
import com.bellador.app.model.api.response.grouped_events.ActivityDetails
import com.bellador.app.model.common.CountryCode
import com.bellador.app.model.common.PeriodModel
import com.bellador.app.model.common.SelectableModel
import com.bellador.app.model.common.SelectableType
import com.bellador.app.model.common.SocialConnection
import com.bellador.app.model.common.subs.HelpPaymentMethod
import com.bellador.app.model.common.subs.SubscriptionIssue
import com.bellador.app.model.common.subs.SubscriptionPackage
import com.bellador.app.ui.activities.setting.EditSocialConnectivityActivity
import com.bellador.app.ui.fragments.book_details.data.dto.RecommendationListResponseItem
import com.bumptech.glide.Glide
import com.bumptech.glide.e_2
import com.bumptech.glide.g_2
import glide.GlideRequests
import glide.CornerRoundingTransformation as CornerTransformation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.PorterDuff
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import java.util.Arrays
import androidx.databinding.DataBindingUtil as BindingUtil
import com.bumptech.glide.request.RequestOptions
import app.book.navigation.FontHelper
import spanutils.SpanUtils
import debug.FontSpanBuilder
import app.gesture.FontCache
import reader.debug.DetailSpanHolder
import reader.debug.SpanBulk
import reader.debug.SpanSelectListener
import span.SpanInfo
import app.databinding2.PointItemBinding
import app.databinding2.SearchHistoryItemBinding
import app.databinding2.SearchHistoryItemBindingImpl
import app.databinding2.ListItemBinding
import app.databinding2.SocialSharingBinding
import holders.ReaderThemeViewHolder
import holders.ReaderFontViewHolder
import callback.ChooseOptionListener as OptionChooseListener
import callback.FontItemCallback as FontChangedListener
import callbacks.PeriodSelectedListener as PeriodSelectionListener
import ui.holder.PeriodViewHolder
import app.bottomsheet.BottomSheetViewHolder
import app.payment.option.CountrySelectionListener
import app.payment.option.SubscriptionIssueListener
import app.payment.option.SubscriptionPackageListener
import app.registration.CountryCodeSelectedCallback as CountryCodePicker
import app.ui.social.SocialConnectionHost as SocialConnectionClickListener
import ranking.RankClickFunction

/**
 * No getItemViewType override appears here, so every row in one instance gets the same holder
 * kind, and the constructor's mode picks it. Modes are 0 through 17, except 17 has no bind or
 * create branch of its own. Mode 17, and any mode without a branch, falls through to the
 * bottom-sheet string rows. The three fields are set only by the constructors; only items can be
 * reassigned afterwards.
 */
class MultiViewTypeAdapter:RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * This is the row list in most modes, but the listener in modes 8, 12, 13 and 15. It is
     * mutable so callers can swap the list and then notify the adapter.
     */
    @JvmField var items:Any?
    @JvmField val callback:Any?
    @JvmField val viewType:Int

    /**
     * Builds the mode-1 holder by hand from a data binding. callback must implement the
     * search-history listener, or the cast throws ClassCastException when the first row is
     * created.
     */
    private fun createSearchHistoryViewHolder(parent: ViewGroup):SearchHistoryViewHolder{
        val view = LayoutInflater.from(parent.context).inflate(R.layout.search_history_item,parent,false)
        val listener = callback as OnSearchHistoryItemClickListener
        // The holder gets a dispatcher bound to this adapter as its onSearch action, next to the
        // listener taken from callback.
        val dispatcher = DispatchingLambda(this,15)
        val holder = SearchHistoryViewHolder(view)
        holder.listener = listener
        holder.onSearch = dispatcher
        // Binds the already inflated view by layout id, so the binding wraps the same view
        // hierarchy the holder owns instead of inflating a second copy.
        val binding = ViewDataBinding.bind(view, R.layout.search_history_item, null) as SearchHistoryItemBinding
        holder.binding = binding
        val bindingImpl = binding as SearchHistoryItemBindingImpl
        // The binding is given the holder as its variable so layout expressions can reach it. The
        // dirty flag set under the binding's lock, followed by notifyChange and requestRebind,
        // makes that new variable get evaluated on the next rebind.
        bindingImpl.viewHolder = holder
        synchronized(bindingImpl) {
            bindingImpl.dirtyFlags = bindingImpl.dirtyFlags or 1L
        }
        bindingImpl.notifyChange()
        bindingImpl.requestRebind()
        return holder
    }

    /**
     * Builds the mode-3 holder. bind returns the binding attached to the inflated layout, and the
     * !! throws if the view has none. The same binding object is then cast to the concrete type so
     * its holder variable can be set and rebound.
     */
    private fun createSocialConnectionViewHolder(parent: ViewGroup):SocialConnectionHolder{
        val view = LayoutInflater.from(parent.context).inflate(R.layout.social_connection_item,parent,false)
        val holder = SocialConnectionHolder(view)
        val binding = BindingUtil.bind<ListItemBinding>(view)!!
        holder.presenter = binding
        val bindingImpl = binding as SocialSharingBinding
        bindingImpl.holder = holder
        // This does the same thing as the search-history holder: it marks the binding dirty under
        // its own lock, then requests a rebind so the holder variable is applied.
        synchronized(bindingImpl) {
            bindingImpl.dirtyFlags = bindingImpl.dirtyFlags or 1L
        }
        bindingImpl.notifyChange()
        bindingImpl.requestRebind()
        return holder
    }

    /**
     * Mode 0 is for selectable models. list holds the ids that should start out selected, and each
     * model's isSelected is set by checking whether list contains its id. For example, with list
     * [2, 5], only the models whose ids are 2 and 5 begin checked. The SelectableType is stored as
     * callback but is not read by any branch shown here.
     */
    constructor(list:List<*>,items:List<*>,selectableType: SelectableType) : super(){
        this.items = items
        this.viewType = 0
        this.callback  = selectableType;
        (items as List<SelectableModel>).forEach {
            it.isSelected = list.contains(it.id) }
        notifyDataSetChanged()

    }

    /**
     * Mode 2 is for country codes. The callback is cast back to the country-code callback when
     * holders are created.
     */
    constructor(items:ArrayList<*>,callback: CountryCodePicker) : super(){
        this.items = items
        this.viewType = 2
        this.callback  = callback;
    }

    /**
     * Mode 3 is for social connections. The activity is later cast to the social-connection host
     * in onBindViewHolder, so it must implement that interface.
     */
    constructor(items:ArrayList<*>,callback: EditSocialConnectivityActivity) : super(){
        this.items = items
        this.viewType = 3
        this.callback  = callback;
    }

    /**
     * Mode 4 is for help payment methods. Rows are cast to HelpPaymentMethod in bind, and the
     * listener is passed to each holder.
     */
    constructor(array:ArrayList<*>,onPaymentMethodChosen: CountrySelectionListener) : super(){
        this.items = array
        this.viewType = 4
        this.callback  = onPaymentMethodChosen;
    }

    /**
     * Mode 5 is for subscription issue titles. The listener goes to each IssueTitleViewHolder.
     */
    constructor(items:ArrayList<*>,onIssueTitleClicked: SubscriptionIssueListener) : super(){
        this.items = items
        this.viewType = 5
        this.callback  = onIssueTitleClicked;
    }

    /**
     * Mode 6 is for subscription packages, which is the heaviest bind branch. It draws on campaign
     * state for its price text and colors.
     */
    constructor(items:ArrayList<*>,callback: SubscriptionPackageListener) : super(){
        this.items = items
        this.viewType = 6
        this.callback  = callback;
    }

    /**
     * Mode 7 is for new-book cards. The ActionSource is handed to each NewBookViewHolder.
     */
    constructor(array:ArrayList<*>,callback:ActionSource) : super(){
        this.items = array
        this.viewType = 7
        this.callback  = callback;
    }
    /**
     * Mode 17 has no branch of its own in bind or create. Its rows are therefore treated as
     * strings and shown in bottom-sheet cells, while getItemCount reads items.
     */
    constructor(items:ArrayList<*>,callback:CountAttemptsQuery) : super(){
        this.items = items
        this.viewType = 17
        this.callback  = callback;
    }
    /**
     * Mode 11 is for leaderboard ranks. The RankedMember passed here is the current user, which
     * each RankViewHolder uses to highlight that user's own row.
     */
    constructor(items:ArrayList<*>,callback:RankedMember) : super(){
        this.items = items
        this.viewType = 11
        this.callback  = callback;
    }

    /**
     * Mode 10 is for contest challenges. It starts with an empty list, so the caller has to assign
     * items and notify the adapter before any rows appear.
     */
    constructor(onChallengeClicked:ChallengeClickListener) : super(){
        this.items = emptyList<ContestChallenge>()
        this.viewType = 10
        this.callback  = onChallengeClicked;
    }
    /**
     * Mode 9 is for recommendation lists. The activity is stored as callback and passed to each
     * BookListViewHolder.
     */
    constructor(activity: FragmentActivity,items:List<RecommendationListResponseItem>) : super(){
        this.items = items
        this.viewType = 9
        this.callback  = activity;
    }
    /**
     * Mode 8 is for subscription periods. The listener goes into items, and the fixed list of
     * three PeriodModel entries goes into callback. The entries carry values 1, 2 and 3, and the
     * first one starts out selected.
     */
    constructor(onPeriodSelected: PeriodSelectionListener) : super(){
        this.items = onPeriodSelected
        this.viewType = 8
        this.callback  = arrayListOf<PeriodModel>(
            PeriodModel("شهر واحد", 1,true),
            PeriodModel("شهرين", 2),
            PeriodModel("ثلاثة أشهر", 3)
        )

    }

    /**
     * Mode 12 is for grouped activity events. The fragment goes into items and is cast to the
     * event click listener. The event list goes into callback and is the list that is counted and
     * bound.
     */
    constructor(onEventClicked:GroupedEventsFragment, callBack:ArrayList<ActivityDetails>) : super(){
        this.items = onEventClicked
        this.viewType = 12
        this.callback  = callBack;
    }

    /**
     * Mode 1 is for search history. The fragment is stored as callback and must also implement the
     * search-history listener that createSearchHistoryViewHolder casts it to.
     */
    constructor(array:ArrayList<SearchHistory>, onSearchHistoryItemClicked:SearchContentFragment) : super(){
        this.items = array
        this.viewType = 1
        this.callback  = onSearchHistoryItemClicked;
    }

    /**
     * Mode 14 is for reader choose options. The listener is attached to each holder through its
     * data field.
     */
    constructor(b:ArrayList<ChooseOption>,onOptionChoose:OptionChooseListener) : super(){
        this.items = b
        this.viewType = 14
        this.callback  = onOptionChoose;
    }
    /**
     * Mode 13 is for reader themes. The listener goes into items, and callback is filled with
     * every ReaderTheme value in declaration order, one row per theme.
     */
    constructor(c:ReaderThemeListener) : super(){
        this.viewType = 13
        this.callback = arrayListOf<ReaderTheme>()
        this.items  = c;
        (this.callback as ArrayList<ReaderTheme>).addAll(Arrays.asList(*ReaderTheme.values()))
    }

    /**
     * Mode 15 is for reader fonts. Only the ArabicFont values marked isDefault are kept, in enum
     * order, so non-default fonts never get a row.
     */
    constructor(onFontChanged:FontChangedListener) : super(){
        this.viewType = 15
        this.items = onFontChanged
        this.callback = arrayListOf<ArabicFont>()

        var fontTuples =  arrayListOf<ArabicFont>()

        ArabicFont.values().forEach {
            if (it.isDefault){
                fontTuples.add(it)
            }
        }

        (this.callback as ArrayList<ArabicFont>).addAll(fontTuples)
    }

    /**
     * Mode 16 is a span inspector. It walks every chapter of the resource, treats each chapter's
     * pages as SpanInfo entries, and flattens the ones matching the bulk type into one list in
     * chapter order.
     */
    constructor(resource:ReaderResource,info:SpanBulk,listener:SpanSelectListener) : super(){
        this.viewType = 16
        this.items = arrayListOf<SpanInfo>()
        this.callback  = listener;
        resource.chapters.forEach {
            ((it as Chapter).pages as ArrayList<SpanInfo>).forEach {page ->
                    // A bulk type of -1 keeps every span
                    if (info.type == -1 || page.type == info.type){
                        (this.items as ArrayList<SpanInfo>).add(page)
                    }
            }
        }
    }

    /**
     * Returns the row list for external callers. In modes 8, 12, 13 and 15 items holds a listener
     * rather than a list, so the cast throws ClassCastException there.
     */
    fun getItems(): ArrayList<*> {
        return when (viewType) {
            1 -> items as ArrayList<SearchHistory>
            4 -> items as ArrayList<HelpPaymentMethod>
            else -> items as ArrayList<*>
        }
    }

    /**
     * The row count comes from callback in modes 8, 12, 13 and 15, and from items in every other
     * mode. The empty constructor list in mode 10 gives a count of zero until items is replaced.
     */
    override fun getItemCount(): Int {
       return when (viewType) {
            0 -> (items as List<Any>).size
            1 -> (items as ArrayList<SearchHistory>).size
            2 -> (items as ArrayList<Any>).size
            3 -> (items as ArrayList<Any>).size
            4 -> (items as ArrayList<HelpPaymentMethod>).size
            5 -> (items as ArrayList<*>).size
            6 -> (items as ArrayList<*>).size
            7 -> (items as ArrayList<*>).size
            17 -> (items as ArrayList<*>).size
            8 -> (callback as ArrayList<PeriodModel>).size
            9 -> (items as List<RecommendationListResponseItem>).size
            10 -> (items as List<Any>).size
            11 -> (items as ArrayList<RankedMember>).size
            12 -> (callback as ArrayList<ActivityDetails>).size
            16 -> (items as ArrayList<SpanInfo>).size
            13 -> (callback as ArrayList<*>).size
            14 -> (items as ArrayList<Any>).size
            15 -> (callback as ArrayList<*>).size
            else -> (items as ArrayList<*>).size
        }
    }

    /**
     * Each branch casts the holder to the kind made for the same mode in onCreateViewHolder. It
     * then takes the row at the given position and writes every view state explicitly, because
     * recycled holders keep whatever the previous row left behind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
       // Reading callback into a local once lets the mode-3 branch cast it without touching the
       // field again.
       val callback = this.callback
       when (viewType) {
            0 -> {
                // The contentDescription tells accessibility users what a tap will do: it uses the
                // remove text when the row is selected and the select text when it is not. Both
                // texts include the model's title.
                val mHolder =  holder as ItemViewHolder
                val mMovie = (items as List<SelectableModel>)[position]
                (mHolder.binding.thirdView as TextView).text = mMovie.title
                (mHolder.binding.firstView as RadioButton).isChecked = mMovie.isSelected
                if (mMovie.isSelected){
                    mHolder.binding.root.contentDescription = mHolder.binding.root.context.getString(R.string.click_to_remove,mMovie.title)
                }else{
                    mHolder.binding.root.contentDescription = mHolder.binding.root.context.getString(R.string.click_to_select,mMovie.title)
                }

                mHolder.binding.root.setOnClickListener(
                    ClickActionListener(1, mHolder.owner, mHolder)
                )
                // The last row is detected by comparing the holder's adapter position with the
                // size of its owner's list. That row gets a different call on the separator view
                // than every other row.
                if (mHolder.bindingAdapterPosition == (mHolder.owner.items as List<*>).size-1){
                    g_2.Y(mHolder.binding.secondView)
                }else{
                    g_2.N0(mHolder.binding.secondView)
                }
            }

            1 -> {
                val mHolder = holder as  SearchHistoryViewHolder
                // Every row gets its title text. An entry with id -1 is then styled apart from
                // real history entries.
                val mhistory = (items as ArrayList<*>)[position] as SearchHistory
                mHolder.searchHistory = mhistory
                with(mHolder.binding){
                    this.titleText.text = mhistory.searchTerm

                    // The id -1 entry shows the new-search icon with 2dp of padding, no background
                    // image, and a single ellipsized line. Real entries show the history icon and
                    // the clear icon, and wrap without truncation.
                    if (mhistory.id == -1L){
                        this.posterImage.setImageResource(R.drawable.new_search_icon)
                        this.backgroundImage.setImageDrawable(null)
                        this.titleText.setSingleLine(true)
                        val padding = AppHelpers.dpToPx(2f, mHolder.itemView.context)
                        this.posterImage.setPadding(padding, padding, padding, padding)
                        this.titleText.ellipsize = TextUtils.TruncateAt.END
                    }else{
                        this.posterImage.setImageResource(R.drawable.history)
                        this.backgroundImage.setImageResource(R.drawable.clear_24px)
                        this.titleText.setSingleLine(false)
                        this.titleText.ellipsize = null
                    }
            }
            }
            2 -> {
                // The holder stores the country code so its callback can report which code was
                // tapped.
                val mHolder = holder as  CountryCodeViewHolder
                val mCountryCode = (items as ArrayList<*>)[position] as CountryCode
                mHolder.countryCode = mCountryCode
                val bind = mHolder.binding

                // A blank code shows only valueText. Any other code shows a plus sign before the
                // code with the name beneath it. For example, code "20" becomes the title "+20".
                if (mCountryCode.code.isBlank()) {
                    bind.titleText.visibility = View.GONE
                    bind.subtitleText.visibility = View.GONE
                    bind.valueText.visibility = View.VISIBLE
                } else {
                    bind.titleText.visibility = View.VISIBLE
                    bind.subtitleText.visibility = View.VISIBLE
                    val code2 = "+" + mCountryCode.code
                    bind.titleText.text = code2
                    bind.subtitleText.text = mCountryCode.name
                    bind.valueText.visibility = View.GONE
                }
            }
            3 -> {
                val mHolder = holder as  SocialConnectionHolder
                // This branch requires a social connection in items and a social-connection host
                // in callback. The host is stored on the holder as its activity.
                val mSocialConnection = (items as ArrayList<*>)[position] as SocialConnection
                val onClick = callback as SocialConnectionClickListener
                mHolder.socialConnection = mSocialConnection
                mHolder.activity = onClick

                val binding = mHolder.presenter

                binding.socialIcon.setImageResource(mSocialConnection.resImage)
                binding.chevron.setImageResource(mSocialConnection.resImage)
                binding.listNameText.setText(mSocialConnection.connectedRes)
                binding.listEmailText.setText(mSocialConnection.unConnectedRes)

                // Connected accounts show the container and hide the details layout, and
                // unconnected ones do the opposite, so exactly one of the two is visible.
                if (mSocialConnection.isConnected){
                    binding.container.visibility = View.VISIBLE
                    binding.layoutDetails.visibility = View.GONE
                }else{
                    binding.container.visibility = View.GONE
                    binding.layoutDetails.visibility = View.VISIBLE
                }

                (Glide.with(binding.listAvatarImage) as GlideRequests).loadString(UserSessionManager.instance.loadUser()!!.profileImageOriginal).into(binding.listAvatarImage)
                (Glide.with(binding.trailingAvatarImage) as GlideRequests).loadString(mSocialConnection.profileUrl).into(binding.trailingAvatarImage)


                // Only connections that support automatic posting get the sharing checkbox. Its
                // label depends on id 1 or 2, and other ids keep the label from the layout. The
                // avatar's bottom margin is 0dp in that case and 15dp otherwise, where the
                // checkbox group is hidden.
                if (mSocialConnection.hasPostAutomaticSharing){

                    val checkbox = binding.socialSelect

                    if (mSocialConnection.id == 1){

                        checkbox.setText(R.string.allow_bellador_to_share_on_fb)

                    }else if (mSocialConnection.id == 2){

                        checkbox.setText(R.string.allow_bellador_to_share_on_tw)
                    }

                    // The checked state is set before the holder is registered as the change
                    // listener, so binding the current value does not count as a user toggle.
                    checkbox.isChecked = mSocialConnection.isAllowedToShareOnBehaveOfUser

                    checkbox.setOnCheckedChangeListener(mHolder)

                    val parentParams = binding.listAvatarImage.layoutParams as ConstraintLayout.LayoutParams
                    parentParams.bottomMargin = AppHelpers.dpToPx(0f, binding.listAvatarImage.context)
                }else{
                    val parentParams = binding.listAvatarImage.layoutParams as ConstraintLayout.LayoutParams
                    parentParams.bottomMargin = AppHelpers.dpToPx(15f, binding.listAvatarImage.context)

                    binding.group.visibility = View.GONE
                }

                // The connection with id 3 shows no bottom divider
                if (mSocialConnection.id == 3) {

                    binding.divider.visibility = View.GONE

                }

            }
            4 -> {
                val mHolder = holder as HelpPaymentMethodViewHolder
                // The row is cast to HelpPaymentMethod, and the holder keeps it so clicks can
                // report the chosen method.
                val mMethod = (items as ArrayList<*>)[position] as HelpPaymentMethod
                mHolder.paymentMethod = mMethod

                mHolder.binding.titleText.text = mMethod.title
                mHolder.binding.iconImage.setImageResource(mMethod.icon)

                // Ticked methods show the checked square, and unticked ones clear the image
                // entirely rather than showing an empty box.
                if (mMethod.isTicked){
                    mHolder.binding.tickImage.setImageResource(R.drawable.square_checked)
                }else{
                    mHolder.binding.tickImage.setImageDrawable(null)
                }
            }
            5 -> {
                val mHolder = holder as  IssueTitleViewHolder
                // Only the issue title is shown. The holder keeps the issue so its listener can
                // report which one was tapped.
                val mSubsriptionIssue = (items as ArrayList<*>)[position] as SubscriptionIssue
                mHolder.issue = mSubsriptionIssue

                mHolder.binding.titleText.text = mSubsriptionIssue.title
            }
            6 -> {
                val mHolder = holder as SubscriptionPackageViewHolder
                // A package counts as normally priced when its introductory price is exactly 0.0f.
                // Any other value, for example 9.99f, takes the introductory or campaign price
                // layout instead.
                val mSubscriptionPackage = (items as ArrayList<*>)[position] as SubscriptionPackage
                mHolder.selectedPackage = mSubscriptionPackage

                val showNormalPrice = mSubscriptionPackage.introductoryPriceInMacros == 0.0f

                // Two typefaces are loaded for every bind, one from the roman font name string and
                // one from the bold font name string. They are used for the spans below.
                val bookAuthorFont = FontHelper.loadTypeface(
                    mHolder.itemView.context.getString(R.string.font_roman),
                    false,
                    mHolder.itemView.context
                )
                val bookTitleFont = FontHelper.loadTypeface(
                    mHolder.itemView.context.getString(R.string.font_bold),
                    false,
                    mHolder.itemView.context
                )
                // Change-package rows put all of the price text into pagesText. They show
                // authorText and hide titleText, and use backgrounds with a white fill and 8dp
                // corners.
                if (mSubscriptionPackage.isChangePackage) {

                    // The builder starts with the period text, or an empty string when that is
                    // null, at 16sp in the bold typeface, followed by three spaces before the
                    // price.
                    val builder = SpannedBuilder()
                    var text = ""
                    text = mSubscriptionPackage.packagePeriodText ?: ""
                    builder.appendWithSpans(
                        text,
                        SpanUtils.sizeSpan(CharClass.spToPx(16)),
                        SpanSpec(FontSpanBuilder(bookTitleFont, 23))
                    )
                    builder.appendSafely("   ")
                    if (!showNormalPrice) {

                        // In an extra-period campaign, the text is the introductory price, a
                        // slash, and the period text at 14sp. One bold span is then laid over
                        // everything appended so far, starting from index 0, which includes the
                        // leading period text.
                        if (CampaignHelper.isExtraPeriod()) {
                            text = mSubscriptionPackage.introductoryFullPrice
                            builder.appendWithSpans(
                                text,
                                SpanSpec(FontSpanFactory(bookAuthorFont, 2))
                            )
                            builder.appendSafely("/ ")
                            text = mSubscriptionPackage.packagePricePeriodText
                            builder.appendWithSpans(
                                text,
                                SpanUtils.sizeSpan(CharClass.spToPx(14)),
                                SpanSpec(FontSpanFactory(bookAuthorFont, 3))
                            )
                            builder.applySpans(
                                0,
                                builder.length,
                                SpanSpec(FontSpanFactory(bookTitleFont, 4))
                            )
                        } else {

                            // Outside an extra-period campaign, the row shows the campaign full
                            // price and its period with style spans. It then adds a newline and
                            // the introductory price with its period, drawn at 14sp in the accent
                            // color with bold spans.
                            text = CampaignHelper.getFullPriceText(mSubscriptionPackage)
                            builder.appendWithSpans(
                                text, *arrayOf(
                                    SpanSpec(FontSpanFactory(bookAuthorFont, 5)),
                                    SpanUtils.styleSpan()
                                )
                            )
                            text = "/ "
                            builder.appendWithSpans(text, SpanUtils.styleSpan())
                            text = mSubscriptionPackage.packagePricePeriodText
                            builder.appendWithSpans(
                                text, *arrayOf(
                                    SpanUtils.sizeSpan(CharClass.spToPx(14)),
                                    SpanSpec(FontSpanFactory(bookAuthorFont, 6)),
                                    SpanUtils.styleSpan()
                                )
                            )
                            builder.appendSafely("\n")

                            text = mSubscriptionPackage.introductoryFullPrice

                            builder.appendWithSpans(
                                text, *arrayOf(
                                    SpanUtils.sizeSpan(CharClass.spToPx(14)),
                                    SpanUtils.colorSpan(ContextCompat.getColor(
                                        mHolder.itemView.context,
                                        R.color.colorAccent
                                    )),
                                    SpanSpec(FontSpanFactory(bookTitleFont, 7))
                                )
                            )
                            builder.appendWithSpans(
                                "/ ",
                                *arrayOf(
                                    SpanUtils.sizeSpan(CharClass.spToPx(14)),
                                    SpanUtils.colorSpan(ContextCompat.getColor(
                                        mHolder.itemView.context,
                                        R.color.colorAccent
                                    )),
                                    SpanSpec(FontSpanFactory(bookTitleFont, 8))
                                )
                            )
                            text = mSubscriptionPackage.packagePricePeriodText
                            builder.appendWithSpans(
                                text, *arrayOf(
                                    SpanUtils.sizeSpan(CharClass.spToPx(14)),
                                    SpanUtils.colorSpan(ContextCompat.getColor(
                                        mHolder.itemView.context,
                                        R.color.colorAccent
                                    )),
                                    SpanSpec(FontSpanFactory(bookTitleFont, 9))
                                )
                            )

                        }
                    } else {
                        // At normal price, the text is the full price, a slash, and the period
                        // text at 14sp. A bold span is then applied from 0 to the builder's
                        // current length.
                        text = mSubscriptionPackage.fullPrice
                        builder.appendWithSpans(
                            text,
                            SpanSpec(FontSpanFactory(bookAuthorFont, 10))
                        )
                        builder.appendSafely("/ ")
                        text = mSubscriptionPackage.packagePricePeriodText
                        builder.appendWithSpans(
                            text,
                            SpanUtils.sizeSpan(CharClass.spToPx(14)),
                            SpanSpec(FontSpanBuilder(bookAuthorFont, 24))
                        )

                        builder.applySpans(
                            0,
                            builder.length,
                            SpanSpec(FontSpanBuilder(bookTitleFont, 25))
                        )
                    }
                    // The spanned builder is assigned directly as the TextView text. The spans
                    // stay attached to the characters they were applied to.
                    mHolder.binding.pagesText.text = builder

                    // The 58dp minimum height is converted to pixels for the current screen
                    // density and applied to the info container.
                    val rawSize = AppHelpers.dpToPx(58f, mHolder.itemView.context)
                    val bind = mHolder.binding

                    val container = bind.infoContainer

                    container.minHeight = rawSize

                    if (mSubscriptionPackage.isTicked){
                        container.setBackgroundResource(R.drawable.accent_corner_8_with_white_bg)
                    }else{
                        container.setBackgroundResource(R.drawable.gray_corner_8_with_white_bg)
                    }

                    bind.titleText.visibility = View.GONE
                    bind.authorText.visibility = View.VISIBLE



                } else {
                    // Standard rows keep the period text plain in pagesText, put the price in
                    // priceText, and hide authorText.
                    mHolder.binding.pagesText.text = mSubscriptionPackage.packagePeriodText
                    val builder = SpannedBuilder()
                    if (!showNormalPrice) {

                        // In this layout the price parts are appended as plain text, and only the
                        // period part gets a 14sp size span. A single span over the whole range
                        // then sets the typeface.
                        if (CampaignHelper.isExtraPeriod()) {
                            builder.appendSafely(mSubscriptionPackage.introductoryFullPrice)
                        builder.appendSafely("/ ")
                        builder.appendWithSpans(
                            mSubscriptionPackage.packagePricePeriodText,
                            SpanUtils.sizeSpan(CharClass.spToPx(14))
                        )

                        builder.applySpans(
                            0,
                            builder.length,
                            SpanSpec(FontSpanBuilder(bookTitleFont, 26))
                        )

                        } else {
                            builder.appendSafely(CampaignHelper.getFullPriceText(mSubscriptionPackage))
                            builder.appendSafely("/ ")
                            builder.appendWithSpans(
                                mSubscriptionPackage.packagePricePeriodText,
                                SpanUtils.sizeSpan(CharClass.spToPx(14))
                            )

                            // The roman typeface span and the style span both cover the first line
                            // only, because they are applied before the newline and the
                            // accent-colored introductory price are appended.
                            builder.applySpans(
                                0,
                                builder.length,
                                SpanSpec(FontSpanBuilder(bookAuthorFont, 27))
                            )

                            builder.applySpans(
                                0,
                                builder.length,
                                SpanUtils.styleSpan()
                            )


                            builder.appendSafely("\n")

                            builder.appendWithSpans(
                                mSubscriptionPackage.introductoryFullPrice,
                                SpanUtils.sizeSpan(CharClass.spToPx(14)),
                                SpanUtils.colorSpan(ContextCompat.getColor(
                                    mHolder.itemView.context,
                                    R.color.colorAccent
                                )),
                                SpanSpec(FontSpanBuilder(bookTitleFont, 28))
                            )

                            builder.appendWithSpans(
                                "/ ",
                                SpanUtils.sizeSpan(CharClass.spToPx(14)),
                                SpanUtils.colorSpan(ContextCompat.getColor(
                                    mHolder.itemView.context,
                                    R.color.colorAccent
                                )),
                                SpanSpec(FontSpanBuilder(bookTitleFont, 29))
                            )

                            builder.appendWithSpans(
                                mSubscriptionPackage.packagePricePeriodText,
                                SpanUtils.sizeSpan(CharClass.spToPx(14)),
                                SpanUtils.colorSpan(ContextCompat.getColor(
                                    mHolder.itemView.context,
                                    R.color.colorAccent
                                )),
                                SpanSpec(FontSpanFactory(bookTitleFont, 0))
                            )
                        }



                    } else {
                        builder.appendSafely(mSubscriptionPackage.fullPrice)
                        builder.appendSafely("/ ")
                        builder.appendWithSpans(
                            mSubscriptionPackage.packagePricePeriodText,
                            SpanUtils.sizeSpan(CharClass.spToPx(14))
                        )


                        builder.applySpans(
                            0,
                            builder.length,
                            SpanSpec(FontSpanFactory(bookTitleFont, 1))
                        )


                    }
                    mHolder.binding.priceText.text = builder
                    val bind = mHolder.binding
                    val container = bind.infoContainer


                    if (mSubscriptionPackage.isTicked){
                        container.setBackgroundResource(R.drawable.accent_corner_8)
                    }else{
                        container.setBackgroundResource(R.drawable.gray_corner_8)
                    }


                    bind.authorText.visibility = View.GONE
                }


                // titleText and authorText both receive the advantage text. Which one can be shown
                // depends on the layout: authorText for change-package rows and titleText for the
                // others. It is hidden when the advantage text is empty.
                mHolder.binding.titleText.text = mSubscriptionPackage.advantageText

                mHolder.binding.authorText.text = mSubscriptionPackage.advantageText
                mHolder.binding.ratingText.text = mSubscriptionPackage.noteText

                if (mSubscriptionPackage.isChangePackage){
                    with(mHolder.binding.authorText){
                         this.visibility = if (mSubscriptionPackage.advantageText.isEmpty()){
                            View.GONE
                        }else{
                            View.VISIBLE
                        }
                    }

                }else {
                    with(mHolder.binding.titleText) {
                        this.visibility = if (mSubscriptionPackage.advantageText.isEmpty()) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    }
                }

                // The note line shows only when noteText is neither null nor empty.
                if (!mSubscriptionPackage.noteText.isNullOrEmpty()) {
                    mHolder.binding.ratingText.visibility = View.VISIBLE
                } else {
                    mHolder.binding.ratingText.visibility = View.GONE

                }

                // This runs after both layout branches, so these two 8dp-corner backgrounds are
                // the ones a row ends with in either layout.
                val container = mHolder.binding.infoContainer

                if (mSubscriptionPackage.isTicked){
                    container.setBackgroundResource(R.drawable.accent_corner_8)
                }else{
                    container.setBackgroundResource(R.drawable.gray_corner_8)
                }


                val packageIdentifier = mSubscriptionPackage.identifier

                // A campaign discount on this product, or an extra period, gets the campaign color
                val hasCampaignDiscount = CampaignHelper.isCampaignActive() &&
                    (CampaignHelper.getActiveCampaign()?.type == "Discounts" ||
                        CampaignHelper.getActiveCampaign()?.type == "Nomination" ||
                        CampaignHelper.getActiveCampaign()?.type == "ExtraPeriod") &&
                    CampaignHelper.getActiveCampaign()?.getProductDiscountPercentage(packageIdentifier)
                        .let { it != null && it != -1 }

                // The highlight color applies when there is a campaign discount or an extra period
                // greater than zero for this package. An extra-period campaign picks one color
                // resource, and any other campaign picks the accent color. Packages without either
                // get the fixed color parsed from the hex literal.
                val color =
                    if (hasCampaignDiscount ||
                        (CampaignHelper.getActiveCampaign()?.getExtraPeriod(packageIdentifier) ?: 0) > 0
                    ) {
                        if (CampaignHelper.isExtraPeriod()) {
                            ContextCompat.getColor(mHolder.itemView.context, R.color.googlePlusRed)
                        } else {
                            ContextCompat.getColor(mHolder.itemView.context, R.color.colorAccent)
                        }
                    }
                    else {
                        Color.parseColor("#5DBE00")
                    }

                // The same color is applied as a background tint to both advantage labels, so the
                // label that is visible carries it.
                mHolder.binding.authorText.backgroundTintList =
                    ColorStateList.valueOf(
                        color
                    )

                mHolder.binding.titleText.backgroundTintList =
                    ColorStateList.valueOf(
                        color
                    )


                // The note text turns red only when an extra-period campaign is running and gives
                // this package more than zero extra periods. Otherwise it reverts to the subtitle
                // color, which resets recycled rows.
                if (CampaignHelper.isExtraPeriod() && (CampaignHelper.getActiveCampaign()?.getExtraPeriod(packageIdentifier) ?: 0) > 0){
                    mHolder.binding.ratingText.setTextColor(Color.RED)
                }else{
                    mHolder.binding.ratingText.setTextColor(
                        ContextCompat.getColor(
                            mHolder.itemView.context,
                            R.color.subtitle
                        )
                    )

                }


            }

            7 -> {
                val mHolder = holder as NewBookViewHolder
                // items is cast to a list of MainPageBookResponse. The holder keeps the book for
                // its click dispatcher.
                val mBook = (items as ArrayList<MainPageBookResponse>)[position]
                mHolder.book = mBook
                (Glide.with(mHolder.itemView) as GlideRequests)
                    .loadString(mBook.coverImageUrl)
                    .apply(RequestOptions.bitmapTransform(CornerTransformation(mHolder.itemView.context,
                        AppHelpers.dpToPx(2f, mHolder.itemView.context)
                    )))
                    .into(mHolder.binding.iconImage)

                mHolder.binding.titleText.text = mBook.title
                mHolder.binding.subtitleText.text = mBook.defaultAuthorName
                // A missing average rating shows as 0 stars. The rating bar is disabled so it only
                // displays the value.
                val rating = mBook.averageRating?.toFloat() ?: 0f
                mHolder.binding.ratingBar.rating = rating
                mHolder.binding.ratingBar.isEnabled = false

                mHolder.binding.rootLayout.setOnClickListener(
                    ViewClickDispatcher(
                        mHolder,
                        22
                    )
                )


            }
            10 -> {
                val mHolder = holder as ChallengeViewHolder
                val challenge = (items as List<ContestChallenge>)[position]
                mHolder.challenge = challenge

                // Completed challenges get the check icon, the color from the hex literal and the
                // bold typeface. Open challenges get the target icon, black text and the roman
                // typeface.
                val isCompleted = challenge.achived;

                if (isCompleted) {
                    mHolder.binding.icon.setImageResource(R.drawable.correct_mark)
                    val green = Color.parseColor("#40C351")
                    mHolder.binding.title.setTextColor(green)
                    mHolder.binding.title.typeface = FontHelper.loadTypeface(
                        mHolder.itemView.context.getString(R.string.font_bold),
                        false,
                        mHolder.itemView.context
                    )
                } else {
                    mHolder.binding.icon.setImageResource(R.drawable.target)
                    mHolder.binding.title.setTextColor(Color.BLACK)
                    mHolder.binding.title.typeface = FontHelper.loadTypeface(
                        mHolder.itemView.context.getString(R.string.font_roman),
                        false,
                        mHolder.itemView.context
                    )
                }




                val progress = challenge.progress
                // Progress of 100 hides the status. From 10 to 99 it is shown with the percent
                // sign in front, so 45 shows "%45". Anything below 10 is hidden.
                if (progress == 100) {
                    mHolder.binding.status.visibility = View.GONE
                } else {
                    if (progress >= 10) {
                        mHolder.binding.status.text = "%$progress"
                        mHolder.binding.status.visibility = View.VISIBLE

                    } else {
                        mHolder.binding.status.visibility = View.GONE
                    }
                }

                val points = challenge.point
                val limit = challenge.achievementLimit

                // A limit of 1 or less shows just the points. A null limit, or any limit above 1,
                // shows a multiplier. For example, with 50 points, zero achievements show "1x50"
                // and three show "3x50".
                if (limit != null && limit <= 1) {
                    mHolder.binding.title.text = "${points}"
                } else {

                    if (challenge.timesAchieved == 0) {
                        mHolder.binding.title.text = "1x${points}"
                    } else {
                        mHolder.binding.title.text =
                            "${challenge.timesAchieved}x${points}"
                    }

                }



                (mHolder.binding.divider.layoutParams as ConstraintLayout.LayoutParams).matchConstraintPercentWidth = progress / 100.0f
                mHolder.binding.divider.requestLayout()

                val builder = SpannedBuilder()
                val readingFromSpecificList = challenge.readingFromSpecificList


                // Completed challenges use the holder's own text only when they read from a
                // specific list, and the generic spanned text in grey otherwise. Open challenges
                // use the holder's text for internal, social or specific-list challenges, and the
                // generic text in black otherwise.
                if (isCompleted) {
                    if (readingFromSpecificList != null) {

                        builder.appendSafely(mHolder.buildChallengeText(challenge))
                    } else {
                        builder.appendSafely(
                            ChallengeViewHolder.buildSpannedText(
                                challenge,
                                Color.parseColor("#929292")
                            )
                        )
                    }
                } else {
                    // NOT COMPLETED
                    if (challenge.internalChallenge != null || challenge.socialChallenge != null || readingFromSpecificList != null) {

                        builder.appendSafely(mHolder.buildChallengeText(challenge))
                    } else {

                        builder.appendSafely(
                            ChallengeViewHolder.buildSpannedText(
                                challenge,
                                Color.BLACK
                            )
                        )

                    }
                }

                mHolder.binding.subtitle.text = builder


            }

            11 ->{
                val mHolder = holder as  RankViewHolder
                val mRanksById = (items as ArrayList<RankedMember>)[position]
                // Positions 0, 1 and 2 use the top-three styling: a transparent item background
                // and the zero-returning function. All lower rows get the leaderboard background
                // and a rank click function bound to this holder.
                val currentPosition = mHolder.bindingAdapterPosition

                with(mHolder.binding){

                    if (currentPosition < 3){
                        g_2.Y(this.icon)
                        g_2.N0(this.divider)
                        this.item.setBackgroundColor(ContextCompat.getColor(this.root.context,android.R.color.transparent))
                        g_2.a1(this.item, ZeroIntFunction)
                    }else{
                        g_2.N0(this.icon)
                        g_2.Y(this.divider)
                        this.item.setBackgroundColor(ContextCompat.getColor(this.root.context,R.color.leaderboard_background))
                        g_2.a1(this.item, RankClickFunction(mHolder, 2))
                    }

                    // Ranks found in the holder's icon map show an image in place of the number,
                    // and the number view is made INVISIBLE so the row keeps its width. Other
                    // ranks show the number as text.
                    if (mHolder.rankIcons.containsKey(mRanksById.rank)) {
                        val resID = mHolder.rankIcons.get(mRanksById.rank)
                        if (resID != null) {
                            this.itemItemArrowIn.setImageResource(resID as Int)
                        }
                        this.itemItemArrowIn.visibility = View.VISIBLE
                        this.itemItemName.visibility = View.INVISIBLE
                    } else {
                        this.itemItemArrowIn.visibility = View.INVISIBLE
                        this.itemItemName.visibility = View.VISIBLE
                        this.itemItemName.text = mRanksById.rank.toString()
                    }


                    val currentMember = mHolder.member
                    // The current user's row, matched by memberId, shows a fixed label instead of
                    // the name. It gets a translucent background from the hex literal and the
                    // success color on the rank number.
                    if (currentMember != null && mRanksById.memberId == currentMember.memberId){
                        this.itemTvSubName.text = "أنت"

                        val accent = Color.parseColor("#1A40C351")
                        this.item.setBackgroundColor(accent)

                        val green = ContextCompat.getColor(mHolder.itemView.context, R.color.success_green)
                        this.itemItemName.setTextColor(green)

                    }else{
                        // For other members, the root background is made transparent and the rank
                        // text turns black, which resets any styling left on a recycled holder
                        // from the current user's row.
                        this.root.setBackgroundColor(ContextCompat.getColor(mHolder.itemView.context, R.color.transparent))
                        val black = ContextCompat.getColor(mHolder.itemView.context,R.color.black)
                        this.itemItemName.setTextColor(black)
                        this.itemTvSubName.text = mRanksById.memberName
                    }



                    this.itemTvTime.text = mRanksById.score.toString()
                }

            }

            8 -> {

                val mHolder = holder as  PeriodViewHolder
                // Rows come from callback, which holds the period list in mode 8. Selection is
                // shown with a checked or unchecked circle image.
                val mPeriod = (callback as ArrayList<PeriodModel>)[position]
                mHolder.period = mPeriod

                with(mHolder.binding){

                    this.titleText.text = mPeriod.name

                    if (mPeriod.isSelected){
                        this.checkBox.setImageResource(R.drawable.circle_checked)
                    }else{
                        this.checkBox.setImageResource(R.drawable.circle_unchecked)
                    }
                }


            }

            13 -> {

                val mHolder = holder as  ReaderThemeViewHolder
                // Each theme cell tints the same white drawable with the theme's background color
                // in MULTIPLY mode. The selection container is visible only on the theme equal to
                // the reader's current setting.
                val theme = (callback as ArrayList<ReaderTheme>)[position]
                mHolder.theme = theme

                with(mHolder.binding){

                    this.selectIcon.setImageResource(R.drawable.white_background)
                    val selectedTheme = ReaderResource.settings.readerTheme

                    if (theme == selectedTheme){
                        this.selectContainer.visibility= View.VISIBLE
                    }else{
                        this.selectContainer.visibility= View.GONE
                    }

                    this.selectIcon.setColorFilter(ContextCompat.getColor(mHolder.itemView.context, theme.backgroundColor), PorterDuff.Mode.MULTIPLY)
                    // The accessibility description is a fixed text combined with the theme's
                    // label resource.
                    this.selectIcon.contentDescription = "تغيير الخلفية لخلفية ${mHolder.itemView.context.getString(theme.labelRes)}"
                }


            }

            14 -> {

                val mHolder = holder as  ReaderViewHolder
                val option = (items as ArrayList<*>)[position] as ChooseOption
                mHolder.option = option

                with(mHolder.binding){

                    // The text color is forced to black only while ReaderResource.searching is
                    // true. Otherwise it keeps whatever color the view already has.
                    this.optionLabel.setText(option.title)

                    if (ReaderResource.searching){
                        this.optionLabel.setTextColor(Color.BLACK)
                    }
                }


            }

            15 -> {

                val mHolder = holder as  ReaderFontViewHolder
                // Fonts come from callback, which holds only the default fonts in mode 15. Each
                // name is drawn in its own typeface, fetched from the shared FontCache.
                val font = (callback as ArrayList<ArabicFont>)[position]
                mHolder.font = font

                val tuple = mHolder.font
                with(mHolder.binding){

                    this.nameView.text = tuple.arabicName
                    this.nameView.typeface = FontCache.getInstance().getTypeface(0,this.nameView.context,tuple)

                    val readerFont = ReaderResource.settings.fontFamily
                    // Only the font equal to the reader's current fontFamily gets the stroked
                    // rectangle. All others have their background cleared, which resets recycled
                    // cells.
                    if (tuple == readerFont){
                        this.nameView.setBackgroundResource(R.drawable.stroked_rectangle)
                    }else{
                        this.nameView.background = null
                    }

                    this.nameView.contentDescription = "تغيير الخط ل${tuple.arabicName}"


                }


            }

            16 -> {

                val mHolder = holder as  DetailSpanHolder
                val option = (items as ArrayList<SpanInfo>)[position]
                mHolder.span = option
                // Span type 120 also shows its extra text
                val isEdited = option.type == 120
                with(mHolder.binding){

                    if (isEdited){
                        // The summary shows the chapter and the span range. For example, chapter 3
                        // from 10 to 42 reads "Chapter 3 :  (10 - 42 ) " followed by a newline,
                        // and then the extra text only for the edited type.
                        this.secondText.text =  "Chapter ${option.chapter} :  (${option.start} - ${option.end} ) \n${option.extra}"

                    }else{
                        this.secondText.text =  "Chapter ${option.chapter} :  (${option.start} - ${option.end} ) \n"
                    }
                    // firstText is always cleared, so this view holds no data from a previous row.
                    this.firstText.text =  ""
                }


            }


            9 -> {
                val mHolder = holder as  BookListViewHolder
                // Items are cast to a List of RecommendationListResponseItem, so this mode accepts
                // any List and not only an ArrayList.
                val item = (items as List<RecommendationListResponseItem>)[position]

                with(mHolder.binding){

                    this.subtitleText.text = item.title
                    g_2.Y(this.titleText)

                    this.secondContainer.setOnClickListener(ActionClickListener(1, mHolder, item))

                    // firstContainer is passed whether the list's books are non-empty, so null and
                    // empty lists are handled the same way.
                    g_2.O0(this.firstContainer,!item.books.isNullOrEmpty())
                    // The nested adapter's list is cleared and refilled in place, which leaves it
                    // empty when books is null. The adapter then takes its layout flag from the
                    // holder's showAll and is refreshed as a whole.
                    with(mHolder.adapter){
                        val newList = item.books
                        this.mDataList.clear()
                        if (newList != null) {
                            this.mDataList.addAll(newList)
                        }
                        this.useNewLayout = mHolder.showAll
                        this.notifyDataSetChanged()
                    }

                }
            }

            12 -> {
                val holder = holder as ActivityDetailsViewHolder
                // Events come from callback, which holds the event list in mode 12. The holder
                // keeps the event so clicks reach the listener stored in items.
                val activityDetails = (callback as ArrayList<ActivityDetails>)[position]
                holder.activityDetails = activityDetails
                (Glide.with(holder.itemView.context) as GlideRequests).loadString(activityDetails.icon).into(holder.binding.iconView)

                // The description text map is bound to the title view with an ActionSource that
                // names the activity page as its screen.
                AppUtils.bindTextMap(holder.binding.titleView,
                    activityDetails.descriptionTextMap
                    ,true,
                    ActionSource(ActionSourceScreen.activity_page, null, 6),
                    null
                )

                // Passed events are drawn in greyscale: a color matrix with saturation 0 goes into
                // the paint of a hardware layer. Other events get a hardware layer with no paint,
                // which removes the filter from recycled holders.
                if (activityDetails.isPassed == true) {
                    val paint = Paint()
                    val colorMatrix = ColorMatrix()
                    colorMatrix.setSaturation(0f)
                    val filter = ColorMatrixColorFilter(colorMatrix)
                    paint.colorFilter = filter
                    holder.binding.contentLayout.setLayerType(View.LAYER_TYPE_HARDWARE,paint)
                }else{

                    holder.binding.contentLayout.setLayerType(View.LAYER_TYPE_HARDWARE,null)
                }
            }

            else -> {
                // This fallback covers mode 17 and any other unlisted mode. It expects items to
                // hold strings and shows one per bottom-sheet cell.
                val mHolder = holder as  BottomSheetViewHolder
                mHolder.binding.title.text = (items as ArrayList<String>)[position]
            }
        }

   }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The mode stored at construction chooses the holder, and the viewType parameter is not
        // read. The kind made here must match the cast in onBindViewHolder for the same mode.
        return when (this.viewType) {
            0 -> {
                // The selectable row is bound by looking up its radio button, separator and title
                // in turn. The title id comes from another package's R class. If any view is
                // missing, a NullPointerException is thrown that names the missing resource.
                val item = LayoutInflater.from(parent.context).inflate(R.layout.selectable_rv_item,parent,false)
                val radioButton = e_2.A(R.id.radioButton, item) as RadioButton?
                if (radioButton != null) {
                    val separator = e_2.A(R.id.separator, item)
                    if (separator != null) {
                        val title = e_2.A(com.onesignal.R.id.title, item) as TextView?
                        if (title != null) {
                            val root = item as ConstraintLayout
                            // The holder takes this adapter as its owner. The bind branch reads
                            // the owner's list size through it to find the last row.
                            ItemViewHolder(this,PointItemBinding(root, radioButton, separator, title, 4))
                        } else {
                            throw NullPointerException("Missing required view with ID: ".plus(item.resources.getResourceName(com.onesignal.R.id.title)))
                        }
                    } else {
                        throw NullPointerException("Missing required view with ID: ".plus(item.resources.getResourceName(R.id.separator)))
                    }
                } else {
                    throw NullPointerException("Missing required view with ID: ".plus(item.resources.getResourceName(R.id.radioButton)))
                }
            }

            1 -> {
                createSearchHistoryViewHolder(parent)
            }

            2 -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.country_code_cell, parent, false)
                // The country-code, payment-method, issue and package cells all apply the app
                // fonts to every child of the inflated view group before the holder is created.
                FontHelper.applyToViewGroup(view as ViewGroup)
                val callback: CountryCodeSelectedCallback = (callback as CountryCodeSelectedCallback)
                return  CountryCodeViewHolder(view, callback)
            }

            3 ->{
                createSocialConnectionViewHolder(parent)
            }
            4 -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.help_me_payment_cell, parent, false)
                FontHelper.applyToViewGroup(view as ViewGroup)
                val callback: CountrySelectionListener = (callback as CountrySelectionListener)
                return HelpPaymentMethodViewHolder(
                    view,
                    callback
                )
            }

            5 -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.issue_title_cell, parent, false)
                FontHelper.applyToViewGroup(view as ViewGroup)
                val callback: SubscriptionIssueListener = (callback as SubscriptionIssueListener)
                return IssueTitleViewHolder(view, callback)
            }

            6 -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.subscribtion_package_cell, parent, false)
                FontHelper.applyToViewGroup(view as ViewGroup)
                val callback: SubscriptionPackageListener =(callback as SubscriptionPackageListener)

                return SubscriptionPackageViewHolder(view, callback)
            }

            7 -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.new_book_item,
                    parent,
                    false
                )

                val callback: ActionSource = (callback as ActionSource)
                return NewBookViewHolder(
                    view,
                    callback
                )

            }

            8 ->{
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_period,parent,false)
                // In mode 8 the listener is in items, because callback holds the period list.
                val listener = items as PeriodSelectionListener

                return PeriodViewHolder(view,listener)

            }

            12 ->{
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.view_holder_spot_light,
                    parent,
                    false
                )

                // In mode 12 the event click listener is in items, because callback holds the
                // event list.
                val listener = items as OnEventClickListener
                return ActivityDetailsViewHolder(view,listener)
            }

            9 ->{
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_in_all_books_view, parent, false)
                val activity = callback as FragmentActivity
                // Recommendation holders receive the activity from callback and the flag true.
                return BookListViewHolder(view,activity,true)
            }

            11 ->{
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.contestant_lead_view_holder,
                    parent,
                    false
                )

                // The current user stored as callback goes to every RankViewHolder, which bind
                // reads as the holder's member for highlighting.
                val currentUser = callback as RankedMember
                return RankViewHolder(view,currentUser)
            }

            10 ->{
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.challenge_item,
                    parent,
                    false
                )
                val callback = callback as ChallengeClickListener
                return ChallengeViewHolder(view, callback)
            }
            13 ->{
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.reader_text_attribute_background_cell_iv,
                    parent,
                    false
                )
                // In mode 13 the theme listener is in items, because callback holds the list of
                // all themes.
                val listener = items as  ReaderThemeListener

                return ReaderThemeViewHolder(view,listener)
            }

            14 -> {

                val itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.choose_item,
                    parent,
                    false
                )
                // Choose-option holders are built with the same manual binding steps as search
                // history. The listener is set as the holder's data and the holder as the
                // binding's view model, followed by a dirty mark under lock and a rebind.
                val listener = callback as OptionChooseListener
                val holder =  ReaderViewHolder(itemView)
                holder.data = listener
                val binding = ViewDataBinding.bind(itemView, R.layout.choose_item, null) as ReaderOptionBaseBinding
                holder.binding = binding
                val bindingImpl = binding as ChooseOptionBinding
                bindingImpl.viewModel = holder
                synchronized(bindingImpl) {
                    bindingImpl.dirtyFlags = bindingImpl.dirtyFlags or 1L
                }
                bindingImpl.notifyChange()
                bindingImpl.requestRebind()
                return holder
            }

            15 ->{
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.reader_text_attributes_font_cell,
                    parent,
                    false
                )
                // In mode 15 the font listener is in items, because callback holds the default
                // fonts.
                val listener = items as  FontChangedListener
                return ReaderFontViewHolder(view,listener)
            }


            16 -> {
                // The span debug holder receives this adapter along with its inflated view. The
                // holder has no separate listener argument.
                return DetailSpanHolder(this, LayoutInflater.from(parent.context).inflate(
                    R.layout.reader_debug_span_bulk_item,
                    parent,
                    false
                ))
            }
            else -> {

                // Unlisted modes, including 17, get a bottom-sheet cell tied to this adapter. This
                // matches the string fallback in onBindViewHolder.
                return BottomSheetViewHolder(this, LayoutInflater.from(parent.context).inflate(
                    R.layout.bottom_sheet_cell,
                    parent,
                    false
                ))
            }
        }
    }

}
