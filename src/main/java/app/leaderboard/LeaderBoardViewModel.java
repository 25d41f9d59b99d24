/*
 * Holds leaderboard screen state: a state flow of leaderboard events that starts at the request
 * event, the contest set by the fragment, and a fixed page size of 3 sent with the leaderboard
 * call.
 */
package app.leaderboard;

import androidx.lifecycle.ViewModel;

import com.bellador.app.model.api.response.contest.ContestDetails;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class LeaderBoardViewModel extends ViewModel {
    public final MutableStateFlow mutableState;
    public final MutableStateFlow state;
    public ContestDetails contest;
    public final int pageSize;

    public LeaderBoardViewModel() {
        super();
        mutableState = StateFlowKt.MutableStateFlow(OnLeaderBoardRequest.instance);
        state = mutableState;
        pageSize = 3;
    }
}
