package actions;

import android.view.View;

import app.banner.BannerViewHolder;
import app.callback.DispatchingCallback;
import app.init.GoogleSignInHelper;

import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Work handed to a thread or posted to a view, picked by kind. Kind 20 runs on its own thread:
 * it fetches the OAuth token of a signed-in Google account for the scopes the account granted
 * and passes it to the callback. Kind 23 runs after a banner row is laid out: it reports the
 * banner frame's height, so the list can give every banner the tallest height.
 */
public final class PostAction implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public PostAction(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 20: {
                GoogleSignInAccount account = (GoogleSignInAccount) first;
                GoogleSignInHelper helper = (GoogleSignInHelper) second;
                DispatchingCallback callback = (DispatchingCallback) third;
                ArrayList scopes = new ArrayList();
                for (Scope scope : account.getGrantedScopes()) {
                    scopes.add(scope.getScopeUri());
                }
                try {
                    String token = GoogleAuthUtil.getToken(helper.activity, account.getAccount(), GoogleSignInHelper.buildScopes(scopes));
                    callback.success(token);
                } catch (Exception e) {
                    callback.onError(e.getClass().getSimpleName(), e.getMessage(), e);
                }
                return;
            }
            default: {
                BannerViewHolder holder = (BannerViewHolder) first;
                View bannerFrame = holder.binding.bannerFrame;
                ((Function1) third).invoke(Integer.valueOf(bannerFrame.getHeight()));
                return;
            }
        }
    }
}
