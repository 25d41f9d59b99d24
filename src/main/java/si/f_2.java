package si;

import com.bumptech.glide.load.engine.GlideException;

/**
 * Glide's RequestListener in its shrunk form: b = onLoadFailed, e = onResourceReady, with the
 * arguments no listener reads left out. com.bumptech.glide.m_2.M hands it to the real listener.
 */
public interface f_2 {
    void b(GlideException e);

    void e(Object resource);
}
