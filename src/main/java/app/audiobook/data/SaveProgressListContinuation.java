/*
 * Keeps the chapters list and dao of AudioBookLocalStore.saveProgressList across a suspension;
 * invokeSuspend saves the delivered result, sets label's sign bit and re-enters saveProgressList
 * with null and this object.
 */
package app.audiobook.data;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveProgressListContinuation extends ContinuationImpl {
	public List chapters;
	public AudioBookLocalStore dao;
	public Object result;
	public int label;

	public final AudioBookLocalStore repository;

	public SaveProgressListContinuation(AudioBookLocalStore repository, Continuation continuation) {
		super(continuation);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= 0x80000000;
		return repository.saveProgressList(null, this);
	}
}
