/*
 * Shows a piece of text and translates it into a language the user picks, first cancelling any
 * earlier lookup. onCreate reads the text from the arguments, and initViews shows it and opens a
 * ChooseFromFragment that reports the picked option back through onOptionSelected. That method
 * clears the tasks held in the repository's loadTasks list, chooses between a dictionary lookup
 * and a translation task, and registers the new task in the same list so a later pick or
 * onDestroyView can cancel it. Results return through TranslationListener, which holds this
 * fragment.
 */
package app.reader.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.bellador.app.R;

import app.dictionary.DictionaryLookupTask;
import app.dictionary.TranslationTask;
import app.persistence.ReaderUtils;
import app.reader.databinding.SubscribeBindingBase;
import app.reader.databinding.TranslateLanguageBinding;
import app.reader.fragment.ChooseFromFragment;
import app.reader.layout.ReaderResource;
import callback.ChooseOptionListener;
import app.reader.model.ChooseOption;
import app.reader.settings.ReaderSettingsParams;
import app.reader.settings2.TranslationLanguage;
import app.reader.ui.BaseReaderFragment;
import tasks.TaskCanceller;
import kotlin.text.StringsKt;
import app.core.CommonUtils;
import com.google.firebase.perf.FirebasePerformance;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

import translation.TranslationResultHandler;

