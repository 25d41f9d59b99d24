/*
 * Given to the image request in PaymentReminderFragment.setupViews; both callbacks, b on a
 * GlideException and e on a loaded resource, hide animationView, which setupViews shows just
 * before starting the request.
 */
package app.renlatix;

import android.view.View;
import com.bumptech.glide.load.engine.GlideException;

public final class ImageLoadListener implements si.f_2 {
    public final PaymentReminderFragment fragment;

    public ImageLoadListener(PaymentReminderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void b(GlideException e) {
        this.fragment.getBinding().animationView.setVisibility(View.GONE);
    }

    @Override
    public final void e(Object resource) {
        this.fragment.getBinding().animationView.setVisibility(View.GONE);
    }
}
