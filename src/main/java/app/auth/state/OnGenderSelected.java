/*
 * Login event carrying the chosen gender string; the constructor throws on null.
 */
package app.auth.state;

import kotlin.jvm.internal.Intrinsics;

public final class OnGenderSelected extends LoginEvent {
    public final String gender;

    public OnGenderSelected(String gender) {
        Intrinsics.checkNotNullParameter(gender, "gender");
        this.gender = gender;
    }
}
