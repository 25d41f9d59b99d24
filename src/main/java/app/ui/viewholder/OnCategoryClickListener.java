/*
 * Callback that receives the clicked top-level category and the action source.
 */
package app.ui.viewholder;

import app.parcel.ActionSource;

import com.bellador.app.model.api.response.content.TopLevelCategory;

public interface OnCategoryClickListener {
    void onCategoryClick(TopLevelCategory topLevelCategory, ActionSource actionSource);
}
