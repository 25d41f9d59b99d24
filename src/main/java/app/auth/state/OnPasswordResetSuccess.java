/*
 * Password reset event carrying a SuccessAuthRequestModel, with value semantics handed to that
 * model: equals compares the models through areEqual, hashCode returns the model's own hash, and
 * toString embeds the model's own text.
 */
package app.auth.state;

import com.bellador.app.model.api.request.auth.SuccessAuthRequestModel;

import kotlin.jvm.internal.Intrinsics;

public final class OnPasswordResetSuccess extends  PasswordResetEvent {
    public final SuccessAuthRequestModel successAuthRequestModel;

    public OnPasswordResetSuccess(SuccessAuthRequestModel successAuthRequestModel) {
        this.successAuthRequestModel = successAuthRequestModel;
    }

    @Override
    public String toString() {
        return "OnPasswordResetSuccess(successAuthRequestModel=" + this.successAuthRequestModel + ")";
    }

    @Override
    public int hashCode() {
        // Equal models give equal hashes only as long as the model's equals and hashCode agree
        // with each other.
        return this.successAuthRequestModel.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof OnPasswordResetSuccess) {
                OnPasswordResetSuccess that = (OnPasswordResetSuccess)other;
                // Two null models count as equal here.
                if (Intrinsics.areEqual(this.successAuthRequestModel, that.successAuthRequestModel)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

}
