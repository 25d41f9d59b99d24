package app.tasks;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;

import app.audiobook.dao.AudioBookDao;
import app.audiobook.dao.LoadBookContinuation;
import app.audiobook.dao.LoadChaptersContinuation;
import app.model.audiobook.AudioBookItem;

import com.bellador.app.R;
import com.bellador.app.model.common.CountryCode;
import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.AudioBookEntity;

import spannable.SpanHolder;
import spans2.SpanFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Small shared helpers: character classes used by the text layout and selection code, unit
 * conversions (dp/sp to pixels), rounding of reader settings, fragment state checks, navigation
 * and the country list read from res/raw/countries.json.
 */
public final class CharClass {

    private CharClass() {
    }

    // ---- character classes ----

    /** A line break: the end of a paragraph. */
    public static boolean isBoundary(char ch) {
        return ch == '\n' || ch == '\r' || ch == '\u2029';
    }

    /** Punctuation that ends a sentence, Latin or Arabic. */
    public static boolean isSentenceEnd(char ch) {
        return ch == '.' || ch == '!' || ch == '?' || ch == '\u061f' || ch == '\u2026';
    }

    /** A Latin letter, which the right-to-left layout aligns to the opposite side. */
    public static boolean isLetter(char ch) {
        return (ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z');
    }

    /** Any kind of space or line break. */
    public static boolean isSpaceLike(char ch) {
        return Character.isWhitespace(ch) || Character.isSpaceChar(ch);
    }

    /** A zero-width formatting mark (joiners, direction marks, BOM). */
    public static boolean isInvisibleMark(char ch) {
        return Character.getType(ch) == Character.FORMAT;
    }

    /** A combining mark such as an Arabic haraka, which takes no room of its own. */
    public static boolean isDiacritic(char ch) {
        return Character.getType(ch) == Character.NON_SPACING_MARK;
    }

    /** Anything that is neither part of a word (letter, digit) nor a mark on one. */
    public static boolean isWordSeparator(char ch) {
        return !Character.isLetterOrDigit(ch) && !isDiacritic(ch) && !isInvisibleMark(ch);
    }

    // ---- numbers ----

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    private static int px(int unit, float value) {
        return Math.round(TypedValue.applyDimension(unit, value, metrics()));
    }

    /** Density-independent pixels to pixels. */
    public static int dpToPx(int dp) {
        return px(TypedValue.COMPLEX_UNIT_DIP, dp);
    }

    public static int dp(int dp) {
        return px(TypedValue.COMPLEX_UNIT_DIP, dp);
    }

    /** Scaled (text) pixels to pixels. */
    public static int spToPx(int sp) {
        return px(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public static int sp(int sp) {
        return px(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public static int toPx(int sp) {
        return px(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public static int toPixels(int sp) {
        return px(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public static int toSizeSpec(int sp) {
        return px(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public static int fromSize(int sp) {
        return px(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    /** Rounds a reader setting to two decimals, so that stepped values compare equal. */
    public static float round(float value) {
        return Math.round(value * 100.0f) / 100.0f;
    }

    /** A spacing bound, rounded like the values that are stepped towards it. */
    public static float scaleStep(float value) {
        return round(value);
    }

    /** Linear interpolation from start (fraction 0) to end (fraction 1). */
    public static int lerp(float fraction, int start, int end) {
        return Math.round(start + (end - start) * fraction);
    }

    // ---- span holders (a fresh span for every range they are applied to) ----

    /** Text color. */
    public static SpanHolder colorSpan(int color) {
        return new SpanHolder((SpanFactory) () -> new ForegroundColorSpan(color));
    }

    public static SpanHolder foregroundColor(int color) {
        return colorSpan(color);
    }

    public static SpanHolder colorHolder(int color) {
        return colorSpan(color);
    }

    /** Text size in pixels. */
    public static SpanHolder sizeSpan(int px) {
        return new SpanHolder((SpanFactory) () -> new AbsoluteSizeSpan(px));
    }

    public static SpanHolder fontSize(int px) {
        return sizeSpan(px);
    }

    /** Bold text. */
    public static SpanHolder boldSpan() {
        return new SpanHolder((SpanFactory) () -> new StyleSpan(Typeface.BOLD));
    }

    public static SpanHolder fontSpan() {
        return boldSpan();
    }

    /** The emphasis of a marked item, such as the chapter on screen in the table of contents. */
    public static SpanHolder defaultHolder() {
        return boldSpan();
    }

    // ---- fragments and navigation ----

    public static boolean isFragmentAdded(Fragment fragment) {
        return fragment.isAdded();
    }

    /** Whether the fragment may still touch its views and activity. */
    public static boolean isFragmentUsable(Fragment fragment) {
        return fragment.isAdded() && !fragment.isDetached() && !fragment.isRemoving()
                && fragment.getActivity() != null;
    }

    public static void navigate(NavController controller, NavDirections directions) {
        controller.navigate(directions);
    }

    public static void v0(NavController controller, NavDirections directions) {
        navigate(controller, directions);
    }

    // ---- countries (res/raw/countries.json) ----

    private static JSONArray readCountries(Resources resources) {
        try (InputStream in = resources.openRawResource(R.raw.countries)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new JSONArray(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("countries.json", e);
        }
    }

    /** The entry with its Arabic name, phone code and flag, as the country pickers show it. */
    private static CountryCode toCountryCode(JSONObject entry) throws JSONException {
        CountryCode country = new CountryCode(entry.getString("fa"), entry.getString("phone_code"));
        country.setEmoji(entry.optString("emoji", ""));
        return country;
    }

    /** All countries of the list, in its order. */
    public static ArrayList<CountryCode> getCountryCodes(Resources resources) {
        JSONArray array = readCountries(resources);
        ArrayList<CountryCode> list = new ArrayList<>(array.length());
        try {
            for (int i = 0; i < array.length(); i++) {
                list.add(toCountryCode(array.getJSONObject(i)));
            }
        } catch (JSONException e) {
            throw new IllegalStateException("countries.json", e);
        }
        return list;
    }

    public static ArrayList<CountryCode> getCountries(Resources resources) {
        return getCountryCodes(resources);
    }

    /** The country whose ISO code (such as "EG") is given, or null. */
    public static CountryCode findCountryCode(Resources resources, String isoCode) {
        JSONArray array = readCountries(resources);
        try {
            for (int i = 0; i < array.length(); i++) {
                JSONObject entry = array.getJSONObject(i);
                if (entry.getString("code").equalsIgnoreCase(isoCode)) {
                    return toCountryCode(entry);
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException("countries.json", e);
        }
        return null;
    }

    public static CountryCode findCountry(Resources resources, String isoCode) {
        return isoCode == null ? null : findCountryCode(resources, isoCode);
    }

    /**
     * A phone number is valid when it holds digits only and, with its country code, fits the
     * international numbering plan (at most 15 digits, at least 8).
     */
    public static boolean isValidPhoneNumber(String countryCode, String phoneNumber) {
        if (phoneNumber == null || phoneNumber.isEmpty()) {
            return false;
        }
        for (int i = 0; i < phoneNumber.length(); i++) {
            if (!Character.isDigit(phoneNumber.charAt(i))) {
                return false;
            }
        }
        String national = phoneNumber.startsWith("0") ? phoneNumber.substring(1) : phoneNumber;
        int total = (countryCode == null ? 0 : countryCode.length()) + national.length();
        return total >= 8 && total <= 15;
    }
    // ---- audio book DAO transactions ----

    /**
     * Body of the audio book DAO's insertAll transaction: the book rows of every item first, then
     * all their chapter rows. A resumed call (LoadBookContinuation with its sign bit set) takes the
     * DAO and the items from the continuation.
     */
    public static Object insertAll(AudioBookDao dao, List items, Continuation continuation) {
        LoadBookContinuation frame;
        if (continuation instanceof LoadBookContinuation && (((LoadBookContinuation) continuation).labelState & Integer.MIN_VALUE) != 0) {
            frame = (LoadBookContinuation) continuation;
            frame.labelState -= Integer.MIN_VALUE;
        } else {
            frame = new LoadBookContinuation(continuation);
        }
        Object result = frame.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (frame.labelState) {
            case 0:
                ResultKt.throwOnFailure(result);
                ArrayList<AudioBookEntity> books = new ArrayList<>(items.size());
                for (Object item : items) {
                    books.add(((AudioBookItem) item).entity);
                }
                frame.source = dao;
                frame.items = items;
                frame.labelState = 1;
                if (dao.insertAudioBooks(books, frame) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                dao = frame.source;
                items = frame.items;
                break;
            case 2:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ArrayList chapters = new ArrayList();
        for (Object item : items) {
            List itemChapters = ((AudioBookItem) item).chapters;
            if (itemChapters != null) {
                chapters.addAll(itemChapters);
            }
        }
        frame.source = null;
        frame.items = null;
        frame.labelState = 2;
        if (dao.insertChapters(chapters, frame) == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }

    /**
     * Body of the audio book DAO's insertBookWithChapters transaction: the book row, then its
     * chapter rows. A resumed call (LoadChaptersContinuation with its sign bit set) takes the DAO
     * and the chapters from the continuation.
     */
    public static Object insertBookWithChapters(AudioBookDao dao, AudioBookEntity book, List chapters, Continuation continuation) {
        LoadChaptersContinuation frame;
        if (continuation instanceof LoadChaptersContinuation && (((LoadChaptersContinuation) continuation).labelState & Integer.MIN_VALUE) != 0) {
            frame = (LoadChaptersContinuation) continuation;
            frame.labelState -= Integer.MIN_VALUE;
        } else {
            frame = new LoadChaptersContinuation(continuation);
        }
        Object result = frame.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (frame.labelState) {
            case 0:
                ResultKt.throwOnFailure(result);
                frame.source = dao;
                frame.items = chapters;
                frame.labelState = 1;
                if (dao.insertAudioBooks(Collections.singletonList(book), frame) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                dao = frame.source;
                chapters = frame.items;
                break;
            case 2:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        frame.source = null;
        frame.items = null;
        frame.labelState = 2;
        if (dao.insertChapters(chapters, frame) == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }

    /**
     * Where the reader opens a book that came with a key (BookLoadCoroutine): the book at bookPath,
     * decrypted into the file fileName of the app's files, which is deleted again once read. The key
     * is the book's local_book decryption key as LocalBookStore.saveDecryptionKey stores it: the
     * server's Base64 key and IV joined by ":", wrapped under LocalBookStore.obfuscationKey. A key
     * that does not open the book leaves no file there.
     */
    public static String resolveDecryptedPath(android.content.Context context, String bookPath, String key, String editionId, String fileName) {
        java.io.File decrypted = new java.io.File(context.getFilesDir(), fileName);
        decrypted.delete();
        try {
            javax.crypto.Cipher unwrap = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");
            unwrap.init(javax.crypto.Cipher.DECRYPT_MODE, z7.LocalBookStore.obfuscationKey(editionId));
            String[] keyAndIv = new String(unwrap.doFinal(android.util.Base64.decode(key, 0)), StandardCharsets.UTF_8).split(":", 2);
            // The book file is AES in counter mode, as the app keeps its audio files.
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/CTR/NoPadding");
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, new javax.crypto.spec.SecretKeySpec(android.util.Base64.decode(keyAndIv[0], 0), "AES"),
                    new javax.crypto.spec.IvParameterSpec(android.util.Base64.decode(keyAndIv[1], 0)));
            try (InputStream in = new javax.crypto.CipherInputStream(new java.io.FileInputStream(bookPath), cipher);
                 java.io.OutputStream out = new java.io.FileOutputStream(decrypted)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
        } catch (Exception e) {
            app.util5.AppUtils.logException(e);
            decrypted.delete();
        }
        return decrypted.getAbsolutePath();
    }
}
