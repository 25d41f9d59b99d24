/*
 * Binds the translation language header and lets its two tap targets act on the
 * TranslationFragment held as subscribeListener in SubscribeBindingBase. The constructor finds the
 * views through VIEW_ID_MAP and the binding tags, passes seven of them to the superclass and
 * creates two SwitchingClickListener objects; invalidateAll lets executeBindings attach them. In
 * handleAction, id 2 pops the fragment off the back stack and id 1 opens a ChooseFromFragment
 * whose listener is that fragment.
 */
package app.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import callback.ActionHandler;
import com.bellador.app.R;
import app.reader.fragment.ChooseFromFragment;
import app.databinding.listeners.SwitchingClickListener;
import app.reader.ui.BaseReaderFragment;
import app.reader.fragments.TranslationFragment;
import app.persistence.ReaderUtils;

public final class TranslateLanguageBinding extends SubscribeBindingBase implements ActionHandler {

    public static final SparseIntArray VIEW_ID_MAP;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        // Slots 3 to 9 come from these ids. Slots 0 to 2 are the tagged views whose tags are
        // cleared below.
        VIEW_ID_MAP.put(R.id.root, 3);
        VIEW_ID_MAP.put(R.id.progress_bar, 4);
        VIEW_ID_MAP.put(R.id.target_lang, 5);
        VIEW_ID_MAP.put(R.id.target_lang_arrow, 6);
        VIEW_ID_MAP.put(R.id.source_lang_container, 7);
        VIEW_ID_MAP.put(R.id.source_lang, 8);
        VIEW_ID_MAP.put(R.id.destination_lang_text, 9);
    }
    public long dirtyFlags = -1;
    public final SwitchingClickListener swapLangListener;
    public final SwitchingClickListener targetLangListener;

    public TranslateLanguageBinding(View root) {
        // Ten slots: the highest mapped index, 9, plus one.
        this(root, mapBindings(root, 10, null, VIEW_ID_MAP));
    }

    private TranslateLanguageBinding(View root, Object[] bindings) {
        super(null, root,
                (Button) bindings[2],
                (TextView) bindings[9],
                (ProgressBar) bindings[4],
                (ConstraintLayout) bindings[3],
                (TextView) bindings[8],
                (TextView) bindings[5],
                (ConstraintLayout) bindings[1]
        );
        // Slots 6 and 7 are cast only into locals, which still throws ClassCastException if the
        // layout has other view classes there.
        final RelativeLayout sourceLangContainer = (RelativeLayout) bindings[7];
        final ImageView targetLangArrow = (ImageView) bindings[6];
        this.subscribeButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.subscribeContainer.setTag(null);
        this.setRootTag(root);
        // listeners
        swapLangListener = new SwitchingClickListener(this, 2, 1);
        targetLangListener = new SwitchingClickListener(this, 1, 1);
        // Sets bit 0x2, so the first executeBindings attaches both listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: flags 0x2 give 2 & 2 = 2, so subscribeButton gets the id-2 listener and
        // subscribeContainer gets the id-1 listener. Passes without invalidateAll leave them as
        // they are.
        if ((dirtyFlags & 2) != 0) {
            this.subscribeButton.setOnClickListener(swapLangListener);
            this.subscribeContainer.setOnClickListener(targetLangListener);
        }
    }

    @Override
    public final void handleAction(int sourceId) {
        switch (sourceId){
            case 2: {
                // The same subscribeListener field is read as a BaseReaderFragment here and as a
                // TranslationFragment in case 1. If it is null, either tap does nothing.
                final BaseReaderFragment subscribeListener = this.subscribeListener;
                if ((subscribeListener) != (null)) {
                    subscribeListener.popBackStackSafely();
                }
                break;
            }
            case 1: {
                final TranslationFragment translationFragment = this.subscribeListener;
                if ((translationFragment) != (null)) {
                    ChooseFromFragment chooseLangFragment = new ChooseFromFragment();
                    // The chooser gets the translation fragment as its listener before it is
                    // shown.
                    chooseLangFragment.listener = translationFragment;
                    // Shows the chooser in the reader_view_frag_frame container of the translation
                    // fragment's activity; the last argument is passed as null.
                    ReaderUtils.replaceFragment(
                            translationFragment.getActivity(),
                            R.id.reader_view_frag_frame,
                            chooseLangFragment,
                            null
                    );
                }
                break;
            }
        }
    }
}
