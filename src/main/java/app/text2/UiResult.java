package app.text2;

/** Common parent of the load results LoadState, SuccessState and ErrorState. */
public abstract class UiResult {
}
