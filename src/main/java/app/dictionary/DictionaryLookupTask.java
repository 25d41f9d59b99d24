/*
 * Looks up the Arabic meaning of one word on a background thread by scraping two dictionary web
 * pages, then hands the collected text to a TranslationListener. doInBackground cuts the input
 * down to its first token and tries the first site. Only when that yields no non-blank definition
 * text does it fall back to the second site through fetchResults, retrying there with a Snowball
 * stem when the normalized word has no match. The caller fills word, lang, listener and contextRef
 * before executing the task. onPostExecute reports success with the text, or failure when the
 * result is null.
 */
package app.dictionary;

import android.content.Context;
import android.os.AsyncTask;
import android.text.Html;
import android.webkit.WebSettings;

import kotlin.jvm.internal.Intrinsics;
import org.apache.lucene.analysis.ar.ArabicNormalizer;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.tartarus.snowball.ext.ArabicStemmer;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.reader.settings2.TranslationLanguage;

import kotlin.text.StringsKt;


import translation.TranslationListener;


public final class DictionaryLookupTask extends AsyncTask {

    /**
     * Holds the Context only weakly. Both requests read it inside try blocks to get the default
     * user agent, so any failure there counts as a failed request.
     */
    public WeakReference contextRef;
    /**
     * Not used for the lookup; it is passed through unchanged to onSuccess.
     */
    public String lang;
    public TranslationListener listener;
    /**
     * doInBackground overwrites this with the first token of the input, so the listener receives
     * that token rather than the caller's text.
     */
    public String word;

