/*
 * Gathers static helpers used around API calls and audio playback. It turns an array of server
 * error codes into one newline-joined message built from string resources. On an unsuccessful
 * Retrofit response it stores the endpoint URL and request body under the keys "endpoint" and
 * "request" in crash.Logger2 before handing the error to the callback. Toasts are posted to the
 * main looper so they can be requested from any thread. Audio keys come from the seed built in
 * createAudioKey, which deriveSha256Bytes hashes and stretches to 32 bytes for the AES key and 16
 * for the IV; Gson parsing of book metadata, X.509 parsing, database priority checks and small
 * collection and coroutine helpers complete it, and many public methods only forward to one of
 * these.
 */
package app.util6;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import helpers.ComponentHelper;
import app.logging.AppLogger;
import books.AuthorInfo;
import books.Category;
import books.PublisherRef;
import app.errors.ErrorReporter;
import app.account.UserSessionManager;
import app.tasks.ToastRunnable;

import com.google.common.collect.SortedMultiset;

import com.bellador.app.R;
import com.bellador.app.model.api.base.BelladorApiException;
import com.bellador.app.model.api.base.ApiErrorBody;
import com.bellador.app.model.api.response.book.BookResponseUtils;
import com.bellador.app.model.common.AppUser;
import com.google.firebase.database.DatabaseException;
import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class ApiErrorHandler {
    // Maps a primitive class to its wrapper class; other classes are returned unchanged.
    public static Class toBoxedType(Class cls) {
        // Each primitive TYPE object, void included, is compared by identity in turn, and the
        // first match picks the wrapper.
        return cls == Boolean.TYPE ? Boolean.class : cls == Character.TYPE ? Character.class : cls == Byte.TYPE ? Byte.class : cls == Short.TYPE ? Short.class : cls == Integer.TYPE ? Integer.class : cls == Float.TYPE ? Float.class : cls == Long.TYPE ? Long.class : cls == Double.TYPE ? Double.class : cls == Void.TYPE ? Void.class : cls;
    }

    /**
     * Attaches exception to error's suppressed list through the Kotlin standard library, so it is
     * printed under error in stack traces.
     */
    public static void addSuppressedException(Throwable error, Throwable exception) {
        tw.m_2.i(error, "<this>");
        tw.m_2.i(exception, "exception");
        kotlin.ExceptionsKt.addSuppressed(error, exception);
    }

    public static final Map singleEntryMap(Map map) {
        tw.m_2.i(map, "<this>");
        // Only the first entry in the map's iteration order is kept; an empty map makes next()
        // throw NoSuchElementException, so callers must pass at least one entry.
        Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
        // Collections.singletonMap builds a separate immutable map, so later changes to map itself
        // are not reflected in the result.
        Map singletonMap = Collections.singletonMap(entry.getKey(), entry.getValue());
        tw.m_2.h(singletonMap, "with(entries.iterator().…ingletonMap(key, value) }");
        return singletonMap;
    }

    public static void checkNotNull(Object obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Builds a continuation that runs block with receiver when first resumed and reports the
     * outcome to completion; it is neither started nor wrapped by an interceptor here.
     */
    public static kotlin.coroutines.Continuation createCoroutine(Object receiver, kotlin.coroutines.Continuation completion, kotlin.jvm.functions.Function2 block) {
        kotlin.coroutines.Continuation continuation;
        tw.m_2.i(block, "<this>");
        tw.m_2.i(completion, "completion");
        continuation = kotlin.coroutines.intrinsics.IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion);
        return continuation;
    }

    /**
     * Hashes seed with SHA-256 and reshapes the 32-byte digest to exactly length bytes: a prefix
     * when length is at most 32, the digest repeated when longer.
     */
    public static byte[] deriveSha256Bytes(int length, String seed) throws NoSuchAlgorithmException {
        MessageDigest instance = MessageDigest.getInstance("SHA-256");
        Charset charset = lx.a_2.a;
        byte[] bytes = seed.getBytes(charset);
        tw.m_2.h(bytes, "this as java.lang.String).getBytes(charset)");
        byte[] digest = instance.digest(bytes);
        // Lengths up to the digest size take a prefix; a negative length also lands here and
        // yields an empty array, because the range 0 until length is empty.
        if (digest.length >= length) {
            kotlin.ranges.IntRange indices = kotlin.ranges.RangesKt.until(0, length);
            tw.m_2.i(indices, "indices");
            if (indices.isEmpty()) {
                return new byte[0];
            }
            // getLast() is length - 1, so toIndex equals length; for length 16 the copy is digest
            // bytes 0 through 15.
            int toIndex = indices.getLast() + 1;
            tw.m_2.m(toIndex, digest.length);
            byte[] slice = Arrays.copyOfRange(digest, indices.getFirst(), toIndex);
            tw.m_2.h(slice, "copyOfRange(this, fromIndex, toIndex)");
            return slice;
        }
        // The digest is repeated until the requested length is filled.
        byte[] result = new byte[length];
        int i = 0;
        while (i < length) {
            // Each pass copies a whole digest or the remainder; for length 40 the first pass
            // copies 32 bytes and the second copies 8, so bytes 32 to 39 repeat digest bytes 0 to
            // 7.
            int min = Math.min(length - i, digest.length);
            System.arraycopy(digest, 0, result, i, min);
            i += min;
        }
        return result;
    }

    public void syncNoop() {
        synchronized (this) {
        }
    }

    public static kotlin.coroutines.Continuation intercepted(kotlin.coroutines.Continuation continuation) {
        kotlin.coroutines.Continuation intercepted;
        tw.m_2.i(continuation, "<this>");
        // Only an xw.c_2 can supply an intercepted form; any other continuation, or one whose
        // intercepted() returns null, is returned as given.
        xw.c_2 impl = continuation instanceof xw.c_2 ? (xw.c_2) continuation : null;
        return (impl == null || (intercepted = impl.intercepted()) == null) ? continuation : intercepted;
    }

    public static kotlin.Pair createAudioKeySpecs(long bookId, String identifier) throws NoSuchAlgorithmException {
        // The key and IV seeds differ only in the suffix SECRET or IV, so they hash to unrelated
        // bytes: the key takes 32 bytes for AES-256 and the IV takes 16.
        return new kotlin.Pair(new SecretKeySpec(deriveSha256Bytes(32, createAudioKey(bookId, identifier, "SECRET")), "AES"), new IvParameterSpec(deriveSha256Bytes(16, createAudioKey(bookId, identifier, "IV"))));
    }

    /**
     * Posting a ToastRunnable to a Handler on the main looper lets callers on any thread show the
     * resource text; a failure while posting is printed and sent to ErrorReporter instead of being
     * thrown.
     */
    public static void showToastResource(Context context, int i) {
        tw.m_2.i(context, "context");
        try {
            new Handler(Looper.getMainLooper()).post(new ToastRunnable(i, 1, 2, context));
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.reportException(e);
        }
    }

    public static void coroutineSuspended() {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    /**
     * Produces one line per body, joined by newlines with no trailing separator, and an empty
     * array returns an empty string. For codes 8 and 1005 the result is the email_not_unique text,
     * a newline, then the email_required text.
     */
    public static String buildErrorMessage(ApiErrorBody[] bodies) {
        StringBuilder sb = new StringBuilder();
        java.util.Iterator iterator = kotlin.jvm.internal.ArrayIteratorKt.iterator(bodies);
        int i = 0;
        while (iterator.hasNext()) {
            ApiErrorBody apiErrorBody = (ApiErrorBody) iterator.next();
            // i is 0 only before the first body, so the separator goes between entries and never
            // before the first one.
            if (i != 0) {
                sb.append("\n");
            }
            int code = apiErrorBody.getCode();
            // The message is resolved on a fresh body carrying the same code.
            ApiErrorBody errorBody = new ApiErrorBody(code);
            // setMessage receives a string resource id. Several codes share one resource, such as
            // 11, 13 and 15 or 30 through 34, and codes without a case leave the new body's
            // message as its constructor set it.
            switch (code) {
                case 1:
                    errorBody.setMessage(R.string.image_too_big);
                    break;
                case 2:
                    errorBody.setMessage(R.string.categoreis_bigger_than_3);
                    break;
                case 6:
                    errorBody.setMessage(R.string.old_password_incorrect);
                    break;
                case 7:
                    errorBody.setMessage(R.string.passowrd_required);
                    break;
                case 8:
                    errorBody.setMessage(R.string.email_not_unique);
                    break;
                case 9:
                    errorBody.setMessage(R.string.error_email_invalid);
                    break;
                case 10:
                    errorBody.setMessage(R.string.user_name_not_valid);
                    break;
                case 11:
                case 13:
                case 15:
                    errorBody.setMessage(R.string.facebook_token_invalid);
                    break;
                case 12:
                    errorBody.setMessage(R.string.account_already_connected_Fb_error);
                    break;
                case 14:
                    errorBody.setMessage(R.string.account_already_connected_tw_error);
                    break;
                case 16:
                    errorBody.setMessage(R.string.account_already_connected_google_error);
                    break;
                case 17:
                    errorBody.setMessage(R.string.social_network_not_support);
                    break;
                case 20:
                    errorBody.setMessage(R.string.error_unknown);
                    break;
                case 21:
                    errorBody.setMessage(R.string.you_are_already_subscribed);
                    break;
                case 22:
                    errorBody.setMessage(R.string.you_have_no_sub_to_cancel);
                    break;
                case 23:
                    errorBody.setMessage(R.string.you_dont_have_sub_to_re_activate);
                    break;
                case 24:
                    errorBody.setMessage(R.string.user_already_subed_to_this_package);
                    break;
                case 25:
                    errorBody.setMessage(R.string.user_defer_while_no_sub);
                    break;
                case 26:
                    errorBody.setMessage(R.string.user_not_eligable_for_defer);
                    break;
                case 27:
                    errorBody.setMessage(R.string.user_doesnt_have_active_sub_to_change);
                    break;
                case 28:
                    errorBody.setMessage(R.string.user_has_no_sub_to_pause);
                    break;
                case 29:
                    errorBody.setMessage(R.string.user_has_no_paused_sub);
                    break;
                case 30:
                case 31:
                case 32:
                case 33:
                case 34:
                    errorBody.setMessage(R.string.system_error);
                    break;
                case 40:
                case 41:
                    errorBody.setMessage(R.string.new_unknown_error);
                    break;
                case 50:
                    errorBody.setMessage(R.string.cvc_invalid);
                    break;
                case 51:
                    errorBody.setMessage(R.string.card_number_invalid);
                    break;
                case 52:
                    errorBody.setMessage(R.string.expiry_date_invalid);
                    break;
                case 53:
                    errorBody.setMessage(R.string.card_expired);
                    break;
                case 60:
                    errorBody.setMessage(R.string.insuffient_funds);
                    break;
                case 61:
                    errorBody.setMessage(R.string.withdrawl_limit_excedeed);
                    break;
                case 62:
                    errorBody.setMessage(R.string.card_does_not_support_sub);
                    break;
                case 70:
                    errorBody.setMessage(R.string.error_in_card);
                    break;
                case 71:
                    errorBody.setMessage(R.string.error_in_card_with_try);
                    break;
                case 80:
                    errorBody.setMessage(R.string.ewallet_not_registered);
                    break;
                case 90:
                    errorBody.setMessage(R.string.not_eligable_for_pause);
                    break;
                case 91:
                    errorBody.setMessage(R.string.user_not_eligable_for_defer);
                    break;
                case 92:
                    errorBody.setMessage(R.string.not_eligable_for_pause);
                    break;
                case 1001:
                    errorBody.setMessage(R.string.image_too_big);
                    break;
                case 1002:
                    errorBody.setMessage(R.string.categoreis_bigger_than_3);
                    break;
                case 1003:
                    errorBody.setMessage(R.string.bio_too_big);
                    break;
                case 1004:
                    errorBody.setMessage(R.string.name_required);
                    break;
                case 1005:
                    errorBody.setMessage(R.string.email_required);
                    break;
                case 1006:
                    errorBody.setMessage(R.string.error_email_invalid);
                    break;
                case 1007:
                    errorBody.setMessage(R.string.email_not_unique);
                    break;
                case 1008:
                    errorBody.setMessage(R.string.birth_date_required);
                    break;
                case 1009:
                    errorBody.setMessage(R.string.country_required);
                    break;
                case 1010:
                    errorBody.setMessage(R.string.gender_is_required);
                    break;
                case 1011:
                    errorBody.setMessage(R.string.phone_is_Required);
                    break;
                case 1012:
                    errorBody.setMessage(R.string.birth_date_format_invalide);
                    break;
            }
            sb.append(errorBody.getMessage());
            i = 1;
        }
        String message = sb.toString();
        tw.m_2.h(message, "message.toString()");
        return message;
    }

    /**
     * Captures the text printStackTrace would print, causes and suppressed exceptions included;
     * the flush pushes any pending output through before the text is read.
     */
    public static String stackTraceToString(Throwable error) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        error.printStackTrace(printWriter);
        printWriter.flush();
        String text = stringWriter.toString();
        tw.m_2.h(text, "sw.toString()");
        return text;
    }

    /**
     * A null value, or one for which lx.q_2.o0 returns true, returns tw.u_2.b without parsing;
     * otherwise a JSON array of AuthorInfo objects becomes a list through lx.m_2.Z.
     */
    public static final List parseAuthors(String value) {
        List authors = tw.u_2.b;
        if (value != null && !lx.q_2.o0(value)) {
            try {
                Object parsed = new Gson().fromJson(value, AuthorInfo[].class);
                tw.m_2.h(parsed, "Gson().fromJson(value, A…lBookAuthor>::class.java)");
                return lx.m_2.Z((Object[]) parsed);
            } catch (Exception ignored) {
                // Malformed JSON falls back to an empty list.
            }
        }
        return authors;
    }

    /**
     * Unlike parseAuthors, only a zero-length string short-circuits and nothing is caught, so
     * malformed JSON propagates Gson's exception to the caller.
     */
    public static final List parseCategories(String value) {
        tw.m_2.i(value, "value");
        if (value.length() == 0) {
            return tw.u_2.b;
        }
        Object parsed = new Gson().fromJson(value, Category[].class);
        tw.m_2.h(parsed, "Gson().fromJson(value, A…ookCategory>::class.java)");
        return lx.m_2.Z((Object[]) parsed);
    }

    /**
     * Reads a single PublisherRef JSON object; an empty string gives PublisherRef("", "") without
     * calling Gson, and malformed JSON throws.
     */
    public static final PublisherRef parseCategory(String value) {
        tw.m_2.i(value, "value");
        if (value.length() == 0) {
            return new PublisherRef("", "");
        }
        Object parsed = new Gson().fromJson(value, PublisherRef.class);
        tw.m_2.h(parsed, "{\n            Gson().fro…er::class.java)\n        }");
        return (PublisherRef) parsed;
    }

    /**
     * Null or empty input returns null rather than throwing; bytes the X.509 factory cannot read
     * make generateCertificate throw CertificateException.
     */
    public static X509Certificate parseX509Certificate(byte[] encoded) throws CertificateException {
        if (encoded == null || encoded.length == 0) {
            return null;
        }
        Certificate generateCertificate = CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(encoded));
        if (generateCertificate instanceof X509Certificate) {
            return (X509Certificate) generateCertificate;
        }
        // Reached only when the factory yields a certificate of another class; the message names
        // its type.
        throw new CertificateException("Not a X.509 certificate: " + generateCertificate.getType());
    }

    /**
     * When response.a.e() is true the call counts as handled and true comes back with nothing
     * logged; otherwise the failure is recorded, passed on, and false is returned.
     */
    public static boolean handleApiFailure(BelladorApiException belladorApiException, uy.t0_2 response, uy.k_2 callback, uy.h_2 call) {
        tw.m_2.i(response, "response");
        tw.m_2.i(callback, "callback");
        tw.m_2.i(call, "call");
        boolean successful = false;
        if (response.a.e()) {
            return true;
        }
        String url = call.request().url().toString();
        tw.m_2.h(url, "call.request().url().toString()");
        crash.Logger2.getInstance().put("endpoint", url);
        // The request body is serialized into an okio Buffer and read back as UTF-8 so its text
        // can be stored; a missing body is stored as an empty string.
        okhttp3.RequestBody body = call.request().body();
        String requestBody;
        if (body != null) {
            okio.Buffer buffer = new okio.Buffer();
            try {
                body.writeTo(buffer);
            } catch (IOException e) {
                // An IOException while serializing escapes as UncheckedIOException, so the request
                // entry is not stored and the callback is not called.
                throw new java.io.UncheckedIOException(e);
            }
            requestBody = buffer.readString(Charset.forName("UTF-8"));
        } else {
            requestBody = "";
        }
        crash.Logger2.getInstance().put("request", requestBody);
        // callback.o receives the same call and the exception given to this method.
        callback.o(call, belladorApiException);
        return successful;
    }

    /**
     * Returns an immutable map whose only key is the pair's first value and whose value is the
     * second.
     */
    public static Map toSingletonMap(kotlin.Pair pair) {
        tw.m_2.i(pair, "pair");
        Map singletonMap = Collections.singletonMap(pair.getFirst(), pair.getSecond());
        tw.m_2.h(singletonMap, "singletonMap(pair.first, pair.second)");
        return singletonMap;
    }

    /**
     * Converts obj with co.w_2.a, then checks it with isValidPriority; a rejected node throws
     * DatabaseException naming path, or Node when path is null.
     */
    public static hq.s_2 validatePriority(zp.h_2 path, Object obj) {
        hq.s_2 valueAsObject = co.w_2.a(obj);
        if (valueAsObject instanceof hq.p_2) {
            // An hq.p_2 node is rebuilt as an hq.j_2 holding its Long value as a double, with
            // hq.k_2.f, so a value of 5 becomes 5.0 and passes the type check below.
            valueAsObject = new hq.j_2((double) ((Long) valueAsObject.getValue()).longValue(), hq.k_2.f);
        }
        if (isValidPriority(valueAsObject)) {
            return valueAsObject;
        }
        throw new DatabaseException((path != null ? "Path '" + path + "'" : "Node") + " contains invalid priority: Must be a string, double, ServerValue, or null");
    }

    public static boolean isValidPriority(hq.s_2 node) {
        // A node passes only if node.i() is empty and the node is either empty itself or an
        // hq.j_2, hq.v_2 or hq.i_2 instance.
        return node.i().isEmpty() && (node.isEmpty() || (node instanceof hq.j_2) || (node instanceof hq.v_2) || (node instanceof hq.i_2));
    }

    /**
     * Reads the whole file as text in charset lx.a_2.a through xw.f_2.j; an error opening the file
     * is thrown before the reader exists.
     */
    public static final String readFileText(File file) throws IOException {
        Charset charset = lx.a_2.a;
        tw.m_2.i(charset, "charset");
        InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(file), charset);
        String text;
        try {
            text = xw.f_2.j(inputStreamReader);
        } catch (Throwable error) {
            try {
                // The finally block hands the reader and the error to c1.a_2.i while the original
                // throwable propagates.
                throw error;
            } finally {
                c1.a_2.i(inputStreamReader, error);
            }
        }
        // On success c1.a_2.i gets the reader and null before the text is returned.
        c1.a_2.i(inputStreamReader, null);
        return text;
    }

    /**
     * True only when iterable is a SortedSet or SortedMultiset whose ordering equals comparator by
     * equals(); any other iterable returns false.
     */
    public static boolean isSameComparator(Comparator comparator, Iterable iterable) {
        Comparator comparator2;
        // getClass() is called only for its effect: a null comparator or iterable throws
        // NullPointerException here.
        comparator.getClass();
        iterable.getClass();
        if (iterable instanceof SortedSet) {
            comparator2 = ((SortedSet) iterable).comparator();
            // A SortedSet without a comparator sorts naturally, so it is compared as
            // Ordering.natural(); a TreeSet built without a comparator thus matches
            // Ordering.natural().
            if (comparator2 == null) {
                comparator2 = com.google.common.collect.Ordering.natural();
            }
        } else if (iterable instanceof SortedMultiset) {
            comparator2 = ((SortedMultiset) iterable).comparator();
        } else {
            return false;
        }
        return comparator.equals(comparator2);
    }

    /**
     * Uses the same main-looper posting and error reporting as showToastResource, but for literal
     * text, through an app.dispatch4.ActionRunnable built from context, string, i and 8.
     */
    public static final void showToast(Context context, String string, int i) {
        tw.m_2.i(context, "context");
        tw.m_2.i(string, "string");
        try {
            new Handler(Looper.getMainLooper()).post(new app.dispatch4.ActionRunnable(context, string, i, 8));
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.reportException(e);
        }
    }

    /**
     * Same steps as handleApiFailure, but any Exception is accepted and forwarded to callback.o.
     */
    public static boolean handleFailure(Exception exc, uy.t0_2 response, uy.k_2 callback, uy.h_2 call) {
        tw.m_2.i(response, "response");
        tw.m_2.i(callback, "callback");
        tw.m_2.i(call, "call");
        boolean successful = false;
        if (response.a.e()) {
            return true;
        }
        String url = call.request().url().toString();
        tw.m_2.h(url, "call.request().url().toString()");
        crash.Logger2.getInstance().put("endpoint", url);
        okhttp3.RequestBody body = call.request().body();
        String requestBody;
        if (body != null) {
            okio.Buffer buffer = new okio.Buffer();
            try {
                body.writeTo(buffer);
            } catch (IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
            requestBody = buffer.readString(Charset.forName("UTF-8"));
        } else {
            requestBody = "";
        }
        crash.Logger2.getInstance().put("request", requestBody);
        callback.o(call, exc);
        return successful;
    }

    // Builds the seed from which the audio key or IV is derived; falls back to the current user's id.
    public static String createAudioKey(long bookId, String identifier, String suffix) {
        // A given identifier is used as is; only a null one is replaced, first by the loaded
        // user's id, then by "anonymous" when there is no user or no id.
        if (identifier == null) {
            Long id;
            AppUser loadUser = UserSessionManager.instance.loadUser();
            if (loadUser == null || (id = loadUser.getId()) == null) {
                identifier = null;
            } else {
                identifier = String.valueOf(id);
            }
            if (identifier == null) {
                identifier = "anonymous";
            }
        }
        // The seed is the fixed prefix, bookId, an underscore and identifier, after which
        // BookResponseUtils.concatThree receives the separator, suffix and fixed tail; any change
        // to these parts changes every derived key and IV.
        StringBuilder sb = new StringBuilder("AUDIO_KEY_SALT_PLACEHOLDER_");
        sb.append(bookId);
        sb.append("_");
        sb.append(identifier);
        String concatThree = BookResponseUtils.concatThree(sb, "_", suffix, "_AUDIO_IV_SALT_PLACEHOLDER");
        StringBuilder sb2 = new StringBuilder("AudioEncryptionUtils: Generated key data for bookId=");
        sb2.append(bookId);
        sb2.append(", identifier=");
        sb2.append(identifier);
        // Logs bookId, identifier and suffix through AppLogger; the seed string itself is not
        // logged.
        AppLogger.INSTANCE.log(ComponentHelper.concat(sb2.toString(), ", type=", suffix));
        return concatThree;
    }

    // Hash map capacity that holds the expected number of entries at the default load factor.
    public static int calculateHashCapacity(int expectedSize) {
        // For 0 to 2 the capacity is expectedSize + 1; otherwise it is expectedSize / 0.75 + 1,
        // truncated, so 12 gives 17. At 2^30 and above it saturates at Integer.MAX_VALUE, and a
        // negative size is returned unchanged.
        if (expectedSize >= 0) {
            if (expectedSize < 3) {
                return expectedSize + 1;
            }
            return expectedSize < 1073741824 ? (int) (expectedSize / 0.75f + 1.0f) : Integer.MAX_VALUE;
        }
        return expectedSize;
    }

    /**
     * These show overloads only forward, String ones to showToast and resource ones to
     * showToastResource, so their behavior matches those methods.
     */
    public static void showMessage(Context context, String text, int length) {
        showToast(context, text, length);
    }

    public static void showMessage(Context context, int textRes) {
        showToastResource(context, textRes);
    }

    public static void showToast(Context context, int textRes) {
        showToastResource(context, textRes);
    }

    public static void showError(Context context, int textRes) {
        showToastResource(context, textRes);
    }

    public static void showErrorToast(Context context, int textRes) {
        showToastResource(context, textRes);
    }

    public static void showErrorMessage(Context context, int textRes) {
        showToastResource(context, textRes);
    }

    public static void showErrorMessage(Context context, String text, int length) {
        showToast(context, text, length);
    }

    /**
     * Same result as calculateHashCapacity for every input.
     */
    public static int mapCapacity(int expectedSize) {
        return calculateHashCapacity(expectedSize);
    }

    public static Map toMap(kotlin.Pair pair) {
        return toSingletonMap(pair);
    }

    /**
     * Collections.singletonList returns an immutable one-element list, and element may be null.
     */
    public static List listOf(Object element) {
        return Collections.singletonList(element);
    }

    /**
     * The pair holds the AES key first and the IV second, from createAudioKeySpecs.
     */
    public static kotlin.Pair deriveKeyAndIv(long bookId, String identifier) throws NoSuchAlgorithmException {
        return createAudioKeySpecs(bookId, identifier);
    }

    // The callbacks' names for the response check below; each takes a retrofit2.Response or the app's uy.t0_2 wrapper of one.
    public static boolean handle(Exception error, Object response, retrofit2.Callback callback, retrofit2.Call call) {
        // Each of these ten public methods forwards its four arguments to checkOrFail unchanged.
        return checkOrFail(error, response, callback, call);
    }

    public static boolean handleAndShow(Exception error, Object response, retrofit2.Callback callback, retrofit2.Call call) {
        return checkOrFail(error, response, callback, call);
    }

    public static boolean handleResponse(Exception error, Object response, retrofit2.Callback callback, retrofit2.Call call) {
        return checkOrFail(error, response, callback, call);
    }

    public static boolean handleActionResponse(Exception error, Object response, retrofit2.Callback callback, retrofit2.Call call) {
        return checkOrFail(error, response, callback, call);
    }

    public static boolean handleError(Exception error, Object response, retrofit2.Callback callback, retrofit2.Call call) {
        return checkOrFail(error, response, callback, call);
    }

    public static boolean handleApiException(Exception error, Object response, retrofit2.Callback callback, retrofit2.Call call) {
        return checkOrFail(error, response, callback, call);
    }

    public static boolean handleResponseException(Exception error, Object response, retrofit2.Callback callback, retrofit2.Call call) {
        return checkOrFail(error, response, callback, call);
    }

    public static boolean checkResponse(Exception error, Object response, retrofit2.Callback callback, retrofit2.Call call) {
        return checkOrFail(error, response, callback, call);
    }

    public static boolean checkResponseStrict(Exception error, Object response, retrofit2.Callback callback, retrofit2.Call call) {
        return checkOrFail(error, response, callback, call);
    }

    public static boolean isSuccessful(Exception error, Object response, retrofit2.Callback callback, retrofit2.Call call) {
        return checkOrFail(error, response, callback, call);
    }

    // As handleFailure: true for a successful response; otherwise the endpoint and request body go to the
    // crash log and the callback's onFailure gets the error.
    private static boolean checkOrFail(Exception error, Object response, retrofit2.Callback callback, retrofit2.Call call) {
        // A uy.t0_2 is unwrapped through its response field; any other value must be a
        // retrofit2.Response or the cast throws ClassCastException, and null fails at
        // isSuccessful.
        retrofit2.Response reply = response instanceof uy.t0_2 ? ((uy.t0_2) response).response : (retrofit2.Response) response;
        // Retrofit counts HTTP codes 200 through 299 as successful.
        if (reply.isSuccessful()) {
            return true;
        }
        okhttp3.Request request = call.request();
        crash.Logger2.getInstance().put("endpoint", request.url().toString());
        String requestBody = "";
        if (request.body() != null) {
            okio.Buffer buffer = new okio.Buffer();
            try {
                request.body().writeTo(buffer);
            } catch (IOException e) {
                // If the body cannot be serialized the exception escapes here, so onFailure is not
                // called.
                throw new java.io.UncheckedIOException(e);
            }
            // readUtf8 decodes the buffer as UTF-8, the same charset handleFailure uses.
            requestBody = buffer.readUtf8();
        }
        crash.Logger2.getInstance().put("request", requestBody);
        callback.onFailure(call, error);
        return false;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so thrown leaves unchanged and unwrapped even when
        // checked; the RuntimeException return type lets a caller write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
