/*
 * Abstract binding for web content: a header image and title above an AdvancedWebView. The three
 * views are final and set once by the subclass. The SocialChallengeWebFragment model field stays
 * mutable for callers to assign.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.factory.SocialChallengeWebFragment;
import com.bellador.app.ui.custom_view.other.AdvancedWebView;
import androidx.databinding.ViewDataBinding;

public abstract class WebContentBinding extends ViewDataBinding {
    public SocialChallengeWebFragment model;
    public final ImageView    image;
    public final AdvancedWebView      webView;
    public final TextView title;

    public WebContentBinding(Object obj, View view, ImageView image, TextView title, AdvancedWebView webView) {
        super(obj, view, 0);
        this.image = image;
        this.title = title;
        this.webView = webView;
    }
}
