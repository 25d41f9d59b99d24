/*
 * Moves one selection handle to a new text offset and updates the controller's selection, swapping
 * the start and end roles of the two handles when the drag crosses the other end. As a Kotlin
 * suspend lambda, invoke() builds a fresh instance through create() and runs invokeSuspend once;
 * it never suspends and returns Unit.
 */
package app.selection2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;


import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.util2.AppHelpers;

public final class SelectionScrollCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SelectionController controller;
    public final SelectionHandle handle;
    /**
     * Compared only with startIndex; when they are equal nothing is changed.
     */
    public final int endIndex;
    /**
     * The offset that becomes the moved bound of the selection.
     */
    public final int startIndex;

    public SelectionScrollCoroutine(int startIndex, int endIndex, SelectionController controller, SelectionHandle handle, Continuation completion)
    {
        super(2, completion);
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.controller = controller;
        this.handle = handle;
    }

    @Override
    public final Continuation create(Object value, Continuation completion)
    {
        return new SelectionScrollCoroutine(this.startIndex, this.endIndex, this.controller, this.handle, completion);
    }

    @Override
    public final Object invoke(Object p1, Object continuation) {
        return ((SelectionScrollCoroutine) create(
                (CoroutineScope) p1,
                (Continuation) continuation
        )).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwIfFailed(obj);
        int i = this.startIndex;
        if (i != this.endIndex) {
            this.controller.clearSelection();
            if (this.handle.isStart) {
                // Start handle dragged past the end: the other handle, the one not currently
                // marked start, becomes the start and this one the end. Example: selection 10 to
                // 20, drag to 25: selStart becomes 20 and the range set is 20 to 25.
                if (i > this.handle.selEnd) {
                    SelectionHandle selectionHandle = this.controller.startHandle;
                    if (selectionHandle == null || selectionHandle.isStart) {
                        selectionHandle = this.controller.endHandle;
                    }
                    this.handle.isStart = !this.handle.isStart;
                    this.handle.invalidate();
                    if (selectionHandle != null) {
                        selectionHandle.isStart = !selectionHandle.isStart;
                        selectionHandle.invalidate();
                    }
                    this.controller.setSelectionRange(this.handle.selStart = this.handle.selEnd, this.startIndex);
                    if (selectionHandle != null) {
                        SelectionHandle.updatePopup(selectionHandle);
                    }
                } else {
                    // No crossing: only the start moves, with -1 passed as the end argument.
                    this.controller.setSelectionRange(this.startIndex, -1);
                }
            } else if (i < this.handle.selStart) {
                SelectionHandle selectionHandle2 = this.controller.startHandle;
                if (selectionHandle2 == null || !selectionHandle2.isStart) {
                    selectionHandle2 = this.controller.endHandle;
                }
                Intrinsics.checkNotNull(selectionHandle2);
                selectionHandle2.isStart = !selectionHandle2.isStart;
                selectionHandle2.invalidate();
                this.handle.isStart = !this.handle.isStart;
                this.handle.invalidate();
                this.controller.setSelectionRange(this.startIndex, this.handle.selEnd = this.handle.selStart);
                SelectionHandle.updatePopup(selectionHandle2);
            } else {
                // No crossing: the end follows the new offset and selStart stays the start.
                this.controller.setSelectionRange(this.handle.selStart, this.startIndex);
            }
            // The dragged handle's popup is refreshed on every path that changed the selection.
            SelectionHandle.updatePopup(this.handle);
        }
        return Unit.INSTANCE;
    }
}
