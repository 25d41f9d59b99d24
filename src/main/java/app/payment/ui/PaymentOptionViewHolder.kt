/*
 * Binds one payment option row of a RecyclerView to a CardPaymentFormBinding and animates its
 * expand and collapse. toggleExpansion flips the option's isExpanded flag and resizes
 * secondaryContainer to a per-id height or to zero. It also collapses any other expanded option
 * whose row is on screen, and resizes the host OtherPaymentMethodsFragment's rootLayout and
 * itemsList to fit. updateSelectionIcon then redraws the footer and check mark from the flag.
 * Expansion state lives on the AllowedPaymentOption objects in fragment.tracker.options rather
 * than in the holder, and allowedPaymentOption and onPaymentMethodChosen must be assigned before
 * any toggle.
 */
package app.payment.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.CardPaymentFormBinding
import app.parcel.ActionSource
import app.payment.option.ScreenTrackable
import app.payment.otherpayment.OtherPaymentMethodsFragment
import app.ui.touch.ResizeAnimation
import com.bellador.app.R
import com.bellador.app.model.api.response.zaltevex.ZaltevexPrefillInfo
import com.bellador.app.model.common.subs.AllowedPaymentOption
import com.bellador.app.model.common.subs.CountryOfPayment
import com.google.android.flexbox.FlexboxLayoutManager
import events.EventLogger

