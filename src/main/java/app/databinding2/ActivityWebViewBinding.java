/*
 * Holds direct references to the views of a screen built around an AdvancedWebView under a
 * HeaderView, with a ProgressBar, four ImageViews and the root ConstraintLayout. A subclass passes
 * each view to the constructor, which stores it in a final field. Only webViewActivity can change
 * after construction.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bellador.app.ui.activities.cusom_webview.WebViewActivity;
import com.bellador.app.ui.custom_view.headers.HeaderView;
import com.bellador.app.ui.custom_view.other.AdvancedWebView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityWebViewBinding extends ViewDataBinding {

	public final ImageView firstImage;
	public final ImageView secondImage;
	public final ConstraintLayout rootLayout;
	public final ImageView thirdImage;
	public final HeaderView header;
	public final ProgressBar progressBar;
	public final ImageView fourthImage;
	public final AdvancedWebView webView;

	/**
	 * The constructor does not set this field, so it stays null until a caller assigns it.
	 */
	public WebViewActivity webViewActivity;

	public ActivityWebViewBinding(Object _bindingComponent, View _root, ImageView firstImage, ImageView secondImage, ConstraintLayout rootLayout, ImageView thirdImage, HeaderView header, ProgressBar progressBar, ImageView fourthImage, AdvancedWebView webView) {
		// The 0 tells ViewDataBinding that this binding observes no local fields.
		super(_bindingComponent, _root, 0);
		this.firstImage = firstImage;
		this.secondImage = secondImage;
		this.rootLayout = rootLayout;
		this.thirdImage = thirdImage;
		this.header = header;
		this.progressBar = progressBar;
		this.fourthImage = fourthImage;
		this.webView = webView;
	}
}
