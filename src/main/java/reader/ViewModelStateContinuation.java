/*
 * Continuation for ReaderViewModel.loadEventsFired. Resuming stores the result, sets the sign bit
 * of label and calls loadEventsFired again with this object.
 */
package reader;

public final class ViewModelStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public ReaderViewModel savedViewModel;
   public Object result;
   public int label;
   public final ReaderViewModel viewModel;

   public ViewModelStateContinuation(ReaderViewModel viewModel, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.viewModel.loadEventsFired(this);
   }
}
