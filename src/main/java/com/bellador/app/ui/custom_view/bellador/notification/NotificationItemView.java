/*
 * Wraps a notification row: once the layout's children are inflated, the view attaches an
 * ItemNotificationBinding to itself and keeps it in a public field exposed through getBi and
 * setBi. The field is null from construction until onFinishInflate runs, so callers must read it
 * only after inflation.
 */
package com.bellador.app.ui.custom_view.bellador.notification;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import androidx.databinding.ViewDataBinding;

import com.bellador.app.R;


import app.databinding2.ItemNotificationBinding;

public final class NotificationItemView extends RelativeLayout {
    public ItemNotificationBinding binding;

    public final ItemNotificationBinding getBi() {
        return this.binding;
    }

    public final void setBi(ItemNotificationBinding binding2) {
        this.binding = binding2;
    }

    public NotificationItemView(Context context) {
        super(context);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Binds the children already inflated under this view instead of inflating new ones, so it
        // has to come after super.onFinishInflate.
        ItemNotificationBinding bind = (ItemNotificationBinding) ViewDataBinding.bind(this, R.layout.item_notification, null);
        setBi(bind);
    }

    public NotificationItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NotificationItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
