package creators;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

import app.payment.otherpayment.OtherPaymentRequest;

/**
 * The CREATOR of the parcelables that name it, one kind each: 29 OtherPaymentRequest, read back
 * in the order its writeToParcel writes the fields. Kinds 16 and 17 (the app-set id parcels) are
 * not read here yet.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 29: {
                boolean isFullPage = parcel.readInt() != 0;
                boolean hasExtraButton = parcel.readInt() != 0;
                int size = parcel.readInt();
                ArrayList<Integer> forcedMethods = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    forcedMethods.add(parcel.readInt());
                }
                String buttonDeepLink = parcel.readString();
                String buttonTitle = parcel.readString();
                CharSequence customMessage = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
                return new OtherPaymentRequest(isFullPage, hasExtraButton, forcedMethods, buttonDeepLink, buttonTitle, customMessage);
            }
            default:
                throw new IllegalArgumentException("unknown parcel kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 29:
                return new OtherPaymentRequest[size];
            default:
                throw new IllegalArgumentException("unknown parcel kind " + kind);
        }
    }
}
