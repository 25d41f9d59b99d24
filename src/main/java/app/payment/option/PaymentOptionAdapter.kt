/*
 * Turns a country's allowed payment methods, or a forced list of method ids, into RecyclerView
 * rows, then fills each row's shared cell layout according to the row's id. The init block builds
 * options once from the constructor flags. getItemCount and onBindViewHolder read options by
 * position, so each option's index field and its adapter position stay equal. Every row uses one
 * layout and one PaymentOptionViewHolder type: onCreateViewHolder inflates it, and each bind
 * copies the current prefill values into the holder before bindOption resets shared views and sets
 * those of the row's id. paymentSettings must be given before the first holder is created, and
 * prefillInfo or prefillInfoAlt may be assigned later and followed by refreshOption to rebind that
 * id's row.
 */
package app.payment.option

import android.os.Handler
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bellador.app.MainApplication
import com.bellador.app.R
import com.bellador.app.model.api.response.zaltevex.ZaltevexPrefillInfo
import com.bellador.app.model.common.subs.AllowedPaymentOption
import com.bellador.app.model.common.subs.CountryOfPayment
import com.instabug.library.Instabug

import app.parcel.ActionSource
import app.ui.listeners2.ActionRunner
import app.ui.rate.CardValidCallback
import app.aldarel.CardFormHelper
import app.payment.SubscriptionFlow
import app.payment.ui.NavigationClickListener
import app.payment.ui.PayButtonClickListener
import app.payment.ui.PaymentOptionViewHolder
import app.book.navigation.FontHelper
import app.loader.ViewHelper
import app.tasks.CharClass
import spanutils.SpanUtils
import app.drawables.DrawableUtils
import app.dimens.Dimensions
import pt.EventLogger
import spans2.SpannedBuilder

/**
 * Only exclusiveMode, forcedPaymentIds, countryOfPayment, hideWallets and skipZaltevex decide
 * which rows exist, and they do so only while init runs. Changing a flag later does not add or
 * remove rows. bindOption still reads forcedPaymentIds through the holder on every bind to decide
 * hasSpecialForm.
 */
