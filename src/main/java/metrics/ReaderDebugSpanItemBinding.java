package metrics;

/** Builder of a metric: copies the message before the first change once it has been built. */
public final class ReaderDebugSpanItemBinding {
    public Object message;
    public boolean built;

    public ReaderDebugSpanItemBinding(Object message) {
        this.message = message;
    }

    public void ensureMutable() {
        if (this.built && this.message instanceof ChapterSelectionJob) {
            ChapterSelectionJob old = (ChapterSelectionJob) this.message;
            ChapterSelectionJob copy = new ChapterSelectionJob();
            copy.trace = old.trace;
            copy.requestTrace = old.requestTrace;
            this.message = copy;
            this.built = false;
        }
    }
}
