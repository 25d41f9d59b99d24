/*
 * Popup fragment that shows one in-app notification and can fade out. onCreate copies the
 * "inAppNotificationArg" parcelable into InAppNotificationViewModel. setupViews then caches the
 * binding, fades the root in, fills text and buttons, and loads an optional image. It hides the
 * parts the notification turns off or leaves empty, styles them from the notification's theme, and
 * finally either stores a force block or invalidates it. Every reader goes through getViewModel
 * and getBinding, so onCreate must run before setupViews, and setupViews before any getBinding
 * call.
 */
package app.renlatix;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellador.app.MainApplication;
import com.bellador.app.R;
import com.bellador.app.model.api.response.marketing.InAppNotificationResponse;
import com.bellador.app.model.api.response.theme.Buttons;
import com.bellador.app.model.api.response.theme.CloseIcon;
import com.bellador.app.model.api.response.theme.Configuration;
import com.bellador.app.model.api.response.theme.Text;
import com.bellador.app.model.api.response.theme.Theme;
import com.bellador.app.model.api.response.theme.ThemeButton;
import com.bellador.app.model.api.response.theme.ThemeText;
import com.bumptech.glide.Glide;
import com.bumptech.glide.g_2;

import app.basefragment.BaseFragment;
import app.blocking.PersistentForceBlock;
import app.contest.LazyInitializer;
import app.databinding2.AnimatedStatusBinding;
import app.databinding2.AnimatedStatusBindingImpl;
import app.parcel.ActionSource;
import app.parcel.ActionSourceScreen;
import app.prefs.AppPreferences;
import app.tasks.DispatchTask;
import app.text.ResponseCallback;
import app.ui.listeners2.ActionRunner;
import app.ui.support.LayoutListener;
import glide.GlideRequests;
import tw.m_2;

public final class PaymentReminderFragment extends BaseFragment {
    public static final ResponseCallback companion = new ResponseCallback(2, 0);
    /**
     * Both static fields hold the same ResponseCallback instance.
     */
    public static final ResponseCallback Companion = companion;
    /**
     * Set at the start of setupViews; getBinding throws while it is still null.
     */
    public AnimatedStatusBinding binding52;
    /**
     * Fade-out length in milliseconds for hideWithAnimation; the fade-in in setupViews uses its
     * own 300 ms.
     */
    public final long animationDuration = 400L;
    /**
     * Read through getViewModel, which calls getValue on this Lazy.
     */
    public final kotlin.Lazy viewModel = sl.a_2.P(new LazyInitializer(this, 11));

    public final int getThemeStyle() {
        return 0;
    }

    /**
     * Always true; hideWithAnimation checks the notification's own isNonDismissible flag, not this
     * method.
     */
    public final boolean isDismissible() {
        return true;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_payment_reminder;
    }

    @Override
    public final String getScreenName() {
        return null;
    }

