package analytics;

/**
 * The reader's figures for one reading session: how many pages it counted and how long the
 * session ran (pageCount and totalTime go into the session upload as they are).
 */
public final class ErrorMessage {
    public final long pageCount;
    public final long totalTime;

    public ErrorMessage(long pageCount, long totalTime) {
        this.pageCount = pageCount;
        this.totalTime = totalTime;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorMessage)) {
            return false;
        }
        ErrorMessage that = (ErrorMessage) other;
        return pageCount == that.pageCount && totalTime == that.totalTime;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(pageCount) * 31 + Long.hashCode(totalTime);
    }

    @Override
    public String toString() {
        return "ErrorMessage(pageCount=" + pageCount + ", totalTime=" + totalTime + ")";
    }
}
