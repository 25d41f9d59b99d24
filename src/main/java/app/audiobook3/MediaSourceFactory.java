/*
 * Supplies data sinks that write into a media cache. Each call builds a CacheDataSink over the
 * given cache with the default fragment size and wraps it in an EncryptingCacheSink along with
 * cacheSize.
 */
package app.audiobook3;

import androidx.media3.datasource.DataSink;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheDataSink;

public final class MediaSourceFactory implements DataSink.Factory {
    public final Cache dataSourceFactory;
    public final long cacheSize;

    public MediaSourceFactory(Cache dataSourceFactory, long cacheSize) {
        this.dataSourceFactory = dataSourceFactory;
        this.cacheSize = cacheSize;
    }

    @Override
    public final DataSink createDataSink() {
        CacheDataSink cacheSink = new CacheDataSink(this.dataSourceFactory, CacheDataSink.DEFAULT_FRAGMENT_SIZE);
        return new EncryptingCacheSink(cacheSink, this.cacheSize);
    }
}
