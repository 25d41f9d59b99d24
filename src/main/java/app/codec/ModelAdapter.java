/*
 * Implements many single-method callback interfaces in one class, and the final int kind, fixed at
 * construction, picks which branch runs inside each method. Its largest part, read, decodes report
 * JSON objects from an android JsonReader into file entries, config parameters, threads and binary
 * images. Other JSON shapes go to ReportJson, and frame lists are parsed with a nested
 * ModelAdapter(8). apply turns report, session and message objects into byte arrays, while the
 * other methods forward to library calls or return fixed results. Some methods ignore kind
 * entirely, so a kind value matters only in the switches that list it.
 */
package app.codec;

import android.util.Base64;
import android.util.JsonReader;

import app.billing.ParameterBuilder;
import app.callback.ResultCallback;
import a8.ReadingSessionDao;
import app.dispatch4.Callback2;
import app.encoding.EncodingHelper;
import app.functional.ValueConsumer;
import app.instrument.TraceEvent;
import app.instrument.TraceSettings;
import app.model.ImageBuilder;
import app.model.ValueHolder;
import app.model.VariantBuilder;
import app.proto.ProtoEntity;
import app.registry.Defaults;
import app.registry.SessionRegistry;
import app.report.FileEntry;
import app.report.Utf8Text;
import app.requests.PendingRequest;
import app.requests.PendingResponse;
import app.session.SessionRecord;
import app.trace.ThreadBuilder;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.protobuf.j_2;
import com.google.protobuf.t_2;
import com.instabug.apm.di.d_2;
import com.instabug.crash.CrashReporting;
import com.instabug.library.Instabug;
import com.instabug.library.InstabugNetworkJob;
import com.instabug.library.apichecker.ReturnableRunnable;
import com.instabug.library.apichecker.VoidRunnable;
import com.instabug.library.networkv2.request.AppTokenProvider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

