package reader;

import android.graphics.Bitmap;
import android.os.SystemClock;

import app.core2.ConnectionSpecSelector;
import app.init.CallbackAdapter;
import app.audiobook.library.ReaderResultHandler;
import app.tasks.FailureListener;

import com.bellador.reader.ui.activity.ReaderActivity;
import com.google.android.gms.internal.mlkit_vision_common.zzlg;
import com.google.android.gms.internal.mlkit_vision_common.zzli;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;

import em.j7_2;

import java.util.concurrent.Executor;

/**
 * Runs text recognition on the request's bitmap and routes the outcome to ReaderResultHandler or
 * FailureListener.
 */
public final class OcrTaskCoroutine extends xw.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ReaderActivity activity;

    public final ConnectionSpecSelector request;
    public final long startTime;

    public OcrTaskCoroutine(ConnectionSpecSelector request, ReaderActivity readerActivity, long startTime, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.request = request;

        this.activity = readerActivity;
        // startTime is passed on to the result handler. elapsedRealtime below only feeds the image
        // log.
        this.startTime = startTime;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        OcrTaskCoroutine ocrTaskCoroutine = (OcrTaskCoroutine) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = sw.p_2.a;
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
        ij.f_2.U(obj);

        y.n_2 optionsBuilder = new y.n_2(13);
        optionsBuilder.s();
        ls.b_2 recognizer = ao.c_2.B(new gs.b_2(optionsBuilder.c, (Executor) optionsBuilder.d));
        Bitmap bitmap = (Bitmap) this.request.delegate;
        // The request must carry a non-null Bitmap.
        tw.m_2.f(bitmap);

        long elapsedRealtime = SystemClock.elapsedRealtime();
        ks.a_2 inputImage = new ks.a_2(bitmap);
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        int allocationByteCount = bitmap.getAllocationByteCount();
        zzli.zza(zzlg.zzb("vision-common"), -1, 1, elapsedRealtime, height, width, allocationByteCount, 0);
        Task task;
        // A closed detector or an image failing the 32 check yields an already-failed task with
        // codes 14 and 3, which reaches FailureListener instead of throwing.
        synchronized (recognizer) {
            if (recognizer.b.get()) {
                task = Tasks.forException(new MlKitException("This detector is already closed!", 14));
            } else if (inputImage.b >= 32 && inputImage.c >= 32) {
                task = recognizer.c.c(recognizer.e, new j7_2(recognizer, inputImage), recognizer.d.getToken());
            } else {
                task = Tasks.forException(new MlKitException("InputImage width and height should be at least 32!", 3));
            }
        }

        // Listeners added to an already completed Task still fire, so the failed tasks above are
        // handled too. This body returns before recognition finishes.
        ReaderResultHandler readerResultHandler = new ReaderResultHandler(this.activity, this.startTime, this.request);
        Task successTask = task.addOnSuccessListener(new CallbackAdapter(6, readerResultHandler));
        successTask.addOnFailureListener(new FailureListener(13, this.activity, this.request));

        return sw.p_2.a;
    }
}
