/*
 * Implements many unrelated callback interfaces on one object whose meaning depends on which
 * constructor filled the two untyped fields, primary and secondary. Each method casts those fields
 * to the types it needs, so only the methods matching the constructor used can run without a
 * ClassCastException. The roles include forwarding Glide fetch results to a generator, re-encoding
 * a drawable as a bitmap, sending a Play services binder request, replying over a message channel,
 * posting to a handler, registering caption tracks for a Media3 extractor and computing
 * error-correction values with a cached, growing list of generator entries.
 */
package app.billing;

import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.IBinder;
import android.os.Messenger;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.tasks.TaskCompletionSource;

import ei.h0_2;

import em.g4_2;
import em.i7_2;

import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.Assertions;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.ts.TsPayloadReader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import zp.d0_2;
import zp.e0_2;

public final class MultiTypeCallback implements DataFetcher.DataCallback, ResourceEncoder, RemoteCall, g4_2, e0_2, cq.e_2, nv.i_2 {
    /**
     * Its type depends on the constructor, for example a lock, load data, a path, a handler, a
     * format list or a field; methods cast it with no check.
     */
    public Object primary;
    public Object secondary;

    public MultiTypeCallback() {
    }

    /**
     * For example variant 0 stores a new ReentrantLock in primary and an insertion-ordered
     * LinkedHashMap in secondary.
     */
    public MultiTypeCallback(int variant) {
        // Variants 10 and 14 leave both fields unset.
        if (variant != 10 && variant != 14) {
            this.primary = new ReentrantLock();
            this.secondary = new LinkedHashMap<>();
        }
    }

