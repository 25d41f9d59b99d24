package app.genericpage;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.format.DateFormat;
import android.text.style.UnderlineSpan;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.bellador.app.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import achievement.AchievementType;
import app.parcel.ActionSource;
import app.parcel.CancellationReason;
import kotlin.jvm.functions.Function0;

/**
 * The companions of several screens under one name, told apart by kind (6 RemainingDaysCancelFragment,
 * 7 CancelConfirmationFragment, 8 OtherIssueFragment, 21 FontCache), and the span factory of kind 22.
 * Each static member builds its screen with the argument keys that screen reads in onCreate. Screens
 * and singletons are reached by class name, so this class compiles and loads whichever of them are
 * built.
 */
public final class BookDetailsFragmentFactory implements Function0<Object> {
    public final int kind;

    public BookDetailsFragmentFactory(int kind) {
        this.kind = kind;
    }

    public BookDetailsFragmentFactory(int kind, int marker) {
        this.kind = kind;
    }

    /** Kind 22: a fresh underline span for each range it is applied to. */
    @Override
    public Object invoke() {
        if (kind == 22) {
            return new UnderlineSpan();
        }
        throw new IllegalStateException("no span for kind " + kind);
    }

    /** Kind 21: FontCache's process-wide instance, made on first use. */
    @SuppressWarnings("unchecked")
    public final <T> T getFontCache() {
        return (T) singleton("app.gesture.FontCache");
    }

    /** Kind 21 as the start calls it: FontCache's process-wide instance. */
    public static app.gesture.FontCache getInstance() {
        return app.gesture.FontCache.getInstance();
    }

    /** Kind 21 at the start: makes FontCache's process-wide instance; the argument is unused. */
    public static void init(Object unused) {
        singleton("app.gesture.FontCache");
    }

    /** ChangePackageFragment: choose another package for the current subscription. */
    public static Fragment create(ActionSource actionSource, String productId, String purchaseToken,
                                  int subscriptionPlatformId, List<?> forcedPaymentMethodIds,
                                  String promoCode, boolean isAutoPromoCode) {
        ArrayList<Integer> ids = new ArrayList<>();
        for (Object id : forcedPaymentMethodIds) {
            ids.add((Integer) id);
        }
        Bundle args = new Bundle();
        args.putParcelable("actionSourceArg", actionSource);
        args.putString("currentSubPackageArg", productId);
        args.putString("googleTokenArg", purchaseToken);
        args.putInt("subscriptionPlatformIdArg", subscriptionPlatformId);
        args.putIntegerArrayList("forcedPaymentMethodIdArg", ids);
        args.putString("promoCodeArg", promoCode);
        args.putBoolean("isAutoPromoCodeArg", isAutoPromoCode);
        return fragment("app.zaltevex.pending.ChangePackageFragment", args);
    }

    /** LibraryFragment: the book lists of one user, electronic or audio. */
    public static Fragment create(long userId, boolean isElectronicBookList) {
        Bundle args = new Bundle();
        args.putLong("userIdArg", userId);
        args.putBoolean("isElectronicBookListArg", isElectronicBookList);
        return fragment("app.library.LibraryFragment", args);
    }

    public static Fragment newInstance(long userId, boolean isElectronicBookList) {
        return create(userId, isElectronicBookList);
    }

    /** ShareCreationFragment for a quote or a book card. */
    public static Fragment create(Parcelable shareRequest) {
        Bundle args = new Bundle();
        args.putParcelable("shareRequestArg", shareRequest);
        return fragment("app.share.ShareCreationFragment", args);
    }

    public static Fragment createShareFragment(Parcelable shareRequest) {
        return create(shareRequest);
    }

    /** ResubscribedFragment: a title and a description, both string resources. */
    public static Fragment newInstance(int titleRes, int descRes, boolean shouldStartAsSubscribed) {
        return message(titleRes, descRes, null, shouldStartAsSubscribed);
    }

    public static Fragment createMessage(int titleRes, int descRes, boolean shouldStartAsSubscribed) {
        return message(titleRes, descRes, null, shouldStartAsSubscribed);
    }

