package app.timeline;

/** A table of samples: its time base and its sample count. */
public class SampleTable {
    public final long timeBase;
    public final long sampleCount;

    public SampleTable(long timeBase, long sampleCount) {
        this.timeBase = timeBase;
        this.sampleCount = sampleCount;
    }
}
