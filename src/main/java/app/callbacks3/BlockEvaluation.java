package app.callbacks3;

import java.util.List;

/**
 * One run of the user block evaluation (EvaluateUserBlockCoroutine): the block config it read, the
 * checks it ran, the score record given as the reason, and whether a triggering rater made it permanent.
 */
public final class BlockEvaluation {
    public Object blockResponse;
    public Object reason;
    public List checks;
    public boolean blocked;
    /** Guards awaiters: the continuations still waiting on this evaluation. */
    public final Object lock = new Object();
    public final List awaiters = new java.util.ArrayList();
}
