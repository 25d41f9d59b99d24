package app.callbacks3;

import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import push.PushNotificationReceiver;

/**
 * The push service's display step (kind 22): sets the loaded image, if any, as the large icon and
 * posts the notification under a new id, so that messages do not replace each other.
 */
public final class IndexedFunction implements Function1<Object, Object> {
    public final int kind;
    public final PushNotificationReceiver receiver;
    public final NotificationCompat.Builder builder;

    public IndexedFunction(int kind, PushNotificationReceiver receiver, NotificationCompat.Builder builder) {
        this.kind = kind;
        this.receiver = receiver;
        this.builder = builder;
    }

    @Override
    public Object invoke(Object image) {
        if (image instanceof Bitmap) {
            builder.setLargeIcon((Bitmap) image);
        }
        NotificationManagerCompat.from(receiver.context).notify((int) System.currentTimeMillis(), builder.build());
        return Unit.INSTANCE;
    }
}
