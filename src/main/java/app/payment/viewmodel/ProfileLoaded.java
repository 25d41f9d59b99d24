/*
 * Carries the profile loaded for editing as a screen state. Equality and hashing use only that
 * field, so the state flow drops an equal repeat.
 */
package app.payment.viewmodel;

import com.bellador.app.model.api.response.setting.GetProfileForEditResponse;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileLoaded extends UiEvent {
    public GetProfileForEditResponse profile;

    @Override
    public final int hashCode() {
        // Unlike CountryLoaded, this dereferences profile, so profile must be set before the event
        // is hashed.
        return this.profile.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ProfileLoaded)) {
            return false;
        } else {
            ProfileLoaded loaded = (ProfileLoaded)other;
            if (!Intrinsics.areEqual(this.profile, loaded.profile)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final String toString() {
        return "OnProfileLoaded(profile=" + this.profile + ")";
    }
}
