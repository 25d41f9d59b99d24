/*
 * A request manager whose builders return GlideRequest and whose stored options are always
 * GlideOptions. as(Class) builds each GlideRequest with this manager's glide and context. The
 * short-named methods forward to standard RequestManager calls and cast the result, so callers get
 * the GlideRequest type without casting.
 */
package glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.m_2;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequests extends RequestManager {
    @Override
    public final m_2 as(Class cls) {
        // The cast in each alias below holds only while request builders come from here.
        return new GlideRequest(this.glide, this, cls, this.context);
    }

    public final m_2 d() {
        return asBitmap();
    }

    public final m_2 e() {
        // Equivalent to asDrawable by way of as(Drawable.class).
        return (GlideRequest) as(Drawable.class);
    }

    public final m_2 n() {
        return (GlideRequest) downloadOnly();
    }

    public final m_2 p(String str) {
        return (GlideRequest) load(str);
    }

    @Override
    protected final void setRequestOptions(RequestOptions options) {
        // Options already of the subclass are stored as given; any other options are copied onto a
        // new GlideOptions, so later casts to GlideOptions succeed.
        if (options instanceof GlideOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new GlideOptions().applyOptions(options));
        }
    }

    public final GlideRequest asBitmap() {
        return (GlideRequest) super.asBitmap();
    }

    public final GlideRequest<Drawable> loadString(String str) {
        return (GlideRequest) load(str);
    }

    /** m() = asDrawable, v(url) = load(url), as the callers chain them. */
    public final GlideRequest<Drawable> m() {
        return (GlideRequest) asDrawable();
    }

    public final GlideRequest<Drawable> v(String str) {
        return (GlideRequest) load(str);
    }

    @Override
    public final GlideRequest<Drawable> load(String str) {
        return (GlideRequest) super.load(str);
    }

    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode node, Context context) {
        super(glide, lifecycle, node, context);
    }
}
