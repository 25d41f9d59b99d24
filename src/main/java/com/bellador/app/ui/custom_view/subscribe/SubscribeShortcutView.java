/*
 * Shows a banner about the user's subscription that updates itself from app-wide events. Every
 * constructor inflates the banner layout and leaves it hidden and not clickable. While attached to
 * a window, the view is registered on the default EventBus. A matching event passes the user's
 * subscription status to setData, which picks the text, the background color and the click
 * behavior.
 */
package com.bellador.app.ui.custom_view.subscribe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellador.app.R;
import com.bellador.app.model.api.response.profile.ProfileResponse;
import com.bellador.app.model.api.response.profile.SubscriptionStatus;
import com.bellador.app.model.common.AppUser;
import com.bellador.app.model.common.events.BelladorMessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;
import unnamed.SubscribeShortcutClickListener;

public class SubscribeShortcutView extends LinearLayout {
    public SubscribeShortcutView(Context context) {
        super(context);
        initView(context);
    }

    public void initView(Context context) {
        LinearLayout.inflate(context, R.layout.subscribe_shortcut, this);
        this.setVisibility(INVISIBLE);
        this.setClickable(false);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering here and unregistering on detach means events reach the view only while it
        // is attached. Registering the same object twice without detaching makes EventBus throw.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BelladorMessageEvent event) {
        // Only events whose kind has ordinal 8 are handled, and for those the attachment must be
        // an AppUser. The MAIN thread mode delivers them on the UI thread, so the view can be
        // changed directly.
        if (event.getEvent().ordinal() == 8) {
            setData(((AppUser) event.attachment).subscriptionStatus);
        }

    }

    public void setData(int subscriptionStatus) {
        boolean isSubscribed = AppUser.isSubscribed(subscriptionStatus);
        boolean isNotSubscribed = subscriptionStatus == SubscriptionStatus.NotSubscribed;
        TextView subscribeTextView = findViewById(R.id.subscribeText);
        // Subscribed users get a green banner that is not clickable. Every other status gets a
        // purple, clickable banner with a new click listener, and its text depends on whether the
        // status is exactly NotSubscribed.
        if (isSubscribed)  {
            subscribeTextView.setText(
                    "أنت الآن مشترك في \"مكتبة المثال\"... استمتع بقراءة ما يحلو لك!");
            this.setVisibility(VISIBLE);
            this.setClickable(false);
            this.setBackground(getContext().getResources().getDrawable(R.color.green_react));
        }
        else {
            this.setClickable(true);
            if (isNotSubscribed) {
                subscribeTextView.setText(
                        "اضغط لتبدأ بتجربة \"مكتبة المثال\" لتقرأ كافة الكتب الإلكترونيّة!");
            }
            else {
               subscribeTextView.setText(
                        "اضغط هنا لتفعيل اشتراكك الشهري في \"مكتبة المثال\"!");
            }
            this.setVisibility(VISIBLE);
            this.setBackground(getContext().getResources().getDrawable(R.color.purble));
            this.setOnClickListener(new SubscribeShortcutClickListener(this));
        }
    }

    public SubscribeShortcutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SubscribeShortcutView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

}
