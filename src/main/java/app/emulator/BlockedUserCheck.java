/*
 * Flags a blocked user by matching either the device id, when kind is 0, or the signed-in user's
 * email, for any other kind, against the supplied block list. A match adds a severity-2 risk that
 * names the matched value. isTriggered always returns true, so the check is selected only by kind.
 */
package app.emulator;

import android.content.Context;

import com.bellador.app.MainApplication;
import com.bellador.app.model.common.AppUser;

import java.util.ArrayList;

import app.account.UserSessionManager;
import app.binding.BindingUtils;
import app.blocking.Rater;
import app.callbacks3.RiskScore;
import app.startup.AppInitializer;
import tw.s_2;

public final class BlockedUserCheck implements Rater {
    public final int kind;
    public final ArrayList blockList;

    /**
     * Both branches store the same list; kind only picks the branch that rate takes.
     */
    public BlockedUserCheck(int kind, ArrayList blockList) {
        this.kind = kind;
        if (kind != 1) {
            this.blockList = blockList;
        } else {
            this.blockList = blockList;
        }
    }

    @Override // app.blocking.Rater
    public final boolean isTriggered() {
        return true;
    }

    @Override // app.blocking.Rater
    public final void rate(Context context, RiskScore riskScore) {
        switch (this.kind) {
            case 0:
                ArrayList arrayList = this.blockList;
                AppInitializer appInitializer = MainApplication.deviceIdProvider;
                Context appContext = MainApplication.appContext;
                tw.m_2.f(appContext);
                // The device id is turned into a long and then into its decimal string, so list
                // entries must be decimal strings: an id of 42 matches only "42".
                if (arrayList.contains(String.valueOf(AppInitializer.deviceIdToLong(appContext)))) {
                    Context reasonContext = MainApplication.appContext;
                    tw.m_2.f(reasonContext);
                    riskScore.addRisk(this, 2, util.BindingUtils.concat("User blocked for fraudulent behaviour with ID ", AppInitializer.deviceIdToLong(reasonContext)));
                    break;
                }
                break;
            default:
                UserSessionManager userSessionManager = UserSessionManager.instance;
                // When no user is stored, null is handed to the membership helper as the email.
                AppUser user = userSessionManager.loadUser();
                if (s_2.F0(this.blockList, user != null ? user.getEmail() : null)) {
                    // The user is read a second time for the message, so the text reflects that
                    // later read.
                    AppUser blockedUser = userSessionManager.loadUser();
                    riskScore.addRisk(this, 2, "User blocked for fraudulent behaviour with ID " + (blockedUser != null ? blockedUser.getEmail() : null));
                    break;
                }
                break;
        }
    }
}
