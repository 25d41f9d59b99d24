package app.audiobook3;

public final class MediaSourceFactory implements p3.e_2 {
    public final q3.a_2 dataSourceFactory;
    public final long cacheSize;

    public MediaSourceFactory(q3.s_2 dataSourceFactory, long cacheSize) {
        this.dataSourceFactory = dataSourceFactory;
        this.cacheSize = cacheSize;
    }

    /**
     * Each call builds a new sink over the shared factory and wraps it with cacheSize.
     */
    public final p3.f_2 a() {
        q3.b_2 cacheSink = new q3.b_2(this.dataSourceFactory);
        return new EncryptingCacheSink(cacheSink, this.cacheSize);
    }
}
