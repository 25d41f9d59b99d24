/*
 * Navigation arguments for a success-status screen: body, second body, button text, an auth
 * request model and a type. fromBundle checks the keys in a fixed order (body, secondBody,
 * buttonText, successAuthRequestModel, type) and throws on the first one that is missing. Body and
 * type must be non-null, while secondBody, buttonText and the model may be null. Equality, hash
 * and text cover all five fields.
 */
package app.basefragment;

import android.os.Bundle;
import android.os.Parcelable;

import com.bellador.app.model.api.request.auth.SuccessAuthRequestModel;

import component.ComponentHelper;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import androidx.navigation.NavArgs;

public final class SuccessStatusFragmentArgs implements NavArgs {
    public final String body;
    public final String buttonText;
    public final String secondBody;
    public final SuccessAuthRequestModel successAuthRequestModel;
    public final String type;

    /**
     * The constructor does no null checks; hashCode relies on body and type being non-null, which
     * fromBundle enforces.
     */
    public SuccessStatusFragmentArgs(String str, String str2, String str3, SuccessAuthRequestModel successAuthRequestModel, String str4) {
        this.body = str;
        this.secondBody = str2;
        this.buttonText = str3;
        this.successAuthRequestModel = successAuthRequestModel;
        this.type = str4;
    }

    public static final SuccessStatusFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before any read, so the model can be unparceled with this app's
        // classes when it is fetched through get.
        bundle.setClassLoader(SuccessStatusFragmentArgs.class.getClassLoader());
        // A key that is present with a null value passes containsKey; only body and type go on to
        // reject null.
        if (!bundle.containsKey("body")) {
            throw new IllegalArgumentException("Required argument \"body\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("body");
        if (string == null) {
            throw new IllegalArgumentException("Argument \"body\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("secondBody")) {
            throw new IllegalArgumentException("Required argument \"secondBody\" is missing and does not have an android:defaultValue");
        }
        String string2 = bundle.getString("secondBody");
        if (!bundle.containsKey("buttonText")) {
            throw new IllegalArgumentException("Required argument \"buttonText\" is missing and does not have an android:defaultValue");
        }
        String string3 = bundle.getString("buttonText");
        if (!bundle.containsKey("successAuthRequestModel")) {
            throw new IllegalArgumentException("Required argument \"successAuthRequestModel\" is missing and does not have an android:defaultValue");
        }
        // This check depends only on the model class and not on the bundle, so it has the same
        // outcome on every call.
        if (!Parcelable.class.isAssignableFrom(SuccessAuthRequestModel.class) && !Serializable.class.isAssignableFrom(SuccessAuthRequestModel.class)) {
            throw new UnsupportedOperationException(SuccessAuthRequestModel.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // The value is cast without a type check, so a non-null value of another class under this
        // key throws ClassCastException.
        SuccessAuthRequestModel successAuthRequestModel = (SuccessAuthRequestModel) bundle.get("successAuthRequestModel");
        if (!bundle.containsKey("type")) {
            throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
        }
        String string4 = bundle.getString("type");
        if (string4 != null) {
            return new SuccessStatusFragmentArgs(string, string2, string3, successAuthRequestModel, string4);
        }
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessStatusFragmentArgs)) {
            return false;
        }
        SuccessStatusFragmentArgs successStatusFragmentArgs = (SuccessStatusFragmentArgs) obj;
        return Intrinsics.areEqual(this.body, successStatusFragmentArgs.body) && Intrinsics.areEqual(this.secondBody, successStatusFragmentArgs.secondBody) && Intrinsics.areEqual(this.buttonText, successStatusFragmentArgs.buttonText) && Intrinsics.areEqual(this.successAuthRequestModel, successStatusFragmentArgs.successAuthRequestModel) && Intrinsics.areEqual(this.type, successStatusFragmentArgs.type);
    }

    @Override
    public final int hashCode() {
        // The three nullable fields add 0 when they are null. With every field hashing to 1, the
        // steps give 31, then (31+1)*31=992, then (992+1)*31=30783, then (30783+1)*31=954304, and
        // finally 954304+1=954305.
        int hashCode = this.body.hashCode() * 31;
        String str = this.secondBody;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.buttonText;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        SuccessAuthRequestModel successAuthRequestModel = this.successAuthRequestModel;
        return this.type.hashCode() + ((hashCode3 + (successAuthRequestModel != null ? successAuthRequestModel.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        return ComponentHelper.appendAndBuild(new StringBuilder("SuccessStatusFragmentArgs(body=").append(this.body).append(", secondBody=").append(this.secondBody)
                .append(", buttonText=").append(this.buttonText).append(", successAuthRequestModel=").append(this.successAuthRequestModel).append(", type="), this.type,
                ")");
    }
}