    public static Fragment createMessageFragment(int titleRes, int descRes, boolean shouldStartAsSubscribed) {
        return message(titleRes, descRes, null, shouldStartAsSubscribed);
    }

    /** ResubscribedFragment with a ready-made description text. */
    public static Fragment createWithTitle(int titleRes, String descText) {
        return message(titleRes, R.string.empty, descText, false);
    }

    private static Fragment message(int titleRes, int descRes, String descText, boolean shouldStartAsSubscribed) {
        Bundle args = new Bundle();
        args.putInt("titleArg", titleRes);
        args.putInt("descArg", descRes);
        args.putString("descTextArg", descText);
        args.putBoolean("shouldStartAsSubscribedArg", shouldStartAsSubscribed);
        return fragment("app.zaltevex.pending.ResubscribedFragment", args);
    }

    /** CancelConfirmationFragment (kind 7). */
    public static Fragment newCancelConfirmationFragment(boolean wasEligibleForOffer, boolean isEligibleForPause,
                                                         CancellationReason reason) {
        Bundle args = new Bundle();
        args.putBoolean("wasEligibleForOfferArg", wasEligibleForOffer);
        args.putBoolean("isEligibleForPauseArg", isEligibleForPause);
        args.putParcelable("cancelReasonTypeArg", reason);
        return fragment("app.cancel.feedback.CancelConfirmationFragment", args);
    }

    /** RemainingDaysCancelFragment (kind 6). */
    public static Fragment newRemainingDaysCancelFragment(boolean wasEligibleForOffer, boolean wasEligibleForPause,
                                                          CancellationReason reason, String reasonText) {
        Bundle args = new Bundle();
        args.putBoolean("wasEligibleForOfferArg", wasEligibleForOffer);
        args.putBoolean("wasEligibleForPauseArg", wasEligibleForPause);
        args.putParcelable("cancelReasonTypeArg", reason);
        args.putString("cancelReasonText", reasonText);
        return fragment("app.subscribe.RemainingDaysCancelFragment", args);
    }

    public static Fragment newInstance(boolean wasEligibleForOffer, boolean wasEligibleForPause,
                                       CancellationReason reason, String reasonText) {
        return newRemainingDaysCancelFragment(wasEligibleForOffer, wasEligibleForPause, reason, reasonText);
    }

    /** GenericDetailsFragment: a grouped activity or a content page, by GenericPageKind. */
    public static Fragment newInstance(String id, String type, Parcelable genericPageKind) {
        Bundle args = new Bundle();
        args.putString("idArg", id);
        args.putString("typeArg", type);
        args.putParcelable("genericPageKindArg", genericPageKind);
        return fragment("app.genericpage.GenericDetailsFragment", args);
    }

    /**
     * ZaltevexResultFragment's text: an e-wallet trial names the day it ends; a payment order names
     * the amount, the service number and the day it is due.
     */
    public static String buildDescription(long expiryMillis, boolean isEWallet, String amountToPay,
                                          String serviceNumber) {
        String date = DateFormat.format("yyyy/MM/dd", expiryMillis).toString();
        if (isEWallet) {
            return "تنتهي الفترة التجريبية المجانية في " + date;
        }
        return "ادفع مبلغ " + amountToPay + " باستخدام رقم الخدمة " + serviceNumber + " قبل " + date;
    }

    /** The category path of the stats details request for an achievement type. */
    public static String achievementTypeCode(AchievementType type) {
        switch (type) {
            case AUTHORS:
                return "authors";
            case CATEGORIES:
                return "categories";
            default:
                return "books";
        }
    }

    private static Fragment fragment(String className, Bundle args) {
        Fragment fragment = new FragmentFactory().instantiate(BookDetailsFragmentFactory.class.getClassLoader(), className);
        fragment.setArguments(args);
        return fragment;
    }

    /** The class's static "instance", made with its no-argument constructor when still unset. */
    private static synchronized Object singleton(String className) {
        try {
            Class<?> type = Class.forName(className);
            Field field = type.getField("instance");
            Object instance = field.get(null);
            if (instance == null) {
                instance = type.getConstructor().newInstance();
                field.set(null, instance);
            }
            return instance;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(className, e);
        }
    }
}
