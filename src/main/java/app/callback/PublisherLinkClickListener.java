/*
 * Click handler tied to a PublisherActivity and a publisher details response, where kind picks
 * which link of the publisher info is passed to the activity's openUrl. Each branch checks that
 * the activity and response are non-null before reading the URL.
 */
package app.callback;

import android.view.View;

import com.bellador.app.model.api.response.publisher.PublisherDetailsResponse;
import com.bellador.app.ui.activities.book_owners.PublisherActivity;
import kotlin.jvm.internal.Intrinsics;


public final class PublisherLinkClickListener implements View.OnClickListener {

    public final int kind;

    public final PublisherActivity activity;

    public final PublisherDetailsResponse response;

    public PublisherLinkClickListener(PublisherActivity activity, PublisherDetailsResponse response, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void onClick(View view) {
        // kind 0 opens the Facebook URL and 1 the Twitter URL; any other value, including
        // negatives, opens the website.
        switch (kind) {
            case 0:{
                PublisherActivity this$0 = this.activity;
                int indexOfLCSLT = PublisherActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                PublisherDetailsResponse response = this.response;
                Intrinsics.checkNotNullParameter(response, "$response");
                // Only the activity and response are checked; the URL from getPublisherInfo() goes
                // to openUrl as returned, null included.
                this$0.openUrl(response.getPublisherInfo().getFacebookUrl());
                break;
            }

            case 1:{
                PublisherActivity this$0 = this.activity;
                int indexOfLCSLT = PublisherActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                PublisherDetailsResponse response = this.response;
                Intrinsics.checkNotNullParameter(response, "$response");
                this$0.openUrl(response.getPublisherInfo().getTwitterUrl());
                break;
            }
            default: {
                PublisherActivity this$0 = this.activity;
                int indexOfLCSLT = PublisherActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                PublisherDetailsResponse response = this.response;
                Intrinsics.checkNotNullParameter(response, "$response");
                // This default branch needs no break because it is the last case of the switch.
                this$0.openUrl(response.getPublisherInfo().getWebsite());
            }
        }
    }
}
