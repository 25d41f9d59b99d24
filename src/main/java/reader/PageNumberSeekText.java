/*
 * Builds the seek-label text for one page and hands it to SetSeekText on the main dispatcher. The
 * page's pageNumberInChapter and the page count of the chapter at its chapterIndex fill
 * R.string.page_number_seek in the activity's resolved locale. Any exception during these lookups
 * is logged, and the label keeps its old text.
 */
package reader;

import androidx.lifecycle.ViewModelKt;

import com.bellador.app.R;
import com.bellador.reader.model.db.BookPage;
import com.bellador.reader.ui.activity.ReaderActivity;

import java.util.Locale;

import app.reader.layout.ReaderResource;
import app.reader.Chapter;
import app.util5.AppUtils;

public final class PageNumberSeekText extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final ReaderActivity activity;
   public final BookPage page;

   public PageNumberSeekText(ReaderActivity activity, BookPage page, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.activity = activity;
      this.page = page;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      return new PageNumberSeekText(this.activity, this.page, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      PageNumberSeekText lambda = (PageNumberSeekText) this.create(scope, (kotlin.coroutines.Continuation) completion);
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      try {
         Locale resolveLocale = ReaderActivity.resolveLocale(this.activity);
         Object[] args = new Object[2];
         args[0] = this.page.pageNumberInChapter;
         ReaderResource repository = this.activity.getViewModel().repository;
         // Throws if repository is null or if chapterIndex lies past the end of chapters, for
         // example index 7 with 5 chapters. The catch below logs either case instead of crashing.
         args[1] = ((Chapter) repository.chapters.get(this.page.chapterIndex)).getPages().size();
         String text = ReaderActivity.getLocalizedString(this.activity, this.activity, R.string.page_number_seek, resolveLocale, args);
         kotlinx.coroutines.CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this.activity.getViewModel());
         // The string is only formatted here; the view itself is changed in SetSeekText, which is
         // passed the main dispatcher because Android views must be updated on the main thread.
         xw.f_2.h(viewModelScope, kotlinx.coroutines.Dispatchers.getMain(), 0, new SetSeekText(this.activity, text, null), 2);
      } catch (Exception e) {
         AppUtils.logException(e);
      }
      return kotlin.Unit.INSTANCE;
   }
}
