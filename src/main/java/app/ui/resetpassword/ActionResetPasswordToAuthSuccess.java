/*
 * Navigation action from the reset-password screen to the auth success status screen, carrying a
 * message body, a request model and a fixed type tag. The navigation component reads getActionId()
 * for the route and getArguments() for the bundle the target screen receives. equals, hashCode and
 * toString cover the same five fields, so two actions with equal fields compare and hash alike.
 * The only constructor leaves secondBody and buttonText null and fixes type, so those two bundle
 * keys are always written with null values.
 */
package app.ui.resetpassword;

import android.os.Bundle;
import android.os.Parcelable;

import a0.ComponentHelper;

import androidx.navigation.NavDirections;

import com.bellador.app.R;
import com.bellador.app.model.api.request.auth.SuccessAuthRequestModel;

import java.io.Serializable;

public final class ActionResetPasswordToAuthSuccess implements NavDirections {

    public final String body;

    public final String secondBody;

    public final String buttonText;

    public final SuccessAuthRequestModel successAuthRequestModel;

    public final String type;

    /**
     * This destination action id is what getActionId() returns.
     */
    public final int actionId = R.id.action_resetPasswordFragment_to_authSuccessStatusFragment;

    /**
     * Builds the action from the body text and the request model. Callers cannot set secondBody,
     * buttonText or type.
     */
    public ActionResetPasswordToAuthSuccess(String body, SuccessAuthRequestModel successAuthRequestModel) {
        this.body = body;
        this.secondBody = null;
        this.buttonText = null;
        this.successAuthRequestModel = successAuthRequestModel;
        this.type = "RESET_PASSWORD_AUTH";
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("body", this.body);
        bundle.putString("secondBody", this.secondBody);
        bundle.putString("buttonText", this.buttonText);
        // The model is stored by whichever bundle mechanism its class supports, and the check is
        // made on the class rather than the instance, so a null model is still written under the
        // key. If the class supports neither, every call throws, whatever the field values are.
        if (Parcelable.class.isAssignableFrom(SuccessAuthRequestModel.class)) {
            bundle.putParcelable("successAuthRequestModel", (Parcelable) this.successAuthRequestModel);
        } else if (Serializable.class.isAssignableFrom(SuccessAuthRequestModel.class)) {
            bundle.putSerializable("successAuthRequestModel", (Serializable) (Object) this.successAuthRequestModel);
        } else {
            throw new UnsupportedOperationException(SuccessAuthRequestModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        bundle.putString("type", this.type);
        return bundle;
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionResetPasswordToAuthSuccess)) {
            return false;
        }
        ActionResetPasswordToAuthSuccess actionResetPasswordToAuthSuccess = (ActionResetPasswordToAuthSuccess) obj;
        String body = this.body;
        // Each field is compared null-safely: two nulls match, a null and a non-null differ, and
        // otherwise the field's own equals decides.
        if (body == null ? actionResetPasswordToAuthSuccess.body != null : !body.equals(actionResetPasswordToAuthSuccess.body)) {
            return false;
        }
        String secondBody = this.secondBody;
        if (secondBody == null ? actionResetPasswordToAuthSuccess.secondBody != null : !secondBody.equals(actionResetPasswordToAuthSuccess.secondBody)) {
            return false;
        }
        String buttonText = this.buttonText;
        if (buttonText == null ? actionResetPasswordToAuthSuccess.buttonText != null : !buttonText.equals(actionResetPasswordToAuthSuccess.buttonText)) {
            return false;
        }
        SuccessAuthRequestModel successAuthRequestModel = this.successAuthRequestModel;
        if (successAuthRequestModel == null ? actionResetPasswordToAuthSuccess.successAuthRequestModel != null : !successAuthRequestModel.equals(actionResetPasswordToAuthSuccess.successAuthRequestModel)) {
            return false;
        }
        String type = this.type;
        String otherType = actionResetPasswordToAuthSuccess.type;
        if (type != null) {
            return type.equals(otherType);
        }
        if (otherType == null) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses a 31-multiplier chain over the fields in declaration order, with a null secondBody,
        // buttonText or model adding 0. For example, with both middle strings null the result is
        // (bodyHash·31³ + modelHash)·31 + typeHash, wrapping on int overflow.
        int hashCode = this.body.hashCode() * 31;
        String secondBody = this.secondBody;
        int hashCode1 = (hashCode + (secondBody == null ? 0 : secondBody.hashCode())) * 31;
        String buttonText = this.buttonText;
        int hashCode2 = (hashCode1 + (buttonText == null ? 0 : buttonText.hashCode())) * 31;
        SuccessAuthRequestModel successAuthRequestModel = this.successAuthRequestModel;
        int hashCode3 = (hashCode2 + (successAuthRequestModel != null ? successAuthRequestModel.hashCode() : 0)) * 31;
        return this.type.hashCode() + hashCode3;
    }

    @Override
    public final String toString() {
        // The text starts with a label that differs from this class's name, so searches in logs
        // should use that label.
        StringBuilder stringBuilder = new StringBuilder("ActionResetPasswordFragmentToAuthSuccessStatusFragment(body=");
        stringBuilder.append(this.body);
        stringBuilder.append(", secondBody=");
        stringBuilder.append(this.secondBody);
        stringBuilder.append(", buttonText=");
        stringBuilder.append(this.buttonText);
        stringBuilder.append(", successAuthRequestModel=");
        stringBuilder.append(this.successAuthRequestModel);
        stringBuilder.append(", type=");
        return ComponentHelper.finishString(stringBuilder, this.type, ")");
    }
}
