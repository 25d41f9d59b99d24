/*
 * PlayerEvent announcing a speed change as an int speedId plus its speedValue string, both final.
 */
package audiobook;

import kotlin.jvm.internal.Intrinsics;

/**
 * Two events are equal only when both speedId and speedValue match. speedValue passes through
 * Intrinsics.checkNotNullParameter before storing.
 */
public final class OnPlaybackSpeedChanged extends PlayerEvent {
    public final int speedId;
    public final String speedValue;

    public OnPlaybackSpeedChanged(int speedId, String speedValue) {
        Intrinsics.checkNotNullParameter(speedValue, "speedValue");
        this.speedId = speedId;
        this.speedValue = speedValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnPlaybackSpeedChanged)) {
            return false;
        }
        if (this.speedId != ((OnPlaybackSpeedChanged)obj).speedId) {
            return false;
        }
        return Intrinsics.areEqual(this.speedValue, ((OnPlaybackSpeedChanged)obj).speedValue);
    }

    @Override
    public final int hashCode() {
        // speedId is weighted by 31 and speedValue's hash is added. For speedId 2 and speedValue
        // "1", whose hash is 49, the result is 2*31+49 = 111.
        return this.speedValue.hashCode() + this.speedId * 0x1F;
    }

    @Override
    public final String toString() {
        return "OnPlaybackSpeedChanged(speedId=" + this.speedId + ", speedValue=" + this.speedValue + ")";
    }
}