public final class TranslationFragment extends BaseReaderFragment implements ChooseOptionListener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Starts as ARABIC and keeps its previous value when a picked option matches no language id.
     */
    public TranslationLanguage targetLanguage;
    /**
     * Set only in initViews; getBinding throws until then.
     */
    public SubscribeBindingBase binding61;
    /**
     * Set from the arguments in onCreate; without arguments it stays null and initViews throws.
     */
    public String originalText;

    public TranslationFragment() {
        this.targetLanguage = TranslationLanguage.ARABIC;
    }

    @Override
    public void initViews() {
        SubscribeBindingBase binding = (SubscribeBindingBase) this.binding;

        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding61 = binding;

        TranslateLanguageBinding translateLanguageBinding = (TranslateLanguageBinding) getBinding();

        // The fragment becomes the layout's listener variable. The lowest dirty bit is then raised
        // under the binding's lock and a rebind is requested so the layout picks it up.
        translateLanguageBinding.subscribeListener = this;
        synchronized (translateLanguageBinding) {

            translateLanguageBinding.dirtyFlags |= 0x1L;

        }
        translateLanguageBinding.notifyChange();
        translateLanguageBinding.requestRebind();


        // A scrolling movement method lets long text scroll inside the label instead of being cut
        // off.
        getBinding().subscribeLabel.setMovementMethod(new ScrollingMovementMethod());
        TextView textView = getBinding().subscribeLabel;
        String str = this.originalText;
        if (str != null) {
            textView.setText(str);

            // The chooser replaces whatever is in the reader's fragment frame and reports the
            // picked option back through its listener field.
            ChooseFromFragment chooseFromFragment = new ChooseFromFragment();
            chooseFromFragment.listener = (ChooseOptionListener) this;
            ReaderUtils.replaceFragment(getActivity(), R.id.reader_view_frag_frame, chooseFromFragment, (String) null);

            // While the static searching flag is set, the footer, texts and button switch to a
            // white background, black text and a transparent button.
            if (ReaderResource.searching) {
                getBinding().subscribeFooter.setBackgroundResource(R.drawable.reader_creation_menu_bg_white);
                getBinding().subscribeTitle.setTextColor(Color.BLACK);
                getBinding().subscribeSubtitle.setTextColor(Color.BLACK);
                getBinding().subscribeLabel.setTextColor(Color.BLACK);
                getBinding().subscribeButton.setTextColor(Color.BLACK);
                getBinding().subscribeButton.setBackgroundResource(R.color.reader_transparent);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("oringalText");
            throw null;
        }
    }


    public SubscribeBindingBase getBinding() {
        SubscribeBindingBase subscribeBindingBase = this.binding61;
        if (subscribeBindingBase != null) {
            return subscribeBindingBase;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bi");
        throw null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.translation_fragment;
    }

    @Override
    public int getViewModelId() {
        return 0;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }


    @Override
    public void onOptionSelected(ChooseOption chooseOption) {
        // Linear search over the enum by id; the first match is taken and ends the loop.
        TranslationLanguage[] values = TranslationLanguage.values();
        int i = 0;
        while (true) {
            if (i < values.length) {
                TranslationLanguage translationLanguage = values[i];
                i++;
                if (chooseOption.id == translationLanguage.id) {
                    this.targetLanguage = translationLanguage;
                    break;
                }
            } else {
                break;
            }
        }

        // The progress view is shown before any task is started.
        getBinding().subscribeProgress.setVisibility(View.VISIBLE);

        ReaderResource resourceInstance = getReaderActivity().getViewModel().repository;

        // Every task still in loadTasks is cancelled and the list is cleared, so an earlier pick's
        // task is stopped before the new one is added.
        for (AsyncTask next : (ArrayList<AsyncTask>) resourceInstance.loadTasks) {
            TaskCanceller.cancel(next);
        }

        resourceInstance.loadTasks.clear();

        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");

        ReaderResource resourceInstance2 = getReaderActivity().getViewModel().repository;


        Intrinsics.checkNotNullExpressionValue(resourceInstance2, "readerActivity.vm.resourceInstance");

        String str = this.originalText;
        if (str != null) {
            TranslationLanguage translationLanguage2 = this.targetLanguage;
            TranslationListener translationListener = new TranslationListener(this);

            final String sentenceOriginal = str;

            Intrinsics.checkNotNullParameter(translationLanguage2, "toLanguage");
            // Start time, passed to TranslationResultHandler together with the language, the
            // listener and the text.
            long nanoTime = System.nanoTime();
            // Strip the text down to its non-Arabic letters and digits to choose the translation path
            Pattern compile = Pattern.compile("[^A-Za-z\u0621-\u0652-0-9\\u0600-\\u06FF]");
            Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");
            CharSequence input = sentenceOriginal;
            String replaceAll = compile.matcher(input).replaceAll("");
            Intrinsics.checkNotNullExpressionValue(replaceAll, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
            // Hyphens are dropped next, then each char in the Arabic or Number Forms Unicode
            // blocks is skipped, leaving only the other letters and digits.
            String input2 = StringsKt.replace(replaceAll, "-", "", false);
            StringBuilder sb = new StringBuilder("");
            char[] charArray = input2.toCharArray();
            Intrinsics.checkNotNullExpressionValue(charArray, "this as java.lang.String).toCharArray()");
            for (char ch : charArray) {
                if (Character.UnicodeBlock.of(ch) != Character.UnicodeBlock.ARABIC && Character.UnicodeBlock.of(ch) != Character.UnicodeBlock.NUMBER_FORMS) {
                    sb.append(ch);
                }
            }
            String filtered = sb.toString();
            Intrinsics.checkNotNullExpressionValue(filtered, "sb.toString()");
            // Trims chars at or below a space (code 32) from both ends. start moves right to the
            // first char above 32, then end moves left to the last such char, giving the inclusive
            // range start..end.
            int end = filtered.length() - 1;
            int start = 0;
            boolean startFound = false;
            while (start <= end) {
                boolean isWhitespace = Intrinsics.compare((int) filtered.charAt(!startFound ? start : end), 32) <= 0;
                if (startFound) {
                    if (!isWhitespace) {
                        break;
                    }
                    end--;
                } else if (isWhitespace) {
                    start++;
                } else {
                    startFound = true;
                }
            }
            // The dictionary path is taken only when no such letter or digit is left and the
            // target is ARABIC; every other case goes to TranslationTask. Example: "Hello, world"
            // filters to "Helloworld" and gets a translation task, while an all-Arabic word
            // filters to "" and, with target ARABIC, gets a dictionary lookup.
            if (StringsKt.trim(filtered.subSequence(start, end + 1).toString()).toString().length() != 0 || translationLanguage2 != TranslationLanguage.ARABIC) {

                // Starts a Firebase Performance trace named "other_translation" and keeps it in
                // CommonUtils.syncTrace, apart from the trace used on the dictionary path.
                FirebasePerformance.getInstance();
                (CommonUtils.syncTrace = FirebasePerformance.getInstance().newTrace("other_translation")).start();
                TranslationResultHandler translationResultHandler = new TranslationResultHandler(nanoTime, translationLanguage2, translationListener, sentenceOriginal);
                // The task gets the target's ISO code and is put in loadTasks, where a later pick
                // or onDestroyView cancels it.
                final TranslationTask translationTask = new TranslationTask(translationLanguage2.isoCode, sentenceOriginal, translationResultHandler);

                resourceInstance2.loadTasks.add(translationTask);

            } else {
                // Starts a Firebase Performance trace named "arabic_translation" and keeps it in
                // CommonUtils.renderTrace.
                FirebasePerformance.getInstance();
                (CommonUtils.renderTrace = FirebasePerformance.getInstance().newTrace("arabic_translation")).start();

                final TranslationResultHandler translationResultHandler2 = new TranslationResultHandler(nanoTime, translationLanguage2, translationListener, sentenceOriginal);
                final DictionaryLookupTask dictionaryLookupTask = new DictionaryLookupTask();

                dictionaryLookupTask.word = sentenceOriginal;
                dictionaryLookupTask.listener = translationResultHandler2;

                // The lookup gets an empty language string and only a weak reference to the
                // context, so a running lookup does not keep the context alive.
                dictionaryLookupTask.lang = "";
                dictionaryLookupTask.contextRef = new WeakReference<>(requireContext);
                // Started here, then registered in loadTasks so a later cancel reaches it.
                dictionaryLookupTask.execute();

                resourceInstance2.loadTasks.add(dictionaryLookupTask);
            }

        } else {
            Intrinsics.throwUninitializedPropertyAccessException("oringalText");
            throw null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The key is spelled "oringalTextArg"; senders must use this exact spelling.
            String string = requireArguments().getString("oringalTextArg", "");
            Intrinsics.checkNotNullExpressionValue(string, "requireArguments().getString(originalTextArg, \"\")");
            this.originalText = string;
        }
    }


    @Override
    public void onDestroyView() {

        try {
            ReaderSettingsParams readerSettingsParams = ReaderResource.settings;

        } catch (final Exception unused) {
        }

        // Cancels every pending task before the view goes and ignores any exception, so
        // super.onDestroyView still runs.
        try {
            ReaderResource resourceInstance = getReaderActivity().getViewModel().repository;

            for (AsyncTask next : (ArrayList<AsyncTask>) resourceInstance.loadTasks) {
                TaskCanceller.cancel(next);
            }


            resourceInstance.loadTasks.clear();


        } catch (final Exception unused2) {
        }
        super.onDestroyView();
    }
}
