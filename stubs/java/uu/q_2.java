// Stand-in for Branch's PrefHelper (io.branch.sdk.android, which no registry here serves), under
// the minified name the app uses: Branch's flags kept in its own preference file.
package uu;

import android.content.Context;
import android.content.SharedPreferences;

public class q_2 {
    public final SharedPreferences preferences;

    public q_2(Context context) {
        this.preferences = context.getSharedPreferences("branch_referral_shared_pref", Context.MODE_PRIVATE);
    }

    public static q_2 c(Context context) {
        return new q_2(context);
    }

    /** A stored flag (such as "bnc_tracking_state"); false when it was never set. */
    public boolean a(String key) {
        return preferences.getBoolean(key, false);
    }
}
