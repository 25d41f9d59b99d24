package glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.m_2;
import com.bumptech.glide.n_2;

import pi.f_2;
import pi.l_2;

import si.g_2;

public final class GlideRequests extends n_2 {
    /**
     * Every typed request made here is a GlideRequest, which e() relies on for its cast.
     */
    @Override
    public final m_2 b(Class cls) {
        return new GlideRequest(this.b, this, cls, this.c);
    }

    @Override
    public final m_2 d() {
        return (GlideRequest) super.d();
    }

    @Override
    public final m_2 e() {
        return (GlideRequest) b(Drawable.class);
    }

    @Override
    public final m_2 n() {
        return (GlideRequest) super.n();
    }

    @Override
    public final m_2 p(String str) {
        return (GlideRequest) super.p(str);
    }

    /**
     * Options that are not already GlideOptions are copied into a new one, so stored options are
     * always GlideOptions.
     */
    @Override
    public final void s(g_2 options) {
        if (options instanceof GlideOptions) {
            super.s(options);
        } else {
            super.s(new GlideOptions().applyOptions(options));
        }
    }

    public final GlideRequest asBitmap() {
        return (GlideRequest) super.d();
    }

    public final GlideRequest loadString(String str) {
        return (GlideRequest) super.p(str);
    }

    public GlideRequests(com.bumptech.glide.c_2 glide, f_2 lifecycle, l_2 node, Context context) {
        super(glide, lifecycle, node, context);
    }
}
