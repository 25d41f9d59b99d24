/*
 * Carries the suspended state of AudioBookLocalStore.saveRecord in dao, bookId, editionId and
 * ratio; invokeSuspend stores the result, sets label's sign bit and calls saveRecord again with
 * zeroed arguments and this object as the continuation.
 */
package app.audiobook.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveRecordContinuation extends ContinuationImpl {

	public AudioBookLocalStore dao;
	public long bookId;
	public long editionId;
	public double ratio;
	public Object result;
	public int label;

	public final AudioBookLocalStore repository;

	public SaveRecordContinuation(AudioBookLocalStore repository, Continuation continuation) {
		super(continuation);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= 0x80000000;
		return repository.saveRecord(0L, 0.0, 0.0, 0L, 0L, 0.0, this);
	}
}
