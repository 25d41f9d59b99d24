/*
 * Shows every translation language except the "auto" entry as a one-column list and passes the
 * chosen option to an external listener. listener must be set before initViews runs. When it is
 * null, the list gets no layout manager or adapter and selections are ignored. A choice is
 * forwarded through onOptionSelected, and then the fragment pops itself off the back stack.
 */
package app.reader.fragment;

import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bellador.app.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.MultiViewTypeAdapter;
import app.reader.databinding.ChooseRecyclerBaseBinding;
import app.reader.layout.ReaderResource;
import app.reader.model.ChooseOption;
import app.reader.settings2.TranslationLanguage;
import app.reader.ui.BaseReaderFragment;

import callback.ChooseOptionListener;

import kotlin.jvm.internal.Intrinsics;

public final class ChooseFromFragment extends BaseReaderFragment implements ChooseOptionListener {


    @Override
    public final int getLayoutId() {
        return R.layout.fragment_choose_from;

    }

    @Override
    public final int getViewModelId() {
        return 0;
    }

    @Override
    public final boolean isFullScreen() {
        return false;
    }

   public ChooseRecyclerBaseBinding bi;

    public ChooseOptionListener listener;

    @Override
    public final void initViews() {
        ChooseRecyclerBaseBinding chooseRecyclerBaseBinding = (ChooseRecyclerBaseBinding) binding;
        bi = chooseRecyclerBaseBinding;
        // The result is unused; the call only throws if the cast binding is null.
        getBi();
        if(listener != null) {
            getBi().listView.setLayoutManager(new LinearLayoutManager(getContext()));

            ArrayList<ChooseOption> sources = new ArrayList<>();
            for (TranslationLanguage language : TranslationLanguage.values()) {
                // Options follow the enum's declaration order. The "ar" entry gets a fixed label
                // string instead of its displayName.
                if (!Intrinsics.areEqual(language.isoCode, "auto")) {
                    if (Intrinsics.areEqual(language.isoCode, "ar"))
                        sources.add(new ChooseOption(language.id, "العربية"));
                    else sources.add(new ChooseOption(language.id, language.displayName));
                }
            }
            getBi().listView.setAdapter(new MultiViewTypeAdapter(sources, this));
            // The static searching flag switches the panel to a white background with black title
            // text.
            if (ReaderResource.searching) {
                getBi().rootLayout.setBackgroundResource(R.drawable.reader_creation_menu_bg_white);
                getBi().titleView.setTextColor(Color.BLACK);
            }
        }
    }

    /**
     * Returns bi, or throws UninitializedPropertyAccessException naming "bi". The trailing throw
     * is never reached.
     */
    public final ChooseRecyclerBaseBinding getBi() {
        ChooseRecyclerBaseBinding chooseRecyclerBaseBinding = bi;
        if (chooseRecyclerBaseBinding != null) {
            return chooseRecyclerBaseBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bi");
        throw null;
    }

    @Override
    public final void onOptionSelected(ChooseOption option){
        if(listener == null)return;
        // The listener is notified before the fragment is popped.
        listener.onOptionSelected(option);
        popBackStackSafely();
    }
}
