/*
 * Resumes AudioBookLocalStore.saveProgress: invokeSuspend keeps the delivered result, sets the
 * sign bit of label and calls saveProgress again, passing null for the data argument and itself as
 * the continuation.
 */
package app.audiobook.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveProgressContinuation extends ContinuationImpl {

	public Object result;
	public int label;

	public final AudioBookLocalStore repository;

	public SaveProgressContinuation(AudioBookLocalStore repository, Continuation continuation) {
		super(continuation);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= 0x80000000;
		return repository.saveProgress(null, this);
	}
}
