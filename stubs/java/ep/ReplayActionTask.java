// Stand-in for an SDK task result under the name the app's merged class uses (not served): the
// value a finished task gives, at result.data.value.
package ep;

import dp.TaskResult;

public class ReplayActionTask implements TaskResult {
    public final Result result = new Result();

    public static final class Result {
        public final Data data = new Data();
    }

    public static final class Data {
        public Object value;
    }
}
