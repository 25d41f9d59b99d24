/*
 * Shows a writer's details for an id taken from the "writerIDArg" extra. Startup follows the same
 * steps as the publisher screen: bind the layout, apply fonts, call showLoading(false), enqueue
 * getWriterDetails and observe stateLiveData. Here the network reply goes to DispatchingCallback
 * with tag 0, and the observer is FunctionObserver tag 1 over DispatchingLambda tag 13. openUrl
 * hands non-empty links to an ACTION_VIEW intent.
 */
package com.bellador.app.ui.activities.book_owners;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.bellador.app.R;

import app.runtime.DispatchingLambda;

import app.base.RtlBaseActivity;

import databinding.ActivityWriterBinding;

import app.callback.FunctionObserver;

import kotlin.jvm.internal.Intrinsics;

import app.book.navigation.FontHelper;

import app.livedata.SingleLiveEvent;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.network.ApiFactory;

import app.callback.DispatchingCallback;

public final class WriterActivity extends RtlBaseActivity {

    public static final int DEFAULT_INDEX = 0;

    public ActivityWriterBinding binding;

    public long writerId;

    public boolean loaded;

    public final SingleLiveEvent stateLiveData = new SingleLiveEvent();

    @Override public final boolean wrapContextEnabled() {
        return true;
    }



    /**
     * Guards binding: any call made before onCreate assigns it throws rather than returning null.
     */
    public final ActivityWriterBinding getBinding() {
        ActivityWriterBinding bi = binding;
        if (bi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bi");
            throw null;
        }
        return bi;
    }



    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The key spells ID in capitals, so a caller using any other spelling gets the default 0,
        // which is still requested from the API.
        writerId = getIntent().getLongExtra("writerIDArg", 0);


        final ViewDataBinding contentView = DataBindingUtil.setContentView(
                this,
                R.layout.activity_writer
        );
        // This only checks for null; the cast below assumes the layout produces an
        // ActivityWriterBinding.
        Intrinsics.checkNotNullExpressionValue(
                contentView,
                "setContentView(this, R.layout.activity_writer)"
        );
        binding = (ActivityWriterBinding) contentView;
        FontHelper.applyToActivity(this);
        showLoading(false);

        ApiFactory.getDefaultApi(this)
                .getWriterDetails(writerId).enqueue(new DispatchingCallback(this, 0));


        stateLiveData.observe(this, new FunctionObserver(
                1, new DispatchingLambda(this, 13)
        ));


    }

    public final void openUrl(final String link) {
        if (link != null && link.length() != 0) {
            final Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(link));
            try {
                // Any failure to start the activity, such as no handler for the URI, is caught and
                // reported as a long toast.
                this.startActivity(intent);
            }
            catch (Exception e) {
                Toast.makeText(this, R.string.error_unknown, Toast.LENGTH_LONG).show();
            }
        }
    }
}
