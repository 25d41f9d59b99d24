/*
 * Click handler tied to a WriterActivity and a writer details response, where kind picks which
 * link is passed to the activity's openUrl. URLs are read directly from the response, not from a
 * nested info object, after the activity and response are checked to be non-null.
 */
package app.callback;

import android.view.View;

import com.bellador.app.model.api.response.author.WriterDetailsResponse;
import com.bellador.app.ui.activities.book_owners.WriterActivity;
import kotlin.jvm.internal.Intrinsics;


public final class WriterLinkClickListener implements View.OnClickListener {

    public final int kind;

    public final WriterActivity activity;

    public final WriterDetailsResponse response;

    public WriterLinkClickListener(WriterActivity activity, WriterDetailsResponse response, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void onClick(View view) {
        // kind 0 opens the Facebook URL and 1 the Twitter URL; any other value, including
        // negatives, opens the website.
        switch (kind) {
            case 0: {
                WriterActivity this$0 = this.activity;
                int indexOfLCSLT = WriterActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                WriterDetailsResponse response = this.response;
                Intrinsics.checkNotNullParameter(response, "$response");
                // The URL is passed to openUrl exactly as the response returns it, without its own
                // null check.
                this$0.openUrl(response.getFacebookUrl());
                break;
            }
            case 1: {
                WriterActivity this$0 = this.activity;
                int indexOfLCSLT = WriterActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                WriterDetailsResponse response = this.response;
                Intrinsics.checkNotNullParameter(response, "$response");
                this$0.openUrl(response.getTwitterUrl());
                break;
            }
            default: {
                WriterActivity this$0 = this.activity;
                int indexOfLCSLT = WriterActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                WriterDetailsResponse response = this.response;
                Intrinsics.checkNotNullParameter(response, "$response");
                this$0.openUrl(response.getWebsite());
            }
        }
    }
}
