/*
 * Work that ContestFragment posts to its root view after an event, chosen by mode. Mode 0 asks the
 * long-timeout API for the current contests and hands the result, through a DispatchLambda, to an
 * IdentifiedListener wrapping the fragment's view model. Any other mode redraws the header and
 * rebuilds the tabs from the contest already held.
 */
package app.callbacks;

import android.content.Context;

import app.common.BooleanStrings;
import app.network.ApiFactory;
import app.persistence.ReaderUtils;

import com.bellador.app.MainApplication;
import com.bellador.app.model.api.base.ApiResponse;
import com.bellador.app.model.api.response.contest.ContestDetails;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;


public final class ContestTaskRunnable implements Runnable {
	public final int mode;
	public final ContestFragment owner;

	public ContestTaskRunnable(ContestFragment owner, int mode) {
		this.mode = mode;
		this.owner = owner;
	}

	@Override
	public final void run() {
		int mode = this.mode;
		ContestFragment owner = this.owner;
		switch (mode) {
			case 0: {
				BooleanStrings companion = ContestFragment.companion;
				Intrinsics.checkNotNullParameter(owner, "this$0");
				ContestViewModel viewModel = owner.getViewModel();
				viewModel.getClass();
				IdentifiedListener listener = new IdentifiedListener(viewModel, 0);
				xy.c_2.a.c("ContestsCenterX getting contests ");
				Context context = MainApplication.appContext;
				Intrinsics.checkNotNull(context);
				retrofit2.Call<ApiResponse<ArrayList<ContestDetails>>> call = ApiFactory.getLongTimeOutApi(context).getCurrentContestInfo();
				Intrinsics.checkNotNullExpressionValue(call, "getLongTimeOutApi(getApp\u2026ext()).currentContestInfo");
				ReaderUtils.enqueueLogRequest(call, 10, "universal_requests", new DispatchLambda(listener, 17));
				return;
			}
			default: {
				BooleanStrings companion = ContestFragment.companion;
				Intrinsics.checkNotNullParameter(owner, "this$0");
				// updateHeader runs first and does nothing when canUpdateUi is false, but
				// setupTabs always runs.
				owner.updateHeader();
				owner.setupTabs();
				return;
			}
		}
	}
}
