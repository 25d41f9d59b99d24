/*
 * Keeps the ContestDetails that ContestFragment shows. getContest throws
 * UninitializedPropertyAccessException until onCreate or a contest-loaded event sets contest.
 */
package app.callbacks;

import androidx.lifecycle.ViewModel;

import com.bellador.app.model.api.response.contest.ContestDetails;
import kotlin.jvm.internal.Intrinsics;


public final class ContestViewModel extends ViewModel {
	public ContestDetails contest;

	public final ContestDetails getContest() {
		ContestDetails contest = this.contest;
		if (contest != null) {
			return contest;
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("contest");
			throw null;
		}
	}
}
