/*
 * Describes one device linked to a member, filled by Gson or built directly from already formatted
 * texts. Its getters turn raw values into display text. The device name is URL-decoded,
 * login-method codes become one label per line, and the entry date is reformatted with Arabic day
 * and month names. loginString and loginDate have no JSON key; when set through the five-argument
 * constructor, they take priority over the raw fields.
 */
package com.bellador.app.model.api.response.user;

import app.errors.ErrorReporter;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.google.gson.annotations.SerializedName;

public class UserDevice {

    @SerializedName("MemberName")
    private String MemberName;
    @SerializedName("MemberEmail")
    private String MemberEmail;
    /**
     * Expected in the yyyy-MM-dd'T'HH:mm:ss form that parseEntryDate parses.
     */
    @SerializedName("EntryDate")
    private String EntryDate;
    /**
     * Numeric login-method codes. getLoginString maps 1 to 6 to labels.
     */
    @SerializedName("Logins")
    private List<Integer> logins;
    @SerializedName("DeviceName")
    private String DeviceName;
    /**
     * Preformatted text, set only by the five-argument constructor. getLoginString returns it when
     * non-empty.
     */
    private String loginString;
    /**
     * Preformatted date text, set only by the five-argument constructor. parseEntryDate returns it
     * when non-empty.
     */
    private String loginDate;

    /**
     * URL-decodes the stored name as UTF-8, so "My%20Phone" becomes "My Phone" and a '+' becomes a
     * space. Null or empty names, and names with malformed escapes that make decode throw, are
     * returned unchanged.
     */
    public String getDeviceName() {
        String toReturn = DeviceName;
        if (DeviceName == null) return toReturn;
        if (DeviceName.isEmpty()) return toReturn;
        try {
            toReturn = URLDecoder.decode(DeviceName, "utf-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return toReturn;
        }
        return toReturn;
    }

    /**
     * Builds one label per recognised login code, each followed by a newline, then trims the final
     * newline. For example, [1, 4] gives the email label and the Google label on two lines. Codes
     * outside 1 to 6 add nothing, so a list such as [9] yields an empty string rather than the
     * fallback text.
     */
    public String getLoginString() {
        if (loginString != null && !loginString.isEmpty()) {
            return this.loginString;
        }
        // Fallback text, used only when logins is null or empty.
        String result = "غير معروف";
        if (logins != null && !logins.isEmpty()) {
            StringBuilder str = new StringBuilder();
            for (Integer item :
                    logins) {
                switch (item) {
                    case 1:
                        // Email
                        str.append("إيميل\n");

                        break;
                    case 2:
                        // Facebook
                        str.append("فيسبوك\n");
                        break;
                    case 3:
                        // Twitter
                        str.append("تويتر\n");
                        break;
                    case 4:
                        // Google
                        str.append("جوجل\n");
                        break;
                    case 5:
                        // Apple
                        str.append("Apple\n");
                        break;
                    case 6:
                        // Huawei
                        str.append("هواوي\n");
                }
            }
            return str.toString().trim();
        }
        return result;
    }

    public String getMemberEmail() {
        return MemberEmail;
    }

    public String getMemberName() {
        return MemberName;
    }

    /**
     * Uses the English locale for parsing so the numeric input pattern is read independently of
     * the device locale. Output uses the Arabic locale, giving full weekday, day, abbreviated
     * month and year. Both formatters are created per call, so no formatter state is shared
     * between calls. DateFormat.parse reads from the start of the string and ignores trailing
     * text, such as fractional seconds. Unparseable input is reported and falls back to the fixed
     * text.
     */
    public String parseEntryDate() {
        if (loginDate != null && !loginDate.isEmpty())
            return loginDate;
        String inputPattern = "yyyy-MM-dd'T'HH:mm:ss";
        String outputPattern = "EEEE, d MMM, yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, new Locale("en"));
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, new Locale("ar"));

        Date date = null;
        String str = "غير معروف";
        // A missing date returns the fallback text without attempting a parse.
        if (EntryDate == null) return str;
        try {
            date = inputFormat.parse(EntryDate);

            if (date != null) {
                str = outputFormat.format(date);
            }

            return str;
        } catch (ParseException e) {
            e.printStackTrace();
            // Parse failures are sent to ErrorReporter in addition to the stack trace, then the
            // method falls through to the fallback text.
            ErrorReporter.reportException(e);
        }
        return "غير معروف";
    }

    /**
     * No-argument constructor, so Gson can instantiate the class before setting the annotated
     * fields.
     */
    public UserDevice() {
    }

    /**
     * Builds a device with display texts already prepared. loginString and loginDate bypass the
     * formatting in getLoginString and parseEntryDate.
     */
    public UserDevice(String memberName, String loginString, String memberEmail, String deviceName, String loginDate) {
        MemberName = memberName;
        MemberEmail = memberEmail;
        DeviceName = deviceName;
        this.loginString = loginString;
        this.loginDate = loginDate;
    }
}
