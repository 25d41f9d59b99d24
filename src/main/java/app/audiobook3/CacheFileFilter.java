/*
 * FileFilter whose test is chosen by filterType, fixed at construction, so one class serves many
 * listings. Types 0 to 3 test the file here, while types 4 to 9 and any other value hand the file
 * to Instabug cache helpers and return their answer unchanged.
 */
package app.audiobook3;

import com.instabug.commons.caching.CrashesCacheDir;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;
import kotlin.jvm.internal.Intrinsics;

public final class CacheFileFilter implements FileFilter
{
    public final int filterType;

    public CacheFileFilter(int filterType)
    {
        this.filterType = filterType;
    }

    @Override
    public final boolean accept(File file)
    {
        Boolean obj;
        switch (filterType) {
            case 0:
                // Type 0 accepts any directory, whatever its name.
                obj = Boolean.valueOf(file.isDirectory());
                break;
            case 1:
                Intrinsics.checkNotNullExpressionValue(file, "it");
                // Kotlin's extension is the text after the last dot, compared case-sensitively:
                // "a.zip" passes, while "a.ZIP" and a dotless "zip" (extension "") fail.
                obj = Boolean.valueOf(Intrinsics.areEqual(kotlin.io.FilesKt.getExtension(file), "zip"));
                break;
            case 2:
                // directories whose name is made of digits only
                if (file.isDirectory()) {
                    String name = file.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "file.name");
                    // The pattern is compiled again on every call.
                    Pattern pattern = Pattern.compile("\\d+");
                    Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
                    // matches() needs the whole name to be digits: "42" passes, "book42" fails,
                    // and an empty name fails since \d+ needs at least one digit.
                    obj = Boolean.valueOf(pattern.matcher(name).matches());
                } else {
                    obj = Boolean.FALSE;
                }
                break;
            case 3:
                // Type 3 repeats the type 2 check exactly.
                if (file.isDirectory()) {
                    String name = file.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "file.name");
                    Pattern pattern = Pattern.compile("\\d+");
                    Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
                    obj = Boolean.valueOf(pattern.matcher(name).matches());
                } else {
                    obj = Boolean.FALSE;
                }
                break;
            case 4:
                obj = Boolean.valueOf(com.instabug.bganr.a_2.a_3.j(file));
                break;
            case 5:
                obj = Boolean.valueOf(com.instabug.bganr.a_2.a_3.i(file));
                break;
            case 6:
                obj = Boolean.valueOf(com.instabug.bganr.a_2.a_3.k(file));
                break;
            case 7:
                obj = Boolean.valueOf(CrashesCacheDir.a_2.d(file));
                break;
            case 8:
                obj = Boolean.valueOf(com.instabug.terminations.cache.a_2.a_3.m(file));
                break;
            case 9:
                obj = Boolean.valueOf(com.instabug.terminations.cache.a_2.a_3.l(file));
                break;
            // Any filterType outside 0 to 9, negatives included, ends here.
            default:
                obj = Boolean.valueOf(com.instabug.terminations.cache.a_2.a_3.k(file));
                break;
        }
        return obj.booleanValue();
    }
}
