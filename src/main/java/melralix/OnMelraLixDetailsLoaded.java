/*
 * Event that carries one ProfileAchievementsStateModel. Equality and hash are delegated to that
 * model, so two events with equal models are equal.
 */
package melralix;

import kotlin.jvm.internal.Intrinsics;

public final class OnMelraLixDetailsLoaded extends MelraLixEvent {
    public final ProfileAchievementsStateModel model;

    public OnMelraLixDetailsLoaded(ProfileAchievementsStateModel profileAchievementsStateModel) {
        this.model = profileAchievementsStateModel;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An OnNewMelraLixDetailsLoaded is never equal to this type, even when it holds an equal
        // model.
        if (!(obj instanceof OnMelraLixDetailsLoaded)) {
            return false;
        }
        // areEqual accepts nulls on either side.
        if (!Intrinsics.areEqual(this.model, ((OnMelraLixDetailsLoaded) obj).model)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null model makes this throw, although equals would still accept it.
        return this.model.hashCode();
    }

    @Override
    public final String toString() {
        return "OnMelraLixDetailsLoaded(profileAchievementsStateModel=" + this.model + ')';
    }
}
