package com.bellador.app.ui.custom_view.bellador.notification;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import androidx.databinding.ViewDataBinding;

import com.bellador.app.R;


import app.databinding2.BookItemBinding2;

/**
 * Row view for a notification. binding stays null until inflation finishes and onFinishInflate
 * builds it.
 */
public final class NotificationItemView extends RelativeLayout {
    public BookItemBinding2 binding;

    public final BookItemBinding2 getBi() {
        return this.binding;
    }

    public final void setBi(BookItemBinding2 binding2) {
        this.binding = binding2;
    }

    public NotificationItemView(Context context) {
        super(context);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        BookItemBinding2 bind = (BookItemBinding2) ViewDataBinding.bind(this, R.layout.item_notification, null);
        setBi(bind);
    }

    public NotificationItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NotificationItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
