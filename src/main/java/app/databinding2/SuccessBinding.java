/*
 * Binds a status screen's action button to the next step for the QUESTIONNAIRE, SIGNUP_AUTH and
 * RESET_PASSWORD_AUTH types. The constructor maps seven view slots, creates one listener and calls
 * invalidateAll(), which schedules executeBindings() to attach it. handleClick() reads the
 * screen's type argument from the fragment and either pops the back stack or builds a response
 * around the request model and passes it to onLoginSuccess(). mDirtyFlags, guarded by this
 * object's lock, tracks whether the listener still needs attaching.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import social.SocialAuthModule;
import app.basefragment.NavArgResolver;
import app.network.call.ApiResponse2;
import com.bellador.app.R;
import com.bellador.app.model.api.request.auth.SuccessAuthRequestModel;
import com.bellador.app.model.common.SuccessType;
import com.bellador.app.model.common.events.SignupMethodType;
import com.bellador.app.ui.custom_view.bellador.bellador.BelladorButton;
import com.bellador.app.ui.fragments.base.SuccessStatusFragment;
import app.databinding.listeners.ClickHandler;
import app.databinding.listeners.SwitchingClickListener;
import app.profile2.SearchViewModel;
import app.auth.state.SetLoading;

public final class SuccessBinding extends SuccessStatusBinding implements ClickHandler {
    /**
     * Maps view ids to slots 2 to 6; slot 0, the root scroll view, and slot 1, the action button,
     * are found through binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * -1 keeps the binding dirty until invalidateAll() sets it to 0x2 in the constructor.
     */
    public long mDirtyFlags = -1L;
    public final SwitchingClickListener continueListener;

    static {
        sViewsWithIds.put(R.id.guideline4, 2);
        sViewsWithIds.put(R.id.guideline5, 3);
        sViewsWithIds.put(R.id.imageView2, 4);
        sViewsWithIds.put(R.id.successBodyText, 5);
        sViewsWithIds.put(R.id.secondSuccessBodyText, 6);
    }

    public SuccessBinding(View root) {
        this(root, mapBindings(root, 7, null, sViewsWithIds));
    }

    private SuccessBinding(View root, Object[] bindings) {
        super(null, root, (BelladorButton) bindings[1], (TextView) bindings[6], (TextView) bindings[5]);
        this.actionButton.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        continueListener = new SwitchingClickListener(this, 1, 0);
        // Runs after continueListener exists, because executeBindings() attaches it when bit 0x2 is set.
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x2 is the only flag read; after this pass the flags are zero, so the listener is
        // attached once per invalidateAll().
        if ((dirtyFlags & 0x2L) != 0) {

            // bind click listeners
            this.actionButton.setOnClickListener(this.continueListener);

        }
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }


    @Override
    public final void handleClick(int sourceId) {
        // sourceId is not read: continueListener is the only listener, and every click takes this
        // path. Nothing happens while statusFragment is null.
        SuccessStatusFragment impl = this.statusFragment;

        if (impl != null) {
            // The screen's type argument must hold the exact name of a SuccessType constant. For any other string
            // valueOf throws IllegalArgumentException, and for null it throws
            // NullPointerException.
            String successType = (String) new NavArgResolver(impl, 4).invoke();
            // True only for SIGNUP_AUTH; it picks the sign-up path below, while
            // RESET_PASSWORD_AUTH gets the password-reset path.
            final boolean monsieur = SuccessType
                    .valueOf(successType) == SuccessType.SIGNUP_AUTH;
            // valueOf runs a second time on the same string, so it yields the same constant as the
            // check above.
            switch (SuccessType.valueOf(successType)) {

                case QUESTIONNAIRE -> impl.popBackStackSafely();

                case SIGNUP_AUTH, RESET_PASSWORD_AUTH -> {


                    SearchViewModel viewModel = impl.getViewModel();


                    SuccessAuthRequestModel request = (SuccessAuthRequestModel) new NavArgResolver(impl, 3).invoke();

                    // A null request model ends the click before the loading state is set or any
                    // response is built.
                    if (request == null) {
                        break;
                    } else {

                        viewModel.mutableState.setValue(new SetLoading(true));

                    }


                    SocialAuthModule tracker = new SocialAuthModule();

                    String url = "https://apps.example".concat(monsieur ? "/api/AuthenticationV2/SignUpV2"
                            : "/api/AuthenticationV2/ForgotPasswordReset");
                    // Builds a synthetic "200 OK" raw response around the request model.
                    cg.g_2 requestBuilder = new cg.g_2(8);
                    if (url == null) {
                        throw new NullPointerException("url == null");
                    }
                    // The URL here begins with https, so neither rewrite applies and it is used
                    // unchanged; the checks turn ws: into http: and wss: into https:, matching
                    // letters case-insensitively.
                    if (url.regionMatches(true, 0, "ws:", 0, 3)) {
                        url = "http:" + url.substring(3);
                    } else if (url.regionMatches(true, 0, "wss:", 0, 4)) {
                        url = "https:" + url.substring(4);
                    }
                    requestBuilder.b = ay.y_2.h(url);
                    ay.l0_2 rawRequest = requestBuilder.a();
                    ay.p0_2 responseBuilder = new ay.p0_2();
                    responseBuilder.a = rawRequest;
                    responseBuilder.b = ay.h0_2.HTTP_1_1;
                    responseBuilder.c = 200;
                    responseBuilder.d = "OK";
                    uy.t0_2 response = uy.t0_2.a(request, responseBuilder.a());

                    // The method name comes from SignupMethodType.EMAIL on both paths, and the
                    // sign-up flag passed on comes from request.isSignup(), not from the
                    // SuccessType check above.
                    String analyticalName = SignupMethodType.EMAIL.getAnalyticalName();
                    boolean signup = request.isSignup();
                    tracker.onLoginSuccess(viewModel.callback, new ApiResponse2(response.response), analyticalName, signup);
                }
                // Every other SuccessType ends here with no action.
                default -> {
                }
            }
        }
    }
}
