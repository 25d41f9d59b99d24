/*
 * Drives the new feature request form. Construction either prefills the email and username fields
 * from stored values (read on an IO thread, applied on the main thread) or shows the email field
 * and the default fields. onSubmitClicked checks the form and hands off to submitFeatureRequest,
 * which builds a FeatureRequestModel from the view's fields and sends it through
 * FeatureRequestService. On the main thread the result then either hides progress and closes the
 * view or shows an error. The view is read into a field once and shared by every method.
 */
package com.instabug.featuresrequest.ui.newfeature;

import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.models.FeatureRequestModel;
import com.instabug.featuresrequest.network.service.FeatureRequestService;
import com.instabug.featuresrequest.settings.FeatureRequestSettings;
import com.instabug.library.Instabug;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.ui.BasePresenter;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.user.UserManagerWrapper;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.threading.PoolProvider;

public class FeatureRequestPresenter
        extends BasePresenter<FeatureRequestView>
{
    /**
     * Written on the IO thread by loadEnteredInfoFromCache and read by getEnteredEmail from other
     * threads, hence volatile; stays null until that load has run.
     */
    private volatile String enteredEmailCache = null;

    private final FeatureRequestSettings featureRequestSettings = FeatureRequestSettings.getInstance();

    private final FeatureRequestView featureRequestView = view.get();
    
    public FeatureRequestPresenter(FeatureRequestView view) {
        super(view);
        // Identified users get their stored email and username prefilled; other users see the
        // email field and the default fields instead.
        if (featureRequestSettings.isUserIdentified()) {
            requestUserInfo();
        } else {
            initView();
        }
    }

    private void requestUserInfo() {
        // The stored values are read off the main thread; the view is updated later in a separate
        // main-thread task.
        PoolProvider.postIOTask(
                () -> loadEnteredInfoFromCache()
        );
    }

    private String resolveUserEmail() {
        // Gives an empty string instead of the stored email when the user is not identified, so
        // the model sent carries no email for such users.
        return featureRequestSettings.isUserIdentified() ? UserManagerWrapper.getUserEmail() : "";
    }

    private String resolveUserName() {
        return featureRequestSettings.isUserIdentified() ? UserManagerWrapper.getUserName() : "";
    }

    private void setEnteredInfo(String email, String username) {
        FeatureRequestView localView = featureRequestView;
        // Null values are skipped, so a missing stored value leaves that field's current text
        // untouched.
        if (localView == null) return;
        if (email != null) localView.setEmail(email);
        if (username != null) localView.setUsername(username);
    }

    private boolean hasValidEmail() {
        // Fails only when email is required and there is either no view or the view's email text
        // is empty; when email is optional, any content passes.
        return !(featureRequestSettings.isEmailRequired()
                && (featureRequestView == null || featureRequestView.getEmail().isEmpty()));
    }

    private void initView() {
        FeatureRequestView localView = featureRequestView;
        if (localView != null) {
            localView.showEmailField();
            localView.showDefaultFields();
        }
    }

    private void loadEnteredInfoFromCache() {
        // Caches the email so that getEnteredEmail can answer without asking InstabugCore again.
        String email = enteredEmailCache = InstabugCore.getEnteredEmail();
        String username = getEnteredUsername();

        // Both values are captured here on the IO thread, and the view setters then run on the
        // main thread.
        PoolProvider.postMainThreadTask(
                () -> setEnteredInfo(email, username)
        );
    }

    private void submitFeatureRequest() {
        if (featureRequestView == null) return;

        // Remembers what an identified user typed, so that later forms can prefill it.
        if (featureRequestSettings.isUserIdentified()) {
            InstabugCore.setEnteredEmail(featureRequestView.getEmail());
            InstabugCore.setEnteredUsername(featureRequestView.getUsername());
        }
        
        // Inputs are disabled before the request is built and sent, so the fields cannot change
        // while it is in flight.
        featureRequestView.disableInputs();
        
        final FeatureRequestModel featureRequest = 
                new FeatureRequestModel(
                        resolveUserName(), 
                        resolveUserEmail(), 
                        InstabugCore.getPushNotificationToken()
                );
        
        // A null description is stored as an empty string.
        featureRequest.setDescription(featureRequestView.getDescription() != null ? featureRequestView.getDescription() : "");
        featureRequest.setTags(featureRequestView.getTags());
        
        if (Instabug.getApplicationContext() == null) return;
        
        FeatureRequestService.getInstance().sendFeatureRequest(
                featureRequest,
                new Request.Callbacks() {
                    @Override
                    public void onSucceeded(Object o) {
                        // The success payload is treated as a Boolean and the failure payload as a
                        // Throwable.
                        onFeatureRequestSynced((Boolean) o);
                    }

                    @Override
                    public void onFailed(Object o) {
                        onFeatureRequestError((Throwable) o);
                    }

                    public void onFeatureRequestSynced(Boolean o) {
                        InstabugSDKLogger.d("IBG-FR", "featureRequest synced successfully");
                        
                        // View changes are posted to the main thread rather than made inside the
                        // callback; the null check skips them when there is no view.
                        PoolProvider.postMainThreadTask(new Runnable() {
                            @Override
                            public void run() {
                                if (featureRequestView == null) return;
                                
                                featureRequestView.hideProgress();
                                featureRequestView.close();
                            }
                        });
                    }

                    public void onFeatureRequestError(final Throwable e) {
                        InstabugSDKLogger.e("IBG-FR", "Something went wrong while sending featureRequest: " + featureRequest, e);
                        
                        PoolProvider.postMainThreadTask(new Runnable() {
                            @Override
                            public void run() {
                                if (featureRequestView == null) return;
                                
                                featureRequestView.hideProgress();
                                // The form stays open and the user sees an error message instead
                                // of the view closing.
                                featureRequestView.showError(R.string.feature_request_str_add_comment_error);
                            }
                        });
                    }
                }
        );
    }

    public String getEnteredEmail() {
        // Prefers the value cached by loadEnteredInfoFromCache and falls back to a direct
        // InstabugCore lookup while the cache is still null.
        return enteredEmailCache != null ? enteredEmailCache : InstabugCore.getEnteredEmail();
    }

    public String getEnteredUsername() {
        return InstabugCore.getEnteredUsername();
    }

    public void applyDefaultSettings() {
        if (featureRequestView == null) return;
        // Marks the email field on the view as required or optional, following the current
        // settings.
        featureRequestView.setEmailRequired(FeatureRequestSettings.getInstance().isEmailRequired());
    }

    public void onSubmitClicked() {
        if (featureRequestView == null) return;
        // A null description stops submission outright.
        if (featureRequestView.getDescription() == null) return;

        // Blocks submit only for an identified user whose required email is missing and who has no
        // attachment; having an attachment alone is enough to proceed.
        if (featureRequestSettings.isUserIdentified()
                && !hasValidEmail() 
                && featureRequestView.getAttachment() == null) return;
        
        submitFeatureRequest();
    }
}
