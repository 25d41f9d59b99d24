/*
 * Shows a publisher's details, fetched over the network for an id passed in the intent. onCreate
 * reads the id, inflates the data-binding layout, applies fonts and calls showLoading(false). It
 * then enqueues getPublisherDetails with a PublisherDetailsCallback that holds this activity.
 * Last, it starts observing stateLiveData through a FunctionObserver wrapping DispatchingLambda
 * tag 12. openUrl hands a link to another app.
 */
package com.bellador.app.ui.activities.book_owners;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.bellador.app.R;

import app.runtime.DispatchingLambda;

import app.base.RtlBaseActivity;

import databinding.ActivityPublisherBinding;

import app.callback.FunctionObserver;

import kotlin.jvm.internal.Intrinsics;

import app.book.navigation.FontHelper;

import app.livedata.SingleLiveEvent;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.network.ApiFactory;

import app.callback.PublisherDetailsCallback;

public final class PublisherActivity extends RtlBaseActivity {

    public static final int DEFAULT_INDEX = 0;


    public ActivityPublisherBinding binding;

    public long publisherId;

    public boolean loaded;

    public final SingleLiveEvent stateLiveData = new SingleLiveEvent();

    @Override public final boolean wrapContextEnabled() {
        return true;
    }


    /**
     * Throws UninitializedPropertyAccessException until onCreate assigns binding. The throw null
     * after it is never reached, because the helper always throws.
     */
    public final ActivityPublisherBinding getBinding() {
        ActivityPublisherBinding bi = binding;
        if (bi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bi");
            throw null;
        }
        return bi;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without the extra the id is 0, and that 0 is still sent to the API.
        publisherId = getIntent().getLongExtra("publisherIdArg", 0);


        ViewDataBinding contentView = DataBindingUtil.setContentView(
                this,
                R.layout.activity_publisher
        );
        Intrinsics.checkNotNullExpressionValue(
                contentView,
                "setContentView(this, R.layout.activity_publisher)"
        );
        binding = (ActivityPublisherBinding) contentView;
        FontHelper.applyToActivity(this);
        showLoading(false);

        ApiFactory.getDefaultApi(this)
                .getPublisherDetails(publisherId).enqueue(new PublisherDetailsCallback(this));


        // The observer is registered with this activity as its lifecycle owner, so values reach it
        // only while the activity is active.
        stateLiveData.observe(this, new FunctionObserver(
                0, new DispatchingLambda(this, 12)
        ));



    }

    public final void openUrl(final String link) {
        // Null or empty links are ignored. If starting the view intent throws, for example because
        // no app can handle the URI, a long error toast is shown instead.
        if (link != null && link.length() != 0) {
            final Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(link));
            try {
                this.startActivity(intent);
            }
            catch (Exception e) {
                Toast.makeText(this, R.string.error_unknown, Toast.LENGTH_LONG).show();
            }
        }
    }

}
