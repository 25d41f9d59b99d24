/*
 * Holds one in-app notification as Gson reads it from JSON, and carries it between Android
 * components as a Parcelable. Gson fills the fields by their serialized names, and the setters let
 * callers change the object afterwards. writeToParcel and the nested Creator turn the object into
 * a flat parcel and back, so both must walk the fields in the same order. Each nullable field
 * travels as an int marker, 0 for null, and its value follows only when the marker is nonzero. The
 * nested Theme uses its own parcel methods between those markers.
 */
package com.bellador.app.model.api.response.marketing;

import android.os.Parcel;
import android.os.Parcelable;

import com.bellador.app.model.api.response.theme.Theme;

import kotlin.jvm.internal.Intrinsics;

import uu.CallerInfo;

import com.google.gson.annotations.SerializedName;

public final class InAppNotificationResponse implements Parcelable {
    /**
     * Android finds this static field by the name CREATOR when it rebuilds instances from a
     * parcel, so it must stay public and static and keep that name.
     */
    public static final Parcelable.Creator<InAppNotificationResponse> CREATOR = new InAppNotificationResponse.Creator();
    @SerializedName("id")
    private String id;
    @SerializedName("isActive")
    private boolean isActive;
    @SerializedName("notificationKey")
    private String notificationKey;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("showActionButton")
    private Boolean showActionButton;
    @SerializedName("buttonText")
    private String buttonText;
    @SerializedName("buttonDeepLink")
    private String buttonDeepLink;
    @SerializedName("showSecondaryActionButton")
    private Boolean showSecondaryActionButton;
    @SerializedName("secondaryButtonText")
    private String secondaryButtonText;
    @SerializedName("secondaryButtonDeepLink")
    private String secondaryButtonDeepLink;
    @SerializedName("showCloseButton")
    private Boolean showCloseButton;
    @SerializedName("showCloseIcon")
    private Boolean showCloseIcon;
    @SerializedName("closeButtonText")
    private String closeButtonText;
    @SerializedName("showAfterSeconds")
    private Integer showAfterSeconds;
    @SerializedName("theme")
    private Theme theme;
    @SerializedName("imageWidth")
    private Integer imageWidth;
    @SerializedName("imageHeight")
    private Integer imageHeight;

