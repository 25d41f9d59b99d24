/*
 * Adapts one Kotlin function to three listener interfaces, picking behaviour by the kind tag set
 * at construction. onSuccess passes a Play services task result straight to the function.
 * onFragmentResult reads a parcelable list from the result bundle and passes a copy.
 * dispatchResult routes a session, bank-account or 3DS2 challenge result by kind. One instance is
 * meant for whichever of these APIs matches its kind.
 */
package app.init;

import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import app.registration.CompatHelper;
import app.session.ResultListener;
import app.session.SessionResult;

import com.google.android.gms.tasks.OnSuccessListener;
import com.stripe.android.payments.bankaccount.CollectBankAccountLauncher;
import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountResult;
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity;
import com.stripe.android.stripe3ds2.transaction.ChallengeResult;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

import process.ProcessConstants;

import kotlin.collections.CollectionsKt;
import runtime.Intrinsics;

public final class CallbackAdapter implements OnSuccessListener, FragmentResultListener, ResultListener {

    /**
     * Only dispatchResult branches on this value in a way that matters: 9, 10 and 11 pick their
     * own paths, and any other value falls to the challenge branch.
     */
    public final int kind;

    /**
     * Receives the result; its argument type depends on which listener method invokes it.
     */
    public final Function1 callback;

    public CallbackAdapter(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Every branch, default included, hands obj to callback unchanged; case 6 differs only in
        // skipping the null check, so kind does not change what onSuccess does.
        switch (this.kind) {
            case 0: {
                Function1 function = this.callback;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 1: {
                Function1 function = this.callback;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 2: {
                Function1 function = this.callback;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 3: {
                Function1 function = this.callback;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 4: {
                Function1 function = this.callback;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 5: {
                Function1 function = this.callback;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 6:
                this.callback.invoke(obj);
                return;
            case 7: {
                Function1 function = this.callback;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 8: {
                Function1 function = this.callback;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            default: {
                Function1 function = this.callback;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
        }
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        Function1 function = this.callback;
        Intrinsics.checkNotNullParameter(function, "$onResult");
        // The request key is checked for null and otherwise ignored.
        Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
        List list = null;
        // On API 33 (TIRAMISU) and later the list comes from CompatHelper; older releases read the
        // "selectedListKey" entry directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ArrayList selectedList = CompatHelper.getSelectedList(bundle);
            if (selectedList != null) {
                list = CollectionsKt.toMutableList(selectedList);
            }
        } else {
            ArrayList parcelableArrayList = bundle.getParcelableArrayList("selectedListKey");
            if (parcelableArrayList != null) {
                list = CollectionsKt.toMutableList(parcelableArrayList);
            }
        }
        // If the bundle holds no list, callback is never called; otherwise it gets a List copy, so
        // later changes to the bundle's list don't reach it.
        if (list != null) {
            function.invoke(CollectionsKt.toList(list));
        }
    }

    @Override
    public final void dispatchResult(Object obj) {
        switch (this.kind) {
            case 9: {
                Function1 function = this.callback;
                int i = ProcessConstants.W;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // The cast means a result that is not a SessionResult throws ClassCastException
                // here.
                function.invoke((SessionResult) obj);
                return;
            }
            case 10:
                // Kinds 10 and 11 pass the callback and the bank-account result to two different
                // companion helpers, b and a.
                CollectBankAccountLauncher.Companion.b(this.callback, (CollectBankAccountResult) obj);
                return;
            case 11:
                CollectBankAccountLauncher.Companion.a(this.callback, (CollectBankAccountResult) obj);
                return;
            default:
                // Any kind other than 9, 10 or 11 treats obj as a 3DS2 ChallengeResult.
                Stripe3ds2TransactionActivity.j0(this.callback, (ChallengeResult) obj);
                return;
        }
    }
}
