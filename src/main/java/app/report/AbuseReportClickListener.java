/*
 * Builds and files an abuse report when the positive button of the report dialog is pressed. The
 * captured content type, id and text are joined with the comment field's contents into a
 * multi-line message. That message is handed to a lifecycle listener registered on the
 * Application, and then the bug-reporting screen is opened. An analytics event carrying the same
 * values is logged last. Only review and quote content produce a report.
 */
package app.report;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import binding.BindingUtils;
import events.EventLogger;
import app.startup2.ActivityLifecycleListener;
import app.session.StringUtils;

import com.bellador.app.MainApplication;
import com.bellador.app.model.api.request.abjjadayah.ReportAbuseTypes;
import com.instabug.bug.BugReporting;

import java.util.HashMap;

import runtime.Intrinsics;

public final class AbuseReportClickListener implements DialogInterface.OnClickListener {
    public final ReportAbuseTypes type;
    public final long contentId;
    public final String contentText;
    public final EditText commentField;

    public AbuseReportClickListener(ReportAbuseTypes type, long contentId, String contentText, EditText commentField) {
        this.type = type;
        this.contentId = contentId;
        this.contentText = contentText;
        this.commentField = commentField;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        // Starts empty, but every path that reaches buildLink has set it, because other types
        // return at the default case.
        String host="";
        Intrinsics.checkNotNullParameter(type, "$type");
        Intrinsics.checkNotNullParameter(contentText, "$contentText");
        Intrinsics.checkNotNullParameter(commentField, "$taskEditText");
        StringBuilder message = new StringBuilder()
                .append(StringUtils.concat("Abuse reported with type : ", type.name()))
                .append("\n");
        switch (type){
            case review:
                host = "https://www.library.example/review/";
                break;
            case quote:
                host="https://www.library.example/quote/";
                break;
            default:
                // Any other type ends here, so nothing is registered, shown or logged for it.
                return;
        }
        String link = BindingUtils.buildLink(host,contentId);

        message.append("Abuse content link : "+link).append("\n")
                .append("Abuse Content text : "+contentText).append("\n").append("User comment : "+commentField.getText());

        String mes = message.toString();
        Context context = MainApplication.appContext;
        Intrinsics.checkNotNull(context);
        ((Application) context).registerActivityLifecycleCallbacks(new ActivityLifecycleListener(1, mes, true));
        BugReporting.show(0, 16);
        // This local shadows the field, so the field has to be read through this.type.
        String type = this.type.name();
        String str = String.valueOf(contentId);
        String text = commentField.getText().toString();
        // Event parameters repeat the report: the type name, the id as decimal text, the content
        // text, the comment read again from the field, and the built link.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("content_id", str);
        map.put("content_text", contentText);
        map.put("user_comment", text);
        map.put("link", link);
        EventLogger.logEvent("abuse_reported", map, null, 1020);
    }
}
