/*
 * Forwards a tap on an achievement card to the owning MelraLixAdapter's onItemClick callback,
 * passing the adapter's mode and the item captured when the row was bound. Both kinds run the same
 * steps; kind only records which card type created the listener.
 */
package app.ui.adapter;

import android.view.View;

import com.bellador.app.model.api.response.profile.states.details.MelraLixItem;
import kotlin.jvm.internal.Intrinsics;


public final class ItemClickListener implements View.OnClickListener {
    // 0 for reading achievement cards, 1 for book achievement cards
    public final int kind;
    public final MelraLixAdapter adapter;
    public final MelraLixItem item;

    public ItemClickListener(MelraLixAdapter melraLixAdapter, MelraLixItem melraLixItem, int kind) {
        this.kind = kind;
        this.adapter = melraLixAdapter;
        this.item = melraLixItem;
    }

    @Override
    public final void onClick(View view) {
        MelraLixItem item = this.item;
        MelraLixAdapter adapter = this.adapter;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$melraLixItem");
                // The callback is read at click time, not at construction, so one assigned after
                // binding still receives taps. When it is null, the tap is ignored.
                kotlin.jvm.functions.Function2 callback = adapter.onItemClick;
                if (callback != null) {
                    callback.invoke(adapter.mode, item);
                    return;
                }
                return;
            default:
                int bookType = BookAchievementViewHolder.BOOK_TYPE;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$melraLixItem");
                kotlin.jvm.functions.Function2 callback2 = adapter.onItemClick;
                if (callback2 != null) {
                    callback2.invoke(adapter.mode, item);
                    return;
                }
                return;
        }
    }
}
