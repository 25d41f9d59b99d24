/*
 * Screen for posting a quote from a book. onCreate copies the bookIdArg and quoteARg arguments
 * into the fragment-scoped AddQuoteViewModel. setupViews then binds the views, puts the view model
 * in a loading state, asks for the book's info and starts quoteLifecycleCollector on the view's
 * lifecycle. follow and publish each set the loading state again and queue their own request.
 * Results go to QuoteResultHandler, which receives the view model rather than this fragment, so
 * replies land in shared view-model state.
 */
package com.bellador.app.ui.fragments.add.quote

import addquote.AddQuoteViewModel
import addquote.OnToggleLoad
import addquote.quoteLifecycleCollector
import addquote.QuoteResultHandler
import addquote.RatingChangeListener
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.account.OnboardingBlocks
import app.account.UserSessionManager
import app.basefragment.BaseFragment
import app.book.navigation.FontHelper
import app.databinding2.ToggleBinding
import app.network.getApi
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.bellador.app.MainApplication
import com.bellador.app.R
import com.bellador.app.model.api.request.abjjadayah.add.AddQuoteRequest
import com.bellador.app.model.api.request.book.BookSampleInfoBody
import com.bellador.app.model.api.request.profile.action.FollowBookRequest
import kotlinx.coroutines.launch
import app.persistence.ReaderUtils as RequestRunner

class AddQuotePostFragment : BaseFragment() {
    /**
     * Set in setupViews; follow and publish read it, so they only work once the view is set up.
     */
    lateinit var bi: ToggleBinding
    private var unbinder: Unbinder? = null
    /**
     * Created on first use and scoped to this fragment through ViewModelProvider, so its state
     * outlives a recreated view.
     */
    val viewModel: AddQuoteViewModel by lazy {
        ViewModelProvider(this).get(AddQuoteViewModel::class.java)
    }
    private val ratingChangeListener = RatingChangeListener(this)

    override val layoutId: Int get() {
        return R.layout.fragment_add_quote_post
    }

    override fun setupViews() {
        bi = binding as ToggleBinding
        unbinder = ButterKnife.bind(this, bi.root)
        FontHelper.applyToViewGroup(view as ViewGroup)
        val vm = viewModel
        vm.state.value = OnToggleLoad(true)
        val call = getApi(MainApplication.getAppContext()!!)
                .getBookInfo(BookSampleInfoBody(vm.bookId))
        // Each request here passes its own code to QuoteResultHandler: 2 for book info, 1 for
        // follow, 0 for publish. All go out under the view model's tag.
        RequestRunner.enqueueLogRequest(call, 7, vm.tag, QuoteResultHandler(vm, 2))
        // Runs in the view lifecycle's scope, so the collector is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            quoteLifecycleCollector(this@AddQuotePostFragment)
        }
    }

    override fun getMenuRes(): Int {
        return 0
    }

    override val screenName: String? get() {
        return null
    }

    fun hasSearch(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val vm = viewModel
        // Both arguments are required; a missing one throws here.
        vm.bookId = requireArguments().getString("bookIdArg")!!
        vm.quoteText = requireArguments().getString("quoteARg")!!
    }

    @OnClick(R.id.follow)
    fun follow() {
        // The button is disabled before the check, so it stays disabled even when no request is
        // sent.
        bi.toggleButton.isEnabled = false
        val userSessionManager = UserSessionManager.instance
        val blocks = OnboardingBlocks.blocks
        // The follow request goes out only when this call returns false.
        if (!com.google.gson.internal.f_2.w(9, false, null, null, null)) {
            val vm = viewModel
            vm.state.value = OnToggleLoad(true)
            val call = getApi(MainApplication.getAppContext()!!)
                    .followBook(FollowBookRequest(vm.book.bookId))
            RequestRunner.enqueueLogRequest(call, 8, vm.tag, QuoteResultHandler(vm, 1))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The unbinder is set in setupViews; this assumes that ran.
        unbinder!!.unbind()
    }

    @OnClick(R.id.publish)
    fun publish() {
        bi.labelText.error = null
        // An empty quote shows a required-field error and sends nothing; the typed quote is sent.
        if (bi.labelText.text.isNotEmpty()) {
            val vm = viewModel
            // The typed text replaces the quote passed in the arguments before it is sent.
            vm.quoteText = bi.labelText.text.toString()
            vm.state.value = OnToggleLoad(true)
            // The book's author id must already be loaded; a null one throws here.
            val call = getApi(MainApplication.getAppContext()!!)
                    .addQuote(
                            AddQuoteRequest(
                                    vm.quoteText,
                                    vm.book.authorId!!,
                                    false,
                                    vm.book.bookId)
                    )
            RequestRunner.enqueueLogRequest(call, 8, vm.tag, QuoteResultHandler(vm, 0))
        } else
            bi.labelText.error = getString(R.string.error_required)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
