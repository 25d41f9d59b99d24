package factories;

import android.content.Context;

import app.drivemode.DriveModeController;

import kotlin.jvm.functions.Function0;

/**
 * Builds, on first use, what a custom view keeps lazily; kind 2 is the drive-mode view's
 * DriveModeController.
 */
public final class CustomViewLazyInitializer implements Function0<Object> {
    public final Context context;
    public final int kind;

    public CustomViewLazyInitializer(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind != 2) {
            throw new IllegalStateException("Unknown binding kind " + kind);
        }
        return new DriveModeController(context);
    }
}
