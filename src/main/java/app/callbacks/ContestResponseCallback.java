/*
 * Adapts one Retrofit Callback to two uses, picked by the mode given at construction. Mode 0 hands
 * an ArticleResponse to the Function1 and stays silent on every failure. Any other mode invokes
 * the Function1 with TRUE or FALSE, and logs failures through EventLogger first.
 */
package app.callbacks;

import app.logging.EventLogger;

import com.bellador.app.model.api.base.ExceptionWithResponse;
import com.bellador.app.model.api.response.article.ArticleResponse;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ContestResponseCallback implements Callback {
	/**
	 * ContestFragment uses mode 0 for the FAQ article. Every value other than 0 takes the Boolean
	 * path.
	 */
	public final int mode;
	public final kotlin.jvm.functions.Function1 callback;

	public ContestResponseCallback(int mode, kotlin.jvm.functions.Function1 callback) {
		this.mode = mode;
		this.callback = callback;
	}

	@Override
	public final void onResponse(Call call, Response response) {
		int mode = this.mode;
		kotlin.jvm.functions.Function1 callback = this.callback;
		switch (mode) {
			case 0 -> {
				Intrinsics.checkNotNullParameter(call, "call");
				Intrinsics.checkNotNullParameter(response, "response");
				// The body is passed on only when response.raw().isSuccessful() holds and the body is non-null.
				// Nothing else reaches the callback.
				if (response.raw().isSuccessful()) {
					ArticleResponse article = (ArticleResponse) response.body();
					if (article != null) {
						callback.invoke(article);
					}
				}
			}
			default -> {
				Intrinsics.checkNotNullParameter(call, "call");
				Intrinsics.checkNotNullParameter(response, "response");
				// Only status 200 counts as success. Any other status goes through onFailure, so the
				// callback receives FALSE.
				if (response.raw().code() == 200) {
					callback.invoke(Boolean.TRUE);
				} else {
					// Wrapping the response in ExceptionWithResponse sends a non-200 reply down
					// the same logging and FALSE path as a thrown error.
					onFailure(call, new ExceptionWithResponse(response));
				}
			}
		}
	}

	@Override
	public final void onFailure(Call call, Throwable t) {
		switch (this.mode) {
			case 0 -> {
				Intrinsics.checkNotNullParameter(call, "call");
				// Mode 0 drops failures after the null checks, so the callback is never invoked
				// and the request simply ends.
				Intrinsics.checkNotNullParameter(t, "t");
			}
			default -> {
				EventLogger.logFailure(call, "call", t, "t", t);
				Boolean failed = Boolean.FALSE;
				this.callback.invoke(failed);
			}
		}
	}
}
