package app.audiobook3;

public final class RetryDelayPolicy extends a5.c_2 {

    @Override
    public final int e(int type) {
        return Integer.MAX_VALUE;
    }

    // Fixed 3 s delay; stops retrying once the combined value passes 60 s.
    @Override
    public final long f(gl.m_2 loadErrorInfo) {
        z3.r_2 details = (z3.r_2) loadErrorInfo.b;
        long offset = details.b;
        // E.g. details.a=20, b=0 sums to 60000, still 3000; a=21 returns Long.MIN_VALUE + 1.
        return details.a * 3000L + offset > 60000L ? -9223372036854775807L : 3000L;
    }
}
