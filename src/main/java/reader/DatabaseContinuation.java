/*
 * Continuation object for ReaderViewModel.shouldFireProgress. Resuming it stores the result and
 * flags label, then calls that static method again with the same view model and this continuation.
 */
package reader;

import com.bellador.reader.repo.database.BookDatabase;

public final class DatabaseContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public ReaderViewModel savedViewModel;
   public BookDatabase database;
   public Object result;
   public int label;
   public final ReaderViewModel viewModel;

   public DatabaseContinuation(ReaderViewModel viewModel, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets only the sign bit and keeps the lower bits, so a label of 1 becomes 0x80000001.
      this.label |= Integer.MIN_VALUE;
      return ReaderViewModel.shouldFireProgress(this.viewModel, this);
   }
}
