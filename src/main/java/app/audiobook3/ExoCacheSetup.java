package app.audiobook3;

import android.content.Context;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ExoCacheSetup extends SuspendLambda implements Function2<Object, Object, Object> {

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
        exoCacheSetup.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ij.f_2.U(obj);
        File file = new File(this.$context.getCacheDir(), "exo_cache/" + this.$currentDeviceId);
        if (!file.exists()) {
            file.mkdirs();
        }
        q3.p_2 evictor = new q3.p_2();
        o3.b_2 databaseProvider = new o3.b_2(this.$context.getApplicationContext(),
                "exoplayer_internal.db", null, 1);
        q3.s_2 cache = new q3.s_2(file, evictor, databaseProvider);
        PlayerProvider.cache = cache;

        EncryptingCacheSinkFactory sinkFactory = new EncryptingCacheSinkFactory(cache,
                this.$currentDeviceId);
        EncryptedDataSourceFactory encryptedDataSourceFactory =
                new EncryptedDataSourceFactory(this.$currentDeviceId);
        q3.c_2 cacheFactory = new q3.c_2();
        cacheFactory.b = new p3.v_2();
        cacheFactory.a = cache;
        cacheFactory.e = new p3.o_2(this.$context);
        cacheFactory.b = encryptedDataSourceFactory;
        cacheFactory.c = sinkFactory;
        cacheFactory.d = false;
        cacheFactory.f = 2;
        PlayerProvider.cachedPlayer = cacheFactory;
        return Unit.INSTANCE;
    }
}
