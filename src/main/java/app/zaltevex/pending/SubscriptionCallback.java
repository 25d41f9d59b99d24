/*
 * Handles the results of subscription API calls for a MySubscriptionFragment, and kind selects
 * which of two jobs runs. For kind 0, an accepted response is stored on the fragment and copied
 * into UserSessionManager and SubscriptionFlow's static fields. It is then drawn into the
 * fragment's binding: action label, status footer, plan, platform name, payment date block, the
 * enabled state of three text views, the package-change header and the card-brand icon. Afterwards
 * a campaign dialog and several fragment hand-offs may follow. Other kinds only hide loading and
 * build two reload events, while failures either reschedule the fragment's backClickListener or
 * just hide loading.
 */
package app.zaltevex.pending;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.TextView;

import com.bellador.app.R;
import com.bellador.app.model.api.base.BelladorApiException;
import com.bellador.app.model.api.response.NaguibActivatedResponse;
import com.bellador.app.model.api.response.subscribe.SubscriptionDetailsResponse;
import com.bellador.app.model.common.events.BelladorGlobalEvents;
import com.bellador.app.model.common.events.BelladorMessageEvent;
import com.bellador.app.ui.custom_view.subscribe.MySubscriptionCard;
import com.stripe.android.model.CardBrand;

import app.databinding2.DetailsBaseBinding;
import app.payment.SubscriptionFlow;
import app.account.UserSessionManager;
import app.book.navigation.FontHelper;
import app.billing4.AppUtils;
import app.aldarel.CampaignHelper;
import app.aldarel.StartupHelper;
import app.report.DismissDialogClickListener;
import app.tasks.CharClass;
import app.ui.listeners2.ActionRunner;
import app.ui.subscribe.SubscriptionStatusBuilder;
import debug.FontSpanBuilder;
import spans2.SpanSpec;
import spans2.SpannedBuilder;
import spanutils.SpanUtils;
import androidx.core.content.ContextCompat;
import http.ApiCall;
import http.ApiCallback;
import http.ApiResponse2;
import app.util6.ApiErrorHandler;
import logging.EventLogger;

/**
 * One instance serves one request, and its kind field fixes which branch of onResponse and
 * onFailure runs. Every UI write goes through the fragment's binding45, so each fragment view
 * reached here must exist when that binding is non-null.
 */
public final class SubscriptionCallback implements ApiCallback {

    // 0: subscription details request, any other value: a subscription action request
    public final int kind;
    /**
     * The fragment is the sole holder of shared state for this callback. It owns binding45, the
     * stored details response, the handler and runnable used on failure, and the fixOrAddPayment
     * and promoCode flags read after a details response.
     */
    public final MySubscriptionFragment fragment;

    /**
     * The fragment is not checked for null here. Both callback methods dereference it on every
     * path, including the default branch.
     */
    public SubscriptionCallback(MySubscriptionFragment fragment, int kind){
        this.kind=kind;
        this.fragment=fragment;
    }

