/*
 * Holds one details page in final fields, the value GenericDetailsViewModel stores and sends out
 * in OnEventDetailsLoaded. equals, hashCode and toString each cover all eight fields, comparing
 * the strings and the button list null-safely. Two instances built from the same values therefore
 * compare equal and hash alike.
 */
package app.genericpage;

import app.session.StringUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class GenericPageDetails {
    public final String pageId;
    public final String title;
    public final String textMapOnBanner;
    public final String bannerImageUrl;
    public final String contentTextMap;
    public final ArrayList buttons;
    public final String deepLink;
    public final boolean disableSharing;

    /**
     * The parameter order puts disableSharing before deepLink, unlike the field order, so
     * positional calls must follow this signature.
     */
    public GenericPageDetails(String pageId, String title, String textMapOnBanner, String bannerImageUrl, String contentTextMap, ArrayList buttons, boolean disableSharing, String deepLink) {
        this.pageId = pageId;
        this.title = title;
        this.textMapOnBanner = textMapOnBanner;
        this.bannerImageUrl = bannerImageUrl;
        this.contentTextMap = contentTextMap;
        this.buttons = buttons;
        this.deepLink = deepLink;
        this.disableSharing = disableSharing;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof GenericPageDetails) {
            GenericPageDetails genericPageDetails = (GenericPageDetails) other;
            // Fields are compared in declaration order and the first mismatch returns false;
            // Intrinsics.areEqual treats two nulls as equal.
            if (!Intrinsics.areEqual(this.pageId, genericPageDetails.pageId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, genericPageDetails.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.textMapOnBanner, genericPageDetails.textMapOnBanner)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.bannerImageUrl, genericPageDetails.bannerImageUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.contentTextMap, genericPageDetails.contentTextMap)) {
                return false;
            }
            // The button lists are compared with ArrayList.equals, element by element in order.
            if (!Intrinsics.areEqual(this.buttons, genericPageDetails.buttons)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.deepLink, genericPageDetails.deepLink)) {
                return false;
            }
            if (this.disableSharing == genericPageDetails.disableSharing) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // i holds the deepLink hash and stays 0 when deepLink is null.
        int i = 0;
        String str = this.pageId;
        // Each field's hash, 0 for null, is added and then multiplied by 31. With every reference
        // field null the running value stays 0 and the result is just the flag: 1 when
        // disableSharing is true, 0 when false.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        str = this.title;
        hashCode = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        str = this.textMapOnBanner;
        hashCode = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        str = this.bannerImageUrl;
        hashCode = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        str = this.contentTextMap;
        hashCode = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        ArrayList arrayList = this.buttons;
        hashCode = (hashCode + (arrayList == null ? 0 : arrayList.hashCode())) * 31;
        String deepLink = this.deepLink;
        if (deepLink != null) {
            i = deepLink.hashCode();
        }
        return ((hashCode + i) * 31) + (this.disableSharing ? 1 : 0);
    }

    @Override
    public final String toString() {
        // The pageId is labelled "id" in the output.
        StringBuilder stringBuilder = new StringBuilder("GenericPageDetails(id=");
        stringBuilder.append(this.pageId);
        stringBuilder.append(", title=");
        stringBuilder.append(this.title);
        stringBuilder.append(", textMapOnBanner=");
        stringBuilder.append(this.textMapOnBanner);
        stringBuilder.append(", bannerImageUrl=");
        stringBuilder.append(this.bannerImageUrl);
        stringBuilder.append(", contentTextMap=");
        stringBuilder.append(this.contentTextMap);
        stringBuilder.append(", buttons=");
        stringBuilder.append(this.buttons);
        stringBuilder.append(", deepLink=");
        stringBuilder.append(this.deepLink);
        stringBuilder.append(", disableSharing=");
        return StringUtils.appendBoolean(stringBuilder, this.disableSharing, ")");
    }
}
