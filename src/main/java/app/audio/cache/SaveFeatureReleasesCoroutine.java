/*
 * Coroutine body that turns a FeatureReleases object into JSON with Gson and hands a write of that
 * text under "audio_book_feature_key" to MainApplication.ioScope. invoke builds a fresh instance
 * through create and runs it at once, returning Unit whatever invokeSuspend returns.
 */
package app.audio.cache;

import android.content.Context;

import app.prefs.PreferenceWriter;
import app.util2.AppHelpers;

import com.bellador.app.MainApplication;
import com.bellador.app.model.api.response.FeatureReleases;
import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;


public final class SaveFeatureReleasesCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	public final FeatureReleases releases;

	public SaveFeatureReleasesCoroutine(FeatureReleases releases, kotlin.coroutines.Continuation completion) {
		super(2, completion);
		this.releases = releases;
	}

	@Override
	public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
		// The value argument is ignored, so every new instance carries the same releases.
		return new SaveFeatureReleasesCoroutine(this.releases, completion);
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		// The scope argument must be a CoroutineScope, or the cast throws ClassCastException.
		SaveFeatureReleasesCoroutine coroutine = (SaveFeatureReleasesCoroutine) this.create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
		kotlin.Unit unit = Unit.INSTANCE;
		coroutine.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

		AppHelpers.throwIfFailed(result);

		String json = new Gson().toJson(this.releases);
		// A null result from toJson falls back to an empty string, so the saved value is never
		// null.
		if (json == null) {
			json = "";
		}

		Context context = MainApplication.appContext;
		// The write needs the application context, and checkNotNull throws if it has not been set
		// yet.
		Intrinsics.checkNotNull(context);
		// json is reassigned above, so this final copy is what the lambda can capture.
		final String value = json;
		// Stores the serialized releases under the audio book feature key in the background
		xw.f_2.h(
			MainApplication.ioScope, null, 0, (kotlin.jvm.functions.Function2) (scope, c) -> {
				app.prefs.PrefsStore.INSTANCE.saveString(context, "audio_book_feature_key", value); return kotlin.Unit.INSTANCE; },
			3
		);
		return Unit.INSTANCE;
	}
}
