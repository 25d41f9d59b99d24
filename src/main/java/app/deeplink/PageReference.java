/*
 * Holds a resolved page target, made of a type code, up to two ids, the source Uri and UTM extras,
 * and renders it as a debug string.
 */
package app.deeplink;

import android.net.Uri;

import app.parcel.UtmParams;

import app.session.PageTypes;

import app.analytics.EventLogger;

public final class PageReference {
    public int pageType;
    public String id;
    public String secondId;
    public Uri originalLink;
    public UtmParams pageExtra;

    @Override
    public final String toString() {
        // A pageType of 0 means no page: the name prints as null, checkPageType is skipped and
        // requiresLogin stays false; pageExtra never appears in the string.
        String pageName = this.pageType != 0 ? PageTypes.pageName(this.pageType) : null;
        String pageId = this.id;
        String secondId = this.secondId;
        Uri originalLink = this.originalLink;
        boolean requiresLogin = false;

        if (this.pageType != 0) {
            EventLogger.checkPageType(this.pageType);
            requiresLogin = PageTypes.requiresLogin(this.pageType);
        }

        return "PageName : " + pageName + " id:" + pageId + " second_id: " + secondId + " , originalLink: " + originalLink + " , requiresLogin:" + requiresLogin;
    }
}
