package collections;

import app.core.CommonUtils;

/** A multimap builder over the keys map that CommonUtils.createMap gives (values expected per key: 2). */
public final class MultimapBuilder {
    public final CommonUtils keys;

    public MultimapBuilder(CommonUtils keys) {
        this.keys = keys;
    }
}