    /**
     * Sends a GET for the second site's results page with a 4000 ms timeout and the default user
     * agent, URL-encoded. Because ignoreHttpErrors(true) returns non-2xx responses instead of
     * throwing, the status check below can turn them into null. Exceptions also give null, so
     * callers treat null as a failed lookup.
     */
    public final Connection.Response fetchResults(String query) {
        Connection.Response response;
        int statusCode;
        try {
            // The base URL can be replaced through a system property. The query is URL-encoded as
            // UTF-8 and followed by a slash.
            Connection connect = Jsoup.connect(System.getProperty("bellador.arabdict.baseUrl", "https://www.arabdict.com/") + "m/results?lang=ar&dict=ar&q=" + URLEncoder.encode(query, "utf-8") + "/");
            String userAgent = URLEncoder.encode(WebSettings.getDefaultUserAgent((Context) this.contextRef.get()), "utf-8");
            Intrinsics.checkNotNullExpressionValue(userAgent, "User agent must not be null");
            Connection.Request header = connect.request();
            header.getClass();
            header.removeHeader("User-Agent");
            header.header("User-Agent", userAgent);
            Connection.Request header2 = connect.request();
            header2.getClass();
            header2.method(Connection.Method.GET);
            Connection.Request header3 = connect.request();
            header3.getClass();
            header3.timeout(4000);
            Connection.Request config = connect.request();
            config.ignoreHttpErrors(true);
            response = connect.execute();
            connect.getClass();
            Intrinsics.checkNotNullExpressionValue(response, "connect(url)\n           \u2026               .execute()");
            statusCode = response.statusCode();
        } catch (Exception e) {
            return null;
        }
        // For example, a 404 or 500 page comes back from execute and is turned into null here.
        if (statusCode != 200) {
            return null;
        }
        return response;
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        // Splits only on a single space after trimming, so "  abc def " becomes "abc def" and then
        // "abc". Tabs or newlines inside the word are not split points.
        this.word = StringsKt.split(StringsKt.trim(this.word).toString(), new String[]{" "}, false, 0).get(0);
        StringBuilder sb = new StringBuilder();
        // sb starts with a fixed heading line, the word and a blank line. Every definition found
        // later is appended after it, and trimmed sb is the result.
        sb.append("معنى كلمة ");
        sb.append(this.word);
        sb.append(": \n\n");
        // Leaving this labelled block with break found skips the second site entirely and goes
        // straight to returning sb.
        found:
        {
            try {
                Connection connect = Jsoup.connect(System.getProperty("bellador.almaany.baseUrl", "https://www.almaany.com/") + "ar/dict/ar-ar/" + URLEncoder.encode(this.word, "utf-8") + "/");
                String userAgent = URLEncoder.encode(WebSettings.getDefaultUserAgent((Context) this.contextRef.get()), "utf-8");
                Intrinsics.checkNotNullExpressionValue(userAgent, "User agent must not be null");
                Connection.Request header = connect.request();
                header.getClass();
                header.removeHeader("User-Agent");
                header.header("User-Agent", userAgent);
                Connection.Request header2 = connect.request();
                header2.getClass();
                header2.method(Connection.Method.GET);
                Connection.Request header3 = connect.request();
                header3.getClass();
                header3.timeout(4000);
                Connection.Request config = connect.request();
                // With ignoreHttpErrors(false), a non-2xx status throws, and the catch below falls
                // through to the second site.
                config.ignoreHttpErrors(false);
                Connection.Response Connect = connect.execute();
                connect.getClass();
                Intrinsics.checkNotNullExpressionValue(Connect, "connect(url)\n           \u2026               .execute()");
                if (Connect.statusCode() == 200) {
                    Document document = Connect.parse();
                    // The non-greedy group stops at the first closing li. Matching runs on Jsoup's
                    // serialized HTML, so the class attribute must appear exactly as Jsoup writes
                    // it.
                    Pattern compile = Pattern.compile("<li class=\"more\">(.*?)</li>");
                    Matcher matcher = compile.matcher(document.toString());
                    Intrinsics.checkNotNullExpressionValue(matcher, "compile(\"<li class=\\\"mor\u2026cher(document.toString())");
                    StringBuilder sb2 = new StringBuilder();
                    while (matcher.find()) {
                        // fromHtml runs twice, so entities that the first pass leaves as text are
                        // decoded too, e.g. "&amp;amp;" becomes "&amp;" and then "&". sb2 only
                        // collects text to test for blankness; sb gets the same text with
                        // blank-line separators.
                        sb2.append(Html.fromHtml(Html.fromHtml(matcher.group()).toString()).toString());
                        sb.append(Html.fromHtml(Html.fromHtml(matcher.group()).toString()).toString());
                        sb.append("\n");
                        sb.append("\n");
                    }
                    String obj = sb2.toString();
                    Intrinsics.checkNotNullExpressionValue(obj, "testSb.toString()");
                    // Only non-blank text counts as found. A non-200 page, no matches or blank
                    // matches all fall through to the second site.
                    if (StringsKt.trim(obj).toString().length() > 0) {
                        break found;
                    }
                }
            } catch (Exception unused) {
                // Falls through to the second dictionary below
            }
            try {
                char[] letters = this.word.toCharArray();
                // normalize rewrites the array in place and returns the new, possibly shorter,
                // length, so the String is built from that prefix only.
                String normalized = new String(letters, 0, new ArabicNormalizer().normalize(letters, letters.length));
                Intrinsics.checkNotNullExpressionValue(normalized, "getInstance().normalize(text).toString()");
                // A null response ends the whole task with null and so onFailure, even though the
                // heading is already in sb.
                Connection.Response response = fetchResults(normalized);
                if (response == null) {
                    return null;
                }
                Document document3 = response.parse();
                String page = document3.toString();
                Intrinsics.checkNotNullExpressionValue(page, "document.toString()");
                // Searches the raw page text for a fixed marker that the code treats as meaning no
                // matching results.
                if (StringsKt.contains(page, "\u0644\u0627 \u062a\u0648\u062c\u062f \u0646\u062a\u0627\u0626\u062c \u0645\u0637\u0627\u0628\u0642\u0629", false)) {
                    // No match for the normalized word: retry with its stem
                    ArabicStemmer stemmer = new ArabicStemmer();
                    // The stemmer gets the original token, not the normalized one.
                    String current = this.word;
                    stemmer.setCurrent(current);
                    stemmer.stem();
                    String stemmed = stemmer.getCurrent();
                    Intrinsics.checkNotNullExpressionValue(stemmed, "stemmer.current");
                    Connection.Response stemmedResponse = fetchResults(stemmed);
                    if (stemmedResponse == null) {
                        return null;
                    }
                    // If the stem's page also contains the marker, the check below appends the
                    // fixed no-result text instead of definitions.
                    document3 = stemmedResponse.parse();
                }
                String obj2 = document3.toString();
                Intrinsics.checkNotNullExpressionValue(obj2, "document.toString()");
                // Repeats the marker test on whichever page is current now. In that case the task
                // still returns text, with the no-result line, rather than null.
                if (StringsKt.contains(obj2, "\u0644\u0627 \u062a\u0648\u062c\u062f \u0646\u062a\u0627\u0626\u062c \u0645\u0637\u0627\u0628\u0642\u0629", false)) {
                    sb.append("\n");
                    sb.append("لا يوجد");
                } else {
                    StringBuilder sb4 = new StringBuilder();
                    // Captures each div whose class attribute is termDefintion, spelled as written
                    // here, lazily up to the first closing div. A nested div therefore cuts the
                    // captured definition short.
                    Pattern compile2 = Pattern.compile("<div\\b[^>]*class=\"termDefintion\"[^>]*>([\\s\\S]*?)<\\/div>");
                    Matcher matcher2 = compile2.matcher(document3.toString());
                    Intrinsics.checkNotNullExpressionValue(matcher2, "compile(\"<div\\\\b[^>]*cla\u2026cher(document.toString())");
                    while (matcher2.find()) {
                        sb4.append(Html.fromHtml(Html.fromHtml(matcher2.group()).toString()).toString());
                        sb.append(Html.fromHtml(Html.fromHtml(matcher2.group()).toString()).toString());
                        sb.append("\n");
                        sb.append("\n");
                    }
                    String obj3 = sb4.toString();
                    Intrinsics.checkNotNullExpressionValue(obj3, "testSb.toString()");
                    // When the matches produce only blank text, the no-result text is appended and
                    // the repeated blank test then returns null, so the listener sees a failure.
                    if (StringsKt.trim(obj3).toString().length() <= 0) {
                        sb.append("\n");
                        sb.append("لا يوجد");
                        String obj4 = sb4.toString();
                        Intrinsics.checkNotNullExpressionValue(obj4, "testSb.toString()");
                        if (StringsKt.trim(obj4).toString().length() <= 0) {
                            return null;
                        }
                    }
                }
            } catch (Exception unused2) {
                // Any exception on the second-site path gives null and so onFailure.
                return null;
            }
        }
        String obj5 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(obj5, "sb.toString()");
        // Trimming drops the trailing blank lines left after the last definition.
        return StringsKt.trim(obj5).toString();
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object o) {
        // doInBackground returns either a String or null, so the cast holds.
        String str = (String) o;
        super.onPostExecute(str);
        if (str != null) {
            String str2 = this.word;
            // The language passed on is always ARABIC, whatever lang holds.
            TranslationLanguage language = TranslationLanguage.ARABIC;
            TranslationListener translationListener = this.listener;
            translationListener.onSuccess(str2, str, this.lang, language);
            return;
        }
        String str4 = this.word;
        TranslationListener translationListener2 = this.listener;
        // Failure carries the trimmed token and a null second argument.
        translationListener2.onFailure(str4, null);
    }
}