    /**
     * createFromParcel passes its arguments in exactly this order. Several neighbouring parameters
     * share a type, so reordering them would still compile but would mix up the values read from a
     * parcel.
     */
    public InAppNotificationResponse(String id,
                                     boolean isActive,
                                     String notificationKey,
                                     String title,
                                     String description,
                                     String imageUrl,
                                     Boolean showActionButton,
                                     String buttonText,
                                     String buttonDeepLink,
                                     Boolean showSecondaryActionButton,
                                     String secondaryButtonText,
                                     String secondaryButtonDeepLink,
                                     Boolean showCloseButton,
                                     Boolean showCloseIcon,
                                     String closeButtonText,
                                     Integer showAfterSeconds,
                                     Theme theme,
                                     Integer imageWidth,
                                     Integer imageHeight) {
        // The Kotlin Intrinsics check throws at once on a null id, so a bad response fails here
        // rather than later.
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.isActive = isActive;
        this.notificationKey = notificationKey;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.showActionButton = showActionButton;
        this.buttonText = buttonText;
        this.buttonDeepLink = buttonDeepLink;
        this.showSecondaryActionButton = showSecondaryActionButton;
        this.secondaryButtonText = secondaryButtonText;
        this.secondaryButtonDeepLink = secondaryButtonDeepLink;
        this.showCloseButton = showCloseButton;
        this.showCloseIcon = showCloseIcon;
        this.closeButtonText = closeButtonText;
        this.showAfterSeconds = showAfterSeconds;
        this.theme = theme;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    public final String getId() {
        return this.id;
    }

    public final boolean isActive() {
        return this.isActive;
    }

    public final String getNotificationKey() {
        return this.notificationKey;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final Boolean getShowActionButton() {
        return this.showActionButton;
    }

    public final String getButtonText() {
        return this.buttonText;
    }

    public final String getButtonDeepLink() {
        return this.buttonDeepLink;
    }

    public final Boolean getShowSecondaryActionButton() {
        return this.showSecondaryActionButton;
    }

    public final String getSecondaryButtonText() {
        return this.secondaryButtonText;
    }

    public final String getSecondaryButtonDeepLink() {
        return this.secondaryButtonDeepLink;
    }

    public final Boolean getShowCloseButton() {
        return this.showCloseButton;
    }

    public final Boolean getShowCloseIcon() {
        return this.showCloseIcon;
    }

    public final String getCloseButtonText() {
        return this.closeButtonText;
    }

    public final Integer getShowAfterSeconds() {
        return this.showAfterSeconds;
    }

    public final Theme getTheme() {
        return this.theme;
    }

    public final Integer getImageWidth() {
        return this.imageWidth;
    }

    public final Integer getImageHeight() {
        return this.imageHeight;
    }

    // Non-dismissible only when both the close icon and the close button are explicitly hidden
    public final boolean isNonDismissible() {
        // A null flag counts as visible. With showCloseIcon false and showCloseButton null the
        // result is false; only an explicit false on both gives true.
        return Intrinsics.areEqual(showCloseIcon, false) && Intrinsics.areEqual(showCloseButton, false);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The target parcel must be non-null; the write order below is the contract
        // createFromParcel reads back.
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        // isActive is primitive, so it is written as a bare 1 or 0 with no presence marker, and
        // the reader turns any nonzero int back into true.
        out.writeInt(this.isActive ? 1 : 0);
        out.writeString(this.notificationKey);
        out.writeString(this.title);
        out.writeString(this.description);
        out.writeString(this.imageUrl);

        // A null is a single 0 int, and the reader then skips the value read. The reader expects a
        // nonzero marker followed by the value as an int, and the CallerInfo call with marker 1
        // must produce that layout.
        if (this.showActionButton == null) {
            out.writeInt(0);
        } else {
            // Example: false is written as marker 1 and then value 0, and the reader restores
            // Boolean.FALSE, not null.
            CallerInfo.writeBoolean(out, 1, this.showActionButton);
        }

        out.writeString(this.buttonText);
        out.writeString(this.buttonDeepLink);

        if (this.showSecondaryActionButton == null) {
            out.writeInt(0);
        } else {
            CallerInfo.writeBoolean(out, 1, this.showSecondaryActionButton);
        }

        out.writeString(this.secondaryButtonText);
        out.writeString(this.secondaryButtonDeepLink);

        if (this.showCloseButton == null) {
            out.writeInt(0);
        } else {
            CallerInfo.writeBoolean(out, 1, this.showCloseButton);
        }

        if (this.showCloseIcon == null) {
            out.writeInt(0);
        } else {
            CallerInfo.writeBoolean(out, 1, this.showCloseIcon);
        }

        out.writeString(this.closeButtonText);

        if (this.showAfterSeconds == null) {
            out.writeInt(0);
        } else {
            // Example: 0 seconds goes out as marker 1 and then 0 and comes back as Integer 0,
            // while null goes out as a single 0 and comes back as null.
            CallerInfo.writeInteger(out, 1, this.showAfterSeconds);
        }

        if (this.theme == null) {
            out.writeInt(0);
        } else {
            // The marker comes first so createFromParcel can decide whether to call Theme.CREATOR
            // before any Theme data is read. Theme writes its own data with the same flags.
            out.writeInt(1);
            this.theme.writeToParcel(out, flags);
        }

        if (this.imageWidth == null) {
            out.writeInt(0);
        } else {
            CallerInfo.writeInteger(out, 1, this.imageWidth);
        }

        if (this.imageHeight == null) {
            out.writeInt(0);
        } else {
            CallerInfo.writeInteger(out, 1, this.imageHeight);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The setters change this instance in place without checks (only setId checks for null), so
     * every holder of the object sees the change, and a parcel reflects it only if written
     * afterwards.
     */
    public final void setShowSecondaryActionButton(Boolean showSecondaryActionButton) {
        this.showSecondaryActionButton = showSecondaryActionButton;
    }

    public final void setShowCloseIcon(Boolean showCloseIcon) {
        this.showCloseIcon = showCloseIcon;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setShowCloseButton(Boolean showCloseButton) {
        this.showCloseButton = showCloseButton;
    }

    public final void setShowActionButton(Boolean showActionButton) {
        this.showActionButton = showActionButton;
    }

    public final void setShowAfterSeconds(Integer showAfterSeconds) {
        this.showAfterSeconds = showAfterSeconds;
    }

    public final void setSecondaryButtonText(String secondaryButtonText) {
        this.secondaryButtonText = secondaryButtonText;
    }

    public final void setSecondaryButtonDeepLink(String secondaryButtonDeepLink) {
        this.secondaryButtonDeepLink = secondaryButtonDeepLink;
    }

    public final void setNotificationKey(String notificationKey) {
        this.notificationKey = notificationKey;
    }

    public final void setImageWidth(Integer imageWidth) {
        this.imageWidth = imageWidth;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setImageHeight(Integer imageHeight) {
        this.imageHeight = imageHeight;
    }

    public final void setId(String id) {
        // Keeps id non-null after construction too, using the standard Kotlin setter parameter
        // name in the check.
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setCloseButtonText(String closeButtonText) {
        this.closeButtonText = closeButtonText;
    }

    public final void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public final void setButtonDeepLink(String buttonDeepLink) {
        this.buttonDeepLink = buttonDeepLink;
    }

    public final void setActive(boolean isActive) {
        this.isActive = isActive;
    }

    public final void setTheme(Theme theme) {
        this.theme = theme;
    }

    /**
     * Rebuilds an instance from a parcel in the layout writeToParcel produces; Android reaches it
     * through CREATOR.
     */
    public static final class Creator implements Parcelable.Creator<InAppNotificationResponse> {
        @Override
        public InAppNotificationResponse createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");

            // Java evaluates arguments left to right, so each read takes the next parcel slot in
            // write order. For a nullable field the marker readInt runs first, and the value read
            // runs only when the marker is nonzero, which keeps later fields aligned.
            return new InAppNotificationResponse(
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0),
                    parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0),
                    parcel.readString(),
                    parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                    parcel.readInt() == 0 ? (Theme) null : Theme.CREATOR.createFromParcel(parcel),
                    parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                    parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt())
            );
        }

        @Override
        public InAppNotificationResponse[] newArray(int size) {
            // Returns an array of the given size with every slot null, as Parcelable arrays
            // require.
            return new InAppNotificationResponse[size];
        }
    }
}
