// Stand-in for the Instabug SDK's screenshot taker (com.instabug.library:instabug-core), which no registry here
// serves: draws the activity's window into a bitmap on the main thread, leaving out the views whose ids it is given
// (the SDK's own views), which are hidden while the window is drawn.
package com.instabug.library.instacapture.screenshot;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.concurrent.FutureTask;

import reactive.ReactiveSource;

public final class ScreenshotTaker {
    private ScreenshotTaker() {
    }

    public static ReactiveSource<Bitmap> getScreenshotBitmap(final Activity activity, final int[] ignoredViewsIds) {
        return new ReactiveSource<>(() -> {
            FutureTask<Bitmap> task = new FutureTask<>(() -> draw(activity, ignoredViewsIds));
            if (Looper.myLooper() == Looper.getMainLooper()) {
                task.run();
            } else {
                new Handler(Looper.getMainLooper()).post(task);
            }
            return task.get();
        });
    }

    private static Bitmap draw(Activity activity, int[] ignoredViewsIds) {
        View decorView = activity.getWindow().getDecorView();
        java.util.List<View> hidden = new java.util.ArrayList<>();
        if (ignoredViewsIds != null) {
            for (int id : ignoredViewsIds) {
                View view = decorView.findViewById(id);
                if (view != null && view.getVisibility() == View.VISIBLE) {
                    view.setVisibility(View.INVISIBLE);
                    hidden.add(view);
                }
            }
        }
        try {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decorView.getWidth()), Math.max(1, decorView.getHeight()),
                    Bitmap.Config.ARGB_8888);
            decorView.draw(new Canvas(bitmap));
            return bitmap;
        } finally {
            for (View view : hidden) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }
}
