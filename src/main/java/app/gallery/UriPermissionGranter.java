/*
 * Coroutine body that grants read access to a Uri to every package whose activity can handle the
 * given intent. invoke builds a fresh instance, runs invokeSuspend once and returns Unit, and
 * nothing suspends. The intent is only used for the query and is not started here.
 */
package app.gallery;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

import app.util2.AppHelpers;

public final class UriPermissionGranter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Activity activity;
    public final Intent intent;
    public final Uri uri;

    public UriPermissionGranter(Activity activity, Intent intent, Uri uri, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.intent = intent;
        this.uri = uri;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new UriPermissionGranter(this.activity, this.intent, this.uri, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        UriPermissionGranter uriPermissionGranter = (UriPermissionGranter) create(scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        uriPermissionGranter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is handled by AppHelpers.throwIfFailed before any grant is
        // made.
        AppHelpers.throwIfFailed(result);
        Activity activity = this.activity;
        PackageManager packageManager = activity.getPackageManager();
        Intent intent = this.intent;
        // 65536 = PackageManager.MATCH_DEFAULT_ONLY
        List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(intent, 65536);
        // When nothing resolves the list is empty and no grant is made.
        for (ResolveInfo resolveInfo : queryIntentActivities) {
            String packageName = resolveInfo.activityInfo.packageName;
            Uri uri = this.uri;
            // 1 = Intent.FLAG_GRANT_READ_URI_PERMISSION
            activity.grantUriPermission(packageName, uri, 1);
        }
        return kotlin.Unit.INSTANCE;
    }
}
