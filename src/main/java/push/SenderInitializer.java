package push;

import app.network.ApiFactory;
import app.offline.dispatch.PersistentNetworkDispatcher;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializer of PushNotificationReceiver's two senders: kind 0 gives the queue that holds
 * acknowledgements until they are sent (PersistentNetworkDispatcher), any other kind the API
 * client for the receiver's context.
 */
public final class SenderInitializer implements Function0<Object> {
    public final PushNotificationReceiver receiver;
    public final int kind;

    public SenderInitializer(PushNotificationReceiver receiver, int kind) {
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            return PersistentNetworkDispatcher.INSTANCE;
        }
        return ApiFactory.getDefaultApi(receiver.context);
    }
}
