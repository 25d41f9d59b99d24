package app.audiobook.session;

import com.bellador.app.ui.fragments.audio_book.presentation.service.AudioBookService;
import com.google.common.collect.ImmutableList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The service's callbacks by kind: 0 gives the custom layout (rewind, forward), 1 rebuilds the
 * session for a new player, 2 releases the session and stops the service.
 */
public final class ServiceListener implements Function0 {
    public final AudioBookService service;
    public final int kind;

    public ServiceListener(AudioBookService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ImmutableList.of(service.rewindAction, service.forwardAction);
            case 1:
                service.startSession();
                return Unit.INSTANCE;
            default:
                service.releaseSession();
                service.stopSelf();
                return Unit.INSTANCE;
        }
    }
}
