/*
 * Carries the suspended state of AudioBookLocalStore.saveAudioRecord, with entity, bookId,
 * editionId and ratio kept across a suspension; invokeSuspend stores the result, sets label's sign
 * bit and calls saveAudioRecord again with this object.
 */
package app.audiobook.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveAudioRecordContinuation extends ContinuationImpl {
	public Object entity;
	public long bookId;
	public long editionId;
	public double ratio;
	public Object result;
	public int label;

	public final AudioBookLocalStore repository;

	public SaveAudioRecordContinuation(AudioBookLocalStore repository, Continuation continuation) {
		super(continuation);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= 0x80000000;
		return repository.saveAudioRecord(null, 0L, 0.0, 0L, this);
	}
}
