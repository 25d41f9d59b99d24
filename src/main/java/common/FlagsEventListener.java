package common;

import androidx.media3.common.FlagSet;

/** Told when a round of listener events has finished, with the flags of the events sent. */
public interface FlagsEventListener {
    void onResult(Object source, FlagSet flags);
}