    @Override
    public final void setupViews() {
        // The binding is cached first, since every getBinding call below reads binding52.
        this.binding52 = (AnimatedStatusBinding) requireBinding();
        AnimatedStatusBindingImpl bindingImpl = (AnimatedStatusBindingImpl) getBinding();
        // Giving the fragment to the binding, setting dirty bit 1 under the impl's lock, then
        // calling notifyChange and requestRebind makes the next rebind read the new fragment
        // variable.
        bindingImpl.fragment = this;
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 1L;
        }
        bindingImpl.notifyChange();
        bindingImpl.requestRebind();
        // Alpha goes to 0 first so the 300 ms fade to 1 starts from invisible; ActionRunner(this,
        // 8) runs when the fade ends.
        getBinding().getRoot().setAlpha(0f);
        getBinding().getRoot().animate().alpha(1f).withEndAction(new ActionRunner(this, 8)).setDuration(300L).start();
        // Texts are set before any visibility checks, so views hidden below still carry their
        // text.
        getBinding().title.setText(getViewModel().getInAppNotification().getTitle());
        getBinding().desc.setText(getViewModel().getInAppNotification().getDescription());
        getBinding().actionButton.setText(getViewModel().getInAppNotification().getButtonText());
        getBinding().secondaryActionButton.setText(getViewModel().getInAppNotification().getSecondaryButtonText());
        getBinding().cancelButton.setText(getViewModel().getInAppNotification().getCloseButtonText());
        TextView actionButton = getBinding().actionButton;
        m_2.h(actionButton, "bi.actionButton");
        g_2.o0(actionButton);
        TextView secondaryActionButton = getBinding().secondaryActionButton;
        m_2.h(secondaryActionButton, "bi.secondaryActionButton");
        g_2.o0(secondaryActionButton);
        TextView cancelButton = getBinding().cancelButton;
        m_2.h(cancelButton, "bi.cancelButton");
        g_2.o0(cancelButton);
        String imageUrl = getViewModel().getInAppNotification().getImageUrl();
        // The image is requested only for a non-null, non-empty URL; an empty URL hides imageView1
        // instead, and any exception thrown while starting the request is caught and dropped.
        if (imageUrl != null && imageUrl.length() != 0) {
            try {
                // animationView stays visible until ImageLoadListener hides it on success or
                // failure.
                getBinding().animationView.setVisibility(View.VISIBLE);
                ((GlideRequests) Glide.with(getBinding().imageView1)).v(getViewModel().getInAppNotification().getImageUrl()).M(new ImageLoadListener(this)).J(getBinding().imageView1);
            } catch (Exception unused) {
            }
        } else {
            getBinding().imageView1.setVisibility(View.GONE);
        }
        Boolean showCloseButton = getViewModel().getInAppNotification().getShowCloseButton();
        if (m_2.c(showCloseButton, Boolean.FALSE)) {
            getBinding().cancelButton.setVisibility(View.GONE);
        }
        if (m_2.c(getViewModel().getInAppNotification().getShowCloseIcon(), Boolean.FALSE)) {
            // A disabled close icon hides both closeIcon and imageView3.
            getBinding().closeIcon.setVisibility(View.GONE);
            getBinding().imageView3.setVisibility(View.GONE);
        }
        if (m_2.c(getViewModel().getInAppNotification().getShowActionButton(), Boolean.FALSE)) {
            getBinding().actionButton.setVisibility(View.GONE);
        }
        String title = getViewModel().getInAppNotification().getTitle();
        // Title and description are hidden by their text, not by a flag: null or "" hides the
        // view.
        if (title == null || title.length() == 0) {
            getBinding().title.setVisibility(View.GONE);
        }
        String description = getViewModel().getInAppNotification().getDescription();
        if (description == null || description.length() == 0) {
            getBinding().desc.setVisibility(View.GONE);
        }
        if (m_2.c(getViewModel().getInAppNotification().getShowSecondaryActionButton(), Boolean.FALSE)) {
            getBinding().secondaryActionButton.setVisibility(View.GONE);
        }
        // The five theme blocks share one shape: the theme is read again and parseConfigs is
        // called afresh. If the configuration, its text or buttons group, or the style itself is
        // missing, null is passed on to the theme's setter for that view.
        Theme titleTheme = getViewModel().getInAppNotification().getTheme();
        if (titleTheme != null) {
            Theme currentTheme = getViewModel().getInAppNotification().getTheme();
            Configuration configuration;
            Text text;
            ThemeText mediumTitle;
            if (currentTheme != null && (configuration = currentTheme.parseConfigs()) != null
                    && (text = configuration.getText()) != null) {
                mediumTitle = text.getMediumTitle();
            } else {
                mediumTitle = null;
            }
            TextView titleView = getBinding().title;
            m_2.h(titleView, "bi.title");
            // The title takes the medium title style; the description below takes the normal text
            // style.
            titleTheme.setTextTheme(mediumTitle, titleView);
        }
        Theme descTheme = getViewModel().getInAppNotification().getTheme();
        if (descTheme != null) {
            Theme currentTheme = getViewModel().getInAppNotification().getTheme();
            Configuration configuration;
            Text text;
            ThemeText normalText;
            if (currentTheme != null && (configuration = currentTheme.parseConfigs()) != null
                    && (text = configuration.getText()) != null) {
                normalText = text.getNormalText();
            } else {
                normalText = null;
            }
            TextView descView = getBinding().desc;
            m_2.h(descView, "bi.desc");
            descTheme.setTextTheme(normalText, descView);
        }
        Theme actionTheme = getViewModel().getInAppNotification().getTheme();
        if (actionTheme != null) {
            Theme currentTheme = getViewModel().getInAppNotification().getTheme();
            Configuration configuration;
            Buttons buttons;
            ThemeButton primary;
            if (currentTheme != null && (configuration = currentTheme.parseConfigs()) != null
                    && (buttons = configuration.getButtons()) != null) {
                primary = buttons.getPrimary();
            } else {
                primary = null;
            }
            TextView actionButtonView = getBinding().actionButton;
            m_2.h(actionButtonView, "bi.actionButton");
            // The three buttons take the primary, secondary and link-button styles, each with
            // false as the last argument.
            actionTheme.setButtonTheme(primary, actionButtonView, false);
        }
        Theme secondaryTheme = getViewModel().getInAppNotification().getTheme();
        if (secondaryTheme != null) {
            Theme currentTheme = getViewModel().getInAppNotification().getTheme();
            Configuration configuration;
            Buttons buttons;
            ThemeButton secondary;
            if (currentTheme != null && (configuration = currentTheme.parseConfigs()) != null
                    && (buttons = configuration.getButtons()) != null) {
                secondary = buttons.getSecondary();
            } else {
                secondary = null;
            }
            TextView secondaryActionButtonView = getBinding().secondaryActionButton;
            m_2.h(secondaryActionButtonView, "bi.secondaryActionButton");
            secondaryTheme.setButtonTheme(secondary, secondaryActionButtonView, false);
        }
        Theme cancelTheme = getViewModel().getInAppNotification().getTheme();
        if (cancelTheme != null) {
            Theme currentTheme = getViewModel().getInAppNotification().getTheme();
            Configuration configuration;
            Buttons buttons;
            ThemeButton linkButton;
            if (currentTheme != null && (configuration = currentTheme.parseConfigs()) != null
                    && (buttons = configuration.getButtons()) != null) {
                linkButton = buttons.getLinkButton();
            } else {
                linkButton = null;
            }
            TextView cancelButtonView = getBinding().cancelButton;
            m_2.h(cancelButtonView, "bi.cancelButton");
            cancelTheme.setButtonTheme(linkButton, cancelButtonView, false);
        }
        Theme closeTheme = getViewModel().getInAppNotification().getTheme();
        if (closeTheme != null) {
            // The close icon style sits directly on the configuration, with no text or buttons
            // group in between.
            CloseIcon icon = null;
            Theme currentTheme = getViewModel().getInAppNotification().getTheme();
            if (currentTheme != null) {
                Configuration configuration = currentTheme.parseConfigs();
                if (configuration != null) {
                    icon = configuration.getCloseIcon();
                }
            }
            ImageView closeIconView = getBinding().closeIcon;
            m_2.h(closeIconView, "bi.closeIcon");
            closeTheme.setClosButtonTheme(icon, closeIconView);
        }
        if (getViewModel().getInAppNotification().getImageWidth() != null) {
            Integer imageWidth = getViewModel().getInAppNotification().getImageWidth();
            m_2.f(imageWidth);
            // The layout listener is added only when width and height are both present and above
            // zero: 300 by 200 adds it, 300 by 0 does not.
            if (imageWidth.intValue() > 0 && getViewModel().getInAppNotification().getImageHeight() != null) {
                Integer imageHeight = getViewModel().getInAppNotification().getImageHeight();
                m_2.f(imageHeight);
                if (imageHeight.intValue() > 0) {
                    getBinding().imageView1.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, 12));
                }
            }
        }
        InAppNotificationResponse response = getViewModel().getInAppNotification();
        // a non-dismissible store-update notice is kept for offline use
        if (response.isActive() && response.isNonDismissible()) {
            String buttonDeepLink = response.getButtonDeepLink();
            if (buttonDeepLink != null && lx.q_2.f0(buttonDeepLink, "updatestore", false)) {
                Context context = MainApplication.appContext;
                m_2.f(context);
                // The notification is saved under PersistentForceBlock.forceBlockId using the
                // application context, then setupViews returns early and skips the invalidation
                // below.
                AppPreferences.INSTANCE.saveForceBlock(context, response, (String) PersistentForceBlock.forceBlockId.getValue());
                xy.c_2.a.c("PersistentForceBlockUseCaseX saving force block for offline usage");
                return;
            }
        }
        // Reached by every notification not saved above, including active non-dismissible ones
        // with a null or other deep link.
        PersistentForceBlock.invalidateForceBlock();
    }

    public final void hideWithAnimation(boolean force, DismissCallback callback) {
        // A non-dismissible notification ignores the call unless force is true; then nothing fades
        // and the callback is not run.
        if (getViewModel().getInAppNotification().isNonDismissible() && !force) {
            return;
        }

        // Fades the root to alpha 0 over animationDuration, then DispatchTask(12, callback, this)
        // runs at the end.
        getBinding().getRoot().animate().alpha(0f).withEndAction(new DispatchTask(12, callback, this)).setDuration(this.animationDuration).start();
    }

    public final ActionSource getAnalyticsEvent() {
        // The analytics source is the in-app popup screen together with the notification's key and
        // title.
        return new ActionSource(ActionSourceScreen.in_app_popup, getViewModel().getInAppNotification().getNotificationKey(), getViewModel().getInAppNotification().getTitle());
    }

    public final AnimatedStatusBinding getBinding() {
        AnimatedStatusBinding binding = binding52;
        // Before setupViews sets binding52, this path always ends in a throw.
        if (binding == null) {
            m_2.C("bi");
            throw null;
        }
        return binding;
    }

    public final InAppNotificationViewModel getViewModel() {
        return (InAppNotificationViewModel) viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        InAppNotificationViewModel notificationViewModel = this.getViewModel();
        // requireArguments throws when there are no arguments; the parcelable must be an
        // InAppNotificationResponse or the cast below fails.
        Parcelable parcelable = this.requireArguments().getParcelable("inAppNotificationArg");
        m_2.f(parcelable);
        // Stored here because onCreate runs before the view is set up, so setupViews can read it.
        notificationViewModel.inAppNotification = (InAppNotificationResponse) parcelable;
    }
}
