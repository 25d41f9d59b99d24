/*
 * Receives push messages and posts them as local notifications, and forwards new push tokens. For
 * a message, c hands Instabug payloads to Replies; otherwise it reads each field from the
 * notification payload, falling back to the data map, then builds a high-priority notification
 * whose tap opens MainTabbedActivity with those fields as extras. The lazily held
 * PushNotificationReceiver supplies the context, channel id and name, and every extra key. When an
 * image URL is present the notification is finished only after Glide delivers the bitmap;
 * otherwise it is finished at once. d launches a coroutine on MainApplication.ioScope that sends
 * the token.
 */
package com.bellador.app.view_model.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.bellador.app.MainApplication;
import com.bellador.app.R;
import com.bellador.app.ui.activities.main_content.MainTabbedActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.instabug.chat.Replies;

import kotlin.text.StringsKt;

import androidx.core.app.NotificationCompat;

import androidx.core.content.ContextCompat;

import session.upload.RequestSender;

import app.contest.PaymentMethodChosenListener;

import sl.AdjustManager;

import kotlin.Lazy;

import androidx.collection.ArrayMap;

import app.callbacks3.IndexedFunction;

import com.bumptech.glide.Glide;
import glide.GlideRequests;
import com.bumptech.glide.util.Executors;

import push.BitmapTarget;
import push.PushNotificationReceiver;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import xy.AppLogger;

import zq.LayoutConfig;
import zq.PushMessage;

public final class BelladorFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Resolved in c, where its value is cast to PushNotificationReceiver and read for context,
     * channel and extra keys.
     */
    public final Lazy notificationConfig$delegate = AdjustManager.lazy(new PaymentMethodChosenListener(this, 21));

    @Override
    public final void c(PushMessage remoteMessage) {
        AppLogger.logger.log("NotificationsX Message Service onMessageReceived");
        // Instabug messages return here, so they never reach the local notification below.
        if (Replies.isInstabugNotification(remoteMessage.getData())) {
            Replies.showNotification(remoteMessage.getData());
            return;
        }
        String deepLink = (String) ((ArrayMap) remoteMessage.getData()).getOrDefault("deepLink", null);
        // An empty default keeps deepLink non-null, which the request code fallback needs for
        // hashCode().
        if (deepLink == null) {
            deepLink = "";
        }
        // May stay null; then the request code comes from deepLink instead.
        String notificationId = (String) ((ArrayMap) remoteMessage.getData()).getOrDefault("notificationId", null);
        // Notification payload values take precedence over the data payload
        LayoutConfig titleSource = remoteMessage.getNotification();
        String imageUrl = null;
        String title = titleSource != null ? titleSource.title : null;
        if (title == null) {
            title = (String) ((ArrayMap) remoteMessage.getData()).getOrDefault("notificationTitle", null);
        }
        LayoutConfig bodySource = remoteMessage.getNotification();
        String body = bodySource != null ? bodySource.body : null;
        if (body == null) {
            body = (String) ((ArrayMap) remoteMessage.getData()).getOrDefault("notificationBody", null);
        }
        LayoutConfig imageSource = remoteMessage.getNotification();
        // A notification payload without an image link still falls back to the data "imageUrl",
        // just as when there is no notification payload.
        if (imageSource != null) {
            String imageLink = imageSource.imageUrl;
            Uri parse = imageLink != null ? Uri.parse(imageLink) : null;
            if (parse != null) {
                imageUrl = parse.toString();
            }
            if (imageUrl == null) {
                imageUrl = (String) ((ArrayMap) remoteMessage.getData()).getOrDefault("imageUrl", null);
            }
        } else {
            imageUrl = (String) ((ArrayMap) remoteMessage.getData()).getOrDefault("imageUrl", null);
        }
        String campaignName = (String) ((ArrayMap) remoteMessage.getData()).getOrDefault("campaignName", null);
        if (campaignName == null) {
            campaignName = "";
        }
        // The data key is "Type" with a capital T, unlike the other keys.
        String type = (String) ((ArrayMap) remoteMessage.getData()).getOrDefault("Type", null);
        if (type == null) {
            type = "";
        }
        String notificationName = (String) ((ArrayMap) remoteMessage.getData()).getOrDefault("notificationName", null);
        String name = notificationName != null ? notificationName : "";
        PushNotificationReceiver receiver = (PushNotificationReceiver) this.notificationConfig$delegate.getValue();
        int sdk = Build.VERSION.SDK_INT;
        Context context = receiver.context;
        // On Android 13 and later nothing is shown without POST_NOTIFICATIONS; on any version a
        // message lacking a title or body in both payloads is dropped without a log.
        if ((sdk < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED)
                && title != null && body != null) {
            Lazy channelId = receiver.channelId;
            // Channels exist only from Android 8; the channel is created on every message, and
            // creating one with an existing id is accepted by the platform.
            if (sdk >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel((String) channelId.getValue(), (String) receiver.channelName.getValue(), NotificationManager.IMPORTANCE_HIGH);
                NotificationManager manager = (NotificationManager) context.getSystemService("notification");
                if (manager != null) {
                    manager.createNotificationChannel(channel);
                }
            }
            // Tapping opens MainTabbedActivity, brought to the front if it runs, carrying these
            // extras.
            Intent intent = new Intent(context, MainTabbedActivity.class);
            // REORDER_TO_FRONT brings an existing MainTabbedActivity forward instead of stacking a
            // copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra(receiver.notificationIdKey, notificationId);
            intent.putExtra(receiver.deepLinkKey, deepLink);
            intent.putExtra(receiver.campaignNameKey, campaignName);
            intent.putExtra(receiver.notificationTitleKey, title);
            intent.putExtra(receiver.notificationNameKey, name);
            intent.putExtra(receiver.notificationBodyKey, body);
            intent.putExtra(receiver.typeKey, type);
            // FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT; each push its own request code (its id, else its link), so a newer
            // push does not overwrite the extras of one still shown.
            int requestCode = notificationId != null ? notificationId.hashCode() : deepLink.hashCode();
            PendingIntent contentIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, (String) channelId.getValue());
            builder.setSmallIcon(R.drawable.push_notification_logo);
            builder.setContentTitle(title);
            builder.setContentText(body);
            // auto-cancel, high priority, default sound
            builder.setAutoCancel(true);
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            builder.setDefaults(NotificationCompat.DEFAULT_SOUND);
            builder.setContentIntent(contentIntent);
            // Finishing step for the built notification; run directly with null or handed to
            // BitmapTarget once the image loads.
            IndexedFunction showNotification = new IndexedFunction(22, receiver, builder);
            // A blank URL counts as no image.
            if (imageUrl != null && !StringsKt.isBlank(imageUrl)) {
                // Load the image first, then show the notification with it
                com.bumptech.glide.m_2 request = ((GlideRequests) Glide.with(context)).d().Q(imageUrl);
                // The bitmap result is delivered through the main thread executor.
                request.K(new BitmapTarget(0, showNotification), null, request, Executors.mainThreadExecutor());
            } else {
                showNotification.invoke((Object) null);
            }
        }
    }

    @Override
    public final void d(final String newToken) {
        AppLogger.logger.log("NotificationsX Message Service onNewToken");
        // Returns at once; the token is sent later by RequestSender on the IO scope.
        BuildersKt.launch(MainApplication.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RequestSender(newToken));
    }
}
