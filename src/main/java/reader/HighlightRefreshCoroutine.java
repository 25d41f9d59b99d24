/*
 * Rebuilds the spans on the reader's page views by walking the view holders tracked by the
 * activity's PageAdapter. Each ReaderPageViewHolder that has a book page has its spans cleared and
 * is bound again. invoke runs a fresh copy made by create with Unit. A failure passed in on resume
 * is rethrown before any view is touched.
 */
package reader;

import com.bellador.reader.ui.activity.ReaderActivity;

import java.util.ArrayList;

import app.reader.adapter.PageAdapter;
import app.reader.adapter2.ReaderPageViewHolder;

public final class HighlightRefreshCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final ReaderActivity activity;

   public HighlightRefreshCoroutine(ReaderActivity activity, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.activity = activity;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      return new HighlightRefreshCoroutine(this.activity, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      HighlightRefreshCoroutine lambda = (HighlightRefreshCoroutine) this.create(scope, (kotlin.coroutines.Continuation) completion);
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      PageAdapter contentAdapter = this.activity.contentAdapter;
      ArrayList viewHolders = contentAdapter.holders;
      // iterate over a copy so the adapter's list can change meanwhile
      for (Object holder : new ArrayList<>(viewHolders)) {
         // Holders of other types are skipped, and so are page holders whose bookPage is still
         // null, since there is nothing to bind.
         if (holder instanceof ReaderPageViewHolder) {
            ReaderPageViewHolder pageHolder = (ReaderPageViewHolder) holder;
            if (pageHolder.bookPage != null) {
               pageHolder.clearSpansAndBind();
            }
         }
      }
      return kotlin.Unit.INSTANCE;
   }
}
