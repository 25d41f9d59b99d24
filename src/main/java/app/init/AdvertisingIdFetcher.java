/*
 * Fetches the device advertising id off the main thread and hands it to a string callback.
 * doInBackground reads the context through the weak reference, asks Play services for the id info
 * and returns the id, or null. onPostExecute then passes that value to listener. A missing or
 * repairable Play services install and I/O errors are reported through ErrorReporter and also end
 * in null.
 */
package app.init;

import android.content.Context;
import android.os.AsyncTask;

import app.errors.ErrorReporter;

import app.livedata.StringCallback;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.lang.ref.WeakReference;

import runtime.Intrinsics;

/**
 * listener and contextRef must be set before execute; otherwise dereferencing them throws.
 */
public final class AdvertisingIdFetcher extends AsyncTask {

    public StringCallback listener;

    public WeakReference<Context> contextRef;

    @Override
    public final Object doInBackground(Object[] params) {
        AdvertisingIdClient.Info info;
        Intrinsics.checkNotNullParameter(params, "p0");
        String str = null;
        try {
            // If the context has already been collected, no lookup is made and the result stays
            // null.
            Context context = this.contextRef.get();
            if (context != null) {
                info = AdvertisingIdClient.getAdvertisingIdInfo(context);
            } else {
                info = null;
            }
            if (info != null) {
                str = info.getId();
            }
        } catch (GooglePlayServicesNotAvailableException e) {
            ErrorReporter.reportException(e);
        } catch (GooglePlayServicesRepairableException e) {
            ErrorReporter.reportException(e);
        } catch (IOException e) {
            ErrorReporter.reportException(e);
        }
        return str;
    }

    @Override
    public final void onPostExecute(Object obj) {
        String str = (String) obj;
        super.onPostExecute(str);
        // Runs on the main thread. listener receives null whenever no id was obtained.
        this.listener.accept(str);
    }
}
