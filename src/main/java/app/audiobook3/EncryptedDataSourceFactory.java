/*
 * Creates one EncryptedAudioDataSource per request, all bound to the same book id; it is boxed
 * into a non-null Long, so these sources never fall back to parsing the path.
 */
package app.audiobook3;

import androidx.media3.datasource.DataSource;

public final class EncryptedDataSourceFactory implements DataSource.Factory {
    public final long bookId;

    public EncryptedDataSourceFactory(long bookId) {
        this.bookId = bookId;
    }

    @Override
    public final DataSource createDataSource() {
        return new EncryptedAudioDataSource(bookId);
    }
}
