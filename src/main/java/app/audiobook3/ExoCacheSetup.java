/*
 * Builds the on-disk media cache for one device id and publishes it, with a read/write pipeline,
 * in PlayerProvider's static fields. The cache lives under cacheDir/exo_cache/<deviceId> with no
 * eviction and keeps its index through a StandaloneDatabaseProvider. Misses go upstream through
 * DefaultDataSource, cache reads through EncryptedDataSourceFactory and cache writes through
 * MediaSourceFactory. The body never suspends, so invoke runs it to completion and returns Unit.
 */
package app.audiobook3;

import android.content.Context;

import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.NoOpCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ExoCacheSetup extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Names the cache folder and is also passed as the book id to both the read and the write
     * factory.
     */
    public final long $currentDeviceId;

    public final Context $context;

    public ExoCacheSetup(long j, Context context, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$currentDeviceId = j;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Context context = this.$context;
        return new ExoCacheSetup(this.$currentDeviceId, context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ExoCacheSetup exoCacheSetup = (ExoCacheSetup) create(obj,
                (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is ignored and Unit returned instead, which comes to the
        // same thing because the body always finishes without suspending.
        exoCacheSetup.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Each device id gets its own folder: id 42 gives cacheDir/exo_cache/42.
        File file = new File(this.$context.getCacheDir(), "exo_cache/" + this.$currentDeviceId);
        if (!file.exists()) {
            file.mkdirs();
        }
        // NoOpCacheEvictor never removes spans, so cached data stays until removed explicitly.
        NoOpCacheEvictor evictor = new NoOpCacheEvictor();
        StandaloneDatabaseProvider databaseProvider = new StandaloneDatabaseProvider(this.$context.getApplicationContext());
        // media3 allows one SimpleCache per folder at a time, so running this block again for the
        // same device id while the earlier cache is unreleased fails here.
        SimpleCache cache = new SimpleCache(file, evictor, databaseProvider);
        PlayerProvider.cache = cache;

        MediaSourceFactory sinkFactory = new MediaSourceFactory(cache,
                this.$currentDeviceId);
        EncryptedDataSourceFactory encryptedDataSourceFactory =
                new EncryptedDataSourceFactory(this.$currentDeviceId);
        // Cached spans are read back decrypted and written encrypted; flag 2 bypasses a cache
        // that fails.
        CacheDataSource.Factory cacheFactory = new CacheDataSource.Factory()
                .setCache(cache)
                .setUpstreamDataSourceFactory(new DefaultDataSource.Factory(this.$context))
                .setCacheReadDataSourceFactory(encryptedDataSourceFactory)
                .setCacheWriteDataSinkFactory(sinkFactory)
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
        PlayerProvider.player = cacheFactory;
        return Unit.INSTANCE;
    }
}
