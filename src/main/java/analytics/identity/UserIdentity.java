/*
 * Holds a snapshot of a user's profile fields that Gson writes under user_-prefixed keys. The
 * class has no accessors, equals or hashCode, so its data is read only through Gson's field
 * reflection.
 */
package analytics.identity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class UserIdentity {
    @Expose
    @SerializedName("user_creation_date")
    private String userCreationDate;

    @Expose
    @SerializedName("user_device_id")
    private String userDeviceId;

    @Expose
    @SerializedName("user_email")
    private String userEmail;

    @Expose
    @SerializedName("user_id")
    private String userId;

    @Expose
    @SerializedName("user_name")
    private String userName;

    @Expose
    @SerializedName("user_profile")
    private String userProfile;

    /**
     * Only deviceId is checked and must be non-null; every other field may be null. The device id
     * comes fourth among the parameters but is stored in userDeviceId.
     */
    public UserIdentity(String userId, String userName, String userProfile, String deviceId, String userEmail, String userCreationDate) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        this.userId = userId;
        this.userName = userName;
        this.userProfile = userProfile;
        this.userDeviceId = deviceId;
        this.userEmail = userEmail;
        this.userCreationDate = userCreationDate;
    }
}
