/*
 * Immutable description of one onboarding page: id, header and body text, video and placeholder
 * resource ids, video length and an analytics page name. equals compares all seven fields, with
 * strings compared null-safe through Intrinsics.areEqual. hashCode mixes the same fields with
 * multiplier 31.
 */
package app.model2;

import hashing.BindingUtils;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingModel {

  public final long id;
  public final String header;
  public final String body;
  public final int videoResource;
  public final int placeholder;
  public final long videoDuration;
  public final String analyticalPageName;

  public OnboardingModel(
      long id, String header, String body, int videoResource, int placeholder, long videoDuration,
      String analyticalPageName
  ) {
    this.id = id;
    this.header = header;
    this.body = body;
    this.videoResource = videoResource;
    this.placeholder = placeholder;
    this.videoDuration = videoDuration;
    this.analyticalPageName = analyticalPageName;
  }

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof OnboardingModel)) {
      return false;
    }
    OnboardingModel onboardingModel = (OnboardingModel) obj;
    if (this.id != onboardingModel.id) {
      return false;
    }
    if (!Intrinsics.areEqual(this.header, onboardingModel.header)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.body, onboardingModel.body)) {
      return false;
    }
    if (this.videoResource != onboardingModel.videoResource) {
      return false;
    }
    if (this.placeholder != onboardingModel.placeholder) {
      return false;
    }
    if (this.videoDuration != onboardingModel.videoDuration) {
      return false;
    }
    if (!Intrinsics.areEqual(this.analyticalPageName, onboardingModel.analyticalPageName)) {
      return false;
    }
    return true;
  }

  public final int hashCode() {
    long j = this.id;
    // Each long is folded as (int)(j ^ j >>> 32), xoring the high half into the low half: id 1L <<
    // 32 gives 0x100000001, which casts to 1. header and body pass through BindingUtils.addHash.
    int hashCode = BindingUtils.addHash(this.header, ((int) (j ^ j >>> 32)) * 31, 31);
    int i = ((BindingUtils.addHash(this.body, hashCode, 31) + this.videoResource) * 31
        + this.placeholder) * 31;
    j = this.videoDuration;
    // analyticalPageName is dereferenced directly, so it must be non-null here even though equals
    // accepts null.
    return this.analyticalPageName.hashCode() + (i + (int) (j ^ j >>> 32)) * 31;
  }

  public final String toString() {
    return "OnboardingModel(id=" + this.id + ", header=" + this.header + ", body=" + this.body +
        ", videoResource=" + this.videoResource + ", placeholder=" + this.placeholder +
        ", videoDuration=" + this.videoDuration + ", analyticalPageName=" +
        this.analyticalPageName + ")";
  }
}
