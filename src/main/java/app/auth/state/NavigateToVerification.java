/*
 * Auth event carrying an email and a phone number for verification. Both must be non-null: the
 * constructor throws before assigning either field, and equality is by identity.
 */
package app.auth.state;

import kotlin.jvm.internal.Intrinsics;

/** Data class: Navigate to Verification screen. */
public final class NavigateToVerification extends AuthEvent {
    public final String email;
    public final String phoneNumber;

    public NavigateToVerification(String email, String phoneNumber) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        this.email = email;
        this.phoneNumber = phoneNumber;
    }

}
