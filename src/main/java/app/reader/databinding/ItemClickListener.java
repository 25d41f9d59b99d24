/*
 * Click listener whose type code picks the action on a RateBookItem. Types 0 and 2 call
 * submitRating(view), while type 1 and every other value post Event(5) on the default EventBus.
 */
package app.reader.databinding;

import android.view.View;

import app.event.Event;
import app.reader.adapter2.RateBookItem;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

public final class ItemClickListener implements View.OnClickListener {

    public final int type;
    /**
     * Must be set before any click. In every branch a null item throws NullPointerException,
     * either through submitRating or through the getClass() call.
     */
    public RateBookItem item;

    public ItemClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.item.submitRating(view);
                break;
            case 1:
                RateBookItem rateBookItem = this.item;
                rateBookItem.getClass();
                Intrinsics.checkNotNullParameter(view, "view");
                EventBus.getDefault().post(new Event(5));
                break;
            case 2:
                this.item.submitRating(view);
                break;
            default:
                RateBookItem rateBookItem2 = this.item;
                rateBookItem2.getClass();
                Intrinsics.checkNotNullParameter(view, "view");
                EventBus.getDefault().post(new Event(5));
                break;
        }
    }
}
