package app.callbacks3;

import java.util.ArrayList;

import app.blocking.Rater;
import app.blocking.RaterReason;

/**
 * The score the device checks (Raters) write into. Each finding lowers total by its points and is
 * recorded with its reason; EvaluateUserBlockCoroutine blocks the user once total is 0 or less.
 * total starts at 1, so any finding worth points blocks, and a zero-point record (the Build report
 * of EmulatorBuildChecker) does not. add, addRisk, reduce and report are the names the checks give
 * the same step.
 */
public final class RiskScore {
    public final ArrayList<RaterReason> records = new ArrayList<>();
    public int total = 1;
    public int points;

    /** Records the finding and returns true once the score blocks, so a check may stop early. */
    public boolean reduce(Rater rater, int by, String reason) {
        records.add(new RaterReason(rater, reason));
        points += by;
        total -= by;
        return total <= 0;
    }

    public boolean add(Rater rater, int by, String reason) {
        return reduce(rater, by, reason);
    }

    public boolean addRisk(Rater rater, int by, String reason) {
        return reduce(rater, by, reason);
    }

    public boolean report(Rater rater, int by, String reason) {
        return reduce(rater, by, reason);
    }

    /** The recorded reasons, one a line. */
    public String printRecord() {
        StringBuilder text = new StringBuilder();
        for (RaterReason record : records) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(record);
        }
        return text.toString();
    }

    public String reason() {
        return printRecord();
    }
}
