/*
 * Shows the outcome of a subscription attempt as a loading animation that resolves into a success
 * state or an error text. The starting state comes from the arguments bundle. A result can also
 * arrive through the onSubscribeSuccess or onSubscribeFailure events, and both lead into
 * showResult. showResult unregisters from EventBus, so later result events are ignored unless
 * onResume registers again. On success, FragmentAction runs after two seconds. When
 * SharedReaderState.sharedListener is set, onDestroy after a success updates the subscription
 * status, reloads the open book as a full download, finishes the activity and clears the listener.
 */
package cancellation

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.view.ViewGroup

import com.bellador.app.MainApplication
import com.bellador.app.R
import com.bellador.app.model.common.events.BelladorGlobalEvents
import com.bellador.app.model.common.events.BelladorMessageEvent
import com.bellador.reader.ui.activity.ReaderActivity
import com.bellador.reader.ui.view.loading.LoadingView
import com.bumptech.glide.g_2

import app.account.UserSessionManager
import app.network.ApiFactory
import app.basefragment.BaseFragment
import app.aldarel.SharedReaderState
import callbacks.SampleProfileCallback
import app.databinding2.AnimatedButtonBinding
import app.reader.ReaderBook as Book
import app.ui.listeners2.SubscriptionAnimListener
import app.book.navigation.AppNavigator
import app.book.navigation.FontHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.payment.SubscriptionFlow
import app.persistence.ReaderUtils
import reader.PageListListener
import app.reader.events.DownloadFullBook
import app.reader.events.EventHolder

class SubscribeResultFragment : BaseFragment() {
    /**
     * Null means no result yet; setupViews calls showResult only when this is non-null.
     */
    var isSuccess: Boolean? = null
    var errorMessage: String? = null
    /**
     * When true and a reader listener is present, onDestroy skips the reader refresh.
     */
    var isDestroyHandled = false
    var isFreeTrial: Boolean? = null
    var isUpgradeOrDowngradeFlag = false
    var isWaitingForPayPal: Boolean = false
    var isUpgradeOrDowngrade = false
    var isEWallets = false
    /**
     * Reading this has a side effect. With no reader listener, a success resets to the home tab
     * and returns true, a failure returns false, and a pending (null) result returns true. With a
     * listener present it always returns true.
     */
    val isCancelable: Boolean
        get() {
            if (SharedReaderState.sharedListener == null) {
                if (isSuccess == true) {
                    AppNavigator.resetToHomeTab(context)
                    return true
                }
                return isSuccess != false
            }
            return true
        }

    override val layoutId: Int
        get() = R.layout.subscribe_resulty_fragment

    override val screenName: String?
        get() = null

    val flags: Int
        get() = 0

    /**
     * showResult's failure branch writes to these views, so a failure before setupViews throws.
     */
    lateinit var bi: AnimatedButtonBinding

    /** The screen's binding for the Java callbacks that read it (the animation listener and FragmentAction). */
    fun getBinding(): AnimatedButtonBinding = bi

    override fun setupViews() {
        bi = requireBinding() as AnimatedButtonBinding

        bi.fragment = this@SubscribeResultFragment

        FontHelper.applyToViewGroup(bi.root as ViewGroup)

        val listener = SubscriptionAnimListener(this, 1)
        bi.ncLoading.addAnimatorListener(listener)

        // The action button starts transparent and unclickable, before any stored result is shown.
        bi.resultActionButton.setAlpha(0f)
        bi.resultActionButton.setClickable(false);

        // Shows a result passed in the arguments right away. onResume still registers afterwards,
        // so result events can arrive after this.
        if (isSuccess != null) {
            showResult(isSuccess!!)
        }

        val resultActionButton = bi.resultActionButton
        g_2.o0(resultActionButton)

        // Read from SubscriptionFlow each time the views are set up.
        paymentSource = SubscriptionFlow.productId
        loadSampleProfile()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Absent keys leave the defaults, so isSuccess stays null when newInstance got null.
        // newInstance never writes isEWalletsArg, so isEWallets is false for instances it creates.
        if (arguments != null && !requireArguments().isEmpty) {
            if (requireArguments().containsKey("isSuccessArg")) {
                isSuccess = requireArguments().getBoolean("isSuccessArg")
            }
            if (requireArguments().containsKey("errorMessageArg")) {
                errorMessage = requireArguments().getString("errorMessageArg", null)
            }
            if (requireArguments().containsKey("isFreeTrialArg")) {
                isFreeTrial = requireArguments().getBoolean("isFreeTrialArg")
            }
            isUpgradeOrDowngrade =requireArguments().getBoolean("isUpgradeOrDowngradeArg", false)
            isWaitingForPayPal = requireArguments().getBoolean("isWaitingForPayPalArg", false)
            isEWallets= requireArguments().getBoolean("isEWalletsArg", false)
            if (requireArguments().containsKey("wasSubscribedOnEntry")) {
                requireArguments().getBoolean("wasSubscribedOnEntry")
            }
        }
    }

