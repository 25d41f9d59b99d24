/*
 * Keeps the resumed result and a label for AudioSessionCache.getAllSessions, which it re-enters
 * with itself after setting the label's sign bit.
 */
package app.audio.cache;

public final class FeatureLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	public Object result;
	public int label;
	public final AudioSessionCache owner;

	public FeatureLoadContinuation(AudioSessionCache owner, kotlin.coroutines.Continuation completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return this.owner.getAllSessions(this);
	}
}
