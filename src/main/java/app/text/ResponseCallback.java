package app.text;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.bellador.app.model.api.response.zaltevex.PendingPaymentDetails;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One class for several small jobs, told apart by kind. Built as (kind) it is the callback of a
 * request whose answer the caller leaves unread (2: notification marked read, 3: the user reloaded
 * on the home screen, 5: in-app notification acknowledged). Built as (kind, 0) it is the companion
 * of a subscription screen and names that screen's fragment tag (2: PaymentReminderFragment,
 * 7: ReplacementFoundFragment, 8: PausePeriodFragment, 13: ChangeCardFragment). The static methods
 * build the card and pending-payment screens with the arguments those fragments read back.
 */
public final class ResponseCallback<T> implements Callback<T> {
    public final int kind;
    public final Object target;

    public ResponseCallback(int kind) {
        this(null, kind);
    }

    public ResponseCallback(int kind, int marker) {
        this(null, kind);
    }

    public ResponseCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public String getTag() {
        switch (kind) {
            case 2:
                return "PaymentReminderFragment";
            case 7:
                return "ReplacementFoundFragment";
            case 8:
                return "PausePeriodFragment";
            case 13:
                return "ChangeCardFragment";
            default:
                return null;
        }
    }

    /**
     * A ChangeCardFragment; isAddCard is read back as "isAddCardArg". The one caller hands no
     * listener, so none is kept.
     */
    public static Fragment newInstance(boolean isAddCard, Object listener) {
        Fragment fragment = create("app.cardchange.ChangeCardFragment");
        Bundle arguments = new Bundle();
        arguments.putBoolean("isAddCardArg", isAddCard);
        fragment.setArguments(arguments);
        return fragment;
    }

    public static Fragment newInstance(PendingPaymentDetails details) {
        return newPendingPaymentFragment(details);
    }

    /** A PendingPaymentFragment showing details, read back as "pendingPaymentFragmentArg". */
    public static Fragment newPendingPaymentFragment(PendingPaymentDetails details) {
        Fragment fragment = create("app.zaltevex.pending.PendingPaymentFragment");
        Bundle arguments = new Bundle();
        arguments.putParcelable("pendingPaymentFragmentArg", details);
        fragment.setArguments(arguments);
        return fragment;
    }

    private static Fragment create(String className) {
        return new FragmentFactory().instantiate(ResponseCallback.class.getClassLoader(), className);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
    }

    @Override
    public void onFailure(Call<T> call, Throwable throwable) {
    }
}
