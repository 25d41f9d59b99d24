package app.audiobook3;

import androidx.media3.common.C;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

public final class RetryDelayPolicy extends DefaultLoadErrorHandlingPolicy {

    @Override
    public final int getMinimumLoadableRetryCount(int type) {
        return Integer.MAX_VALUE;
    }

    // Fixed 3 s delay; stops retrying once the errors' combined delay passes 60 s.
    @Override
    public final long getRetryDelayMsFor(LoadErrorHandlingPolicy.LoadErrorInfo loadErrorInfo) {
        // E.g. 20 errors sum to 60000, still 3000; 21 return C.TIME_UNSET, which ends the retries.
        return loadErrorInfo.errorCount * 3000L > 60000L ? C.TIME_UNSET : 3000L;
    }
}
