package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.analytics.AnalyticsTracker;
import app.analytics.AnalyticsUtils;
import app.databinding.listeners.ClickHandler;
import app.databinding.listeners.SwitchingClickListener;
import app.logging.EventLogger;
import app.faq.adapter.FaqCategoryViewHolder;
import app.faq.adapter.FaqViewWrapper;
import com.bellador.app.model.api.response.article.ArticleResponse;
import com.bellador.app.ui.custom_view.faq.FAQView;
import com.onesignal.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;

public final class FaqCategoryItemBinding extends FaqCategoryBinding implements ClickHandler {
    /** The bound FaqCategoryViewHolder, as its screen sets it. */
    public app.faq.adapter.FaqCategoryViewHolder listener;
    /**
     * Maps layout ids to slot indices in the bindings array; slot 0 is cast to the root layout and
     * is not listed here.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's call to invalidateAll() replaces it with 2.
     */
    public long dirtyFlags = -1;
    public final SwitchingClickListener clickCallback;

    static {
        viewIds.put(R.id.title, 1);
        viewIds.put(com.bellador.app.R.id.sub_title, 2);
        viewIds.put(com.bellador.app.R.id.arrow, 3);
    }

    public FaqCategoryItemBinding(View view) {
        // Asks for 4 slots: the root at 0 and the three mapped ids at 1 to 3.
        this(view, mapBindings(view, 4, null, viewIds));
    }

    // The views are mapped once and handed on to the superclass.
    private FaqCategoryItemBinding(View view, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so slot 2 (sub_title)
        // is passed before slot 1 (title).
        super(null, view, ((ConstraintLayout) bindings[0]), ((TextView) bindings[2]), ((TextView) bindings[1]));
        rootLayout.setTag(null);
        setRootTag(view);
        // Built once and reused; executeBindings() attaches it to the root layout whenever bit 2 is dirty.
        this.clickCallback = new SwitchingClickListener(this, 1, 0);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reads and clears the flags under the lock, so a concurrent invalidateAll() is either seen by this
        // pass or leaves the flags dirty for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 2 is set by the initial -1 and by invalidateAll(), so the listener is attached on the first pass
        // after construction or after a reset.
        if ((dirtyFlags & 2) != 0) {
            rootLayout.setOnClickListener(this.clickCallback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True whenever any flag bit is set.
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int position) {
        // A click with no view model bound does nothing.
        FaqCategoryViewHolder viewModel = this.listener;
        if (viewModel != null) {
            AnalyticsTracker analyticsTracker = AnalyticsUtils.tracker;
            ArticleResponse articleResponse = viewModel.article;
            if (articleResponse != null) {
                String title = articleResponse.getTitle();
                String str = viewModel.superArticleName;
                Intrinsics.checkNotNullParameter(str, "parentArticle");
                HashMap hashMap = new HashMap();
                hashMap.put("category_text", title);
                hashMap.put("super_article", str);
                EventLogger.logEvent("faq_category_clicked", hashMap, null, 1020);
                ArticleResponse currentArticle = viewModel.article;
                if (currentArticle != null) {
                    FaqViewWrapper faqViewWrapper = viewModel.onArticleClicked;
                    FAQView faqView = faqViewWrapper.view;
                    // The article is added before the history is read, so size - 2 is the entry
                    // that was current before this click. With one entry before the add, size is 2
                    // and index 0 is read. An empty history before the add gives index -1 and
                    // throws.
                    faqView.historyList.add(currentArticle);
                    ArrayList<ArticleResponse> historyList = faqView.historyList;
                    ArticleResponse historyArticle = historyList.get(historyList.size() - 2);
                    Intrinsics.checkNotNullExpressionValue(historyArticle, "historyList[historyList.size - 2]");
                    faqView.updateBackButton(historyArticle);
                    faqView.updateCurrentList(currentArticle);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("article");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("article");
            throw null;
        }
    }
}
