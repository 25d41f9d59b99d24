/*
 * Handles a PageListener update in one of two ways, picked by variant. Variant 0 passes the
 * view-model scope, the main dispatcher and a new HighlightRefreshCoroutine to xw.f_2.h, then logs
 * the size of the repository's pendingPages. Any other variant shows the page at the view model's
 * currentPageIndex again.
 */
package reader;

import androidx.lifecycle.ViewModelKt;

import com.bellador.reader.ui.activity.ReaderActivity;

import java.util.List;

import app.reader.layout.ReaderResource;
import listeners.PageListener;

public final class HighlightsAction implements PageListener {
   public final int variant;
   public final ReaderActivity activity;

   public HighlightsAction(ReaderActivity activity, int variant) {
      this.variant = variant;
      this.activity = activity;
   }

   @Override
   public final void onUpdate() {
      switch (this.variant) {
         case 0: {
            kotlinx.coroutines.CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this.activity.getViewModel());
            // Stays null when the repository or its pendingPages list is missing, so the log then
            // reads "retrieved null".
            Integer highlightCount = null;
            xw.f_2.h(viewModelScope, kotlinx.coroutines.Dispatchers.getMain(), 0, new HighlightRefreshCoroutine(this.activity, null), 2);
            xy.a_2 logger = xy.c_2.a;
            StringBuilder builder = new StringBuilder("ReaderX highlights retrieved ");
            ReaderResource repository = this.activity.getViewModel().repository;
            if (repository != null) {
               List highlights = repository.pendingPages;
               if (highlights != null) {
                  highlightCount = highlights.size();
               }
            }
            logger.c(builder.append(highlightCount).toString());
            return;
         }
         default: {
            // Any failure here is swallowed, such as currentPageIndex lying outside getPages(),
            // and the current display is left as it is.
            try {
               this.activity.showPage(this.activity.getPages().get(this.activity.getViewModel().currentPageIndex));
            } catch (Exception e) {
               // ignored
            }
            return;
         }
      }
   }
}