    /**
     * Continues only when a reader listener exists and isDestroyHandled is false.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (SharedReaderState.sharedListener != null) {
            if (isDestroyHandled) {
                return
            }
        } else {
            return
        }
        if (isSuccess == true) {
            g_2.s0(
                UserSessionManager.instance
                    .updateSubscriptionStatus(2, requireActivity()), false
            )
            val listener: PageListListener = SharedReaderState.sharedListener!!
            val readerActivity: ReaderActivity = listener.activity
            // The open book is refreshed only if a reading session exists. The reader is reset,
            // marked as updating, shown as loading and locked, and then a DownloadFullBook event
            // carries the book, its database record and the sample flag.
            if (readerActivity.viewModel.readingSession != null) {
                readerActivity.resetReader()
                readerActivity.viewModel.readingSession.isUpdating = true
                readerActivity.showLoading()
                readerActivity.setInteractionEnabled(false)
                val loadingView: LoadingView? = readerActivity.loadingView
                if (loadingView != null) {
                    loadingView.setDownloadProgress("يتم التحديث..")
                }
                val book: Book = readerActivity.viewModel.book
                EventBus.getDefault().post(
                    EventHolder(
                        DownloadFullBook(
                            readerActivity,
                            book,
                            readerActivity.viewModel.dbBook,
                            readerActivity.viewModel.isSample
                        )
                    )
                )
            }
            // Clearing the shared listener makes any later onDestroy or isCancelable take the
            // no-reader path.
            val activity: Activity? = getActivity()
            activity?.finish()
            SharedReaderState.sharedListener = null
        } else {
            checkNotNull(SharedReaderState.sharedListener)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            EventBus.getDefault().unregister(this)
        } catch (ignored: Exception) {
        }
    }

    // Updates views and creates a Handler, so it has to run on the main thread
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(appMessage: BelladorMessageEvent) {
        when (appMessage.getEvent()) {
            BelladorGlobalEvents.onSubscribeSuccess -> {

                // E-wallet payments never count as a free trial; otherwise the attachment must be
                // a Boolean.
                if(isEWallets ) isFreeTrial = false
                else  isFreeTrial = appMessage.attachment as Boolean

                showResult(true)
            }

            BelladorGlobalEvents.onSubscribeFailure -> {
                // The attachment may be null, in which case showResult falls back to
                // please_try_again.
                errorMessage = appMessage.attachment as String?
                showResult(false)
            }

            else -> {}
        }
    }

    override fun onResume() {
        try {
            EventBus.getDefault().register(this)
        } catch (ignored: Exception) {
        }
        super.onResume()
    }

    /**
     * Only showResult's failure branch changes retryCount, setting it to 3.
     */
    var retryCount = 1
    var maxRetries = 1
    fun loadSampleProfile() {
        // The request is skipped when canUpdateUi returns false; SampleProfileCallback receives
        // this fragment.
        if (!canUpdateUi()) return
        val sampleCall = ApiFactory.getLongTimeOutApi(MainApplication.appContext).sampleProfile
        ReaderUtils.enqueueLogRequest(
            sampleCall,
            7,
            "get_sample_profile",
            SampleProfileCallback(this)
        )
    }

    var paymentSource: String? = ""

    fun showResult(success: Boolean) {
        try {
            EventBus.getDefault().unregister(this)
        } catch (ignored: Exception) {
        }
        // Storing the outcome also changes what isCancelable returns.
        isSuccess = success

        if (success) {
            val handler: Handler = Handler()
            val r = FragmentAction(this, 0)
            // FragmentAction with code 0 runs 2000 ms after a success.
            handler.postDelayed(r, 2000)
        } else {
            // For example, errorMessage "Card declined" puts that text in cTitle and the generic
            // sorry text in cScale, the reverse of SemiTransInfoFragment's layout.
            bi.cScale.setText(R.string.sorry_error_happend)
            if (errorMessage != null) {
                bi.cTitle.setText(errorMessage)
            } else {
                bi.cTitle.setText(R.string.please_try_again)
            }

            // A repeat count of zero stops the loading animation from looping after its current
            // cycle.
            bi.ncLoading.setRepeatCount(0)
            retryCount = 3
        }
    }

    companion object {
        /** The tag under which the result screens of a subscription are added and found again. */
        @JvmStatic
        fun tag(): String = "SubscribeResultFragment"

        /** The type code the subscription-change flow reads before it adds the info screen. */
        const val TYPE = 0

        /** This companion under the name Java callers read it by; i() is the tag. */
        @JvmField
        val DEFAULT_SCALE = this

        fun i(): String = tag()

        /** The result screen of a subscription: success or errorMessage, free trial or not. */
        @JvmStatic
        fun newInstance(isSuccess: Boolean?, errorMessage: String?, isFreeTrial: Boolean, isUpgradeOrDowngrade: Boolean, isWaitingForPayPal: Boolean) =
            SubscribeResultFragment().apply {
                arguments = Bundle().apply {
                    // isSuccess is stored only when non-null, so the null "pending" state survives
                    // onCreate's containsKey check. errorMessage is always stored, possibly as
                    // null.
                    isSuccess?.let { putBoolean("isSuccessArg", it) }
                    putString("errorMessageArg", errorMessage)
                    putBoolean("isFreeTrialArg", isFreeTrial)
                    putBoolean("isUpgradeOrDowngradeArg", isUpgradeOrDowngrade)
                    putBoolean("isWaitingForPayPalArg", isWaitingForPayPal)
                }
            }
    }
}
