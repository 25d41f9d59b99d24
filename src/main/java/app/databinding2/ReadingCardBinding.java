/*
 * Binding shared by two card layouts. bindMiniPlayer and bindContribution each look up every
 * required child of a root view in a fixed order and build a ReadingCardBinding through the
 * matching constructor. If a child is missing, they throw NullPointerException naming the first id
 * that was not found. Each constructor fills the same fields, and each field has a second name
 * pointing to the same view. In the mini-player form the card is the root; in the contribution
 * form the root is a ConstraintLayout that holds a separate card.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.MultiLayoutViewBinding;
import com.bellador.app.R;
import com.bellador.app.ui.custom_view.bellador.common.BelladorCircularProgressbar;
import com.bellador.app.ui.custom_view.bellador.common.HelveticaTextView;
import com.bumptech.glide.e_2;

public final class ReadingCardBinding implements MultiLayoutViewBinding {

    /**
     * Paired fields such as chapterNameView and contributedTitle always hold the same object in
     * both constructors.
     */
    public final CardView cardView;
    public final View root;
    public final TextView chapterNameView;
    public final TextView contributedTitle;
    public final View playPauseButton;
    public final View contributedProgress;
    public final View coverImage;
    public final View userContributionBody;
    public final TextView remainingTimeView;
    public final TextView contributedBody;
    public final View loaderBar;
    public final View userContributionProgress;
    public final View seekBackButton;
    public final View userContributionCard;

    /**
     * Mini-player layout: the card view is stored both as cardView and as root.
     */
    public ReadingCardBinding(CardView cardView, TextView chapterNameView, ImageView playPauseButton, ImageView coverImage, TextView remainingTimeView, ProgressBar loaderBar, ImageView seekBackButton) {
        this.cardView = cardView;
        this.root = this.cardView;
        this.chapterNameView = chapterNameView;
        this.contributedTitle = this.chapterNameView;
        this.playPauseButton = playPauseButton;
        this.contributedProgress = this.playPauseButton;
        this.coverImage = coverImage;
        this.userContributionBody = this.coverImage;
        this.remainingTimeView = remainingTimeView;
        this.contributedBody = this.remainingTimeView;
        this.loaderBar = loaderBar;
        this.userContributionProgress = this.loaderBar;
        this.seekBackButton = seekBackButton;
        this.userContributionCard = this.seekBackButton;
    }

    /**
     * Contribution layout: rootLayout becomes root and cardView is a child card. The progress bars
     * go into playPauseButton and loaderBar, a text view into coverImage and a second card into
     * seekBackButton, which is why those fields are typed View.
     */
    public ReadingCardBinding(ConstraintLayout rootLayout, HelveticaTextView helveticaTextView, HelveticaTextView helveticaTextView2, CardView cardView, BelladorCircularProgressbar circularProgressbar, HelveticaTextView helveticaTextView3, CardView cardView2, BelladorCircularProgressbar circularProgressbar2) {
        this.chapterNameView = helveticaTextView;
        this.contributedTitle = this.chapterNameView;
        this.remainingTimeView = helveticaTextView2;
        this.contributedBody = this.remainingTimeView;
        this.cardView = cardView;
        this.root = rootLayout;
        this.playPauseButton = circularProgressbar;
        this.contributedProgress = this.playPauseButton;
        this.coverImage = helveticaTextView3;
        this.userContributionBody = this.coverImage;
        this.seekBackButton = cardView2;
        this.userContributionCard = this.seekBackButton;
        this.loaderBar = circularProgressbar2;
        this.userContributionProgress = this.loaderBar;
    }

    /**
     * The chain of checks stops at the first null. miniClose, miniPlayerTimeBar,
     * playPauseContainer and seekForwardButton are only checked for presence and are not stored.
     */
    public static ReadingCardBinding bindMiniPlayer(View view) {

        // Holds the id of the view being looked up, reported if that view is missing.
        int chapterNameText = R.id.chapterNameText;
        // The first lookup uses the id directly, and later ones reassign chapterNameText inside
        // the condition. For example, if miniPlayPause is absent, the chain stops with
        // chapterNameText equal to R.id.miniPlayPause and the message names that resource.
        TextView chapterNameTextView = (TextView) e_2.A(R.id.chapterNameText, view);
        ImageView playPauseView;
        ImageView coverView;
        TextView remainingView;
        ProgressBar loaderView;
        ImageView seekBackView;
        if ((chapterNameTextView != null)
                && ((ImageView) e_2.A(chapterNameText = R.id.miniClose, view) != null)
                && ((playPauseView = (ImageView) e_2.A(chapterNameText = R.id.miniPlayPause, view)) != null)
                && ((coverView = (ImageView) e_2.A(chapterNameText = R.id.miniPlayerCover, view)) != null)
                && ((remainingView = (TextView) e_2.A(chapterNameText = R.id.miniPlayerRemaining, view)) != null)
                && ((ProgressBar) e_2.A(chapterNameText = R.id.miniPlayerTimeBar, view) != null)
                && ((ConstraintLayout) e_2.A(chapterNameText = R.id.playPauseContainer, view) != null)
                && ((loaderView = (ProgressBar) e_2.A(chapterNameText = R.id.playerLoader, view)) != null)
                && ((seekBackView = (ImageView) e_2.A(chapterNameText = R.id.seekBackButton, view)) != null)
                && ((ImageView) e_2.A(chapterNameText = R.id.seekForwardButton, view) != null)) {
            // The root is cast to CardView, so a root of any other type throws ClassCastException
            // even when every child is found.
            return new ReadingCardBinding((CardView) view, chapterNameTextView, playPauseView, coverView, remainingView, loaderView, seekBackView);
        }
        // getResourceName returns the full package:type/name form of the id, and throws
        // Resources.NotFoundException for an id the view's resources do not know.
        String name = view.getResources().getResourceName(chapterNameText);
        // A missing view is reported as an exception rather than by returning null.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Same pattern as bindMiniPlayer. contributedHeader, userContributionContainer and
     * userContributionHeader are only checked for presence.
     */
    public static ReadingCardBinding bindContribution(View view) {

        // Holds the id of the view being looked up, reported if that view is missing.
        int challengeBadgesText = R.id.challengeBadgesText;
        // If contributedCard is absent, challengeBadgesText ends as R.id.contributedCard and the
        // message names it.
        HelveticaTextView helveticaTextView = (HelveticaTextView) e_2.A(R.id.challengeBadgesText, view);
        HelveticaTextView contributedBody;
        CardView contributedCard;
        BelladorCircularProgressbar contributedProgressbar;
        HelveticaTextView userContributionBody;
        CardView userContributionCard;
        BelladorCircularProgressbar userContributionProgressbar;
        if ((helveticaTextView != null)
                && ((contributedBody = (HelveticaTextView) e_2.A(challengeBadgesText = R.id.contributedBody, view)) != null)
                && ((contributedCard = (CardView) e_2.A(challengeBadgesText = R.id.contributedCard, view)) != null)
                && ((HelveticaTextView) e_2.A(challengeBadgesText = R.id.contributedHeader, view) != null)
                && ((contributedProgressbar = (BelladorCircularProgressbar) e_2.A(challengeBadgesText = R.id.contributedProgressbar, view)) != null)
                && ((userContributionBody = (HelveticaTextView) e_2.A(challengeBadgesText = R.id.userContributionBody, view)) != null)
                && ((userContributionCard = (CardView) e_2.A(challengeBadgesText = R.id.userContributionCard, view)) != null)
                && ((LinearLayout) e_2.A(challengeBadgesText = R.id.userContributionContainer, view) != null)
                && ((HelveticaTextView) e_2.A(challengeBadgesText = R.id.userContributionHeader, view) != null)
                && ((userContributionProgressbar = (BelladorCircularProgressbar) e_2.A(challengeBadgesText = R.id.userContributionProgressbar, view)) != null)) {
            // The root must be a ConstraintLayout. A different root type throws ClassCastException
            // here.
            ConstraintLayout rootLayout = (ConstraintLayout) view;
            // The argument order maps challengeBadgesText to chapterNameView, contributedBody to
            // remainingTimeView, contributedCard to cardView, contributedProgressbar to
            // playPauseButton, userContributionBody to coverImage, userContributionCard to
            // seekBackButton and userContributionProgressbar to loaderBar.
            return new ReadingCardBinding(rootLayout, helveticaTextView, contributedBody, contributedCard, contributedProgressbar, userContributionBody, userContributionCard, userContributionProgressbar);
        }
        String name = view.getResources().getResourceName(challengeBadgesText);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
