package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import app.factory.SocialChallengeWebFragment;
import com.bellador.app.ui.custom_view.other.AdvancedWebView;

/**
 * Binding of fragment_social_challenge_web. Its views carry binding tags (the root "layout/fragment_social_challenge_web_0", the others
 * "binding_N"), so none is looked up by id. The layout has no bound expressions: a pass only
 * clears the pending flags.
 */
public final class WebViewBinding extends WebContentBinding {
    public static final SparseIntArray sViewsWithIds = null;

    public SocialChallengeWebFragment fragment;
    public long dirtyFlags = -1L;

    public WebViewBinding(View root) {
        this(root, mapBindings(root, 4, null, sViewsWithIds));
    }

    private WebViewBinding(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[1], (TextView) bindings[2], (AdvancedWebView) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
