/*
 * Continuation for ReaderViewModel.saveCurrentState. On resume it stores the result, sets the sign
 * bit of label and calls saveCurrentState again with itself. Both view-model fields are left unset
 * here.
 */
package reader;

public final class ViewModelSaveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public ReaderViewModel savedViewModel;
   public ReaderViewModel otherViewModel;
   public Object result;
   public int label;
   public final ReaderViewModel viewModel;

   public ViewModelSaveContinuation(ReaderViewModel viewModel, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.viewModel.saveCurrentState(this);
   }
}
