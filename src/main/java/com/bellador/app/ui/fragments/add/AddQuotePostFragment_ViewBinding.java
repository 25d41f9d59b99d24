/*
 * Connects an AddQuotePostFragment to its inflated view through ButterKnife. The constructor looks
 * up each required view in source, casts it to the field's type and stores it on the target. It
 * also wires two click handlers that forward to the fragment's follow and publish methods. The
 * binding keeps the target and both clicked views so that unbind can null the fragment's view
 * fields and detach the listeners. unbind may run only once per binding, because a second call
 * throws.
 */
package com.bellador.app.ui.fragments.add;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatToggleButton;

import butterknife.Unbinder;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.bellador.book.BookHeaderItemViewSimple;
import com.bellador.app.ui.custom_view.other.LoadingHelperView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddQuotePostFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value here is how unbind detects a
     * repeated call.
     */
    public AddQuotePostFragment target;
    /**
     * The followUnfollow view, kept so unbind can remove its click listener.
     */
    public View view2131362398;
    /**
     * The publish view, kept for the same reason even though no fragment field holds it.
     */
    public View view2131362406;

    public AddQuotePostFragment_ViewBinding(final AddQuotePostFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing from source or the
        // view has another type, so the layout must contain every one of these views. This id
        // comes from com.instabug.all.R rather than the app's own R.
        target.bookImage = Utils.castView(Utils.findRequiredView(source,
                com.instabug.all.R.id.image, "field 'bookImage'"), com.instabug.all.R.id.image, "field 'bookImage'",
                ImageView.class);
        target.title = Utils.castView(Utils.findRequiredView(source,
                com.bellador.app.R.id.title, "field 'title'"), com.bellador.app.R.id.title, "field 'title'", TextView.class);
        target.rateCount = Utils.castView(Utils.findRequiredView(source,
                R.id.ratingText, "field 'rateCount'"), R.id.ratingText, "field 'rateCount'",
                TextView.class);
        target.ratingBar = Utils.castView(Utils.findRequiredView(source,
                R.id.ratingBar, "field 'ratingBar'"), R.id.ratingBar, "field 'ratingBar'",
                AppCompatRatingBar.class);
        target.review = Utils.castView(Utils.findRequiredView(source,
                R.id.review, "field 'review'"), R.id.review, "field 'review'", EditText.class);
        // Looked up once and used twice: it is cast into the followUnfollow field and also given
        // the click handler.
        View view = Utils.findRequiredView(source,
                R.id.followUnfollow, "field 'followUnfollow' and method 'follow'");
        target.followUnfollow = Utils.castView(view, R.id.followUnfollow,
                "field 'followUnfollow'", AppCompatToggleButton.class);
        view2131362398 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls follow
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.follow();
            }
        });
        target.bookHeader = Utils.castView(Utils.findRequiredView(source,
                R.id.header, "field 'bookHeader'"), R.id.header, "field 'bookHeader'",
                BookHeaderItemViewSimple.class);
        target.authorHeader = Utils.castView(Utils.findRequiredView(source,
                R.id.authorHeader, "field 'authorHeader'"), R.id.authorHeader,
                "field 'authorHeader'", RelativeLayout.class);
        target.mLoadingView = Utils.castView(Utils.findRequiredView(source,
                R.id.loadingHelperView, "field 'mLoadingView'"), R.id.loadingHelperView,
                "field 'mLoadingView'", LoadingHelperView.class);
        // publish has no field; this view is found only to attach the handler that calls
        // target.publish().
        view = Utils.findRequiredView(source,
                R.id.publish, "method 'publish'");
        view2131362406 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.publish();
            }
        });

    }

    @Override
    public void unbind() {
        AddQuotePostFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.bookImage = null;
        target.title = null;
        target.rateCount = null;
        target.ratingBar = null;
        target.review = null;
        target.followUnfollow = null;
        target.bookHeader = null;
        target.authorHeader = null;
        target.mLoadingView = null;
        // Detaching the listeners means the views no longer hold the anonymous listener, and
        // through it the fragment, after unbinding.
        view2131362398.setOnClickListener(null);
        view2131362398 = null;
        view2131362406.setOnClickListener(null);
        view2131362406 = null;

    }
}
