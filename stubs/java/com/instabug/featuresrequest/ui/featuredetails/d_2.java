// Stand-in for the feature-details screen logic of Instabug's feature-requests SDK
// (com.instabug.library:instabug-features-request), which no registry here serves, under its shrunk name. It keeps
// the last asset loaded for a comment.
package com.instabug.featuresrequest.ui.featuredetails;

import com.instabug.featuresrequest.models.a_2;
import com.instabug.library.model.AssetEntity;

public class d_2 {
    private volatile AssetEntity lastAsset;
    private volatile a_2 lastComment;

    public static void a(d_2 details, AssetEntity asset, a_2 comment) {
        details.lastAsset = asset;
        details.lastComment = comment;
    }

    public AssetEntity getLastAsset() {
        return lastAsset;
    }

    public a_2 getLastComment() {
        return lastComment;
    }
}
