package pagination;

import java.util.List;

/** Receives the reader's laid-out pages: a first part while layout goes on, then the whole list. */
public interface PageSink {
    void onPagesReady(List pages, boolean isPartial);
}
