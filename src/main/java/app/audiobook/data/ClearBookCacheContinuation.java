/*
 * Carries the suspended state of AudioBookLocalStore.clearBookCache, with the dao and bookId
 * fields kept across a suspension; invokeSuspend records the delivered result, sets label's sign
 * bit and re-enters clearBookCache with this object.
 */
package app.audiobook.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClearBookCacheContinuation extends ContinuationImpl {
	public AudioBookLocalStore dao;
	public long bookId;
	public Object result;
	public int label;

	public final AudioBookLocalStore repository;

	public ClearBookCacheContinuation(AudioBookLocalStore repository, Continuation continuation) {
		super(continuation);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= 0x80000000;
		return repository.clearBookCache(0L, this);
	}
}
