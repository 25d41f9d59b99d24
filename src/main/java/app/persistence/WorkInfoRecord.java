package app.persistence;

import androidx.work.Data;
import androidx.work.WorkInfo;

import java.util.List;

/** A work item's state as stored: id, state, output, tags, progress, attempts and generation. */
public final class WorkInfoRecord {
    public String id;
    public WorkInfo.State state;
    public Data output;
    public int runAttemptCount;
    public int generation;
    public List<String> tags;
    public List<Data> progress;
}
