/*
 * Receives translation results for a TranslationFragment and passes them to the UI thread by
 * posting them to the fragment's button view.
 */
package app.reader.fragments;

import app.reader.settings2.TranslationLanguage;

import app.tasks.CallbackRunnable;
import app.tasks.DispatchTask;

import kotlin.jvm.internal.Intrinsics;

public final class TranslationListener implements translation.TranslationListener {

    /**
     * The fragment whose binding receives the posted results.
     */
    public final TranslationFragment fragment;

    @Override
    public void onSuccess(String orignalText, String translation, String sourceLanguage, TranslationLanguage toLanguage) {
        Intrinsics.checkNotNullParameter(orignalText, "orignalText");
        Intrinsics.checkNotNullParameter(translation, "translation");
        Intrinsics.checkNotNullParameter(sourceLanguage, "sourceLanguage");
        Intrinsics.checkNotNullParameter(toLanguage, "toLanguage");
        // Results that arrive after the fragment has lost its context are dropped.
        if (fragment.getContext() != null) {
            fragment.getBinding().subscribeButton.post(new CallbackRunnable(
                    fragment, translation, sourceLanguage, toLanguage, 7));
        }
    }


    @Override
    public void onFailure(String orignalText, final Exception exception) {
        Intrinsics.checkNotNullParameter(orignalText, "orignalText");

        // Posted without the context check that onSuccess makes, so the fragment's binding must
        // still be set when a failure arrives.
        fragment.getBinding().subscribeButton.post(new DispatchTask(23, fragment, exception));
    }

    public TranslationListener(TranslationFragment translationFragment) {

        this.fragment = translationFragment;
    }

}
