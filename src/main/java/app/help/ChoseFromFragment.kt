/*
 * Shows a draggable card listing parcelable items, with one item preselected and an optional
 * title. newInstance puts the items, the isSubBenefits flag, the title and the preselected id into
 * the arguments. onCreate reads them back into fields, and setupViews later builds the list
 * adapter from them, so onCreate has to run first. Back press and animateOutAndDismiss slide the
 * card off the bottom edge and run an end action once the slide finishes.
 */
package app.help

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.audiobook.library.SortOptionSelectionListener
import app.basefragment.BaseFragment
import app.book.navigation.FontHelper
import app.content.adapter.MarketingOptionAdapter
import app.databinding2.CreationOptionsBinding
import app.databinding2.ChoseFromFragmentBinding
import app.ui.listeners2.ActionRunner
import app.ui.support.LayoutListener
import app.ui.touch.DragState
import app.util2.AppHelpers
import com.bellador.app.R
import com.bellador.app.model.common.StringDrawRes

class ChoseFromFragment() : BaseFragment() {
    /**
     * Set only in setupViews. Both binding getters read it, so using them before setupViews throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding15: ChoseFromFragmentBinding
    @JvmField var drawRes: StringDrawRes? = null
    private var isSubBenefits = false
    private var preSelectedId = 0

    override val layoutId: Int get() {
        return R.layout.chose_from_fragment
    }

    override val screenName: String? get() {
        return null
    }

    /**
     * Filled in onCreate from the "items" argument and passed straight to the adapter in
     * setupViews.
     */
    private lateinit var stringResList: ArrayList<StringDrawRes>
    private var title: String? = null
    override fun setupViews() {
        binding15 = requireBinding() as ChoseFromFragmentBinding
        (screenBinding as CreationOptionsBinding).fragment = this
        FontHelper.applyToViewGroup(screenBinding.root as ViewGroup)
        // The divider and the card both start fully transparent. Only the divider is faded back to
        // 1 in this method.
        screenBinding.divider.alpha = 0f
        screenBinding.creationFragmentDragCard.alpha = 0f
        screenBinding.divider.animate().alpha(1f).start()
        screenBinding.creationFragmentDragCard.viewTreeObserver.addOnGlobalLayoutListener(
            LayoutListener(this, 15)
        )
        screenBinding.listView.layoutManager = LinearLayoutManager(
            activity
        )
        screenBinding.listView.adapter = MarketingOptionAdapter(
            preSelectedId,
            stringResList, isSubBenefits,
            SortOptionSelectionListener(this, 5))
        val dragState = DragState()
        // Limits dragging to the decor view height in pixels, which is the same y the exit
        // animation moves the card to.
        dragState.maxY = AppHelpers.getDecorViewHeight(activity).toFloat()
        dragState.canDragUp = true
        dragState.attach(
            screenBinding.creationFragmentDragCard,
            SortOptionSelectionListener(this, 4))
        // A null title hides the text view rather than leaving its layout text in view.
        if (title != null) screenBinding.emptyText.text =
            title else screenBinding.emptyText.visibility =
            View.GONE
    }

    /**
     * Always returns true, so the back press is consumed and the card leaves through the exit
     * animation.
     */
    fun onBackPressed(): Boolean {
        animateOutAndDismiss()
        return true
    }

    fun animateOutAndDismiss() {
        screenBinding.divider.animate().alpha(0f).start()
        // Moves the card's top to y = decor height over 300 ms. With a 2000-pixel decor view, the
        // card ends at y 2000, just below the visible area. The end action runs only after the
        // slide completes.
        screenBinding.creationFragmentDragCard
            .animate()
            .y(AppHelpers.getDecorViewHeight(activity).toFloat())
            .setDuration(300)
            .withEndAction(
                ActionRunner(this, 13))
            .start()
    }

    override fun getMenuRes(): Int {
        return 0
    }

    private val screenBinding: ChoseFromFragmentBinding
        get() {
            return binding15
        }

    val recyclerBinding: ChoseFromFragmentBinding
        get() = binding15

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "items" key makes the cast of null fail here. The other missing keys fall back
        // to false, null and 0.
        stringResList = requireArguments().getParcelableArrayList<StringDrawRes>("items") as ArrayList<StringDrawRes>
        isSubBenefits = requireArguments().getBoolean("isSubBenefitsArg")
        title = requireArguments().getString("titleArg")
        preSelectedId = requireArguments().getInt("preSelectedIDArg")
    }

    companion object {
        @JvmField var sharedInstance: StringDrawCallback? = null

        /** The card listing items under title, with the item preSelectedId chosen. */
        @JvmStatic
        fun newInstance(items: ArrayList<out Parcelable>, isSubBenefits: Boolean, title: String?, preSelectedId: Int) =
            ChoseFromFragment().apply {
                // These keys must match the ones onCreate reads.
                arguments = Bundle().apply {
                    putParcelableArrayList("items", items)
                    putBoolean("isSubBenefitsArg", isSubBenefits)
                    putString("titleArg", title)
                    putInt("preSelectedIDArg", preSelectedId)
                }
            }
    }
}
