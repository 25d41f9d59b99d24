package si;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide's BaseRequestOptions members under their shrunk names (the shrunk names follow the
 * alphabetical order of the real ones), handed on to the real RequestOptions. g_2 is
 * RequestOptions itself; the app's GlideOptions extends it.
 */
public abstract class a_2 extends RequestOptions {
    public a_2 a(a_2 options) { return (a_2) apply(options); }
    public a_2 b() { return (a_2) autoClone(); }
    public a_2 d_4() { return (a_2) super.clone(); }
    public a_2 e(Class cls) { return (a_2) decode(cls); }
    public a_2 f(DiskCacheStrategy strategy) { return (a_2) diskCacheStrategy(strategy); }
    public a_2 g(DownsampleStrategy strategy) { return (a_2) downsample(strategy); }
    public a_2 h(int resourceId) { return (a_2) error(resourceId); }
    public a_2 k() { return (a_2) lock(); }
    public a_2 l() { return (a_2) optionalCenterCrop(); }
    public a_2 m() { return (a_2) optionalCenterInside(); }
    public a_2 n() { return (a_2) optionalFitCenter(); }
    public a_2 p(int width, int height) { return (a_2) override(width, height); }
    public a_2 q(int resourceId) { return (a_2) placeholder(resourceId); }
    public a_2 u(Option option, Object value) { return (a_2) set(option, value); }
    public a_2 v(Key key) { return (a_2) signature(key); }
    public a_2 w(boolean skip) { return (a_2) skipMemoryCache(skip); }
    public a_2 x(Transformation transformation) { return (a_2) transform(transformation); }
    /** transform(transformation, isRequired): the public transform is the required form, optionalTransform the other. */
    public a_2 A(Transformation transformation, boolean isRequired) { return (a_2) (isRequired ? transform(transformation) : optionalTransform(transformation)); }
}
