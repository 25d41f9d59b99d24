/*
 * Request options that keep the GlideOptions type through chained calls: each override calls the
 * parent's version and casts the result back to GlideOptions. The downsample override goes through
 * this class's own u, and the transformation override calls the inherited A with true instead of
 * its super version. The casts throw ClassCastException if the parent ever returns an object that
 * is not a GlideOptions. GlideRequests uses applyOptions to turn any incoming options into this
 * type.
 */
package glide;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

import si.g_2;

public final class GlideOptions extends g_2 {
    /**
     * Copies the given options onto this instance and returns it cast; GlideRequests calls it on a
     * fresh instance.
     */
    public final GlideOptions applyOptions(BaseRequestOptions<?> options) {
        return (GlideOptions) super.apply(options);
    }

    @Override
    public final si.a_2 a(si.a_2 options) {
        return (GlideOptions) super.a(options);
    }

    @Override
    public final si.a_2 b() {
        return (GlideOptions) super.b();
    }

    @Override
    public final GlideOptions clone() {
        // clone and d_4 make the same parent call, so both return a copy of the same kind.
        return (GlideOptions) super.d_4();
    }

    @Override
    public final si.a_2 d_4() {
        return (GlideOptions) super.d_4();
    }

    @Override
    public final si.a_2 e(Class cls) {
        return (GlideOptions) super.e(cls);
    }

    @Override
    public final si.a_2 f(DiskCacheStrategy strategy) {
        return (GlideOptions) super.f(strategy);
    }

    /**
     * Goes through this class's u, storing the strategy as the value of DownsampleStrategy.OPTION.
     */
    @Override
    public final si.a_2 g(DownsampleStrategy strategy) {
        return (GlideOptions) u(DownsampleStrategy.OPTION, strategy);
    }

    @Override
    public final si.a_2 h(int i) {
        return (GlideOptions) super.h(i);
    }

    /**
     * Locks this instance and returns it.
     */
    @Override
    public final si.a_2 k() {
        return (GlideOptions) super.k();
    }

    @Override
    public final si.a_2 l() {
        return (GlideOptions) super.l();
    }

    @Override
    public final si.a_2 m() {
        return (GlideOptions) super.m();
    }

    @Override
    public final si.a_2 n() {
        return (GlideOptions) super.n();
    }

    @Override
    public final si.a_2 p(int i, int j) {
        return (GlideOptions) super.p(i, j);
    }

    @Override
    public final si.a_2 q(int i) {
        return (GlideOptions) super.q(i);
    }

    @Override
    public final si.a_2 u(Option option, Object value) {
        return (GlideOptions) super.u(option, value);
    }

    @Override
    public final si.a_2 v(Key key) {
        return (GlideOptions) super.v(key);
    }

    @Override
    public final si.a_2 w(boolean enabled) {
        return (GlideOptions) super.w(enabled);
    }

    @Override
    public final si.a_2 x(Transformation transformation) {
        // Calls the inherited A with true rather than super.x, then casts.
        return (GlideOptions) A(transformation, true);
    }
}
