/*
 * Click listener bound to the writer screen, its loaded details and a link index. Each click picks
 * a URL from the response by that index and passes it to the screen's openUrl.
 */
package ownerlinks;

import android.view.View;

import com.bellador.app.model.api.response.author.WriterDetailsResponse;
import com.bellador.app.ui.activities.book_owners.WriterActivity;

/**
 * Opens one of the writer's links in a viewer: link 0 is facebook, 1 is twitter, any other is the
 * website.
 */
public final class WriterLinkListener implements View.OnClickListener {
    public final WriterActivity activity;
    public final WriterDetailsResponse response;
    public final int link;

    public WriterLinkListener(WriterActivity activity, WriterDetailsResponse response, int link) {
        this.activity = activity;
        this.response = response;
        this.link = link;
    }

    @Override
    public final void onClick(View view) {
        // Unlike the publisher listener, the URLs are read straight from the response, with no
        // nested info object.
        switch (link) {
            case 0:
                activity.openUrl(response.getFacebookUrl());
                break;
            case 1:
                activity.openUrl(response.getTwitterUrl());
                break;
            // Any index other than 0 or 1 opens the website.
            default:
                activity.openUrl(response.getWebsite());
                break;
        }
    }
}