class PaymentOptionViewHolder(
    view: View,
    val selectable: Boolean,
    val forcedPaymentIds: ArrayList<Int>,
    var prefillInfo: ZaltevexPrefillInfo?,
    var billingPrefillInfo: ZaltevexPrefillInfo?,
    val callback: ActionSource,
    val expandable: Boolean
) : RecyclerView.ViewHolder(view) {
    /**
     * Bound once from the row view, after which init sets the binding's viewModel to this holder.
     */
    val bi: CardPaymentFormBinding = CardPaymentFormBinding.bind(view)

    // Current payment option
    lateinit var allowedPaymentOption: AllowedPaymentOption

    // Current country of payment
    var country: CountryOfPayment? = null

    /**
     * Must be an OtherPaymentMethodsFragment, because toggleExpansion casts it and any other type
     * throws ClassCastException.
     */
    lateinit var onPaymentMethodChosen: ScreenTrackable
    val icon: ImageView

    /**
     * Lays out optionsList with a FlexboxLayoutManager, links the binding back to this holder and
     * gives subtitleText a NavigationClickListener with argument 1.
     */
    init {
        val manager = FlexboxLayoutManager(view.context)
        manager.justifyContent = 2
        manager.alignItems = 2
        manager.flexDirection = 0
        manager.flexWrap = 1
        bi.optionsList.layoutManager = manager
        com.bumptech.glide.g_2.o0(bi.payButton)
        bi.viewModel = this
        icon = ImageView(view.context)

        bi.subtitleText.setOnClickListener(NavigationClickListener(this, 1))
    }

    // Collapses the option's container to zero height
    fun animateExpansion(duration: Long): ResizeAnimation {
        // Only the height animates, from the current layout height to 0, while the width stays
        // unchanged. The caller clears isExpanded, not this method.
        val animation = ResizeAnimation(
            bi.secondaryContainer,
            bi.secondaryContainer.layoutParams.width.toFloat(),
            bi.secondaryContainer.layoutParams.height.toFloat(),
            bi.secondaryContainer.layoutParams.width.toFloat(),
            0f
        )
        animation.setAnimationListener(EmptyAnimationListener())
        animation.duration = duration
        bi.secondaryContainer.startAnimation(animation)
        bi.secondaryContainer.requestLayout()
        return animation
    }

    /**
     * Flips the expansion of this row's option. allowedPaymentOption and onPaymentMethodChosen
     * must already be assigned, since both are lateinit.
     */
    fun toggleExpansion() {
        // Expanded height for each payment option id
        val height = when (allowedPaymentOption.id) {
            // Only the expanding branch uses this value, converting it with
            // EventLogger.resolveHeight against itemView. Ids outside 0 to 6 get 0f.
            0, 1 -> 210f
            2 -> 340f
            3 -> 150f
            4, 6 -> 510f
            5 -> 470f
            else -> 0f
        }
        if (allowedPaymentOption!!.isExpanded) {
            animateExpansion(500L)
            // Cleared before the any() check below. Otherwise this option would still count as
            // expanded and the fragment's containers would not shrink back.
            allowedPaymentOption!!.isExpanded = false
            // Shrink the fragment's containers back once no option is expanded
            val fragment = onPaymentMethodChosen as OtherPaymentMethodsFragment
            val optionsWithIsExpanded: MutableList<AllowedPaymentOption> =
                fragment.tracker!!.options
            // When no option is left expanded, rootLayout returns to contentHeight and itemsList
            // to savedContentHeight, both over 500 ms.
            if (!optionsWithIsExpanded.any { it.isExpanded }) {
                val animation1 = ResizeAnimation(
                    fragment.getBinding().rootLayout,
                    fragment.getBinding().rootLayout.layoutParams.width.toFloat(),
                    fragment.getBinding().rootLayout.layoutParams.height.toFloat(),
                    fragment.getBinding().rootLayout.layoutParams.width.toFloat(),
                    fragment.contentHeight.toFloat()
                )
                animation1.duration = 500L
                fragment.getBinding().rootLayout.startAnimation(animation1)
                val animation2 = ResizeAnimation(
                    fragment.getBinding().itemsList,
                    fragment.getBinding().itemsList.layoutParams.width.toFloat(),
                    fragment.getBinding().itemsList.layoutParams.height.toFloat(),
                    fragment.getBinding().itemsList.layoutParams.width.toFloat(),
                    fragment.savedContentHeight.toFloat()
                )
                animation2.duration = 500L
                fragment.getBinding().itemsList.startAnimation(animation2)
            }
            bi.subtitleText.animate().alpha(0f).setDuration(200L).start()
        } else {
            // Set before the grow step, so the any() check there is always true on this branch.
            allowedPaymentOption!!.isExpanded = true
            val animation = ResizeAnimation(
                bi.secondaryContainer,
                bi.secondaryContainer.layoutParams.width.toFloat(),
                bi.secondaryContainer.layoutParams.height.toFloat(),
                bi.secondaryContainer.layoutParams.width.toFloat(),
                EventLogger.resolveHeight(itemView, "itemView.context", height)
            )
            // Collapse any other expanded option that is currently on screen
            val fragment = onPaymentMethodChosen as OtherPaymentMethodsFragment
            val optionsWithIsExpanded: MutableList<AllowedPaymentOption> =
                fragment.tracker!!.options
            for (o in optionsWithIsExpanded) {
                val itemsList: RecyclerView = fragment.getBinding().itemsList
                // o.index is used as the adapter position. Rows that are not laid out return null
                // here and are skipped, so they keep their flag.
                val isVisible = itemsList.findViewHolderForAdapterPosition(o.index) != null
                if (o.isExpanded && (allowedPaymentOption!!.index != o.index) && isVisible) {
                    val panel =
                        itemsList.findViewHolderForAdapterPosition(o.index) as PaymentOptionViewHolder?
                    o.isExpanded = false
                    // Other rows collapse faster, in 300 ms, and their flag is cleared before
                    // their icon is redrawn.
                    panel!!.animateExpansion(
                        300L
                    )
                    panel.updateSelectionIcon()
                }
            }
            // Grow the fragment's containers to make room for the expanded option
            if (!fragment.getViewModel().getOtherPaymentRequest().isFullPage)
                // The fragment containers grow only when the other-payment request is not full
                // page.
                if (optionsWithIsExpanded.any { it.isExpanded }) {
                    var marginTop: Int
                    // marginTop is the scrollContainer's height beyond contentHeight: in full for
                    // ids 2, 4, 5 and 6, and halved by integer division for the rest. For example,
                    // a height of 1200 and a contentHeight of 800 give 400 or 200, so rootLayout
                    // grows to 1200 or 1000.
                    if ((allowedPaymentOption!!.id == 2) ||
                        (allowedPaymentOption!!.id == 4) ||
                        (allowedPaymentOption!!.id == 5) ||
                        (allowedPaymentOption!!.id == 6)
                    ) {
                        marginTop =
                            fragment.getBinding().scrollContainer.height - fragment.contentHeight
                    } else {
                        marginTop =
                            (fragment.getBinding().scrollContainer.height - fragment.contentHeight) / 2
                    }
                    val animation1 = ResizeAnimation(
                        fragment.getBinding().rootLayout,
                        fragment.getBinding().rootLayout.layoutParams.width.toFloat(),
                        fragment.getBinding().rootLayout.layoutParams.height.toFloat(),
                        fragment.getBinding().rootLayout.layoutParams.width.toFloat(),
                        (fragment.contentHeight + marginTop).toFloat()
                    )
                    animation1.duration = 500L
                    fragment.getBinding().rootLayout.startAnimation(animation1)
                    val animation2 = ResizeAnimation(
                        fragment.getBinding().itemsList,
                        fragment.getBinding().itemsList.layoutParams.width.toFloat(),
                        fragment.getBinding().itemsList.layoutParams.height.toFloat(),
                        fragment.getBinding().itemsList.layoutParams.width.toFloat(),
                        (fragment.savedContentHeight + marginTop).toFloat()
                    )
                    animation2.duration = 500L
                    fragment.getBinding().itemsList.startAnimation(animation2)

                }

            animation.duration = 500L
            bi.secondaryContainer.startAnimation(animation)
            bi.secondaryContainer.layoutParams.width =
                ViewGroup.LayoutParams.WRAP_CONTENT

            // Fades subtitleText in, mirroring the fade-out on collapse.
            bi.subtitleText.animate().alpha(1.0f).setDuration(200L).start()
        }
        // Runs on both branches so the footer and check mark match the new flag.
        updateSelectionIcon()
    }

    /**
     * Depends only on isExpanded: expanded rows get the clicked background and check mark, and
     * collapsed rows get the plain ones.
     */
    fun updateSelectionIcon() {
        if (allowedPaymentOption!!.isExpanded) {
            bi.footerContainer.setBackgroundResource(R.drawable.sub_package_bg_clicked)
            bi.leadingIcon.setImageResource(R.drawable.check_mark_clicked)
        } else {
            bi.footerContainer.setBackgroundResource(R.drawable.sub_package_bg)
            bi.leadingIcon.setImageResource(R.drawable.check_mark_un_clicked)
        }
    }

    companion object {
        /**
         * Has the value 0, and PayButtonClickListener compares option ids against it after
         * subscribing.
         */
        val DEFAULT_FLAG: Int=0;    }

}
