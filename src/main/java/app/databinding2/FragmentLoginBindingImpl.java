/*
 * Binds the login layout to a LoginFragment and an AuthViewModel. The constructor maps 13 views,
 * creates six click listeners with ids 1 to 6 and schedules a first binding pass. executeBindings
 * attaches those listeners on a full rebind and switches two images' visibility on the view
 * model's feature flag. Clicks arrive in onCallback, which reads loginFragment or viewModel at
 * click time and then navigates, validates and sends an email login, or calls one of four view
 * model sign-in methods.
 */
package app.databinding2;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.bellador.app.MainApplication;
import com.bellador.app.R;
import com.bellador.app.model.api.request.auth.login.LoginEmailRequest;
import com.bellador.app.ui.custom_view.bellador.bellador.BelladorButton;
import com.bellador.app.ui.custom_view.bellador.bellador.BelladorCircularImageView;
import com.bellador.app.ui.custom_view.headers.RegistrationEditTextView;
import com.bellador.app.ui.custom_view.headers.RegistrationWelcomeHeader;
import com.bellador.app.ui.fragments.auth.presentation.login.LoginFragment;

import java.lang.ref.WeakReference;
import java.util.Objects;

import app.callback.DispatchingCallback;
import app.databinding.listeners.ClickHandler;
import app.databinding.listeners.SwitchingClickListener;
import app.auth.state.InvalidEmail;
import app.auth.state.InvalidPassword;
import app.auth.state.OnToggleLoadingState;
import app.profile2.AuthViewModel;
import app.util4.AppUtils;
import com.bumptech.glide.LogTagUtils;
import com.bumptech.glide.ViewVisibilityUtils;
import kotlinx.coroutines.flow.MutableStateFlow;
import j3.BindingUtils;
import androidx.navigation.NavDestination;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import app.network.ApiFactory;
import app.report.SocialLoginCallback;
import social.SocialAuthModule;

public final class FragmentLoginBindingImpl extends LoginBinding implements ClickHandler {

	/**
	 * Maps view ids to slots 7 to 12 of the 13-entry bindings array; slots 0 to 6 are filled from
	 * the layout's own tagged views.
	 */
	public static final SparseIntArray viewIndexMap;
	static {
		viewIndexMap = new SparseIntArray();
		viewIndexMap.put(R.id.registrationWelcomeLayout, 7);
		viewIndexMap.put(R.id.emailContainer, 8);
		viewIndexMap.put(R.id.passwordContainer, 9);
		viewIndexMap.put(R.id.createNewAccountText, 10);
		viewIndexMap.put(R.id.view3, 11);
		viewIndexMap.put(R.id.continueWithText, 12);
	}

	/**
	 * The id each listener carries decides its action, not its name: backCallback has id 5, goes
	 * on socialLogoImage and calls signInWithGoogle.
	 */
	public final SwitchingClickListener backCallback;
	public final SwitchingClickListener googleSignInCallback;
	public final SwitchingClickListener emailCallback;
	public final SwitchingClickListener passwordCallback;
	public final SwitchingClickListener forgotPasswordCallback;
	public final SwitchingClickListener loginButtonCallback;
	/**
	 * Bit 1 is set by setLoginFragment and bit 4 by invalidateAll; executeBindings also tests bit
	 * 2 through its mask 6.
	 */
	public long dirtyFlags;

	public FragmentLoginBindingImpl(View root) {
		this(root, mapBindings(root, 13, null, viewIndexMap));
	}

	private FragmentLoginBindingImpl(View root, Object[] bindings) {
		super(null, root, (NestedScrollView) bindings[0], (TextView) bindings[10], (RegistrationEditTextView) bindings[8], (BelladorCircularImageView) bindings[3], (TextView) bindings[1], (BelladorCircularImageView) bindings[5], (BelladorCircularImageView) bindings[6], (BelladorButton) bindings[2], (RegistrationEditTextView) bindings[9], (RegistrationWelcomeHeader) bindings[7], (BelladorCircularImageView) bindings[4]);
		// -1 marks every bit dirty until invalidateAll below replaces it with 4.
		dirtyFlags = -1L;
		scrollView.setTag(null);
		logoImage.setTag(null);
		passwordLabel.setTag(null);
		socialLogoImage.setTag(null);
		closeImage.setTag(null);
		loginButton.setTag(null);
		backImage.setTag(null);
		setRootTag(root);
		backCallback = new SwitchingClickListener(this, 5, 0);
		googleSignInCallback = new SwitchingClickListener(this, 6, 0);
		emailCallback = new SwitchingClickListener(this, 3, 0);
		passwordCallback = new SwitchingClickListener(this, 4, 0);
		forgotPasswordCallback = new SwitchingClickListener(this, 1, 0);
		loginButtonCallback = new SwitchingClickListener(this, 2, 0);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		final long dirtyFlags;
		boolean z2 = false;
		boolean z = false;

		// Snapshot and clear happen under one lock, so a setter running during this pass sets a
		// fresh bit and causes another pass instead of being lost.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		final AuthViewModel viewModel = this.viewModel;
		final long j = 6L;
		if ((dirtyFlags & 6) != 0) {
			if (viewModel != null) {
				z = viewModel.isFeatureEnabled();
			}
			z2 = !z;
		}
		// Listeners are wired only on a full rebind. setLoginFragment needs no rewiring because
		// each callback reads loginFragment when clicked.
		if ((dirtyFlags & 4) != 0) {
			this.logoImage.setOnClickListener(this.emailCallback);
			this.passwordLabel.setOnClickListener(this.forgotPasswordCallback);
			this.socialLogoImage.setOnClickListener(this.backCallback);
			this.closeImage.setOnClickListener(this.googleSignInCallback);
			this.loginButton.setOnClickListener(this.loginButtonCallback);
			this.backImage.setOnClickListener(this.passwordCallback);
		}
		// The two images are exclusive: when isFeatureEnabled is true, socialLogoImage shows and
		// closeImage is hidden; when it is false, or there is no view model, the reverse holds.
		if ((dirtyFlags & j) != 0) {
			View view = this.socialLogoImage;
			view.setVisibility(z ? View.VISIBLE : View.GONE);
			View view2 = this.closeImage;
			view2.setVisibility(!z2 ? View.GONE : View.VISIBLE);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags == 0) {
				return false;
			}
			return true;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs, replacing any pending bits with the full-rebind bit.
			this.dirtyFlags = 4;
		}
		requestRebind();
	}

	@Override
	public final void setLoginFragment(LoginFragment var) {
		this.loginFragment = var;
		synchronized (this) {
			this.dirtyFlags |= 1;
		}
		notifyChange();
		requestRebind();
	}

