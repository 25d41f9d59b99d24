/*
 * Runs one of two reactions to a BelladorMessageEvent on a MainTabbedActivity, and the
 * constructor's argument order picks which one. Kind 0 hides loading and drops the database, the
 * default API client, the pending downloads and the pager adapter. It then loads a sample profile,
 * using the event's attachment when that attachment is a String, and checks network speed. Kind 1
 * sets the notification badge from an Integer attachment.
 */
package app.main.tasks;

import com.bellador.app.model.common.events.BelladorMessageEvent;
import com.bellador.app.repo.local_db.room.BelladorDB;
import com.bellador.app.ui.activities.main_content.MainTabbedActivity;

import app.network.ApiFactory;

import z7.LocalBookStore;

import download.DownloadQueueService;

import kotlin.jvm.internal.Intrinsics;

public final class MessageEventTask implements Runnable {
    public final MainTabbedActivity activity;
    public final BelladorMessageEvent event;
    public final int kind;

    /**
     * The (activity, event) order gives kind 0, the user-switch reset.
     */
    public MessageEventTask(MainTabbedActivity mainTabbedActivity, BelladorMessageEvent belladorMessageEvent) {
        this.kind = 0;
        this.activity = mainTabbedActivity;
        this.event = belladorMessageEvent;
    }

    /**
     * The (event, activity) order gives kind 1, the badge update.
     */
    public MessageEventTask(BelladorMessageEvent belladorMessageEvent, MainTabbedActivity mainTabbedActivity) {
        this.kind = 1;
        this.event = belladorMessageEvent;
        this.activity = mainTabbedActivity;
    }

    public final void run() {
        Integer num = null;
        String str = null;
        switch (this.kind) {
            case 0:
                MainTabbedActivity mainTabbedActivity = this.activity;
                BelladorMessageEvent belladorMessageEvent = this.event;
                int tabIndex = MainTabbedActivity.DEFAULT_TAB_INDEX;
                Intrinsics.checkNotNullParameter(mainTabbedActivity, "this$0");
                Intrinsics.checkNotNullParameter(belladorMessageEvent, "$event");
                mainTabbedActivity.hideLoading();
                // Drop the cached database, API client and pending downloads before switching user.
                LocalBookStore companion = BelladorDB.localBookStore;
                // The open database is closed before the reference is cleared, so it is not left
                // open with no holder.
                if (BelladorDB.instance != null) {
                    BelladorDB.instance.close();
                }
                BelladorDB.instance = null;
                ApiFactory.defaultApi = null;
                // Creates the queue if none exists only so that it can be cleared. After this the
                // static instance is never null.
                if (DownloadQueueService.instance == null) {
                    DownloadQueueService.instance = new DownloadQueueService();
                }
                DownloadQueueService queue = DownloadQueueService.instance;
                Intrinsics.checkNotNull(queue);
                queue.removeAll();
                mainTabbedActivity.pagerAdapter = null;
                SampleProfileViewModel viewModel = mainTabbedActivity.getViewModel();
                Object obj = belladorMessageEvent.attachment;
                // An attachment that is not a String is passed as null.
                SampleProfileViewModel.loadSampleProfile(mainTabbedActivity, obj instanceof String ? (String) obj : str, mainTabbedActivity);
                mainTabbedActivity.getViewModel();
                SampleProfileViewModel.checkNetworkSpeed();
                return;
            default:
                int badgeTabIndex = MainTabbedActivity.DEFAULT_TAB_INDEX;
                BelladorMessageEvent badgeEvent = this.event;
                Intrinsics.checkNotNullParameter(badgeEvent, "$event");
                MainTabbedActivity badgeActivity = this.activity;
                Intrinsics.checkNotNullParameter(badgeActivity, "this$0");
                Object badgeAttachment = badgeEvent.attachment;
                // Any attachment that is not an Integer, including null, sets the badge to 0. An
                // attachment of 5 shows 5, while the text "5" shows 0.
                if (badgeAttachment instanceof Integer) {
                    num = (Integer) badgeAttachment;
                }
                badgeActivity.updateNotificationBadge(num != null ? num.intValue() : 0);
                return;
        }
    }
}
