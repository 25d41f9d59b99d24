/*
 * Gathers the profile screen's views and its nested include bindings into one object, so screen
 * code reaches each one by field. A concrete subclass passes everything to the constructor, which
 * stores each kept argument in the final field of the same name. Those fields cannot change
 * afterwards, and profileViewModel is the one field left for callers to set.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.profile.ProfileFragment;
import com.bellador.app.ui.custom_view.headers.ProfileBarView;
import com.bellador.app.ui.custom_view.profile.ReadingAchievementsView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the profile screen's views. Every view field is final and set once in the constructor,
 * while profileViewModel starts null and is assigned later.
 */
public abstract class NewProfileFragmentBinding extends ViewDataBinding {
    /**
     * backButton, coverStats, avatarStats and headerModel hold nested include bindings, not plain
     * views.
     */
    public final SimilarBooksBinding backButton;
    /**
     * actionsContainer is the last of six LinearLayout parameters, right after settingsContainer
     * and infoContainer, and a mix-up among them still compiles.
     */
    public final LinearLayout            actionsContainer;
    public final ProfileBarView          profileBar;
    /**
     * editButton and followButton are both Button and arrive in that order.
     */
    public final Button                  editButton;
    public final LinearLayout            tabsContainer;
    public final Button                  followButton;
    public final TextView                nameText;
    public final TextView                bioText;
    /**
     * coverStats and avatarStats share the SimilarBooksBinding type with backButton; the three
     * arrive as backButton, coverStats, avatarStats.
     */
    public final SimilarBooksBinding coverStats;
    public final SimilarBooksBinding avatarStats;
    /**
     * avatarImage and profileAvatar are separate fields: avatarImage arrives right after
     * loadingAnimation, and profileAvatar right after profileBar.
     */
    public final ImageView               avatarImage;
    /**
     * itemsList is filled from the parameter named itemsList, which follows summaryContainer and
     * itemsContainer, not from the earlier recyclerView parameter.
     */
    public final RecyclerView            itemsList;
    public final LinearLayout            badgesContainer;
    public final TextView                levelText;
    public final TextView                dateText;
    /**
     * headerContainer, summaryContainer and footerContainer are the three ConstraintLayouts,
     * passed in that order, with footerContainer last in the whole list.
     */
    public final ConstraintLayout        headerContainer;
    public final LinearLayout            infoContainer;
    public final TextView                pointsText;
    public final LottieAnimationView     loadingAnimation;
    public final LinearLayout            settingsContainer;
    /**
     * refreshLayout sits between emptyText and titleText, the only non-TextView in that run of
     * parameters.
     */
    public final SwipeRefreshLayout      refreshLayout;
    public final ConstraintLayout        summaryContainer;
    public final LinearLayout itemsContainer;
    public final CircleImageView profileAvatar;
    public final CircularProgressIndicator progressIndicator;
    /**
     * genderRadio and optionRadio are both RadioButton; genderRadio comes first, and optionRadio
     * is second to last.
     */
    public final RadioButton             genderRadio;
    public final ReadingAchievementsView achievementsView;
    /**
     * followersText directly precedes followingText in the parameter list, and a swap of these two
     * adjacent TextViews is easy to miss.
     */
    public final TextView                followersText;
    public final TextView                followingText;
    public final CardView statsCard;
    public final TextView subtitleText;
    /**
     * titleText, subtitleText, countText and dateText are four TextViews passed one after another
     * near the end, in that order.
     */
    public final TextView                titleText;
    public final TextView emptyText;
    public final ViewSwitcher            viewSwitcher;
    public final TextView                ranksText;
    public final TextView                countText;
    /**
     * headerModel is the only AboutBookBinding parameter, placed between joinedText and
     * followersText.
     */
    public final AboutBookBinding headerModel;
    public final RadioButton             optionRadio;
    public final TextView                joinedText;
    public final ConstraintLayout        footerContainer;
    /**
     * Not set by the constructor; null until assigned.
     */
    public        ProfileFragment        profileViewModel;

    /**
     * Parameters come in a different order from the field declarations, and many share a type
     * (TextView, LinearLayout, ConstraintLayout, RadioButton). Two swapped arguments of the same
     * type still compile, so callers must match this parameter list exactly. Only the parameters
     * named after a field are stored; recyclerView and textView are not kept.
     */
    public NewProfileFragmentBinding(Object obj, View view, SimilarBooksBinding backButton, Button editButton, ConstraintLayout headerContainer, RecyclerView recyclerView, TextView textView, LinearLayout tabsContainer, Button followButton, TextView nameText, TextView bioText, SimilarBooksBinding coverStats, SimilarBooksBinding avatarStats, CardView statsCard, LottieAnimationView loadingAnimation, ImageView avatarImage, ConstraintLayout summaryContainer, LinearLayout itemsContainer, RecyclerView itemsList, ProfileBarView profileBar, CircleImageView profileAvatar, LinearLayout badgesContainer, CircularProgressIndicator progressIndicator, TextView levelText, RadioButton genderRadio, TextView pointsText, TextView ranksText, ReadingAchievementsView achievementsView, TextView joinedText, AboutBookBinding headerModel, TextView followersText, TextView followingText, LinearLayout settingsContainer, LinearLayout infoContainer, LinearLayout actionsContainer, TextView emptyText, SwipeRefreshLayout refreshLayout, TextView titleText, TextView subtitleText, TextView countText, TextView dateText, ViewSwitcher viewSwitcher, RadioButton optionRadio, ConstraintLayout footerContainer) {
        // The 0 tells ViewDataBinding that this binding observes no fields.
        super(obj, view, 0);
        // Assignments follow parameter order. Java requires each final field to be set exactly
        // once here, so dropping or duplicating a line fails to compile.
        this.backButton = backButton;
        this.editButton = editButton;
        this.headerContainer = headerContainer;
        this.itemsList = itemsList;
        this.tabsContainer = tabsContainer;
        this.followButton = followButton;
        this.nameText = nameText;
        this.bioText = bioText;
        this.coverStats = coverStats;
        this.avatarStats = avatarStats;
        this.statsCard = statsCard;
        this.loadingAnimation = loadingAnimation;
        this.avatarImage = avatarImage;
        this.summaryContainer = summaryContainer;
        this.itemsContainer = itemsContainer;
        this.profileBar = profileBar;
        this.profileAvatar = profileAvatar;
        this.badgesContainer = badgesContainer;
        this.progressIndicator = progressIndicator;
        this.levelText = levelText;
        this.genderRadio = genderRadio;
        this.pointsText = pointsText;
        this.ranksText = ranksText;
        this.achievementsView = achievementsView;
        this.joinedText = joinedText;
        this.headerModel = headerModel;
        this.followersText = followersText;
        this.followingText = followingText;
        this.settingsContainer = settingsContainer;
        this.infoContainer = infoContainer;
        this.actionsContainer = actionsContainer;
        this.emptyText = emptyText;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.dateText = dateText;
        this.viewSwitcher = viewSwitcher;
        this.optionRadio = optionRadio;
        this.footerContainer = footerContainer;
    }
}
