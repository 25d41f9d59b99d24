/*
 * Maps a kind number to a view model class and asks the owner's ViewModelProvider for it. The
 * owner's store therefore creates the model on the first request and returns the same instance on
 * later calls for as long as the store lives.
 */
package app.contest;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.account.devices.DevicesViewModel;
import app.cardchange.ChangeCardViewModel;
import app.contest.challenges.ContestChallengesViewModel;
import app.category.state.EditReadingGoalViewModel;
import app.factory.SocialChallengeViewModel;
import app.leaderboard.LeaderBoardViewModel;
import app.notifications.NotificationsViewModel;
import app.offer.RedeemOfferViewModel;
import app.profile.ProfileViewModel;
import app.ui.groupedevents.GroupedEventsViewModel;

import kotlin.jvm.functions.Function0;

/**
 * First-use initializer of a fragment's lazy view model, told apart by kind: the owner fragment's
 * own ViewModelProvider gives the view model of its screen.
 */
public final class ViewModelInitializer<T> implements Function0<T> {
    public final ViewModelStoreOwner owner;
    public final int kind;

    public ViewModelInitializer(ViewModelStoreOwner owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T invoke() {
        // The cast to T is unchecked, so a caller whose T does not match the kind's class gets a
        // ClassCastException where the result is used, not here.
        return (T) new ViewModelProvider(owner).get(modelClass());
    }

    private Class<? extends ViewModel> modelClass() {
        // Kinds 4, 5, 9, 11, 12, 15, 16 and 18, and any negative kind or kind above 19, have no
        // case and reach the default.
        switch (kind) {
            case 0:
                return ContestViewModel.class;
            case 1:
                return ContestChallengesViewModel.class;
            case 2:
                return SocialChallengeViewModel.class;
            case 3:
                return LeaderBoardViewModel.class;
            case 6:
                return DevicesViewModel.class;
            case 7:
                return ProfileViewModel.class;
            case 8:
                return GroupedEventsViewModel.class;
            case 10:
                return NotificationsViewModel.class;
            // Kinds 13 and 14 share one class, so with the same owner both get the same instance.
            case 13:
            case 14:
                return EditReadingGoalViewModel.class;
            case 17:
                return RedeemOfferViewModel.class;
            case 19:
                return ChangeCardViewModel.class;
            default:
                // An unlisted kind fails only when invoke first runs, not when the initializer is
                // built.
                throw new IllegalArgumentException("unknown view model kind " + kind);
        }
    }
}
