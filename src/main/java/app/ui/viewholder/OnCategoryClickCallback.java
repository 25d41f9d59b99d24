package app.ui.viewholder;

/**
 * The screen that receives taps on the all-categories cards (SeeAllMainContentFragment); the card
 * holders keep it as their click target.
 */
public interface OnCategoryClickCallback {
    /** The card of the category was tapped. */
    void onCategoryClick(com.bellador.app.model.api.response.content.TopLevelCategory category);
}
