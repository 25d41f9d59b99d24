/*
 * Runs ML Kit's Latin text recognizer over the bitmap held in the request's delegate and attaches
 * handlers instead of waiting for the result. Success goes to a ReaderResultHandler built from the
 * activity, the start time and the request, and failure goes to a FailureListener built from the
 * activity and the request. On completion, either way, the recognizer is closed. The body does not
 * suspend and returns Unit once the listeners are attached.
 */
package reader;

import android.graphics.Bitmap;
import android.os.SystemClock;

import app.core2.ConnectionSpecSelector;
import app.init.CallbackAdapter;
import app.audiobook.library.ReaderResultHandler;
import app.tasks.FailureListener;

import com.bellador.reader.ui.activity.ReaderActivity;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;


import java.util.concurrent.Executor;
import kotlin.jvm.internal.Intrinsics;

public final class OcrTaskCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ReaderActivity activity;

    /**
     * Its delegate must hold a non-null Bitmap when the body runs.
     */
    public final ConnectionSpecSelector request;
    /**
     * Supplied by the caller and forwarded unchanged to ReaderResultHandler.
     */
    public final long startTime;

    public OcrTaskCoroutine(ConnectionSpecSelector request, ReaderActivity readerActivity, long startTime, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.request = request;

        this.activity = readerActivity;
        this.startTime = startTime;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        OcrTaskCoroutine ocrTaskCoroutine = (OcrTaskCoroutine) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        ocrTaskCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ReaderActivity readerActivity = this.activity;
        long startTime = this.startTime;
        return new OcrTaskCoroutine(this.request, readerActivity, startTime, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);

        TextRecognizer recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);
        Bitmap bitmap = (Bitmap) this.request.delegate;
        // Throws NullPointerException when the request carries no bitmap, before any recognizer
        // work starts.
        Intrinsics.checkNotNull(bitmap);

        long elapsedRealtime = SystemClock.elapsedRealtime();
        // A rotation of 0 reads the bitmap upright as it is.
        InputImage inputImage = InputImage.fromBitmap(bitmap, 0);
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        int allocationByteCount = bitmap.getAllocationByteCount();
        Task task;
        // A closed detector or an image under 32 pixels a side yields an already-failed task, which
        // reaches FailureListener instead of throwing.
        task = recognizer.process(inputImage);

        ReaderResultHandler readerResultHandler = new ReaderResultHandler(this.activity, this.startTime, this.request);
        // addOnSuccessListener returns the same task, so the failure listener is attached to that
        // task as well.
        Task successTask = task.addOnSuccessListener(new CallbackAdapter(6, readerResultHandler));
        successTask.addOnFailureListener(new FailureListener(13, this.activity, this.request));
        // The complete listener runs after success or failure alike, so the recognizer is closed
        // once per call whatever the outcome.
        task.addOnCompleteListener(completed -> recognizer.close());

        return kotlin.Unit.INSTANCE;
    }
}
