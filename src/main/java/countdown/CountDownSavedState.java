/*
 * Carries a countdown's remaining milliseconds, total duration and running flag through a Parcel,
 * after the superclass's own saved state. writeToParcel and the Parcel constructor must keep the
 * same order: remaining time, total duration, then the flag.
 */
package countdown;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import creators.BookOwnerCreator;

public final class CountDownSavedState extends View.BaseSavedState {
    public boolean isRunning;
    public long millisUntilFinished;
    public long totalDuration;
    public static final Parcelable.Creator<CountDownSavedState> CREATOR = new BookOwnerCreator(15);

    public CountDownSavedState(Parcel parcel) {
        super(parcel);
        this.millisUntilFinished = parcel.readLong();
        this.totalDuration = parcel.readLong();
        // Written as 1 or 0; any value other than 1 reads back as false.
        this.isRunning = parcel.readInt() == 1;
    }

    /**
     * Used when saving; the three fields keep their defaults (0, 0, false) until the caller sets
     * them.
     */
    public CountDownSavedState(Parcelable parcelable) {
        super(parcelable);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeLong(this.millisUntilFinished);
        parcel.writeLong(this.totalDuration);
        parcel.writeInt(this.isRunning ? 1 : 0);
    }
}
