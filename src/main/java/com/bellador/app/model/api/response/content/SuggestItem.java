/*
 * One search suggestion, with its "title" key read into the package-visible Title field.
 */
package com.bellador.app.model.api.response.content;

import com.google.gson.annotations.SerializedName;

class SuggestItem {
    @SerializedName("title")
    String Title;

    public SuggestItem() {
    }
}
