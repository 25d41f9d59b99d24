/*
 * Navigation directions from the create-account screen to the auth success status screen. They
 * carry a body text and a SuccessAuthRequestModel, while secondBody and buttonText are always null
 * and type is always "SIGNUP_AUTH". getArguments packs these into a Bundle under the keys the
 * destination reads. equals, hashCode and toString are based on the five argument fields.
 */
package app.registration;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.bellador.app.R;
import com.bellador.app.model.api.request.auth.SuccessAuthRequestModel;

import java.io.Serializable;

public final class SignupToAuthSuccessAction implements NavDirections {

    public final String body;

    public final String secondBody;

    public final String buttonText;

    public final SuccessAuthRequestModel successModel;

    public final String type;

    /**
     * Fixed in the constructor; equals and hashCode leave it out, since every instance has the
     * same value.
     */
    public final int actionId;


    public SignupToAuthSuccessAction(String body, SuccessAuthRequestModel successModel) {
        this.body = body;
        this.secondBody = null;
        this.buttonText = null;
        this.successModel = successModel;
        this.type = "SIGNUP_AUTH";
        this.actionId = R.id.action_createAccountFragment_to_authSuccessStatusFragment;
    }

    @Override
    public int getActionId() {
        return actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        __result.putString("body", this.body);
        __result.putString("secondBody", this.secondBody);
        __result.putString("buttonText", this.buttonText);
        // The class is fixed, so the same branch is taken on every call. Parcelable is checked
        // first, and if the model implemented neither interface, each call would throw
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(SuccessAuthRequestModel.class)) {
            // A null successModel passes through Class.cast as null and is stored as a null entry
            // under the key.
            __result.putParcelable("successAuthRequestModel", Parcelable.class.cast(this.successModel));
        } else 
        if (Serializable.class.isAssignableFrom(SuccessAuthRequestModel.class)) {
            __result.putSerializable("successAuthRequestModel", Serializable.class.cast(this.successModel));
        } else {
            throw new UnsupportedOperationException(SuccessAuthRequestModel.class.getName()+" must implement Parcelable or Serializable or must be an Enum.");
        }
        __result.putString("type", this.type);
        return __result;
    }


    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SignupToAuthSuccessAction that = (SignupToAuthSuccessAction) object;
        // Each field is compared null-safely, so two actions whose body is null in both count as
        // equal on that field.
        if (body != null ? !body.equals(that.body) : that.body != null) {
            return false;
        }
        if (secondBody != null ? !secondBody.equals(that.secondBody) : that.secondBody != null) {
            return false;
        }
        if (buttonText != null ? !buttonText.equals(that.buttonText) : that.buttonText != null) {
            return false;
        }
        if (successModel != null ? !successModel.equals(that.successModel) : that.successModel != null) {
            return false;
        }
        if (type != null ? !type.equals(that.type) : that.type != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order with the multiplier 31. A null secondBody,
        // buttonText or successModel contributes 0.
        int __result = body.hashCode();
        __result = 31 * __result + (secondBody != null ? secondBody.hashCode() : 0);
        __result = 31 * __result + (buttonText != null ? buttonText.hashCode() : 0);
        __result = 31 * __result + (successModel != null ? successModel.hashCode() : 0);
        __result = 31 * __result + type.hashCode();
        return __result;
    }


    @Override
    public String toString() {
        // The label names the navigation action, not this class.
        return "ActionCreateAccountFragmentToAuthSuccessStatusFragment(body=" + body
                + ", secondBody=" + secondBody
                + ", buttonText=" + buttonText
                + ", successAuthRequestModel=" + successModel
                + ", type=" + type
                + ")";
    }

}
