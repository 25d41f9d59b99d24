package loginlisteners;

import com.bellador.app.model.api.response.TwitterSession;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.GetTokenResult;

import app.auth.provider.ProviderAuthClient;

/**
 * Receives the Firebase token of a user who signed in through an OAuth provider: the provider's
 * tokens and the Firebase token reach the provider client's callback as a TwitterSession; a failed
 * token request rejects it.
 */
public final class TokenResultListener implements OnCompleteListener<GetTokenResult> {
    public final ProviderAuthClient client;
    public final String idToken;
    public final String accessToken;

    public TokenResultListener(ProviderAuthClient client, String idToken, String accessToken) {
        this.client = client;
        this.idToken = idToken;
        this.accessToken = accessToken;
    }

    @Override
    public final void onComplete(Task<GetTokenResult> task) {
        if (task.isSuccessful()) {
            client.callback.success(new TwitterSession(accessToken, idToken, task.getResult().getToken()));
        } else {
            Exception error = task.getException();
            client.callback.reject(null, error != null ? error.getMessage() : null, error);
        }
    }
}
