package contest;

import com.bellador.app.model.api.response.contest.ContestDetails;

/**
 * The contest currently held, as the last current-contest request returned it (null when none).
 */
public final class ContestCache {

    public static ContestDetails currentContest;

    private ContestCache() {
    }
}
