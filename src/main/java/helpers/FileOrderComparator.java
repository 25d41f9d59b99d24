package helpers;

import java.io.File;
import java.util.Comparator;

/** Orders files oldest first by last-modified time, then by path; null files come last. kind names the caller's listing. */
public final class FileOrderComparator implements Comparator<File> {
    public final int kind;

    public FileOrderComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(File first, File second) {
        if (first == null || second == null) {
            return first == second ? 0 : first == null ? 1 : -1;
        }
        int byTime = Long.compare(first.lastModified(), second.lastModified());
        return byTime != 0 ? byTime : first.getPath().compareTo(second.getPath());
    }
}
