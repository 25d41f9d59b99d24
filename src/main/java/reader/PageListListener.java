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

   @Override
   public void onSwipeEvents(ArrayList events) {
      ReaderViewModel viewModel = this.activity.getViewModel();
      viewModel.swipeEvents = events;
      ReaderViewModel currentViewModel = this.activity.getViewModel();
      xw.f_2.h(ViewModelKt.getViewModelScope(currentViewModel), null, 0, new ProcessSwipeEvents(currentViewModel, null), 3);
   }
}
