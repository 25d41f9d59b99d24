/*
 * Lets the user write a text post and send it. The EXTRA_ITEM argument picks the mode. With 0 the
 * post goes out as the signed-in user under the add title. Any other value is sent as the post's
 * user id and brings a different title and a send label. Both publish buttons run the same
 * non-empty check before postReview sends the request behind a progress dialog.
 */
package com.bellador.app.ui.fragments.add

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.account.UserSessionManager
import app.book.navigation.FontHelper
import app.network.getApi
import app.util.InstrumentUtils
import app.util4.AppUtils
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.bellador.app.R
import com.bellador.app.model.api.request.abjjadayah.add.AddAbjjadyehRequest

class AddBelladorPostFragment : Fragment() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    private var itemId: Long = 0
    private var unbinder: Unbinder? = null

    @BindView(R.id.review)
    @JvmField
    var review: EditText? = null

    @BindView(R.id.publish_review)
    @JvmField
    var publishReview: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments != null)
            // A missing argument leaves itemId at 0, which selects posting as the signed-in user.
            itemId = requireArguments().getLong("EXTRA_ITEM", 0L)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layoutId: Int
        layoutId = R.layout.fragment_add_abjjadyeh


        val view = inflater.inflate(layoutId, container, false)
        // The Unbinder is kept so onDestroyView can release the bound views; onDestroyView relies
        // on this having run.
        unbinder = ButterKnife.bind(this, view)

        FontHelper.applyToViewGroup(view as ViewGroup)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder!!.unbind()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The title depends on the mode, and publishReview is relabelled only when itemId is set.
        // The keyboard opens on the text field right away in both modes.
        if (itemId == 0L) {
            val context = requireActivity()
            AppUtils.setupTitleOnlyActionBar(context, requireActivity().actionBar, context.getString(R.string.add_abjjadyeh))
        } else {
            val context = requireActivity()
            AppUtils.setupTitleOnlyActionBar(context, requireActivity().actionBar, context.getString(R.string.say_something))
            publishReview!!.text = getString(R.string.send)
        }
        InstrumentUtils.showKeyboard(activity, review)
    }

    @OnClick(R.id.publish)
    fun publish() {
        // Clears an earlier error first, so a retry with text does not leave it showing.
        review!!.error = null
        if (review!!.text.length > 0) {
            InstrumentUtils.hideKeyboard(review, activity)
            postReview()
        } else
            review!!.error = getString(R.string.error_required)
    }


    fun postReview() {
        val userId: Long
        if (itemId == 0L) {
            val manager = UserSessionManager.instance
            // Needs a stored user; if loadUser returns null this throws.
            userId = manager.loadUser()!!.id
        } else userId = itemId


        val activity = activity
        val mProgressDialog: ProgressDialog?
        if (activity == null) {
            mProgressDialog = null
        } else {
            mProgressDialog = ProgressDialog(activity)
            mProgressDialog.setMessage(activity.getString(R.string.loading))
            try {
                mProgressDialog.show()
            } catch (ignored: Exception) {
            }
        }

        // The text is read at send time. The callback gets this fragment, the dialog (possibly
        // null) and the code 2.
        getApi(requireActivity()).addNewsFeedPost(AddAbjjadyehRequest(review!!.text.toString(), userId)).enqueue(PostResponseCallback(this, mProgressDialog, 2) as retrofit2.Callback<String>)
    }

    @OnClick(R.id.publish_review)
    fun publishReview() {
        publish()
    }
}
