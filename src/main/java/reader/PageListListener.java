/*
 * Feeds a list of events into the activity's ReaderViewModel. onLoaded and onSwipeEvents both
 * store the list through setEvents. They then pass a new FirstOpenAnalyticsCoroutine on that view
 * model, together with its scope, to xw.f_2.h.
 */
package reader;

import androidx.lifecycle.ViewModelKt;

import com.bellador.reader.ui.activity.ReaderActivity;

import java.util.ArrayList;

import app.reader.text2.SwipeEventListener;

public final class PageListListener implements SwipeEventListener {
   public final ReaderActivity activity;

   public PageListListener(ReaderActivity activity) {
      this.activity = activity;
   }

   /** The book's events loaded from the server (ReaderSyncCallback). */
   public void onLoaded(ArrayList events) {
      onSwipeEvents(events);
   }

   @Override
   public void onSwipeEvents(ArrayList events) {
      ReaderViewModel viewModel = this.activity.getViewModel();
      viewModel.setEvents(events);
      ReaderViewModel currentViewModel = this.activity.getViewModel();
      // Created only after setEvents returns, so the view model it holds already has the new
      // events.
      xw.f_2.h(ViewModelKt.getViewModelScope(currentViewModel), null, 0, new FirstOpenAnalyticsCoroutine(currentViewModel, null), 3);
   }
}
