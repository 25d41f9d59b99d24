package futures

import com.google.common.util.concurrent.FutureCallback

/** Callback for the outcome of a future, such as a media session command's result. */
interface CompletionCallback : FutureCallback<Any?>