/* Listener Stub Implementations */

	@Override
	public final void onCallback(int sourceId) {
		// Ids other than 1 to 6 are ignored.
		switch (sourceId) {
			case 1: 
				final LoginFragment item = this.loginFragment;
				if (item != null) {
					final NavController container = LogTagUtils.findNavController(item);
					final Bundle pageId = new Bundle();
					final NavDestination options = container.getCurrentDestination();
					// Navigates only when the current destination declares the forgot-password
					// action, since navigate throws IllegalArgumentException for an action it
					// cannot resolve; otherwise the click is ignored.
					if (options != null && options.getAction(R.id.action_loginFragment_to_forgotPasswordFragment) != null) {
						Context context = container.getContext();
						// Null options, used on a display AppUtils reports as slow to refresh,
						// mean no custom animations; otherwise anim_in and anim_out are used.
						container.navigate(R.id.action_loginFragment_to_forgotPasswordFragment, pageId, AppUtils.isSlowRefreshDisplay(context) ? null : new NavOptions(false, false, -1, false, false, R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out));
					}
				}
				return;
			case 2: 
				final LoginFragment item_2_ = this.loginFragment;
				if (item_2_ != null) {
					String editTextValue = item_2_.getBi().emailField.getEditTextValue();
					String editTextValue1 = item_2_.getBi().passwordField.getEditTextValue();
					final AuthViewModel viewModel = item_2_.getViewModel();
					// Checks stop at the first failure, in this order: email format, empty
					// password, password under 6 characters. With a valid email, "abc12" (5
					// characters) emits user_password_not_enough, while "abc123" goes on to the
					// request.
					boolean validEmail = ViewVisibilityUtils.isValidEmail(editTextValue);
					MutableStateFlow flow = viewModel.mutableState;
					if (!validEmail) {
						InvalidEmail state = new InvalidEmail(BindingUtils.getString(MainApplication.appContext, new Object[0], 0, R.string.error_email_invalid, "MainApplication.getAppCo\u2026etString(stringId, *args)"));
						// Every failure emits its error state and then switches loading off on the
						// same flow.
						flow.tryEmit(state);
						flow.tryEmit(new OnToggleLoadingState(false));
					} else if (editTextValue1.length() == 0) {
						Object[] emptyArray = new Object[0];
						InvalidPassword data = new InvalidPassword(BindingUtils.getString(MainApplication.appContext, emptyArray, 0, R.string.user_password_not_filled, "MainApplication.getAppCo\u2026etString(stringId, *args)"));
						flow.tryEmit(data);
						flow.tryEmit(new OnToggleLoadingState(false));
					} else if (editTextValue1.length() < 6) {
						Object[] itemsJson = new Object[0];
						InvalidPassword sectionData = new InvalidPassword(BindingUtils.getString(MainApplication.appContext, itemsJson, 0, R.string.user_password_not_enough, "MainApplication.getAppCo\u2026etString(stringId, *args)"));
						flow.tryEmit(sectionData);
						flow.tryEmit(new OnToggleLoadingState(false));
					} else {
						LoginEmailRequest request = new LoginEmailRequest(editTextValue, editTextValue1);
						// Loading is switched on before the request is enqueued.
						flow.tryEmit(new OnToggleLoadingState(true));
						// SocialLoginCallback kind 1 handles an email login's response and answers the
						// view model's sign-in callback, as every other sign-in method does.
						SocialLoginCallback responseCallback = new SocialLoginCallback(new SocialAuthModule(), viewModel.callback, 1);
						Context context = MainApplication.appContext;
						Objects.requireNonNull(context);
						// The request runs on the HTTP client's background thread.
						ApiFactory.getDefaultApi(context).loginWithEmail(request).enqueue(responseCallback);
					}
				}
				return;
			case 3: 
				// Cases 3 to 6 do nothing without a view model; they come from logoImage,
				// backImage, socialLogoImage and closeImage respectively.
				final AuthViewModel item_4_ = this.viewModel;
				if (item_4_ != null) {
					item_4_.signUpWithFacebook();
				}
				return;
			case 4: 
				final AuthViewModel item_5_ = this.viewModel;
				if (item_5_ != null) {
					item_5_.signInWithProvider();
				}
				return;
			case 5: 
				final AuthViewModel item_6_ = this.viewModel;
				if (item_6_ != null) {
					item_6_.signInWithGoogle();
				}
				return;
			case 6: 
				final AuthViewModel item_7_ = this.viewModel;
				if (item_7_ != null) {
					item_7_.launchSignIn();
				}
				return;
		}
	}
}
