package com.bellador.app.view_model.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.bellador.app.MainApplication;
import com.bellador.app.R;
import com.bellador.app.ui.activities.main_content.MainTabbedActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.instabug.chat.Replies;

import kotlin.text.StringsKt;

import p1.NotificationBuilder;

import q1.ContextColors;

import session.upload.RequestSender;

import app.contest.PaymentMethodChosenListener;

import sl.AdjustManager;

import kotlin.Lazy;

import t.IndexedMap;

import app.callbacks3.IndexedFunction;

import wh.NotificationChannels;

import com.bumptech.glide.util.Executors;

import push.BitmapTarget;
import push.PushNotificationReceiver;

import xw.BuildersKt;

import xy.AppLogger;

import zq.LayoutConfig;
import zq.PushMessage;

/**
 * Turns incoming push messages into system notifications and forwards refreshed tokens.
 */
public final class BelladorFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * The receiver holding context, channel and intent-extra keys is built on first message, not
     * at service creation.
     */
    public final Lazy notificationConfig$delegate = AdjustManager.lazy(new PaymentMethodChosenListener(this, 21));

    @Override
    public final void c(PushMessage remoteMessage) {
        AppLogger.Companion.log("NotificationsX Message Service onMessageReceived");
        // Instabug messages are shown by Instabug alone and never produce an app notification.
        if (Replies.isInstabugNotification(remoteMessage.getData())) {
            Replies.showNotification(remoteMessage.getData());
            return;
        }
        // deepLink, campaignName, type and name fall back to "", but notificationId may stay null.
        String deepLink = (String) ((IndexedMap) remoteMessage.getData()).getOrDefault("deepLink", null);
        if (deepLink == null) {
            deepLink = "";
        }
        String notificationId = (String) ((IndexedMap) remoteMessage.getData()).getOrDefault("notificationId", null);
        // Notification payload values take precedence over the data payload
        LayoutConfig titleSource = remoteMessage.getNotification();
        String imageUrl = null;
        String title = titleSource != null ? titleSource.title : null;
        if (title == null) {
            title = (String) ((IndexedMap) remoteMessage.getData()).getOrDefault("notificationTitle", null);
        }
        LayoutConfig bodySource = remoteMessage.getNotification();
        String body = bodySource != null ? bodySource.body : null;
        if (body == null) {
            body = (String) ((IndexedMap) remoteMessage.getData()).getOrDefault("notificationBody", null);
        }
        LayoutConfig imageSource = remoteMessage.getNotification();
        // The notification payload's image wins; the data "imageUrl" is used only when it gives
        // none.
        if (imageSource != null) {
            String imageLink = imageSource.imageUrl;
            Uri parse = imageLink != null ? Uri.parse(imageLink) : null;
            if (parse != null) {
                imageUrl = parse.toString();
            }
            if (imageUrl == null) {
                imageUrl = (String) ((IndexedMap) remoteMessage.getData()).getOrDefault("imageUrl", null);
            }
        } else {
            imageUrl = (String) ((IndexedMap) remoteMessage.getData()).getOrDefault("imageUrl", null);
        }
        String campaignName = (String) ((IndexedMap) remoteMessage.getData()).getOrDefault("campaignName", null);
        if (campaignName == null) {
            campaignName = "";
        }
        String type = (String) ((IndexedMap) remoteMessage.getData()).getOrDefault("Type", null);
        if (type == null) {
            type = "";
        }
        String notificationName = (String) ((IndexedMap) remoteMessage.getData()).getOrDefault("notificationName", null);
        String name = notificationName != null ? notificationName : "";
        PushNotificationReceiver receiver = (PushNotificationReceiver) this.notificationConfig$delegate.getValue();
        int sdk = Build.VERSION.SDK_INT;
        Context context = receiver.context;
        // On API 33+ nothing is shown without POST_NOTIFICATIONS (0 means granted); a missing
        // title or body drops the message silently.
        if ((sdk < 33 || ContextColors.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0)
                && title != null && body != null) {
            Lazy channelId = receiver.channelId;
            // Channels exist only from API 26; re-creating an existing channel id on each message
            // is harmless.
            if (sdk >= 26) {
                NotificationChannels.prepare();
                NotificationChannel channel = NotificationChannels.create((String) channelId.getValue(), (String) receiver.channelName.getValue());
                NotificationManager manager = (NotificationManager) context.getSystemService("notification");
                if (manager != null) {
                    manager.createNotificationChannel(channel);
                }
            }
            // Clearing the task means tapping opens a fresh MainTabbedActivity carrying these
            // extras.
            Intent intent = new Intent(context, MainTabbedActivity.class);
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
            intent.setFlags(268566528);
            intent.putExtra(receiver.notificationIdKey, notificationId);
            intent.putExtra(receiver.deepLinkKey, deepLink);
            intent.putExtra(receiver.campaignNameKey, campaignName);
            intent.putExtra(receiver.titleKey, title);
            intent.putExtra(receiver.nameKey, name);
            intent.putExtra(receiver.bodyKey, body);
            intent.putExtra(receiver.typeKey, type);
            // FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, 201326592);
            NotificationBuilder builder = new NotificationBuilder(context, (String) channelId.getValue());
            builder.notification.icon = R.drawable.push_notification_logo;
            builder.contentTitle = NotificationBuilder.limitLength(title);
            builder.contentText = NotificationBuilder.limitLength(body);
            // auto-cancel, high priority, default sound
            builder.setFlag(16, true);
            builder.priority = 1;
            builder.setDefaults(1);
            builder.contentIntent = contentIntent;
            // Display step shared by both paths; invoked with null when there is no image.
            IndexedFunction showNotification = new IndexedFunction(22, receiver, builder);
            // Blank image URLs are treated like missing ones and skip the image load.
            if (imageUrl != null && !StringsKt.isBlank(imageUrl)) {
                // Load the image first, then show the notification with it
                com.bumptech.glide.m_2 request = com.bumptech.glide.c_2.f(context).d().Q(imageUrl);
                request.K(new BitmapTarget(0, showNotification), null, request, Executors.mainThreadExecutor());
            } else {
                showNotification.invoke((Object) null);
            }
        }
    }

    /**
     * Token handling runs on the IO scope so this callback returns without waiting on the work.
     */
    @Override
    public final void d(final String newToken) {
        AppLogger.Companion.log("NotificationsX Message Service onNewToken");
        BuildersKt.launch(MainApplication.ioScope, null, 0, new RequestSender(newToken, null), 3);
    }
}