class PaymentOptionAdapter(
    private val hideWallets: Boolean,
    private val forcedPaymentIds: ArrayList<Int>,
    private val feeRate: Float,
    private val countryOfPayment: CountryOfPayment,
    private val onPaymentMethodChosen: ScreenTrackable,
    var prefillInfo: ZaltevexPrefillInfo? = null,
    var prefillInfoAlt: ZaltevexPrefillInfo? = null,
    private val paymentSettings: ActionSource? = null,
    private val exclusiveMode : Boolean = false,
    private val skipZaltevex : Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Entries are added only by addOption during init, so each entry's index equals its list
     * position. The list is public and mutable. Code outside that edits it must also notify the
     * adapter, as refreshOption does for a single row.
     */
    val options = mutableListOf<AllowedPaymentOption>()

    /**
     * Rows are built in exactly one of three ways: exclusive mode, the forced id list, or the
     * country's allowed methods. i counts only the rows actually added, so each option's index
     * matches its position in options. Example: hideWallets and skipZaltevex true with methods [0, 1,
     * 2, 3, 4] drops 0, 1, 2 and 3, and id 4 gets index 0.
     */
    init {
        var i = 0

        // In exclusive mode only id 2 is added. addOption always keeps id 2 here, so skipZaltevex has
        // no effect, and forcedPaymentIds and the country list are ignored.
        if (exclusiveMode) {
            i = addOption(2, i)
        } else if (forcedPaymentIds.isNotEmpty()) {
            // Forced ids are added in the given order, and a duplicate id gives a duplicate row.
            // The id 3 and hideWallets filters below do not apply here, but skipZaltevex still drops
            // id 2.
            forcedPaymentIds.forEach { id ->
                i = addOption(id, i)
            }
        } else {
            // Country methods keep their stored order. Each byte is widened to an Int id before
            // the filters below run.
            countryOfPayment.allowedPaymentMethods.forEach { idByte ->

                val id = idByte.toInt()

                // Id 3 is never added from the country list. It can still arrive through
                // forcedPaymentIds, which is why bindOption has button text for it.
                if (id == 3) { //PayPal
                    return@forEach
                }

                if (hideWallets && (id == 0 || id == 1)) {
                    return@forEach
                }

                i = addOption(id, i)
            }
        }
    }

    /**
     * Appends one option carrying the running index and returns the next index. When the option is
     * skipped, it returns index unchanged. Id 2 is skipped only when skipZaltevex is true and
     * exclusiveMode is false; every other id is always added. Example: index 3 with id 2,
     * skipZaltevex true and normal mode returns 3 and adds nothing, so the next id also gets 3.
     */
    private fun addOption(id: Int, index: Int): Int {
        if (id == 2) { // Skipped when requested, unless in exclusive mode
            if (!skipZaltevex || exclusiveMode) {
                options.add(AllowedPaymentOption(index, id, false))
                return index + 1
            }
        } else {
            options.add(AllowedPaymentOption(index, id, false))
            return index + 1
        }
        return index
    }

    /**
     * Rebinds the last row whose id matches, so the row picks up prefill values assigned since its
     * last bind. With duplicate forced ids, only the last copy is refreshed. An id with no row is
     * ignored without error. Example: ids [4, 2, 4] and id 4 give index 2.
     */
    fun refreshOption(id: Int) {
        val index = options.indexOfLast { it.id == id }.takeIf { it >= 0 } ?: return
        notifyItemChanged(index)
    }

    /**
     * Returns one row per option. getItemViewType is not overridden, so every row has the same
     * view type and comes from onCreateViewHolder's cell layout.
     */
    override fun getItemCount(): Int {
        return options.count()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val option = options[position]
        // The prefill answers come after the first holders are made, and a holder is taken back from the pool: each
        // bind hands it the values current now.
        (holder as PaymentOptionViewHolder).prefillInfo = prefillInfo
        holder.billingPrefillInfo = prefillInfoAlt
        bindOption(
            option,
            holder as PaymentOptionViewHolder,
            countryOfPayment,
            onPaymentMethodChosen
        )
    }

    /**
     * Inflates the cell with attachToRoot false, because RecyclerView attaches rows itself. The
     * font helper is applied to the whole inflated tree before the holder is built from it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(R.layout.payment_option_cell, parent, false)

        FontHelper.applyToViewGroup(itemView as ViewGroup)

        // paymentSettings!! throws a NullPointerException if the adapter was built without
        // paymentSettings, so that argument is required whenever any row is shown. The prefill
        // values passed here are those at creation time; onBindViewHolder overwrites them on every
        // bind.
        return PaymentOptionViewHolder(
            itemView, hideWallets, forcedPaymentIds, prefillInfo,
            prefillInfoAlt, paymentSettings!!, exclusiveMode
        )
    }

    /**
     * Fills one recycled cell for option in three steps. It first builds the footer, error,
     * caption and submit texts by id, then resets shared views to defaults and runs the branch for
     * the id. Last, it installs fresh click listeners. Holders are reused across ids, so every
     * text is assigned on each bind, with an empty builder or string for ids that have none.
     */
    private fun bindOption(
        option: AllowedPaymentOption,
        holder: PaymentOptionViewHolder,
        countryOfPayment: CountryOfPayment,
        onPaymentMethodChosen: ScreenTrackable
    ) {
        val showForm = holder.selectable || holder.expandable

        val binding = holder.bi

        val submitButton = binding.submitButton

        val captionText = binding.captionText
        val trailingIcon = binding.trailingIcon
        val hintText = binding.hintText
        // && binds tighter than ||, so these are three separate cases. The first is id 2 with
        // showForm. The second is id 4 when forcedPaymentIds starts with 4 and prefillInfo is set.
        // The third is id 5 when it starts with 5 and billingPrefillInfo is set. Example: forced
        // ids [2, 4] with id 4 give false, because only the first forced id is checked. An empty
        // list makes getOrNull(0) null, which leaves only the id 2 case.
        val hasSpecialForm = showForm && option.id == 2
                || holder.forcedPaymentIds.getOrNull(0) == 4 && option.id == 4 && holder.prefillInfo != null
                || holder.forcedPaymentIds.getOrNull(0) == 5 && option.id == 5 && holder.billingPrefillInfo != null

        val optionsList = binding.optionsList

        val footerText = binding.footerText

        val subtitleText = binding.subtitleText

        val descriptionText = binding.descriptionText
        val backIcon = binding.backIcon
        val nextIcon = binding.actionIcon
        val closeIcon = binding.clearIcon
        val infoIcon = binding.infoIcon

        val iconEdit = binding.attachIcon

        val innerLayout = binding.linearLayout
        val footerLayout = binding.footerContainer
        val contentView = binding.paymentContent

        val errorText = binding.errorText
        val emailEditText = binding.cvcInput
        val cvc = binding.cardMultiline
        val icon = holder.icon
        val formContainer = binding.formContainer
        val helperText = binding.helperText

        val nameInputLayout = binding.nameInputLayout
        val nameInput = binding.nameInput
        val cardInputLayout = binding.cardInputLayout
        val cardInput = binding.cardInput

        // Options that open their form directly run the holder's delayed action.
        if (hasSpecialForm) {
            // The no-argument Handler uses the looper of the calling thread, which is the main
            // thread during binding. The action runs 500 ms later and is posted again on every
            // bind that meets the condition, including rebinds caused by refreshOption.
            Handler().postDelayed(ActionRunner(holder, 21), 500)
        }

        // Stored on every bind, since a recycled holder may still carry the country, option and
        // callback of the row it showed before.
        holder.country = countryOfPayment
        holder.allowedPaymentOption = option
        holder.onPaymentMethodChosen = onPaymentMethodChosen

        val context = holder.itemView.context

        footerText.text = when (option.id) {
            0 -> SpannedBuilder().apply {
                append("\ufee3\ufee6 \ufea7\ufee0\ufe8e\u0644 \ufe91\ufec4\ufe8e\ufed7\ufe94 \u0627\ufe8b\ufe98\ufee4\ufe8e\ufee7\ufef4\ufe94 \ufee3\ufeca ")
                append("\ufffc", SpanUtils.imageSpan(DrawableUtils.scaledDrawable(R.drawable.google_play, 80, 80, context), 0, context))
            }
            1 -> SpannedBuilder().apply {
                append("\ufee3\ufee6 \ufea7\ufee0\ufe8e\u0644 \u0631\ufed7\ufee2 \ufeeb\ufe8e\ufe97\u0641\u0643 \u0627\u0644\u062c\u0648\u0627\u0644 \u0645\u0639 ")
                append("\ufffc", SpanUtils.imageSpan(DrawableUtils.scaledDrawable(R.drawable.google_play, 60, 60, context), 0, context))
            }
            2 -> SpannedBuilder().apply {
                append("\ufee3\ufee6 \ufea7\ufee0\ufe8e\u0644 \ufe91\ufec4\ufe8e\ufed7\ufe8e\u062a \u0627\ufedf\ufeaa\ufed3\ufeca")
            }
            4 -> SpannedBuilder().apply {
                append("\u0627\u0644\u062f\u0641\u0639 \u0646\u0642\u062f\u0627\u064b \u0645\u0646 \u062e\u0644\u0627\u0644 \u0641\u0648\u0631\u064a")
                // The double line break carries a size span of spToPx(9), which sets the height of
                // the gap between the text and the image that follows.
                append("\n\n", SpanUtils.sizeSpan(CharClass.spToPx(9)))
                // Dimensions.dpToPx is given MainApplication.appContext with !!, so the
                // application context must be set before an id 4 row is bound.
                append(
                    "\ufffc",
                    SpanUtils.imageSpan(
                        DrawableUtils.scaledDrawable(
                            R.drawable.zaltevex,
                            Dimensions.dpToPx(40f, MainApplication.appContext!!),
                            Dimensions.dpToPx(20f, MainApplication.appContext!!),
                            context
                        ),
                        1,
                        context
                    )
                )
            }
            5 -> SpannedBuilder().apply {
                append("\u0627\u0644\u062f\u0641\u0639 \u0628\u0627\u0644\u0645\u062d\u0627\u0641\u0638 \u0627\u0644\u0625\u0644\u0643\u062a\u0631\u0648\u0646\u064a\u0629")
            }
            6 -> SpannedBuilder().apply {
                append("\u0627\u0644\u062f\u0641\u0639 \u0628\u0628\u0637\u0627\u0642\u0629 \u0627\u0644\u062e\u0635\u0645 \u0627\u0644\u0645\u0628\u0627\u0634\u0631\n Debit Card")
            }
            else -> SpannedBuilder()
        }

        // Only ids 0 and 1 get error text, each ending with an image span. All other ids get an
        // empty builder, which clears text left by a previous bind.
        errorText.text = when (option.id) {
            0 -> SpannedBuilder().apply {
                append("\ufe97\ufe84\ufedb\ufeaa \ufee3\ufee6 \u0631\ufe91\ufec2 \u0628\u0637\u0627\u0642\u0629 \u0627\ufedf\ufe8e\ufe8b\ufe98\ufee4\ufe8e\u0646 \ufe91\ufea4\ufeb4\ufe8e\ufe91\ufeda \u0627\u0644 ")
                append("\ufffc", SpanUtils.imageSpan(DrawableUtils.scaledDrawable(R.drawable.google_play, 60, 60, context), 0, context))
            }
            1 -> SpannedBuilder().apply {
                append("\ufe97\ufe84\ufedb\ufeaa \ufee3\ufee6 \u0631\ufe91\ufec2 \u0631\ufed7\ufee2 \ufeeb\ufe8e\ufe97\ufed4\ufeda \ufe91\ufea4\ufeb4\ufe8e\ufe91\ufeda \u0627\u0644 ")
                append("\ufffc", SpanUtils.imageSpan(DrawableUtils.scaledDrawable(R.drawable.google_play, 60, 60, context), 0, context))
            }
            else -> SpannedBuilder()
        }

        // Id 1 inserts the country's name into the caption. Every other id except 0 gets an empty
        // string, and the branches for ids 2, 4, 5 and 6 also hide the caption.
        captionText.text = when (option.id) {
            0 -> "\u0627\ufedf\ufe92\ufec4\ufe8e\ufed7\ufe8e\u062a \u0627\ufedf\ufee4\ufeaa\ufecb\ufeee\ufee3\ufe94:"
            1 -> "\u0627\ufedf\ufeb8\ufe92\ufedc\ufe8e\u062a \u0627\ufedf\ufee4\ufeaa\ufecb\ufeee\ufee3\ufe94 \ufed3\ufef2 ${countryOfPayment.name}:"
            else -> ""
        }

        // Both conditions must hold. The discount flag alone does not switch the button text while
        // ViewHelper.frameTimestamp is still 0.
        val useDiscount = SubscriptionFlow.useDiscount && ViewHelper.frameTimestamp != 0L

        // Ids 0, 1 and 3 choose between two texts on useDiscount, and each text ends with a white
        // logo image span. Ids 2, 4, 5 and 6 share the subscribe_now string resource. Any other id
        // gets an empty button text.
        submitButton.text = when (option.id) {
            0, 1 -> if (useDiscount) {
                SpannedBuilder().apply {
                    append("\u0627\ufe91\ufeaa\u0623 \u0627\ufedf\ufe98\ufea0\ufeae\ufe91\ufe94 \u0627\ufedf\ufee4\ufea0\ufe8e\ufee7\ufef4\ufe94  ")
                    append("\ufffc", SpanUtils.imageSpan(DrawableUtils.scaledDrawable(R.drawable.google_white, 80, 80, context), 2, context))
                }
            } else {
                SpannedBuilder().apply {
                    append("\u0627\ufeb7\ufe98\ufeae\u0643 \ufee3\ufee6 \ufea7\ufee0\ufe8e\u0644 ")
                    append("\ufffc", SpanUtils.imageSpan(DrawableUtils.scaledDrawable(R.drawable.google_white, 80, 80, context), 2, context))
                }
            }
            2, 4, 5, 6 -> SpannedBuilder().apply {
                append(context.getString(R.string.subscribe_now))
            }
            3 -> if (useDiscount) {
                SpannedBuilder().apply {
                    append("\u0627\ufe91\ufeaa\u0623 \u0627\ufedf\ufe98\ufea0\ufeae\ufe91\ufe94 \u0627\ufedf\ufee4\ufea0\ufe8e\ufee7\ufef4\ufe94 ")
                    append("\ufffc", SpanUtils.imageSpan(DrawableUtils.scaledDrawable(R.drawable.paypal_white, 80, 80, context), 2, context))
                }
            } else {
                SpannedBuilder().apply {
                    append("\u0627\ufeb7\ufe98\ufeae\u0643 \ufee3\ufee6 \ufea7\ufee0\ufe8e\u0644 ")
                    append("\ufffc", SpanUtils.imageSpan(DrawableUtils.scaledDrawable(R.drawable.paypal_white, 80, 80, context), 2, context))
                }
            }
            else -> SpannedBuilder()
        }

        // Set default values for each payment option to make sure no left over data is there.
        trailingIcon.setImageDrawable(null)
        // Only the views listed here are reset. Views such as descriptionText, closeIcon,
        // nextIcon, backIcon and the name and card input layouts are set only inside the id
        // branches below. They keep the state of the last branch that touched them.
        innerLayout.visibility = View.GONE
        icon.visibility = View.GONE
        contentView.visibility = View.VISIBLE
        (submitButton.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            EventLogger.dpToPx(holder.itemView, "itemView.context", 16f)
        // Enabled on every bind, so a holder last used for id 2, whose branch disables the button,
        // is usable again when bound to another id.
        submitButton.isEnabled = true
        hintText.isVisible = false
        formContainer.isVisible = false
        if (helperText != null) {
            helperText.isVisible = false
        }

        // Ids without a branch, such as 3, get only the defaults above plus whatever visibility
        // earlier binds left on the views not reset.
        when (option.id) {
            0 -> {
                // A new icons adapter is attached on every bind. For id 0 the drawable list is
                // fixed, and both size arguments are converted from dp (43 and 14).
                optionsList.adapter = CellarIconsAdapter(
                    listOf(R.drawable.master_card, R.drawable.visa),
                    EventLogger.dpToPx(holder.itemView, "itemView.context", 43f),
                    EventLogger.dpToPx(holder.itemView, "itemView.context", 14f)
                )
                errorText.isVisible = true
                captionText.isVisible = true
                optionsList.isVisible = true
                cvc?.isVisible = false
                subtitleText.isVisible = true
            }
            1 -> {
                // For id 1 the icon list comes from the country, both sizes are 34 dp, and the
                // trailing icon shows the country image. The reset above clears that image for
                // every other id.
                val cellarIcons = countryOfPayment.cellarIcons
                optionsList.adapter = CellarIconsAdapter(
                    cellarIcons,
                    EventLogger.dpToPx(holder.itemView, "itemView.context", 34f),
                    EventLogger.dpToPx(holder.itemView, "itemView.context", 34f)
                )
                trailingIcon.setImageResource(countryOfPayment.countryImageRes)
                errorText.isVisible = true
                captionText.isVisible = true
                optionsList.isVisible = true
                cvc?.isVisible = false
                subtitleText.isVisible = true
            }
            2 -> {
                // Set on every bind of id 2, so card validity is reported to the holder currently
                // showing this row. cvc is nullable in the binding, and every call on it is
                // skipped when it is absent.
                cvc?.setCardValidCallback(CardValidCallback(holder, 19))

                // The close icon is shown only for these six codes of origninalCountryCode. Any
                // other code, including null, hides it.
                if (countryOfPayment.origninalCountryCode == "JO"
                    || countryOfPayment.origninalCountryCode == "SD"
                    || countryOfPayment.origninalCountryCode == "SA"
                    || countryOfPayment.origninalCountryCode == "KW"
                    || countryOfPayment.origninalCountryCode == "IR"
                    || countryOfPayment.origninalCountryCode == "BH") {

                    closeIcon.isVisible = true

                } else {
                    closeIcon.isVisible = false
                }

                // Hint styling is set on each bind because ids 4, 5 and 6 change the hint size to
                // 13 sp on the same recycled view.
                hintText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                hintText.gravity = Gravity.RIGHT

                nextIcon.isVisible = false
                backIcon.isVisible = false

                // The hint is shown only when origninalCountryCode is EG. The else branch repeats
                // the hidden state that the reset above already set.
                if (countryOfPayment.origninalCountryCode == "EG") {
                    hintText.isVisible = true
                } else {
                    hintText.isVisible = false
                }

                submitButton.isEnabled = false

                innerLayout.isVisible = true
                errorText.isVisible = false

                captionText.isVisible = false
                optionsList.isVisible = false
                cvc?.isVisible = true
                subtitleText.isVisible = false

                // Set up the card widget only once; the tag marks it as done.
                if (cvc?.tag == null) {
                    // The tag stays on the widget across rebinds and across ids. Registration with
                    // Instabug's private views, input styling and adding the info icon therefore
                    // run once per card widget, not once per bind.
                    cvc?.tag = "Added"
                    Instabug.addPrivateViews(cvc)

                    CardFormHelper.styleInputs(cvc)
                    CardFormHelper.addCvcInfoIcon(icon, binding.centerContainer)
                }
            }
            // Id 5 reuses the shared cell as a wallet form. The name and card input layouts are
            // hidden, and the view held in emailEditText (binding.cvcInput) becomes the phone
            // field with the connected_wallet_phone hint.
            5 -> {
                captionText.isVisible = false
                optionsList.isVisible = false
                errorText.isVisible = false
                helperText?.isVisible = false

                descriptionText.isVisible = true
                descriptionText.text =
                    "\u0633\u062a\u062a\u0645 \u0625\u0639\u0627\u062f\u0629 \u062a\u0648\u062c\u064a\u0647\u0643 \u0625\u0644\u0649 \u0635\u0641\u062d\u0629 \u0623\u062e\u0631\u0649 \u0644\u0644\u062f\u0641\u0639 \u0639\u0646 \u0637\u0631\u064a\u0642 \u0627\u0644\u0645\u062d\u0641\u0638\u0629 \u0627\u0644\u062e\u0627\u0635\u0629 \u0628\u0643"

                innerLayout.isVisible = true
                nextIcon.isVisible = true
                backIcon.isVisible = true
                hintText.isVisible = true

                // These three icon views get fixed drawables for id 5. They are not reset above,
                // so they keep these images until another branch replaces them.
                closeIcon.setImageResource(R.drawable.smart_wallet)
                iconEdit.setImageResource(R.drawable.orange_cash)
                infoIcon.setImageResource(R.drawable.we_pay)

                nameInputLayout.isVisible = false
                cardInputLayout.isVisible = false

                emailEditText.setHint(holder.itemView.resources.getString(R.string.connected_wallet_phone))

                cvc?.isVisible = false
                subtitleText.isVisible = false
                formContainer.isVisible = true

                hintText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                hintText.gravity = Gravity.RIGHT

                hintText.isVisible = true

                hintText.text =
                    "\u0642\u062f \u064a\u062a\u0645 \u0641\u0631\u0636 \u0631\u0633\u0648\u0645 \u062e\u062f\u0645\u0629 \u0645\u0646 \u0642\u0628\u0644 \u0645\u062f\u0641\u0648\u0639\u0627\u062a \u0627\u0644\u0645\u062d\u0627\u0641\u0638 \u0627\u0644\u0627\u0644\u0643\u062a\u0631\u0648\u0646\u064a\u0629.\n* \u0627\u0644\u0645\u062f\u0641\u0648\u0639\u0627\u062a \u0645\u0646 \u062e\u0644\u0627\u0644 \u0627\u0644\u0645\u062d\u0627\u0641\u0638 \u0627\u0644\u0627\u0644\u0643\u062a\u0631\u0648\u0646\u064a\u0629 \u063a\u064a\u0631 \u0642\u0627\u0628\u0644\u0629 \u0644\u0644\u0627\u0633\u062a\u0631\u062c\u0627\u0639..\n*\u0627\u0644\u062f\u0641\u0639 \u0645\u0646 \u062e\u0644\u0627\u0644 \u0627\u0644\u0645\u062d\u0627\u0641\u0638 \u0627\u0644\u0627\u0644\u0643\u062a\u0631\u0648\u0646\u064a\u0629 \u0644\u0627 \u064a\u062f\u0639\u0645 \u062e\u0627\u0635\u064a\u0629 \u0627\u0644\u062a\u062c\u062f\u064a\u062f \u0627\u0644\u062a\u0644\u0642\u0627\u0626\u064a \u0644\u0644\u0627\u0634\u062a\u0631\u0627\u0643\n* \u0627\u0644\u062f\u0641\u0639 \u0645\u0646 \u062e\u0644\u0627\u0644 \u0627\u0644\u0645\u062d\u0627\u0641\u0638 \u0627\u0644\u0627\u0644\u0643\u062a\u0631\u0648\u0646\u064a\u0629 \u0644\u0627 \u064a\u0645\u0643\u0651\u0646\u0643 \u0645\u0646 \u0627\u0644\u062d\u0635\u0648\u0644 \u0639\u0644\u0649 \u062a\u062c\u0631\u0628\u0629 \u0645\u062c\u0627\u0646\u064a\u0629."

                // The phone is copied only when billingPrefillInfo has a non-empty parsedPhone.
                // Otherwise the field keeps the text it already had, which may come from a
                // previous bind.
                if (holder.billingPrefillInfo?.parsedPhone?.isNotEmpty() ?: false) {
                    emailEditText.setText(holder.billingPrefillInfo?.parsedPhone ?: "")
                }
            }
            // Ids 4 and 6 share one form with the name and card input layouts shown. Id 6 also
            // shows the icon row and a helper line, while id 4 hides the helper.
            4, 6 -> {
                captionText.isVisible = false
                optionsList.isVisible = false
                errorText.isVisible = false

                if (option.id == 6) {
                    innerLayout.isVisible = true
                    iconEdit.isVisible = true
                    infoIcon.isVisible = true
                    closeIcon.isVisible = false
                    backIcon.isVisible = false
                    nextIcon.isVisible = false
                    helperText?.isVisible = true
                    if (helperText != null) {
                        // The helper line is built from an image span, two spaces, a text with the
                        // subtitle color and an 11 sp size span, one space and a second image
                        // span. Image sizes are converted through Dimensions.dpToPx, which also
                        // needs MainApplication.appContext.
                        helperText.text = SpannedBuilder().apply {
                            append(
                                "\ufffc",
                                SpanUtils.imageSpan(
                                    DrawableUtils.scaledDrawable(
                                        R.drawable.execlamation_mark,
                                        Dimensions.dpToPx(10f, MainApplication.appContext!!),
                                        Dimensions.dpToPx(10f, MainApplication.appContext!!),
                                        context
                                    ),
                                    1,
                                    context
                                )
                            )
                            append("  ")
                            append(
                                "\u0647\u0630\u0627 \u0627\u0644\u062d\u0644 \u064a\u062a\u0637\u0644\u0628 \u062a\u062d\u0645\u064a\u0644 \u062a\u0637\u0628\u064a\u0642 MyZaltevex",
                                SpanUtils.colorSpan(ContextCompat.getColor(context, R.color.subtitle)),
                                SpanUtils.sizeSpan(CharClass.spToPx(11))
                            )
                            append(" ")
                            append(
                                "\ufffc",
                                SpanUtils.imageSpan(
                                    DrawableUtils.scaledDrawable(
                                        R.drawable.my_zaltevex,
                                        Dimensions.dpToPx(20f, MainApplication.appContext!!),
                                        Dimensions.dpToPx(10f, MainApplication.appContext!!),
                                        context
                                    ),
                                    1,
                                    context
                                )
                            )
                        }
                    }
                } else {
                    helperText?.isVisible = false
                }

                // subtitleText is shown for ids 4 and 6, although the branches for ids 2 and 5
                // hide it, so each id must set it on every bind.
                cvc?.isVisible = false
                subtitleText.isVisible = true
                formContainer.isVisible = true
                nameInputLayout.isVisible = true
                cardInputLayout.isVisible = true

                hintText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                hintText.gravity = Gravity.RIGHT
                hintText.isVisible = true

                hintText.text =
                    "* \u0642\u062f \u062a\u0641\u0631\u0636 \u0645\u062f\u0641\u0648\u0639\u0627\u062a \u0641\u0648\u0631\u064a \u0631\u0633\u0648\u0645 \u062e\u062f\u0645\u0629.\n* \u0627\u0644\u0645\u062f\u0641\u0648\u0639\u0627\u062a \u0645\u0639 \u0641\u0648\u0631\u064a \u063a\u064a\u0631 \u0642\u0627\u0628\u0644\u0629 \u0644\u0644\u0627\u0633\u062a\u0631\u062f\u0627\u062f.\n* \u0633\u0648\u0641 \u0646\u0633\u062a\u062e\u062f\u0645 \u0645\u0639\u0644\u0648\u0645\u0627\u062a\u0643 \u0644\u0625\u0631\u0633\u0627\u0644 \u0643\u0648\u062f \u0641\u0648\u0631\u064a \u0627\u0644\u0645\u0631\u062c\u0639\u064a.\n* \u0644\u0627 \u064a\u0648\u0641\u0631 \u0627\u0644\u062f\u0641\u0639 \u0639\u0646 \u0637\u0631\u064a\u0642 \u0641\u0648\u0631\u064a \u062a\u062c\u062f\u064a\u062f\u0627\u064b \u062a\u0644\u0642\u0627\u0626\u064a\u0627\u064b.\n* \u0627\u0644\u062f\u0641\u0639 \u0645\u0646 \u062e\u0644\u0627\u0644 \u0641\u0648\u0631\u064a \u0644\u0627 \u064a\u0645\u0643\u0651\u0646\u0643 \u0645\u0646 \u0627\u0644\u062d\u0635\u0648\u0644 \u0639\u0644\u0649 \u062a\u062c\u0631\u0628\u0629 \u0645\u062c\u0627\u0646\u064a\u0629."

                // These ids read prefillInfo, not billingPrefillInfo. When it is set, cardInput
                // receives fullName and nameInput receives email, and null fields are written as
                // empty strings. When it is null, all three inputs keep their earlier text.
                val prefill = holder.prefillInfo
                if (prefill != null) {
                    //Only prefill phone if available.
                    if (prefill.parsedPhone?.isNotEmpty() ?: false) {
                        emailEditText.setText(prefill.parsedPhone ?: "")
                    }

                    cardInput.setText(prefill.fullName ?: "")
                    nameInput.setText(prefill.email ?: "")
                }
            }
        }

        // New listeners are attached on each bind, so they capture this bind's option, holder and
        // feeRate. They replace the listeners of the row the holder showed before.
        submitButton.setOnClickListener(PayButtonClickListener(option, holder, feeRate))
        footerText.setOnClickListener(NavigationClickListener(holder, 0))

        // Requested after the margin and visibility changes above, so the footer container is
        // measured again with the content of this bind.
        footerLayout.requestLayout()

    }
}
