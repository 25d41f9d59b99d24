/*
 * Regular expressions used for text handling, compiled once when the class loads and shared as
 * static constants.
 */
package app.gesture;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public abstract class RegexPatterns {
    public static final Pattern bismillah;
    public static final Pattern email;
    public static final Pattern multilineLine;
    public static final Pattern newlines;
    public static final Pattern objectReplacement;
    public static final Pattern word;
    public static final Pattern whitespace;

    static {
        // Matches one whitespace character. Without UNICODE_CHARACTER_CLASS, \s and \w use ASCII
        // classes, so Arabic letters do not count as word characters for the word pattern.
        Pattern whitespacePattern = Pattern.compile("\\s");
        Intrinsics.checkNotNullExpressionValue(whitespacePattern, "compile(\"\\\\s\")");
        whitespace = whitespacePattern;
        // Flag 66 is CASE_INSENSITIVE plus UNICODE_CASE, which changes nothing for the single code
        // point U+FFFC.
        Pattern objectReplacementPattern = Pattern.compile("[\\ufffc]", 66);
        Intrinsics.checkNotNullExpressionValue(objectReplacementPattern, "compile(\"[\\\\ufffc]\", Pat…Pattern.CASE_INSENSITIVE)");
        objectReplacement = objectReplacementPattern;
        // The lazy .*? matches nothing, so each match is only a run of 2 to 30 newlines; a run of
        // 35 yields one match of 30 and then one of 5.
        Pattern newlinesPattern = Pattern.compile("(\\n{2,30}).*?");
        Intrinsics.checkNotNullExpressionValue(newlinesPattern, "compile(\"(\\\\n{2,30}).*?\")");
        newlines = newlinesPattern;
        // With MULTILINE each match is a single non-empty line, because . stops at line
        // terminators.
        Pattern multilineLinePattern = Pattern.compile("(^.+$)+", 8);
        Intrinsics.checkNotNullExpressionValue(multilineLinePattern, "compile(\"(^.+$)+\", Pattern.MULTILINE)");
        multilineLine = multilineLinePattern;
        // CASE_INSENSITIVE lets the 2 to 4 letter ending match lower case, so an ending such as
        // org passes while one of five or more letters fails.
        Pattern emailPattern = Pattern.compile("^[\\w.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$", 2);
        Intrinsics.checkNotNullExpressionValue(emailPattern, "compile(\"^[\\\\w.-]+@([\\\\w…Pattern.CASE_INSENSITIVE)");
        email = emailPattern;
        Pattern wordPattern = Pattern.compile("\\w+");
        Intrinsics.checkNotNullExpressionValue(wordPattern, "compile(\"\\\\w+\")");
        word = wordPattern;
        Pattern bismillahPattern = Pattern.compile("[\\uFDFD]", 66);
        Intrinsics.checkNotNullExpressionValue(bismillahPattern, "compile(\"[\\\\uFDFD]\", Pat…Pattern.CASE_INSENSITIVE)");
        bismillah = bismillahPattern;
    }
}
