/*
 * Drive-mode state carrying a non-null type and reason; the player collector shows a confirm
 * dialog and hands both to its callbacks.
 */
package app.audio_book.sync;

import kotlin.jvm.internal.Intrinsics;

public final class DriveModePromptEvent extends DriveModeState {

    public final String reason;

    public final String type;

    public DriveModePromptEvent(String type, String reason) {
        super();
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.type = type;
        this.reason = reason;
    }

}