public final class ModelAdapter implements
        JsonDecoder, ValueConsumer, d_2, InstabugNetworkJob.JobErrorCallback,
        ResultCallback, Continuation, VoidRunnable, ReturnableRunnable, SuccessContinuation, AppTokenProvider, Callback2 {
    /**
     * Selector shared by every switch below: read uses 0 to 8, apply uses 10 and 14, then(Task)
     * uses 12, then(Object) uses 16, invoke_2 uses 18 and 19, and run uses 24 to 27; any other
     * value falls to each switch's default branch.
     */
    public final int kind;

    /**
     * Chooses kind 0 from the parameter order alone; the overload below, with the long and int
     * swapped, chooses kind 1.
     */
    public ModelAdapter(TraceSettings traceSettings, int bucketsForTrace2, long prevExecutionTime) {
        kind = 0;
    }

    public ModelAdapter(TraceSettings traceSettings, long prevExecutionTime, int bucketsForTrace2) {
        kind = 1;
    }

    /**
     * General constructor; the caller must pass the kind that matches the interface method the
     * instance will be used through, since a mismatched kind silently takes that method's default
     * branch.
     */
    public ModelAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Ignores kind; the cast throws ClassCastException if t is not a Throwable.
     */
    @Override
    public void accept(Object t) {
        com.instabug.bug.c_2.b((Throwable) t);
    }

    @Override
    public void invoke(Object obj) {
        TraceEvent event = (TraceEvent) obj;
        switch (kind) {
            case 0:
                // getClass here acts only as a null check, throwing NullPointerException for a
                // null event; kind 0 and every other kind behave the same.
                event.getClass();
                return;
            default:
                event.getClass();
                return;
        }
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        // Kinds 0 and 1 both read an entry, 2 to 7 each read a different record, and 8 and any
        // unlisted kind read a stack frame.
        switch (kind) {
            case 0:
                return ReportJson.parseEntry(in);
            case 1:
                return ReportJson.parseEntry(in);
            case 2:
                return ReportJson.parseElement(in);
            case 3:
                return ReportJson.parseItem(in);
            case 4: {
                // Each object branch scans fields in any order, keeps the known ones and skips
                // unknown keys with skipValue, so extra fields in the input are tolerated.
                ValueHolder file = new ValueHolder(16);
                in.beginObject();
                while (in.hasNext()) {
                    String name = in.nextName();
                    switch (name) {
                        case "filename": {
                            String filename = in.nextString();
                            if (filename == null) {
                                throw new NullPointerException("Null filename");
                            }
                            file.first = filename;
                            break;
                        }
                        case "contents": {
                            // Android Base64.decode throws IllegalArgumentException on malformed
                            // input, which is not caught here and propagates to the caller.
                            byte[] contents = Base64.decode(in.nextString(), Base64.NO_WRAP);
                            if (contents == null) {
                                throw new NullPointerException("Null contents");
                            }
                            file.second = contents;
                            break;
                        }
                        default:
                            in.skipValue();
                    }
                }
                in.endObject();
                // Builds the list of absent fields before failing: with neither field present the
                // message is "Missing required properties: filename contents", and with only
                // contents absent it is "Missing required properties: contents".
                String missing;
                if (file.first == null) {
                    missing = " filename";
                } else {
                    missing = "";
                }
                if (file.second == null) {
                    missing = missing.concat(" contents");
                }
                if (!missing.isEmpty()) {
                    throw new IllegalStateException("Missing required properties:".concat(missing));
                }
                return new FileEntry((String) file.first, (byte[]) file.second);
            }
            case 5: {
                // Unlike the file branch, this branch runs no missing-field check of its own, so
                // whether an absent key is rejected depends on parameter.build().
                ParameterBuilder parameter = new ParameterBuilder(8);
                in.beginObject();
                while (in.hasNext()) {
                    String name = in.nextName();
                    switch (name) {
                        case "parameterKey": {
                            String parameterKey = in.nextString();
                            if (parameterKey == null) {
                                throw new NullPointerException("Null parameterKey");
                            }
                            parameter.parameterKey = parameterKey;
                            break;
                        }
                        case "templateVersion":
                            parameter.templateVersion = in.nextLong();
                            break;
                        case "rolloutVariant": {
                            // rolloutVariant is a nested object decoded with the same loop
                            // pattern; it must be fully consumed up to endObject before the outer
                            // loop resumes reading the parameter's names.
                            VariantBuilder variant = new VariantBuilder(17);
                            in.beginObject();
                            while (in.hasNext()) {
                                String variantField = in.nextName();
                                switch (variantField) {
                                    case "variantId": {
                                        String variantId = in.nextString();
                                        if (variantId == null) {
                                            throw new NullPointerException("Null variantId");
                                        }
                                        variant.variantId = variantId;
                                        break;
                                    }
                                    case "rolloutId": {
                                        String rolloutId = in.nextString();
                                        if (rolloutId == null) {
                                            throw new NullPointerException("Null rolloutId");
                                        }
                                        variant.rolloutId = rolloutId;
                                        break;
                                    }
                                    default:
                                        in.skipValue();
                                }
                            }
                            in.endObject();
                            // The variant is built as soon as its object closes, so its build
                            // rules apply even if later parameter fields are malformed.
                            parameter.rolloutVariant = variant.build();
                            break;
                        }
                        case "parameterValue": {
                            String parameterValue = in.nextString();
                            if (parameterValue == null) {
                                throw new NullPointerException("Null parameterValue");
                            }
                            parameter.parameterValue = parameterValue;
                            break;
                        }
                        default:
                            in.skipValue();
                    }
                }
                in.endObject();
                return parameter.build();
            }
            case 6: {
                ThreadBuilder thread = new ThreadBuilder(7);
                in.beginObject();
                while (in.hasNext()) {
                    String name = in.nextName();
                    switch (name) {
                        case "frames": {
                            // Frames are decoded by a fresh adapter with kind 8, whose read falls
                            // to parseFrame, so each array element is parsed as one stack frame.
                            List frames = ReportJson.parseList(in, new ModelAdapter(8));
                            if (frames == null) {
                                throw new NullPointerException("Null frames");
                            }
                            thread.frames = frames;
                            break;
                        }
                        case "name": {
                            String threadName = in.nextString();
                            if (threadName == null) {
                                throw new NullPointerException("Null name");
                            }
                            thread.name = threadName;
                            break;
                        }
                        case "importance":
                            // nextInt throws NumberFormatException if the JSON number does not fit
                            // in an int.
                            thread.importance = in.nextInt();
                            break;
                        default:
                            in.skipValue();
                    }
                }
                in.endObject();
                return thread.build();
            }
            case 7: {
                ImageBuilder image = new ImageBuilder(8);
                in.beginObject();
                while (in.hasNext()) {
                    String name = in.nextName();
                    switch (name) {
                        case "name": {
                            String imageName = in.nextString();
                            if (imageName == null) {
                                throw new NullPointerException("Null name");
                            }
                            image.name = imageName;
                            break;
                        }
                        case "size":
                            image.size = in.nextLong();
                            break;
                        case "uuid": {
                            // The uuid arrives as Base64, and the decoded bytes are stored as a
                            // string using Utf8Text.CHARSET rather than as raw bytes.
                            byte[] uuid = Base64.decode(in.nextString(), Base64.NO_WRAP);
                            image.uuid = new String(uuid, Utf8Text.CHARSET);
                            break;
                        }
                        case "baseAddress":
                            image.baseAddress = in.nextLong();
                            break;
                        default:
                            in.skipValue();
                    }
                }
                in.endObject();
                return image.build();
            }
            // Kind 8 and the default branch do the same thing, so any unlisted kind still decodes
            // a frame.
            case 8:
                return ReportJson.parseFrame(in);
            default:
                return ReportJson.parseFrame(in);
        }
    }

    /**
     * getAppToken, run_2 and onError ignore kind and always delegate to the same static call.
     */
    @Override
    public String getAppToken() {
        return com.instabug.apm.networking.handler.b_2.b();
    }

    @Override
    public Object run_2() {
        return Instabug.y();
    }

    @Override
    public void onError(Exception obj) {
        com.instabug.bug.network.b_2.d(obj);
    }

    @Override
    public Object apply(Object obj) {
        switch (kind) {
            // Encodes the report to a JSON string and returns its UTF-8 bytes.
            case 10: {
                Utf8Text report = (Utf8Text) obj;
                EncodingHelper.INSTANCE.getClass();
                return ReportJson.JSON_ENCODER.encode(report).getBytes(Charset.forName("UTF-8"));
            }
            case 14: {
                SessionRecord record = (SessionRecord) obj;
                record.getClass();
                ReadingSessionDao encoder = SessionRegistry.ENCODER;
                encoder.getClass();
                // Encoding goes into an in-memory stream, and the bytes collected so far are
                // returned even when an IOException was caught.
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                try {
                    encoder.encodeObject(record, stream);
                } catch (IOException e) {
                    // writing into memory is not expected to fail
                }
                return stream.toByteArray();
            }
            default: {
                t_2 message = (ProtoEntity) obj;
                message.getClass();
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    // The array is sized from i(null), then j writes into it through output; the
                    // size check below throws IllegalStateException whenever output.f differs from
                    // that size.
                    int size = message.i(null);
                    byte[] bytes = new byte[size];
                    j_2 output = new j_2(bytes, size);
                    message.j(output);
                    if (size - output.f != 0) {
                        throw new IllegalStateException("Did not write as much data as expected.");
                    }
                    return bytes;
                } catch (IOException e) {
                    throw new RuntimeException("Serializing " + ProtoEntity.class.getName()
                            + " to a byte array threw an IOException (should never happen).", e);
                }
            }
        }
    }

    @Override
    public Object then(Task task) {
        int code;
        // Returns a boxed Integer: kind 12 yields 403 and every other kind yields -1, and the task
        // argument is never inspected.
        switch (kind) {
            case 12: {
                // touches Defaults before returning the code
                Object defaults = Defaults.value;
                code = 403;
                break;
            }
            default: {
                Object defaults = Defaults.value;
                code = -1;
                break;
            }
        }
        return code;
    }

    @Override
    public Object invoke_2() {
        // Kind 18 and kind 19 each pick their own provider call, and every other kind gets the
        // third.
        switch (kind) {
            case 18:
                return com.instabug.apm.di.f_2.W0();
            case 19:
                return com.instabug.apm.di.f_2.q();
            default:
                return com.instabug.apm.di.f_2.g1();
        }
    }

    @Override
    public void run() {
        // Kinds 24 to 27 each map to one library action, and any other kind runs the default call,
        // so a mistyped kind still does something rather than nothing.
        switch (kind) {
            case 24:
                CrashReporting.b();
                return;
            case 25:
                com.instabug.library.sessioncontroller.a_2.f();
                return;
            case 26:
                Instabug.k();
                return;
            case 27:
                Instabug.a();
                return;
            default:
                Instabug.w();
                return;
        }
    }

    @Override
    public Task then(Object result) {
        // The cast checks the input type per kind: kind 16 expects a PendingRequest and every
        // other kind expects a PendingResponse. A wrong type throws ClassCastException; otherwise
        // an already-completed task with a null result is returned.
        switch (kind) {
            case 16: {
                PendingRequest request = (PendingRequest) result;
                return Tasks.forResult(null);
            }
            default: {
                PendingResponse response = (PendingResponse) result;
                return Tasks.forResult(null);
            }
        }
    }
}
