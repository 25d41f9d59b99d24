/*
 * Carries a FeatureReleases slot, the resumed result and a label between calls of
 * AudioBookFeatureGate.checkAudioBookFeature, which it re-enters with itself after setting the
 * label's sign bit.
 */
package app.audio.cache;

import com.bellador.app.model.api.response.FeatureReleases;

public final class SaveReleasesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	public FeatureReleases releases;
	public Object result;
	public int label;
	public final AudioBookFeatureGate owner;

	public SaveReleasesContinuation(AudioBookFeatureGate owner, kotlin.coroutines.Continuation completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return owner.checkAudioBookFeature(this);
	}
}
