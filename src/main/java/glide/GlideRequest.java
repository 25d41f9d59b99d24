package glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.m_2;

/**
 * What Glide's annotation processor generates as the app's typed request: the RequestBuilder that
 * GlideRequests makes; m_2 holds the shrunk members and the narrowed options the callers chain.
 */
public class GlideRequest<T> extends m_2<T> {
    public GlideRequest(Glide glide, RequestManager requestManager, Class<T> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
}
