/*
 * Receives a page's HTML from JavaScript in a WebView and parses it with jsoup. It gathers the
 * text of each `<li class="more">` item into a StringBuilder after a fixed heading, and adds a
 * fixed fallback when none is found. It then returns early when the raw HTML carries a challenge
 * form or a redirect notice.
 */
package com.bellador.reader.presenter.task.translation.google_translate;

import org.jsoup.parser.Parser;

import android.text.Html;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import java.io.StringReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

import org.jsoup.nodes.Document;

import org.jsoup.parser.HtmlTreeBuilder;

public final class ArabicMeaningTask$MyJavaScriptInterface {

    @Keep
    @JavascriptInterface
    public final void showHTML(String html) {
        final HtmlTreeBuilder treeBuilder = new HtmlTreeBuilder();
        StringReader stringReader = new StringReader(html);
        final Document document = new Parser(treeBuilder).parseInput(stringReader, "");
        final StringBuilder sb = new StringBuilder("\u0645\u0639\u0646\u064a \u0643\u0644\u0645\u0647 null: \n\n");
        // Without DOTALL, `.` stops at line breaks, so only items whose markup sits on one line of
        // the re-serialized document match.
        Matcher matcher = Pattern.compile("<li class=\"more\">(.*?)</li>").matcher(document.toString());

        boolean found = false;

        while (matcher.find()) {
            StringBuilder sb2 = sb;
            // Decoding twice unescapes doubly escaped text, e.g. "&amp;amp;" becomes "&amp;" and
            // then "&".
            sb2.append(Html.fromHtml(Html.fromHtml(matcher.group()).toString()).toString());
            sb2.append("\n\n");
            found = true;
        }

        if (!found) {
            sb.append("لا يوجد");
        }

        // Both checks are case-sensitive.
        if (StringsKt.contains(html, "form class=\"challenge-form", false) || StringsKt.contains(html, "Your browser will redirect to your requested content shortly", false)) {
            return;
        }

        throw null;
    }
}
