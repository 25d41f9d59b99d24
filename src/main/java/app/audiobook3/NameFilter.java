/*
 * Implements FilenameFilter with one switch on filterType, so each instance applies a single
 * naming rule to every name it checks. Type 0 accepts three audio extensions, types 1 and 2 split
 * names on a "buffer" prefix, type 3 and types 4 to 7 match regular expressions, types 8 to 11
 * test prefixes and suffixes, and types 12 to 14 and every other value pass both the folder and
 * the name to methods of other classes. Regex rules compile their pattern on every call.
 */
package app.audiobook3;

import com.instabug.library.internal.storage.DiskUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

// File-name filter; the constructor argument selects which naming rule applies.
public final class NameFilter implements FilenameFilter {
    public final int filterType;

    public NameFilter(int filterType) {
        this.filterType = filterType;
    }

    @Override
    public final boolean accept(File file, String name) {
        switch (this.filterType) {
            case 0:
                Intrinsics.checkNotNullParameter(name, "name");
                // The checks are case-sensitive, so book.mp3 passes while BOOK.MP3 does not.
                return kotlin.text.StringsKt.endsWith(name, ".mp3", false) || kotlin.text.StringsKt.endsWith(name, ".m4a", false) || kotlin.text.StringsKt.endsWith(name, ".aac", false);
            case 1:
                Intrinsics.checkNotNullParameter(name, "filename");
                // Types 1 and 2 are exact opposites: any given name passes exactly one of them.
                return !kotlin.text.StringsKt.startsWith(name, "buffer", false);
            case 2:
                Intrinsics.checkNotNullParameter(name, "filename");
                return kotlin.text.StringsKt.startsWith(name, "buffer", false);
            case 3:
                // Pattern.matches tests the whole name, so cpu0 and cpu12 pass while cpu and
                // cpufreq do not.
                return Pattern.matches("cpu[0-9]+", name);
            case 4:
                Intrinsics.checkNotNullParameter(name, "name");
                // The pattern needs one of the three prefixes followed by at least one digit, so
                // crash_log_17.json passes while crash_log_.json does not.
                String format = String.format("^(%s|%s|%s)[0-9]+.json$", Arrays.copyOf(new Object[]{"crash_log_", "shield_log_", "thread_check_log_"}, 3));
                Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
                Pattern compile = Pattern.compile(format);
                Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");
                return compile.matcher(name).matches();
            case 5:
                Intrinsics.checkNotNullParameter(name, "name");
                // Types 5 to 7 share this shape, each with a single prefix followed by digits and
                // json.
                String format2 = String.format("^%s[0-9]+.json$", Arrays.copyOf(new Object[]{"anr_log_"}, 1));
                Intrinsics.checkNotNullExpressionValue(format2, "format(this, *args)");
                Pattern compile2 = Pattern.compile(format2);
                Intrinsics.checkNotNullExpressionValue(compile2, "compile(pattern)");
                return compile2.matcher(name).matches();
            case 6:
                Intrinsics.checkNotNullParameter(name, "name");
                String format3 = String.format("^%s[0-9]+.json$", Arrays.copyOf(new Object[]{"analysis_log_"}, 1));
                Intrinsics.checkNotNullExpressionValue(format3, "format(this, *args)");
                Pattern compile3 = Pattern.compile(format3);
                Intrinsics.checkNotNullExpressionValue(compile3, "compile(pattern)");
                return compile3.matcher(name).matches();
            case 7:
                Intrinsics.checkNotNullParameter(name, "name");
                String format4 = String.format("^%s[0-9]+.json$", Arrays.copyOf(new Object[]{"error_log_"}, 1));
                Intrinsics.checkNotNullExpressionValue(format4, "format(this, *args)");
                Pattern compile4 = Pattern.compile(format4);
                Intrinsics.checkNotNullExpressionValue(compile4, "compile(pattern)");
                return compile4.matcher(name).matches();
            case 8:
                return name.startsWith("aqs.");
            case 9:
                return name.startsWith(".ae");
            case 10:
                Charset charset = kotlin.text.Charsets.UTF_8;
                return name.startsWith("event");
            case 11:
                Charset charset2 = kotlin.text.Charsets.UTF_8;
                // For example, event_1 passes while event_ is rejected.
                return name.startsWith("event") && !name.endsWith("_");
            case 12:
                // For types 12 to 14 and the default the result is whatever the named method
                // returns for the folder and name.
                return com.instabug.bug.utils.c_2.c(file, name);
            case 13:
                return com.instabug.bug.utils.c_2.d(file, name);
            case 14:
                return DiskUtils.d(file, name);
            default:
                // Any filterType not listed above, including negative values, ends up here.
                return DiskUtils.a(file, name);
        }
    }
}