    /**
     * Branches on kind rather than on the response type. Kind 0 casts response.body to
     * SubscriptionDetailsResponse, so a callback made with kind 0 must only be attached to a
     * details request.
     */
    @Override
    public final void onResponse(ApiCall call, ApiResponse2 response) {
        // messageRes is only assigned and read inside the handled branch of kind 0. Every path
        // through the campaign check gives it a value before the test against zero.
        int messageRes;
        MySubscriptionFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                SubscriptionCallback callback = this;
                // A BelladorApiException is wrapped around a value derived from the response and
                // passed to ApiErrorHandler together with this callback and the call. Nothing
                // below runs unless that handler returns true.
                BelladorApiException exception = new BelladorApiException(com.bumptech.glide.f_2.U(response));
                boolean handled = ApiErrorHandler.handleResponse(exception, response, callback, call);
                // All three conditions must hold before anything is stored or drawn. If the
                // handler rejects the response, the binding is gone, or canUpdateUi is false, the
                // method returns without touching the session or the stored details.
                if (handled && fragment.binding45 != null && fragment.canUpdateUi()) {
                    fragment.hideLoading();
                    SubscriptionDetailsResponse body2 = (SubscriptionDetailsResponse) response.body;
                    // The body is kept on the fragment before any field is read. Every value used
                    // below comes from fragment.getSubscriptionDetails() rather than from body2
                    // directly.
                    fragment.subscriptionDetailsResponse = body2;
                    UserSessionManager sessionManager = UserSessionManager.instance;
                    Context context = fragment.requireContext();
                    int subscriptionStatus = fragment.getSubscriptionDetails().getSubscriptionStatus();
                    Long expiryDate = fragment.getSubscriptionDetails().getExpiryDate();
                    String productId = fragment.getSubscriptionDetails().getProductId();
                    int subscriptionPlatformId = fragment.getSubscriptionDetails().getSubscriptionPlatformId();
                    // The session copy is written before the second binding check. So the stored
                    // status, expiry date, product id and platform id are saved even if the screen
                    // cannot be drawn after this point.
                    sessionManager.updateSubscription(context, subscriptionStatus, expiryDate, productId, subscriptionPlatformId);
                    // Repeats the earlier guard because requireContext and the session update ran
                    // in between. Only the view work inside is skipped when it fails; the campaign
                    // dialog and the fragment hand-offs below still run.
                    if (fragment.binding45 != null && fragment.canUpdateUi()) {
                        SubscriptionFlow subscriptionFlow = SubscriptionFlow.instance;
                        // Two static fields of SubscriptionFlow are overwritten on each successful
                        // details load. retryCount gets the platform id and productId gets the
                        // product id, so a later load replaces what an earlier one wrote.
                        SubscriptionFlow.retryCount = fragment.getSubscriptionDetails().getSubscriptionPlatformId();
                        String productId2 = fragment.getSubscriptionDetails().getProductId();
                        SubscriptionFlow.productId = productId2;
                        DetailsBaseBinding binding = fragment.binding45;
                        // The fragment itself is registered as the header's back handler each time
                        // details load.
                        binding.headerView.setOnHeaderBack(fragment);
                        Context context2 = fragment.requireContext();
                        String string = fragment.getString(R.string.font_bold);
                        // The bold typeface is loaded once here and reused for the plan name and
                        // the platform name spans further down.
                        Typeface boldTypeface = FontHelper.loadTypeface(string, false, context2);
                        DetailsBaseBinding binding3 = fragment.binding45;
                        // labelText is made visible first, and only the final else branch hides
                        // it. For Zaltevex and e-wallet it is cleared to empty text. It stays empty,
                        // though still visible, unless the note type is supported.
                        binding3.labelText.setVisibility(0);
                        int subscriptionPlatformId2 = fragment.getSubscriptionDetails().getSubscriptionPlatformId();
                        SubscriptionDetailsResponse.Companion companion = SubscriptionDetailsResponse.Companion;
                        // Labels labelText by platform. STRIPE with status 6 gets remove_card and
                        // any other STRIPE status gets change_card. GOOGLE always gets
                        // change_card.
                        if (subscriptionPlatformId2 == companion.getSTRIPE()) {
                            if (fragment.getSubscriptionDetails().getSubscriptionStatus() == 6) {
                                DetailsBaseBinding binding12 = fragment.binding45;
                                String string2 = fragment.getString(R.string.remove_card);
                                binding12.labelText.setText(string2);
                            } else {
                                DetailsBaseBinding binding13 = fragment.binding45;
                                TextView textView = binding13.labelText;
                                String string3 = fragment.getString(R.string.change_card);
                                textView.setText(string3);
                            }
                        } else if (subscriptionPlatformId2 == companion.getGOOGLE()) {
                            DetailsBaseBinding binding14 = fragment.binding45;
                            TextView textView2 = binding14.labelText;
                            String string4 = fragment.getString(R.string.change_card);
                            textView2.setText(string4);
                        } else if (subscriptionPlatformId2 == companion.getZALTEVEX() || subscriptionPlatformId2 == companion.getE_WALLET()) {
                            // The status icon is only ever shown here, for Zaltevex and not for
                            // e-wallet. This method never hides it.
                            if (fragment.getSubscriptionDetails().getSubscriptionPlatformId() == companion.getZALTEVEX()) {
                                DetailsBaseBinding binding15 = fragment.binding45;
                                binding15.statusIcon.setVisibility(0);
                            }
                            // The label is cleared first so that, when the note type is
                            // unsupported, no text from an earlier load is left behind.
                            DetailsBaseBinding binding16 = fragment.binding45;
                            binding16.labelText.setText("");
                            // The static startup response may be absent. A null response counts
                            // the same as an unsupported note type, which leaves the label empty.
                            NaguibActivatedResponse naguibActivatedResponse = StartupHelper.naguibActivatedResponse;
                            boolean noteTypeOfNaguibSupported = false;
                            if (naguibActivatedResponse != null) {
                                noteTypeOfNaguibSupported = naguibActivatedResponse.isNoteTypeOfNaguibSupported();
                            }
                            if (noteTypeOfNaguibSupported) {
                                // A pending payment picks the show-pending-info text; otherwise
                                // the add_another_charge text is used.
                                if (fragment.getSubscriptionDetails().getPendingZaltevexPayment() != null) {
                                    DetailsBaseBinding binding17 = fragment.binding45;
                                    TextView textView3 = binding17.labelText;
                                    String string5 = fragment.getString(R.string.show_pening_payment_info);
                                    textView3.setText(string5);
                                } else {
                                    DetailsBaseBinding binding18 = fragment.binding45;
                                    TextView textView4 = binding18.labelText;
                                    String string6 = fragment.getString(R.string.add_another_charge);
                                    textView4.setText(string6);
                                }
                            }
                        } else {
                            DetailsBaseBinding binding19 = fragment.binding45;
                            // Platforms other than STRIPE, GOOGLE, ZALTEVEX and E_WALLET are the
                            // only case that hides labelText.
                            binding19.labelText.setVisibility(8);
                        }
                        DetailsBaseBinding binding20 = fragment.binding45;
                        int defaultStatus = MySubscriptionCard.DEFAULT_STATUS;
                        Context context3 = fragment.requireContext();
                        // The status footer text comes from SubscriptionStatusBuilder, given the
                        // current status, the value 16 and the whole details object.
                        SpannedBuilder statusText = SubscriptionStatusBuilder.buildStatusText(context3, fragment.getSubscriptionDetails().getSubscriptionStatus(), 16, fragment.getSubscriptionDetails());
                        binding20.footerLabel.setText(statusText);
                        // Each of the three info blocks built from here on follows the same
                        // layout: a fixed caption at 14sp in #666666, a blank line made by two
                        // newlines, then the value at 16sp. The color -16777216 is 0xFF000000,
                        // which is opaque black.
                        SpannedBuilder value = new SpannedBuilder();
                        value.appendWithSpans("\ufe91\ufe8e\ufed7\ufe94 \u0627\ufedf\ufe8e\ufeb7\ufe98\ufeae\u0627\u0643:", SpanUtils.textSize(CharClass.spToPx(14)), SpanUtils.textColor(Color.parseColor("#666666")));
                        value.appendSafely("\n\n");
                        String periodLabel = AppUtils.getPeriodLabel(fragment.getSubscriptionDetails().getSubscriptionType());
                        // The plan label comes from AppUtils.getPeriodLabel for the subscription
                        // type and is drawn in black, 16sp, with the bold typeface.
                        value.appendWithSpans(periodLabel, SpanUtils.textColor(-16777216), SpanUtils.textSize(CharClass.spToPx(16)), new SpanSpec(new FontSpanBuilder(boldTypeface, 17)));
                        DetailsBaseBinding binding21 = fragment.binding45;
                        binding21.valueText.setText(value);
                        // Although this block goes into statusText, its value is the platform name
                        // from getNameForSubPlatform, drawn bold like the plan label.
                        SpannedBuilder cardName = new SpannedBuilder();
                        cardName.appendWithSpans("\ufec3\ufeae\ufef3\ufed8\ufe94 \u0627\ufedf\ufeaa\ufed3\ufeca:", SpanUtils.textSize(CharClass.spToPx(14)), SpanUtils.textColor(Color.parseColor("#666666")));
                        cardName.appendSafely("\n\n");
                        CharSequence nameForSubPlatform = fragment.getSubscriptionDetails().getNameForSubPlatform();
                        cardName.appendWithSpans(nameForSubPlatform, SpanUtils.textColor(-16777216), SpanUtils.textSize(CharClass.spToPx(16)), new SpanSpec(new FontSpanBuilder(boldTypeface, 18)));
                        DetailsBaseBinding binding22 = fragment.binding45;
                        binding22.statusText.setText(cardName);
                        Context context4 = fragment.requireContext();
                        String string7 = fragment.getString(R.string.font_bold);
                        // A second copy of the same bold font is loaded here. It is used only for
                        // the date and amount spans.
                        Typeface dateTypeface = FontHelper.loadTypeface(string7, false, context4);
                        SpannedBuilder dateText = new SpannedBuilder();
                        dateText.appendWithSpans("\u0627\ufedf\ufeaa\ufed3\ufecc\ufe94 \u0627\ufedf\ufed8\ufe8e\u062f\ufee3\ufe94:", SpanUtils.textSize(CharClass.spToPx(14)), SpanUtils.textColor(Color.parseColor("#666666")));
                        dateText.appendSafely("\n\n");
                        // The date block depends on the platform. Zaltevex and e-wallet show a notice
                        // instead of a date, and Zaltevex's notice changes with whether a payment is
                        // pending. With no next payment date, fixed text is shown. Otherwise it
                        // shows the date, a space, and the amount in brackets.
                        if (fragment.getSubscriptionDetails().getSubscriptionPlatformId() == companion.getZALTEVEX()) {
                            if (fragment.getSubscriptionDetails().getPendingZaltevexPayment() != null) {
                                Context context5 = fragment.requireContext();
                                SpanSpec colorSpan = SpanUtils.textColor(ContextCompat.getColor(context5, R.color.subtitle));
                                SpanSpec sizeSpan = SpanUtils.textSize(CharClass.spToPx(14));
                                // Notices are drawn at 14sp in the subtitle color, unlike the 16sp
                                // black values used for the other platforms.
                                dateText.appendWithSpans("الدفع عن طريق فوري لا يدعم التجديد التلقائي للاشتراك \nالرجاء تسديد الدفعة المستحقّة حتى لا ينقطع اشتراكك\n", colorSpan, sizeSpan);
                            } else {
                                Context context6 = fragment.requireContext();
                                SpanSpec colorSpan = SpanUtils.textColor(ContextCompat.getColor(context6, R.color.subtitle));
                                SpanSpec sizeSpan = SpanUtils.textSize(CharClass.spToPx(14));
                                dateText.appendWithSpans("الدفع عن طريق فوري لا يدعم التجديد التلقائي للاشتراك \nأضف دفعة جديدة لتمديد الاشتراك لمدّة إضافية ", colorSpan, sizeSpan);
                            }
                        } else if (fragment.getSubscriptionDetails().getSubscriptionPlatformId() == companion.getE_WALLET()) {
                            Context context7 = fragment.requireContext();
                            SpanSpec colorSpan = SpanUtils.textColor(ContextCompat.getColor(context7, R.color.subtitle));
                            SpanSpec sizeSpan = SpanUtils.textSize(CharClass.spToPx(14));
                            dateText.appendWithSpans("الدفع عن طريق المحافظ الالكترونية لا يدعم التجديد التلقائي للاشتراك \nأضف دفعة جديدة لتمديد الاشتراك لمدّة إضافية ", colorSpan, sizeSpan);
                        } else if (fragment.getSubscriptionDetails().getNextPaymentDate() == null) {
                            // Without a next payment date only a fixed 16sp black text is shown;
                            // no amount and no bold span are added.
                            dateText.appendWithSpans("\ufedf\ufe8e \ufe97\ufeee\ufe9f\ufeaa \u062f\ufed3\ufecc\ufe8e\u062a \ufed7\ufe8e\u062f\ufee3\ufe94", SpanUtils.textColor(-16777216), SpanUtils.textSize(CharClass.spToPx(16)));
                        } else {
                            // The date is passed with the pattern dd-MM-yyyy, whereas the
                            // package-change text further down uses yyyy-MM-dd.
                            String nextDate = com.bumptech.glide.g_2.C(fragment.getSubscriptionDetails().getNextPaymentDate(), "dd-MM-yyyy");
                            dateText.appendWithSpans(nextDate, SpanUtils.textColor(-16777216), SpanUtils.textSize(CharClass.spToPx(16)), new SpanSpec(new FontSpanBuilder(dateTypeface, 19)));
                            dateText.appendSafely(" ");
                            Float nextPaymentAmount = fragment.getSubscriptionDetails().getNextPaymentAmount();
                            String currencyTranslated = fragment.getSubscriptionDetails().getCurrencyTranslated();
                            // The amount is turned into text by string concatenation of the Float.
                            // For example, an amount of 49 with currency text X becomes (49.0 X).
                            String text = "(" + nextPaymentAmount + " " + currencyTranslated + ")";
                            dateText.appendWithSpans(text, SpanUtils.textColor(-16777216), SpanUtils.textSize(CharClass.spToPx(16)), new SpanSpec(new FontSpanBuilder(dateTypeface, 20)));
                        }
                        DetailsBaseBinding binding23 = fragment.binding45;
                        binding23.dateText.setText(dateText);
                        // subtitleText is enabled in accent color only when all of these hold: the
                        // platform is STRIPE, GOOGLE or COUPON, the status is 2, and there is
                        // neither a pending package change nor a pause date. Every other
                        // combination disables it and greys it with #DEDEDE.
                        if (fragment.getSubscriptionDetails().getSubscriptionPlatformId() == companion.getSTRIPE() || fragment.getSubscriptionDetails().getSubscriptionPlatformId() == companion.getGOOGLE() || fragment.getSubscriptionDetails().getSubscriptionPlatformId() == companion.getCOUPON()) {
                            if (fragment.getSubscriptionDetails().getSubscriptionStatus() == 2) {
                                if (fragment.getSubscriptionDetails().getNextPackageChange() == null && fragment.getSubscriptionDetails().getPauseDate() == null) {
                                    DetailsBaseBinding binding24 = fragment.binding45;
                                    binding24.subtitleText.setEnabled(true);
                                    DetailsBaseBinding binding25 = fragment.binding45;
                                    TextView textView5 = binding25.subtitleText;
                                    Context context8 = fragment.requireContext();
                                    int accentColor = ContextCompat.getColor(context8, R.color.colorAccent);
                                    textView5.setTextColor(accentColor);
                                } else {
                                    DetailsBaseBinding binding26 = fragment.binding45;
                                    binding26.subtitleText.setEnabled(false);
                                    DetailsBaseBinding binding27 = fragment.binding45;
                                    binding27.subtitleText.setTextColor(Color.parseColor("#DEDEDE"));
                                }
                            } else {
                                DetailsBaseBinding binding28 = fragment.binding45;
                                binding28.subtitleText.setEnabled(false);
                                DetailsBaseBinding binding29 = fragment.binding45;
                                binding29.subtitleText.setTextColor(Color.parseColor("#DEDEDE"));
                            }
                        } else {
                            DetailsBaseBinding binding30 = fragment.binding45;
                            binding30.subtitleText.setEnabled(false);
                            DetailsBaseBinding binding31 = fragment.binding45;
                            binding31.subtitleText.setTextColor(Color.parseColor("#DEDEDE"));
                        }
                        // titleText is enabled in accent color only for STRIPE or GOOGLE with
                        // status 2 or 7. For example, GOOGLE with status 6 disables it and greys
                        // it.
                        if (fragment.getSubscriptionDetails().getSubscriptionPlatformId() == companion.getSTRIPE() || fragment.getSubscriptionDetails().getSubscriptionPlatformId() == companion.getGOOGLE()) {
                            if (fragment.getSubscriptionDetails().getSubscriptionStatus() == 2 || fragment.getSubscriptionDetails().getSubscriptionStatus() == 7) {
                                DetailsBaseBinding binding32 = fragment.binding45;
                                binding32.titleText.setEnabled(true);
                                DetailsBaseBinding binding33 = fragment.binding45;
                                TextView textView6 = binding33.titleText;
                                Context context9 = fragment.requireContext();
                                int accentColor2 = ContextCompat.getColor(context9, R.color.colorAccent);
                                textView6.setTextColor(accentColor2);
                            } else {
                                DetailsBaseBinding binding34 = fragment.binding45;
                                binding34.titleText.setEnabled(false);
                                DetailsBaseBinding binding35 = fragment.binding45;
                                binding35.titleText.setTextColor(Color.parseColor("#DEDEDE"));
                            }
                        } else {
                            DetailsBaseBinding binding36 = fragment.binding45;
                            binding36.titleText.setEnabled(false);
                            DetailsBaseBinding binding37 = fragment.binding45;
                            binding37.titleText.setTextColor(Color.parseColor("#DEDEDE"));
                        }
                        // footerText is shown only for STRIPE or GOOGLE with status 6 or 7; any
                        // other platform or status hides it.
                        if (fragment.getSubscriptionDetails().getSubscriptionPlatformId() == companion.getSTRIPE() || fragment.getSubscriptionDetails().getSubscriptionPlatformId() == companion.getGOOGLE()) {
                            if (fragment.getSubscriptionDetails().getSubscriptionStatus() == 6 || fragment.getSubscriptionDetails().getSubscriptionStatus() == 7) {
                                DetailsBaseBinding binding38 = fragment.binding45;
                                binding38.footerText.setVisibility(0);
                            } else {
                                DetailsBaseBinding binding39 = fragment.binding45;
                                binding39.footerText.setVisibility(8);
                            }
                        } else {
                            DetailsBaseBinding binding40 = fragment.binding45;
                            binding40.footerText.setVisibility(8);
                        }
                        // The header container and its priceText appear only when a package change
                        // is pending. A null nextPackageChange hides the container and leaves
                        // priceText as it was.
                        if (fragment.getSubscriptionDetails().getNextPackageChange() == null) {
                            DetailsBaseBinding binding41 = fragment.binding45;
                            binding41.headerContainer.setVisibility(8);
                        } else {
                            DetailsBaseBinding binding42 = fragment.binding45;
                            binding42.headerContainer.setVisibility(0);
                            // priceText is built in a fixed order. First a fixed text with the
                            // long name of the current product id, then a fixed text with the long
                            // name of the next package followed by a period and a newline. The
                            // last line is a fixed text holding that name and the next payment
                            // date.
                            StringBuilder builder4 = new StringBuilder().append("\u0644\u0642\u062f \u0642\u0645\u062a \u0628\u062a\u063a\u064a\u064a\u0631 \u0627\u0644\u0628\u0627\u0642\u0629 ").append((CharSequence) AppUtils.getPeriodLongName(fragment.getSubscriptionDetails().getProductId()));
                            String nextPackageChange = fragment.getSubscriptionDetails().getNextPackageChange();
                            StringBuilder builder3 = builder4.append(" إلى الباقة " + AppUtils.getPeriodLongName(nextPackageChange) + ". ").append("\n");
                            String nextPackageChange2 = fragment.getSubscriptionDetails().getNextPackageChange();
                            String name = AppUtils.getPeriodLongName(nextPackageChange2);
                            Long nextPaymentDate = fragment.getSubscriptionDetails().getNextPaymentDate();
                            String packageChangeDate = com.bumptech.glide.g_2.C(nextPaymentDate, "yyyy-MM-dd");
                            String label = "سوف يتم تفعيل الباقة " + name + " في تاريخ " + packageChangeDate;
                            builder3.append(label);
                            DetailsBaseBinding binding52 = fragment.binding45;
                            binding52.priceText.setText(builder3);
                        }
                        CardBrand.Companion instance = CardBrand.Companion;
                        String stripeCardBrand = fragment.getSubscriptionDetails().getStripeCardBrand();
                        // The brand code is looked up with fromCode twice. Any code that maps to
                        // CardBrand.Unknown hides the icon; a known brand shows it with the
                        // brand's own icon resource.
                        if (instance.fromCode(stripeCardBrand) != CardBrand.Unknown) {
                            DetailsBaseBinding binding53 = fragment.binding45;
                            binding53.iconImage.setVisibility(0);
                            DetailsBaseBinding binding54 = fragment.binding45;
                            String stripeCardBrand2 = fragment.getSubscriptionDetails().getStripeCardBrand();
                            int icon = instance.fromCode(stripeCardBrand2).getIcon();
                            binding54.iconImage.setImageResource(icon);
                        } else {
                            DetailsBaseBinding binding55 = fragment.binding45;
                            binding55.iconImage.setVisibility(8);
                        }
                    }
                    int subscriptionStatus2 = fragment.getSubscriptionDetails().getSubscriptionStatus();
                    // A dialog is considered only while a campaign is active, the status is 6 or
                    // 7, and the campaign is a discount or extra period. Status 6 picks
                    // resubscribe_notice and status 7 picks resubscribe_paused, while any other
                    // case leaves messageRes at 0 and no dialog is shown.
                    if (CampaignHelper.isCampaignActive() && (subscriptionStatus2 == 6 || subscriptionStatus2 == 7) && CampaignHelper.isDiscountOrExtraPeriod()) {
                        if (subscriptionStatus2 == 6) {
                            messageRes = R.string.resubscribe_notice;
                        } else if (subscriptionStatus2 != 7) {
                            messageRes = 0;
                        } else {
                            messageRes = R.string.resubscribe_paused;
                        }
                    } else {
                        messageRes = 0;
                    }
                    if (messageRes != 0) {
                        // The dialog is built on the fragment's activity with an empty title, an
                        // info icon and one OK button. That button uses DismissDialogClickListener
                        // built with 18.
                        Context dialogContext = fragment.requireActivity();
                        if (dialogContext != null) {
                            AlertDialog.Builder setTitle = new AlertDialog.Builder(dialogContext);
                            setTitle.setTitle(R.string.empty);
                            setTitle.setMessage(messageRes);
                            setTitle.setIcon(R.drawable.info_icon);
                            String string8 = dialogContext.getString(R.string.ok);
                            DismissDialogClickListener listener = new DismissDialogClickListener(18);
                            setTitle.setPositiveButton(string8, listener);
                            AlertDialog create = setTitle.create();
                            create.show();
                        }
                    }
                    // These hand-offs run after the dialog has been shown, in this order:
                    // manage-subscription click when fixOrAddPayment is set, then
                    // showPendingZaltevexPayment on every handled response, then the settings page
                    // when a promo code is waiting.
                    if (fragment.fixOrAddPayment) {
                        fragment.onManageSubscriptionClick();
                    }
                    fragment.showPendingZaltevexPayment();
                    if (fragment.promoCode != null) {
                        fragment.showSettingsPage();
                        // promoCode and isAutoPromoCode are cleared right after showSettingsPage.
                        // A later successful details load therefore does not open the settings
                        // page again.
                        fragment.promoCode = null;
                        fragment.isAutoPromoCode = false;
                    }
                }
                return;
            default:
                // Loading is hidden before the response is checked, so it is hidden whether or not
                // handleActionResponse accepts it.
                fragment.hideLoading();
                if (ApiErrorHandler.handleActionResponse(new BelladorApiException(com.bumptech.glide.f_2.U(response)), response, this, call)) {
                    // Once an action is accepted, two BelladorMessageEvent objects are built,
                    // reloadSubCard and reloadSubSettingScreen, and each is passed to my.d_2.b().e
                    // in that order.
                    my.d_2.b().e(new BelladorMessageEvent(BelladorGlobalEvents.reloadSubCard));
                    my.d_2.b().e(new BelladorMessageEvent(BelladorGlobalEvents.reloadSubSettingScreen));
                }
                return;
        }
    }

    /**
     * Failure handling differs by kind. Kind 0 does not hide loading and instead schedules a
     * delayed run of backClickListener; other kinds only hide loading.
     */
    @Override
    public final void onFailure(ApiCall call, Throwable t) {
        MySubscriptionFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                // The call and the throwable are logged, each next to its label string.
                EventLogger.logFailure(call, "call", t, "t", t);
                if (fragment.handler == null) {
                    // The handler is created lazily on the first failure. A no-argument Handler
                    // binds to the Looper of the calling thread, so that thread needs a Looper.
                    fragment.handler = new Handler();
                }
                // Re-post the fragment's runnable with a one second delay
                Handler handler = fragment.handler;
                ActionRunner backClickListener = fragment.backClickListener;
                if (handler != null) {
                    // Removing any earlier post before posting again means repeated failures
                    // within the delay leave at most one pending run of the same runnable.
                    handler.removeCallbacks(backClickListener);
                }
                Handler handler2 = fragment.handler;
                if (handler2 != null) {
                    handler2.postDelayed(backClickListener, 1000);
                }
                return;
            default:
                // Non-details failures do no logging or retry; the only step is hiding the loading
                // state.
                fragment.hideLoading();
                return;
        }
    }
}
