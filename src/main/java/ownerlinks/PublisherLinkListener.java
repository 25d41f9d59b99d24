/*
 * Click listener that holds the publisher screen, its loaded details and a link index. On each
 * click it reads the publisher info from the response and hands the chosen URL to the screen's
 * openUrl.
 */
package ownerlinks;

import android.view.View;

import com.bellador.app.model.api.response.publisher.PublisherDetailsResponse;
import com.bellador.app.ui.activities.book_owners.PublisherActivity;

/**
 * Opens one of the publisher's links in a viewer: link 0 is facebook, 1 is twitter, any other is
 * the website.
 */
public final class PublisherLinkListener implements View.OnClickListener {
    public final PublisherActivity activity;
    public final PublisherDetailsResponse response;
    public final int link;

    public PublisherLinkListener(PublisherActivity activity, PublisherDetailsResponse response, int link) {
        this.activity = activity;
        this.response = response;
        this.link = link;
    }

    @Override
    public final void onClick(View view) {
        // The info is read at click time rather than at construction, so it reflects the response
        // object as it is then.
        PublisherDetailsResponse.PublisherInfo info = response.getPublisherInfo();
        switch (link) {
            case 0:
                activity.openUrl(info.getFacebookUrl());
                break;
            case 1:
                activity.openUrl(info.getTwitterUrl());
                break;
            // Any index besides 0 and 1, negative ones included, falls through to the website.
            default:
                activity.openUrl(info.getWebsite());
                break;
        }
    }
}
