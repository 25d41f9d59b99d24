/*
 * Pairs a WritersFragment with one page of publisher writers; this is the value type of its
 * writersState event.
 */
package writer;

import com.bellador.app.model.api.response.publisher.PaginatedWriters;

public final class WritersResult {
    public final WritersFragment fragment;
    public final PaginatedWriters writers;

    public WritersResult(WritersFragment fragment, PaginatedWriters writers) {
        this.fragment = fragment;
        this.writers = writers;
    }
}
