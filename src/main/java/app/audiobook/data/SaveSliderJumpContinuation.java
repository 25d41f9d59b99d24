/*
 * Carries the suspended state of AudioBookLocalStore.saveSliderJump in dao, bookId, editionId and
 * ratio; invokeSuspend stores the delivered result, sets label's sign bit and calls saveSliderJump
 * again with null, zeroed values and this object.
 */
package app.audiobook.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveSliderJumpContinuation extends ContinuationImpl {
	public AudioBookLocalStore dao;
	public long bookId;
	public long editionId;
	public double ratio;
	public Object result;
	public int label;

	public final AudioBookLocalStore repository;

	public SaveSliderJumpContinuation(AudioBookLocalStore repository, Continuation continuation) {
		super(continuation);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= 0x80000000;
		return repository.saveSliderJump(null, 0L, 0.0, 0L, this);
	}
}
