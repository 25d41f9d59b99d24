/*
 * Formats a page-details line in the activity's resolved locale. The normal form fills
 * page_details_without_index with three values. When ReaderResource.debugMode is set, it fills
 * page_details with two more: the page's stored pageNumber and the local book name. Lookups go
 * through the activity's PageAdapter and the view model's repository, and any exception is logged,
 * so the label keeps its old text.
 */
package reader;

import androidx.lifecycle.ViewModelKt;

import com.bellador.app.R;
import com.bellador.reader.model.db.BookPage;
import com.bellador.reader.ui.activity.ReaderActivity;

import java.util.Locale;

import app.reader.adapter.PageAdapter;
import app.reader.layout.ReaderResource;
import app.reader.Chapter;
import app.util5.AppUtils;

/**
 * Builds the page-details line for the given page and passes it to SetSeekText. The page
 * index is zero-based and shown one-based, so index 0 of 120 pages reads as page 1 of 120.
 */
public final class ShowPageDetails extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final ReaderActivity activity;
   public final int pageIndex;
   /**
    * Used for its chapterIndex, and in debug mode also for its pageNumber.
    */
   public final BookPage page;

   public ShowPageDetails(ReaderActivity activity, int pageIndex, BookPage page, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.activity = activity;
      this.pageIndex = pageIndex;
      this.page = page;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      return new ShowPageDetails(this.activity, this.pageIndex, this.page, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      ShowPageDetails lambda = (ShowPageDetails) this.create(scope, (kotlin.coroutines.Continuation) completion);
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      try {
         String text;
         if (!ReaderResource.debugMode) {
            Locale resolveLocale = ReaderActivity.resolveLocale(this.activity);
            Object[] args = new Object[3];
            args[0] = this.pageIndex + 1;
            PageAdapter contentAdapter = this.activity.contentAdapter;
            // The total counts the adapter's whole page list, not the pages of one chapter as in
            // PageNumberSeekText.
            args[1] = contentAdapter.pages.size();
            // Fails if repository is null or if chapterIndex lies past the end of chapters; the
            // catch below logs that failure.
            args[2] = ((Chapter) this.activity.getViewModel().repository.chapters.get(this.page.chapterIndex)).chapterTitle;
            text = ReaderActivity.getLocalizedString(this.activity, this.activity, R.string.page_details_without_index, resolveLocale, args);
         } else {
            Locale resolveLocale = ReaderActivity.resolveLocale(this.activity);
            Object[] args = new Object[5];
            args[0] = this.pageIndex + 1;
            PageAdapter contentAdapter = this.activity.contentAdapter;
            args[1] = contentAdapter.pages.size();
            args[2] = ((Chapter) this.activity.getViewModel().repository.chapters.get(this.page.chapterIndex)).chapterTitle;
            // These debug extras need getLocalBookInfo() to return a non-null value; otherwise the
            // failure lands in the catch and is logged.
            args[3] = this.page.pageNumber;
            args[4] = this.activity.getViewModel().getLocalBookInfo().bookName;
            text = ReaderActivity.getLocalizedString(this.activity, this.activity, R.string.page_details, resolveLocale, args);
         }
         kotlinx.coroutines.CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this.activity.getViewModel());
         // Only SetSeekText touches the view, and it is passed the main dispatcher.
         xw.f_2.h(viewModelScope, kotlinx.coroutines.Dispatchers.getMain(), 0, new SetSeekText(this.activity, text, null), 2);
      } catch (Exception e) {
         AppUtils.logException(e);
      }
      return kotlin.Unit.INSTANCE;
   }
}