    public MultiTypeCallback(Object primary, Object secondary, int tag) {
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * The second argument goes to primary and the first to secondary, the reverse of the
     * three-argument constructor; onLoadFailed and onDataReady read primary as the load data and
     * secondary as the generator.
     */
    public MultiTypeCallback(Object loadData, Object primaryKey) {
        this.primary = primaryKey;
        this.secondary = loadData;
    }

    /**
     * secondary is assigned before the channel is built, so the event callback, which holds this
     * instance, already exists when it is passed to the channel.
     */
    public MultiTypeCallback(bv.BinaryMessenger messenger) {
        this.secondary = new dn.EventCallback(this, 18);
        e7.g_2 channel = new e7.g_2(messenger, "flutter/navigation", iv.g_2.b, null);
        this.primary = channel;
        channel.k((dn.EventCallback) this.secondary);
    }

    /**
     * name and headers are not forwarded; secondary's r receives true followed by the response
     * code, error and body.
     */
    @Override
    public final void a(String name, int responseCode, Throwable error, byte[] response, Map headers) {
        ((i7_2) this.secondary).r(true, responseCode, error, response);
    }

    @Override
    public final void accept(Object client, Object source) {
        // Wraps the task source in a callback, writes that callback and then the request held in
        // secondary into a parcel obtained from the service, and passes it to the service's c
        // method with 1.
        try {
            ml.i_2 gmsClient = (ml.i_2) client;
            TaskCompletionSource taskSource = (TaskCompletionSource) source;
            ml.f_2 callback = new ml.f_2(taskSource, 0);
            ml.e_2 service = (ml.e_2) gmsClient.getService();
            ml.a_2 request = (ml.a_2) this.secondary;
            Parcel parcel = service.a();
            // Parcel contents are read back in write order, so the callback must stay ahead of the
            // request.
            zac.zad(parcel, callback);
            zac.zac(parcel, request);
            service.c(1, parcel);
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves through rethrow unchanged, so accept needs no
            // throws clause.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onLoadFailed(Exception exc) {
        h0_2 generator = (h0_2) this.secondary;
        ModelLoader.LoadData loadData = (ModelLoader.LoadData) this.primary;
        ModelLoader.LoadData current = generator.g;
        // Reports only while the generator's g field is the very object stored in primary; a call
        // for any other load data, or when g is null, does nothing.
        if (current != null && current == loadData) {
            h0_2 source = (h0_2) this.secondary;
            ModelLoader.LoadData data = (ModelLoader.LoadData) this.primary;
            Key originalKey = source.h;
            DataFetcher fetcher = data.fetcher;
            DataSource dataSource = fetcher.getDataSource();
            // The failure is reported with the generator's h key, the fetcher and the fetcher's
            // data source.
            source.c.a(originalKey, exc, fetcher, dataSource);
        }
    }

    @Override
    public final void onDataReady(Object data) {
        h0_2 generator = (h0_2) this.secondary;
        ModelLoader.LoadData loadData = (ModelLoader.LoadData) this.primary;
        ModelLoader.LoadData current = generator.g;
        // Same identity check as onLoadFailed, so results for load data that is no longer current
        // are dropped.
        if (current != null && current == loadData) {
            h0_2 source = (h0_2) this.secondary;
            ModelLoader.LoadData request = (ModelLoader.LoadData) this.primary;
            DiskCacheStrategy cacheStrategy = source.b.p;
            // Non-null data whose source the disk cache strategy allows caching is kept in the
            // generator's f field before c.d runs; null data, or data from a source the strategy
            // refuses, goes straight to c.b with the request's source key and the generator's h
            // key.
            if (data != null && cacheStrategy.isDataCacheable(request.fetcher.getDataSource())) {
                source.f = data;
                source.c.d();
            } else {
                Key sourceKey = request.sourceKey;
                DataFetcher fetcher = request.fetcher;
                DataSource dataSource = fetcher.getDataSource();
                Key originalKey = source.h;
                source.c.b(sourceKey, data, fetcher, dataSource, originalKey);
            }
        }
    }

    @Override
    public final void e(boolean flag, zp.n_2 target) {
        // The AtomicReference's current value goes to ComponentHelper.assertReady first, so a
        // failure there stops target.g from being called.
        app.component.ComponentHelper.assertReady(((AtomicReference) this.secondary).get());
        target.g(null);
    }

    @Override
    public final Object h(zp.h_2 context, Object skip, Object value) {
        // When skip is true the value passes through untouched; otherwise the cq.e_2 in primary
        // handles it with null in place of skip.
        return !((Boolean) skip).booleanValue() ? ((cq.e_2) this.primary).h(context, null, value) : value;
    }

    @Override
    public final EncodeStrategy getEncodeStrategy(Options options) {
        return ((ResourceEncoder) this.secondary).getEncodeStrategy(options);
    }

    @Override
    public final boolean encode(Object data, File file, Options options) {
        Resource resource = (Resource) data;
        // The resource must hold a BitmapDrawable or the cast throws; its bitmap is wrapped in a
        // new BitmapResource tied to the pool in primary, so the encoder in secondary writes a
        // bitmap rather than a drawable.
        return ((ResourceEncoder) this.secondary).encode(new BitmapResource(((BitmapDrawable) resource.get()).getBitmap(), (BitmapPool) this.primary), file, options);
    }

    @Override
    public final void g(Exception error) {
        // The exception becomes a list through sv.Formatting.wrapError before the reply; success
        // instead replies with the list in primary after prepending null.
        ArrayList wrapped = sv.Formatting.wrapError(error);
        ((iv.ReplyHandle) this.secondary).reply(wrapped);
    }

    @Override
    public final void success(Object result) {
        ((ArrayList) this.primary).add(0, null);
        ((iv.ReplyHandle) this.secondary).reply((ArrayList) this.primary);
    }

    public MultiTypeCallback(String path, File file) {
        tw.m_2.i(path, "path");
        this.primary = path;
        this.secondary = file;
    }

    /**
     * Seeds the generator list with one entry built from the field and the coefficients {1};
     * computeErrorCorrection grows the list so index n holds the entry for n error-correction
     * values.
     */
    public MultiTypeCallback(ps.a_2 field) {
        this.primary = field;
        ArrayList generators = new ArrayList();
        this.secondary = generators;
        generators.add(new ps.b_2(field, new int[]{1}));
    }

    // Accepts either a plain Messenger binder or the compat messenger interface.
    public MultiTypeCallback(IBinder binder) throws RemoteException {
        boolean isMessenger = true;
        String interfaceDescriptor = binder.getInterfaceDescriptor();
        // A descriptor of android.os.IMessenger sets primary to a Messenger and leaves secondary
        // null; the compat descriptor sets secondary and leaves primary null. Any other
        // descriptor, null included, is logged and rejected with RemoteException, so after
        // construction exactly one field is non-null.
        if ("android.os.IMessenger" != interfaceDescriptor && ("android.os.IMessenger" == null || !"android.os.IMessenger".equals(interfaceDescriptor))) {
            isMessenger = false;
        }
        if (isMessenger) {
            this.primary = new Messenger(binder);
            this.secondary = null;
            return;
        }
        if ("com.google.android.gms.iid.IMessengerCompat" != interfaceDescriptor && ("com.google.android.gms.iid.IMessengerCompat" == null || !"com.google.android.gms.iid.IMessengerCompat".equals(interfaceDescriptor))) {
            Log.w("MessengerIpcClient", "Invalid interface descriptor: " + interfaceDescriptor);
            throw new RemoteException();
        }
        this.secondary = new gl.g_2(binder);
        this.primary = null;
    }

    public final void createMarkerFile() {
        try {
            // Creates an empty file named by primary inside the directory in secondary's b field;
            // createNewFile only returns false when the file already exists, and an IOException is
            // logged rather than thrown, so the caller never learns of a failure.
            new File(((pp.b_2) this.secondary).b, (String) this.primary).createNewFile();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", "Error creating marker: " + ((String) this.primary), e);
        }
    }

    @Override
    public final void j(cq.b_2 connection, d0_2 callback) {
        // The connection and callback are bundled into a vp.a_2 with 0 and passed to the a method
        // of the object held in primary.
        tq.b_2 target = (tq.b_2) this.primary;
        ((fp.o_2) target).a(new vp.a_2(connection, callback, 0));
    }

    public final void postToHandler(s3.g_2 session) {
        // Synchronizes on the session before reading the handler.
        synchronized (session) {
        }
        Handler handler = (Handler) this.primary;
        // With no handler stored nothing is posted; otherwise a runnable carrying this instance
        // and the session runs later on the handler's thread.
        if (handler != null) {
            handler.post(new u3.m_2(this, session, 1));
        }
    }

    public final void applyCaptionTracks(ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator idGenerator) {
        // The loop runs once per slot of the TrackOutput array in secondary and reads the Format
        // at the same index of the list in primary, so that list needs at least as many entries as
        // the array.
        for (int index = 0; index < ((TrackOutput[]) this.secondary).length; index++) {
            // A new id is generated before each track, so every caption track gets its own track
            // id and, for formats without one, its own format id.
            idGenerator.generateNewId();
            // Track type 3 is the Media3 text track type.
            TrackOutput trackOutput = extractorOutput.track(idGenerator.getTrackId(), 3);
            Format format = (Format) ((List) this.primary).get(index);
            String mimeType = format.sampleMimeType;
            boolean isClosedCaption = "application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType);
            // Only CEA-608 and CEA-708 MIME types pass; any other type throws
            // IllegalArgumentException and stops the loop, leaving only earlier slots filled.
            Assertions.checkArgument(isClosedCaption, "Invalid closed caption MIME type provided: " + mimeType);
            String id = format.id;
            if (id == null) {
                id = idGenerator.getFormatId();
            }
            // Only id, normalized MIME type, selection flags, language, accessibility channel and
            // initialization data are copied; other fields of the given format do not reach the
            // track.
            Format.Builder builder = new Format.Builder();
            builder.setId(id);
            builder.setSampleMimeType(MimeTypes.normalizeMimeType(mimeType));
            builder.setSelectionFlags(format.selectionFlags);
            builder.setLanguage(format.language);
            builder.setAccessibilityChannel(format.accessibilityChannel);
            builder.setInitializationData(format.initializationData);
            trackOutput.format(builder.build());
            ((TrackOutput[]) this.secondary)[index] = trackOutput;
        }
    }

    // Reed-Solomon encoding: writes the remainder of the data polynomial divided by the generator into the last ecBytes slots.
    public final void computeErrorCorrection(int ecBytes, int[] data) {
        int index = 0;
        // data must hold more values than ecBytes: for example 10 values with 4 error-correction
        // values leave 6 data values in front and 4 slots at the end that this method overwrites.
        if (ecBytes == 0) {
            throw new IllegalArgumentException("No error correction bytes");
        }
        int dataBytes = data.length - ecBytes;
        if (dataBytes <= 0) {
            throw new IllegalArgumentException("No data bytes provided");
        }
        // Extends the cached list from its last entry up to index ecBytes, so later calls reuse
        // entries computed earlier. For example a list of size 1 with ecBytes 2 adds entries for
        // degrees 1 and 2 and ends with size 3.
        if (ecBytes >= ((List) this.secondary).size()) {
            ps.b_2 generator = (ps.b_2) helpers.ComponentHelper.elementFromEnd((List) this.secondary, 1);
            for (int degree = ((List) this.secondary).size(); degree <= ecBytes; degree++) {
                int[] factor = new int[2];
                factor[0] = 1;
                ps.a_2 field = (ps.a_2) this.primary;
                // Each new factor has coefficients {1, field.a[(degree - 1) + field.f]}, so every
                // degree multiplies in a different factor.
                int expIndex = (degree - 1) + field.f;
                int[] expTable = field.a;
                factor[1] = expTable[expIndex];
                if (factor[0] == 0) {
                    int firstNonZero = 1;
                    while (true) {
                        if (firstNonZero < 2) {
                            if (factor[firstNonZero] != 0) {
                                break;
                            }
                            firstNonZero++;
                        } else {
                            firstNonZero = 2;
                            break;
                        }
                    }
                    if (firstNonZero == 2) {
                        factor = new int[]{0};
                    } else {
                        int trimmedLength = 2 - firstNonZero;
                        int[] trimmed = new int[trimmedLength];
                        System.arraycopy(factor, firstNonZero, trimmed, 0, trimmedLength);
                        factor = trimmed;
                    }
                }
                ps.a_2 generatorField = generator.a;
                if (!generatorField.equals(field)) {
                    throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
                }
                int[] coefficients = generator.b;
                // A zero leading coefficient on either side yields the field's c entry instead of
                // a product.
                if (coefficients[0] == 0 || factor[0] == 0) {
                    generator = generatorField.c;
                } else {
                    int coefficientsLength = coefficients.length;
                    int factorLength = factor.length;
                    int[] product = new int[(coefficientsLength + factorLength) - 1];
                    // Each pair of coefficients is combined through generatorField.a and folded
                    // with XOR into position i + j, so inputs of lengths 3 and 2 give a product of
                    // length 4.
                    for (int i = 0; i < coefficientsLength; i++) {
                        int coefficient = coefficients[i];
                        for (int j = 0; j < factorLength; j++) {
                            int k = i + j;
                            product[k] = generatorField.a(coefficient, factor[j]) ^ product[k];
                        }
                    }
                    generator = new ps.b_2(generatorField, product);
                }
                ((List) this.secondary).add(generator);
            }
        }
        // The divisor is the entry for exactly ecBytes, which the growth loop above guarantees
        // exists.
        ps.b_2 divisor = (ps.b_2) ((List) this.secondary).get(ecBytes);
        int[] infoCoefficients = new int[dataBytes];
        System.arraycopy(data, 0, infoCoefficients, 0, dataBytes);
        ps.a_2 gf = (ps.a_2) this.primary;
        if (dataBytes == 0) {
            throw new IllegalArgumentException();
        }
        // Leading zeros of the copied data part are stripped, e.g. {0, 0, 5, 7} becomes {5, 7} and
        // all zeros becomes {0}; data itself is untouched here.
        if (dataBytes > 1 && infoCoefficients[0] == 0) {
            int firstNonZero = 1;
            while (true) {
                if (firstNonZero < dataBytes) {
                    if (infoCoefficients[firstNonZero] != 0) {
                        break;
                    }
                    firstNonZero++;
                } else {
                    firstNonZero = dataBytes;
                    break;
                }
            }
            if (firstNonZero == dataBytes) {
                infoCoefficients = new int[]{0};
            } else {
                int trimmedLength = dataBytes - firstNonZero;
                int[] trimmed = new int[trimmedLength];
                System.arraycopy(infoCoefficients, firstNonZero, trimmed, 0, trimmedLength);
                infoCoefficients = trimmed;
            }
        }
        if (ecBytes < 0) {
            throw new IllegalArgumentException();
        }
        int infoLength = infoCoefficients.length;
        // The copy gets ecBytes trailing zero slots after the data coefficients, e.g. 2 data
        // values with 4 error-correction values give length 6.
        int[] shifted = new int[infoLength + ecBytes];
        while (index < infoLength) {
            shifted[index] = gf.a(infoCoefficients[index], 1);
            index++;
        }
        ps.b_2 remainder = new ps.b_2(gf, shifted);
        if (!gf.equals(divisor.a)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        int[] divisorCoefficients = divisor.b;
        if (divisorCoefficients[0] == 0) {
            throw new IllegalArgumentException("Divide by 0");
        }
        int divisorDegree = divisor.b();
        int leadingTerm = divisorCoefficients[(divisorCoefficients.length - 1) - divisorDegree];
        if (leadingTerm == 0) {
            throw new ArithmeticException();
        }
        // inverseLeading is read from gf.a at gf.d minus gf.b[leadingTerm] minus 1 and is computed
        // once, since the divisor does not change inside the loop.
        int logValue = gf.b[leadingTerm];
        int inverseIndex = (gf.d - logValue) - 1;
        int inverseLeading = gf.a[inverseIndex];
        ps.b_2 quotient = gf.c;
        // Each pass scales the divisor so its leading term matches the remainder's and combines it
        // into the remainder through remainder.a; the loop ends once the remainder's b() drops
        // below the divisor's or its first coefficient is 0.
        while (remainder.b() >= divisor.b()) {
            int[] remainderCoefficients = remainder.b;
            if (remainderCoefficients[0] == 0) {
                break;
            }
            int degreeDifference = remainder.b() - divisor.b();
            int remainderDegree = remainder.b();
            int scale = gf.a(remainderCoefficients[(remainderCoefficients.length - 1) - remainderDegree], inverseLeading);
            if (degreeDifference < 0) {
                throw new IllegalArgumentException();
            }
            ps.a_2 divisorField = divisor.a;
            ps.b_2 term = divisorField.c;
            if (scale != 0) {
                int[] coefficients = divisor.b;
                int coefficientsLength = coefficients.length;
                // The trailing degreeDifference zero slots line the scaled divisor up with the
                // remainder's leading term.
                int[] scaled = new int[degreeDifference + coefficientsLength];
                for (int i = 0; i < coefficientsLength; i++) {
                    scaled[i] = divisorField.a(coefficients[i], scale);
                }
                term = new ps.b_2(divisorField, scaled);
            }
            if (degreeDifference < 0) {
                throw new IllegalArgumentException();
            }
            ps.b_2 monomial = gf.c;
            if (scale != 0) {
                int[] monomialCoefficients = new int[degreeDifference + 1];
                monomialCoefficients[0] = scale;
                monomial = new ps.b_2(gf, monomialCoefficients);
            }
            quotient = quotient.a(monomial);
            remainder = remainder.a(term);
        }
        // Only the remainder's coefficients are used; the quotient built in the loop plays no part
        // in the output.
        int[] ecCoefficients = new ps.b_2[]{quotient, remainder}[1].b;
        // A remainder shorter than ecBytes is zero-padded in front, e.g. 3 coefficients for 4
        // error-correction values write one 0 and then the 3 values into the last 4 slots of data.
        int padding = ecBytes - ecCoefficients.length;
        for (int i = 0; i < padding; i++) {
            data[dataBytes + i] = 0;
        }
        System.arraycopy(ecCoefficients, 0, data, dataBytes + padding, ecCoefficients.length);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the compiler accept throwing any Throwable; the
        // RuntimeException return type only exists so callers can write throw rethrow(...) and
        // keep flow analysis satisfied.
        throw (T) thrown;
    }
}
