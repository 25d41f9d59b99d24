/*
 * Pairs one non-null event kind, fixed at construction, with two public untyped attachment fields
 * that can be set afterwards.
 */
package com.bellador.app.model.common.events;

import kotlin.jvm.internal.Intrinsics;

public final class BelladorMessageEvent {
    public Object attachment;
    public Object attachment2;
    private final BelladorGlobalEvents event;

    public BelladorMessageEvent(BelladorGlobalEvents event) {
        Intrinsics.checkNotNullParameter(event, "event");
        this.event = event;
    }

    public final BelladorGlobalEvents getEvent() {
        return this.event;
    }
}
