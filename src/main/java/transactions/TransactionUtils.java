package transactions;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import com.bellador.app.R;

import app.callbacks3.FragmentTransactions;
import app.util4.AppUtils;

/**
 * A transaction on the activity's fragment manager, animated except on e-ink and kept on the back
 * stack; null without an activity.
 */
public final class TransactionUtils {
    private TransactionUtils() {
    }

    public static a_2 beginTransaction(FragmentActivity activity) {
        if (activity == null) {
            return null;
        }
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        a_2 transaction = FragmentTransactions.begin(supportFragmentManager, supportFragmentManager);
        if (!AppUtils.isEInkSupported(activity)) {
            transaction.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
        }
        transaction.d(null);
        return transaction;
    }
}
