/*
 * Suspending lambda that returns the package name of whatever installed this app, or an empty
 * string when the system reports none. It asks the PackageManager of the captured context about
 * the package name of MainApplication.appContext, so that static context must already be set. Any
 * exception, checked or not, leaves the lambda unchanged.
 */
package app.analytics;

import android.content.Context;
import android.os.Build;

import app.util2.AppHelpers;
import kotlin.Unit;
import com.bellador.app.MainApplication;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

public final class InstallerSourceFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;

    public InstallerSourceFetcher(Context context, Continuation continuation2) {
        super(2, continuation2);
        this.$context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new InstallerSourceFetcher(this.$context, continuation2);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        return ((InstallerSourceFetcher) create((CoroutineScope) coroutineScope, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            AppHelpers.throwIfFailed(obj);
            // API 30 and later use getInstallSourceInfo. Older releases only have
            // getInstallerPackageName.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // getInstallSourceInfo can throw the checked NameNotFoundException, which is why
                // the body sits in a try block.
                String installingPackageName = this.$context.getPackageManager().getInstallSourceInfo(MainApplication.appContext.getPackageName()).getInstallingPackageName();
                return installingPackageName == null ? "" : installingPackageName;
            }
            String installerPackageName = this.$context.getPackageManager().getInstallerPackageName(MainApplication.appContext.getPackageName());
            return installerPackageName == null ? "" : installerPackageName;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; writing throw here only tells the compiler that this
            // branch ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so at run time the original throwable propagates with its own
        // type and is not wrapped.
        throw (T) thrown;
    }
}
