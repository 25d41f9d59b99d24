/*
 * Suspend lambda that adds one floating button to a FabHost. It builds a detached button through
 * FabHost.createFab from its seven captured style values and click function. When the host's
 * button list is still empty, it copies the new button's configuration onto the main button and
 * resets index to 0. It then reschedules the host's hide task for four seconds, passes the main
 * button to a helper, and appends the new button to the list. It has no suspension point, so each
 * run completes in a single invokeSuspend call.
 */
package app.fab;

import androidx.activity.l_2;

import com.bellador.app.ui.custom_view.fab.BelladorDraggableFloatingActionButton;
import com.bumptech.glide.g_2;

import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ShowFabCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FabHost host;
    public final boolean shouldShowGreenNotification;
    public final boolean shouldShowButtonTextColor;
    public final String title;
    public final String textColor;
    public final String backgroundColor;
    public final boolean shouldShowButtonTextBackground;
    public final String backgroundImageURL;
    public final kotlin.jvm.functions.Function0 clickListener;

    public ShowFabCoroutine(
            FabHost fabHost,
            boolean shouldShowGreenNotification,
            boolean shouldShowButtonTextColor,
            String title,
            String textColor,
            String backgroundColor,
            boolean shouldShowButtonTextBackground,
            String backgroundImageURL,
            kotlin.jvm.functions.Function0 clickListener,
            Continuation continuation) {
        // Arity 2 matches the (scope, continuation) shape of Function2.
        super(2, continuation);
        this.host = fabHost;
        this.shouldShowGreenNotification = shouldShowGreenNotification;
        this.shouldShowButtonTextColor = shouldShowButtonTextColor;
        this.title = title;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.shouldShowButtonTextBackground = shouldShowButtonTextBackground;
        this.backgroundImageURL = backgroundImageURL;
        this.clickListener = clickListener;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FabHost fabHost = this.host;
        boolean shouldShowGreenNotification = this.shouldShowGreenNotification;
        boolean shouldShowButtonTextColor = this.shouldShowButtonTextColor;
        String title = this.title;
        String textColor = this.textColor;
        String backgroundColor = this.backgroundColor;
        boolean shouldShowButtonTextBackground = this.shouldShowButtonTextBackground;
        String backgroundImageURL = this.backgroundImageURL;
        return new ShowFabCoroutine(
                fabHost,
                shouldShowGreenNotification,
                shouldShowButtonTextColor,
                title,
                textColor,
                backgroundColor,
                shouldShowButtonTextBackground,
                backgroundImageURL,
                this.clickListener,
                continuation);
    }

    @Override
    public final Object invoke(
            Object obj,
            Object obj2) {
        // Builds a fresh instance through create and runs it at once, with Unit as the initial
        // result.
        return ((ShowFabCoroutine) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons =
                CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any button is built.
        kotlin.ResultKt.throwOnFailure(result);
        boolean shouldShowGreenNotification = this.shouldShowGreenNotification;
        boolean shouldShowButtonTextColor = this.shouldShowButtonTextColor;
        String title = this.title;
        String textColor = this.textColor;
        String backgroundColor = this.backgroundColor;
        boolean shouldShowButtonTextBackground = this.shouldShowButtonTextBackground;
        String backgroundImageURL = this.backgroundImageURL;
        kotlin.jvm.functions.Function0 clickListener = this.clickListener;
        FabHost fabHost =
                this.host;
        // Mask 128 forces attachment off, so the false argument is overridden either way and the
        // new button is not added to the container here.
        BelladorDraggableFloatingActionButton createFab =
                FabHost.createFab(
                        fabHost,
                        shouldShowGreenNotification,
                        shouldShowButtonTextColor,
                        title,
                        textColor,
                        backgroundColor,
                        shouldShowButtonTextBackground,
                        backgroundImageURL,
                        false,
                        clickListener,
                        128);
        FabHost fabHost2 = this.host;
        // The emptiness check runs before the add below, so only the first button added to an
        // empty list restyles the main button. With two buttons already queued, the main button
        // keeps its current look.
        if (((List) fabHost2.buttons).isEmpty()) {
            fabHost2.index = 0;
            FabConfiguration fabConfiguration = createFab.getFabConfiguration();
            // getFabConfiguration may return null. In that case the main button keeps its current
            // configuration.
            if (fabConfiguration != null) {
                fabHost2.getFab().bindConfiguration(fabConfiguration);
            }
        }
        // restart the delayed hide task
        this.host.handler.removeCallbacks((l_2) this.host.hideTask);
        // Removing before posting leaves only one pending hide, 4000 ms after the latest button,
        // instead of one hide per button.
        this.host.handler.postDelayed((l_2) this.host.hideTask, 4000L);
        BelladorDraggableFloatingActionButton fab = this.host.getFab();
        g_2.N0(fab);
        ((List) this.host.buttons).add(createFab);
        // The new button is returned as the coroutine's result, after it has already been added to
        // the host's list.
        return createFab;
    }
}
