/*
 * Holds the reader activity and a restored flag, both set once in the constructor.
 */
package reader;

import com.bellador.reader.ui.activity.ReaderActivity;

public final class ReaderLaunchParams {
    public final ReaderActivity activity;
    public final boolean restored;

    public ReaderLaunchParams(ReaderActivity readerActivity, boolean restored) {
        this.activity = readerActivity;
        this.restored = restored;
    }
}
