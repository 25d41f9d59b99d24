/*
 * Shows a frameless dialog inflated from the locked-book modal layout, with an optional title
 * taken from the arguments. onCreate reads the title before onCreateView inflates the layout,
 * binds subscribeView through Butter Knife and passes the title on. onDestroyView then releases
 * that binding, so unbinder is only set between those two calls.
 */
package com.bellador.app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bellador.app.R
import com.bellador.app.ui.custom_view.subscribe.SubscribeView
import app.book.navigation.FontHelper

class BookDownloadLockedFailureFragment : DialogFragment() {

    @BindView(R.id.locked_book_modal)
    lateinit var subscribeView: SubscribeView
    lateinit var unbinder: Unbinder

    private var featureBlockedTitle = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(
            DialogFragment.STYLE_NO_FRAME,
            R.style.LockedBookDialog
        )
        // requireArguments throws when no arguments Bundle was set; a missing key yields the empty
        // string.
        featureBlockedTitle = requireArguments().getString("featureBlockedTitleArg", "")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val rootView =
            inflater.inflate(R.layout.dialog_locked_book_modal, container, false)
        unbinder = ButterKnife.bind(this, rootView)
        FontHelper.applyToViewGroup(rootView as ViewGroup)

        // An empty title leaves subscribeView untouched.
        if (featureBlockedTitle.isNotEmpty()) {
            subscribeView.setFeatureBlocked(featureBlockedTitle)
        }

        return rootView

    }

    override fun onDestroyView() {
        // Unbinding before super clears the bound views while the view is still being torn down.
        unbinder.unbind()
        super.onDestroyView()
    }

    companion object {
        const val defaultFlag = 0
    }

}
