/*
 * Runs one of two background jobs, chosen by mode and fixed by the constructor used. Mode 0 loads
 * the model in destination as a Bitmap through Glide on the worker thread, holding the Context
 * only weakly, and hands a non-null result to callback as a BitmapCallback. Mode 1 copies the URL
 * in source into the File in destination. When that copy returns true, it passes the file to
 * callback as a FileReadyCallback. Each mode 1 method checks CrashShieldHandler first and returns
 * early if the object is flagged as crashing, and it sends thrown errors to that handler instead
 * of propagating them.
 */
package app.aldarel;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestFutureTarget;
import com.bumptech.glide.util.Executors;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ExecutionException;

import app.download.FileReadyCallback;
import glide.GlideRequest;
import glide.GlideRequests;
import kotlin.jvm.internal.Intrinsics;

public final class ImageLoadTask extends AsyncTask {
    // Mode 0 loads a bitmap of the model in destination; mode 1 downloads the URL in source into the destination file.
    public final int mode;
    /**
     * In mode 0 this holds a WeakReference to the Context, so a pending task does not keep the
     * Context reachable. In mode 1 it holds the URL string.
     */
    public final Object source;
    /**
     * The Glide load model in mode 0; the target File in mode 1.
     */
    public final Object destination;
    /**
     * The mode 1 constructor sets this. In mode 0 it must be assigned a BitmapCallback before the
     * task finishes, because onPostExecute casts and calls it and only prints any exception that
     * results.
     */
    public Object callback;

    public ImageLoadTask(Context context, Object destination) {
        this.mode = 0;
        this.source = new WeakReference(context);
        this.destination = destination;
    }

    public ImageLoadTask(String uriStr, File dest, FileReadyCallback callback) {
        this.mode = 1;
        Intrinsics.checkNotNullParameter(uriStr, "uriStr");
        this.source = uriStr;
        this.destination = dest;
        this.callback = callback;
    }

    @Override // android.os.AsyncTask
    public final void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * Returns TRUE after a full copy. It returns FALSE on a short stream or on any exception, such
     * as a malformed URL or an I/O error. It returns null when CrashShieldHandler flags the object
     * or catches a throwable. args is only null-checked; the URL comes from source.
     */
    public final Boolean downloadImage(String... args) {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return null;
        }
        try {
            if (CrashShieldHandler.isObjectCrashing(this)) {
                return null;
            }
            try {
                Intrinsics.checkNotNullParameter(args, "args");
                try {
                    Object source = this.source;
                    URL url = new URL((String) source);
                    URLConnection openConnection = url.openConnection();
                    // URLConnection reports -1 when the length is unknown. The loop treats any
                    // negative value this way and reads until the end of the stream.
                    int contentLength = ((URLConnection) FirebasePerfUrlConnection.instrument(openConnection)).getContentLength();
                    DataInputStream dataInputStream = new DataInputStream(FirebasePerfUrlConnection.openStream(url));
                    try {
                        DataOutputStream dataOutputStream = new DataOutputStream(new FileOutputStream((File) this.destination));
                        try {
                            byte[] bArr = new byte[8192];
                            long total = 0;
                            while (contentLength < 0 || total < contentLength) {
                                // With a known length, each read is capped at the bytes still due.
                                // For 10000 bytes, the first read asks for 8192 and the second for
                                // min(8192, 1808) = 1808, so nothing past the declared length is
                                // read.
                                int toRead = contentLength < 0 ? bArr.length : (int) Math.min(bArr.length, contentLength - total);
                                int read = dataInputStream.read(bArr, 0, toRead);
                                if (read == -1) {
                                    break;
                                }
                                dataOutputStream.write(bArr, 0, read);
                                total += read;
                            }
                            // A stream that ends before the declared length counts as a failure.
                            // The finally blocks still close both streams.
                            if (contentLength >= 0 && total < contentLength) {
                                return Boolean.FALSE;
                            }
                            dataOutputStream.flush();
                        } finally {
                            dataOutputStream.close();
                        }
                    } finally {
                        dataInputStream.close();
                    }
                    return Boolean.TRUE;
                } catch (Exception unused) {
                    return Boolean.FALSE;
                }
            } catch (Throwable th) {
                CrashShieldHandler.handleThrowable(th, this);
                return null;
            }
        } catch (Throwable th2) {
            CrashShieldHandler.handleThrowable(th2, this);
            return null;
        }
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        Object result = null;
        switch (this.mode) {
            case 0:
                try {
                    Context context = (Context) ((WeakReference) this.source).get();
                    if (context == null) {
                        return null;
                    }
                    GlideRequest requestBuilder = (GlideRequest) ((GlideRequests) Glide.with(context)).asBitmap().load(this.destination);
                    // Integer.MIN_VALUE for width and height is Glide's SIZE_ORIGINAL, so the
                    // bitmap keeps its source size.
                    RequestFutureTarget futureTarget = new RequestFutureTarget(Integer.MIN_VALUE, Integer.MIN_VALUE);
                    requestBuilder.K(futureTarget, futureTarget, requestBuilder, Executors.directExecutor());
                    // get() blocks this worker thread until Glide delivers the bitmap or fails. An
                    // interrupt or a load failure is printed and leaves result null.
                    result = futureTarget.get();
                } catch (InterruptedException | ExecutionException e) {
                    e.printStackTrace();
                }
                return result;
            default:
                if (!CrashShieldHandler.isObjectCrashing(this)) {
                    try {
                        if (!CrashShieldHandler.isObjectCrashing(this)) {
                            try {
                                result = downloadImage((String[]) objArr);
                            } catch (Throwable th) {
                                CrashShieldHandler.handleThrowable(th, this);
                            }
                        }
                    } catch (Throwable th2) {
                        CrashShieldHandler.handleThrowable(th2, this);
                    }
                }
                return result;
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        switch (this.mode) {
            case 0:
                super.onPostExecute(result);
                // A null result, from a collected Context or a failed load, skips the callback.
                if (result != null) {
                    try {
                        ((BitmapCallback) this.callback).onBitmapReady((Bitmap) result);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            default:
                if (CrashShieldHandler.isObjectCrashing(this)) {
                    return;
                }
                try {
                    if (CrashShieldHandler.isObjectCrashing(this)) {
                        return;
                    }
                    try {
                        // In mode 1 the result is the Boolean from downloadImage, and only TRUE
                        // leads to onFileReady with the destination file.
                        boolean booleanValue = ((Boolean) result).booleanValue();
                        if (CrashShieldHandler.isObjectCrashing(this)) {
                            return;
                        }
                        try {
                            if (CrashShieldHandler.isObjectCrashing(this) || !booleanValue) {
                                return;
                            }
                            try {
                                ((FileReadyCallback) this.callback).onFileReady((File) this.destination);
                            } catch (Throwable th) {
                                CrashShieldHandler.handleThrowable(th, this);
                            }
                        } catch (Throwable th2) {
                            CrashShieldHandler.handleThrowable(th2, this);
                        }
                    } catch (Throwable th3) {
                        CrashShieldHandler.handleThrowable(th3, this);
                    }
                } catch (Throwable th4) {
                    CrashShieldHandler.handleThrowable(th4, this);
                }
        }
    }
}
