/*
 * One click listener that stands in for several unrelated handlers, picked by kind and fed three
 * untyped objects whose meaning depends on that kind. Kind 0 asks for confirmation before running
 * a download-view action, kind 1 handles a tapped link in styled text, kind 2 hands a donation
 * card to an animator, kind 3 reacts to a recorded status string, and any other kind forwards to a
 * handler object. Callers must pass the types each case casts to, or the click throws
 * ClassCastException.
 */
package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bellador.app.MainApplication;
import com.bellador.app.ui.activities.cusom_webview.WebViewActivity;
import com.bellador.app.ui.custom_view.bellador.common.BelladorAudioBookDownloadView;
import com.bellador.app.ui.fragments.grouped_events.TextWithAttributes;
import com.instabug.library.model.Attachment;

import app.callbacks3.ClickListenerWithArgs;
import app.databinding2.DonationCardBinding;
import app.databinding2.MultiLayoutBinding;
import app.deeplink.DeepLinkRouter;
import app.donation.card.DonationCampaignViewHolder;
import app.donation.card.DonationCardAnimator;
import app.parcel.ActionSource;
import app.report.DismissDialogClickListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import lx.q_2;
import xw.f_2;
import xy.c_2;

public final class MultiClickListener implements View.OnClickListener {

  // selects which of the merged click handlers this instance runs
  public final int kind;

  public final Object target;

  public final Object data;

  public final Object extra;

  public MultiClickListener(Object obj, Object obj2, Object obj3, int i) {
    this.kind = i;
    this.target = obj;
    this.data = obj2;
    this.extra = obj3;
  }

  /**
   * Shortcut for kind 3: the status string goes to data, the activity that opens settings goes to
   * target, and the activity that opens the web page goes to extra.
   */
  public MultiClickListener(String data, Activity target, Activity extra) {
    this.kind = 3;
    this.data = data;
    this.target = target;
    this.extra = extra;
  }

  @Override
  public final void onClick(View view) {
    final int kind = this.kind;
    final Object extra = this.extra;
    final Object data = this.data;
    final Object target = this.target;
    switch (kind) {
      case 0:
        BelladorAudioBookDownloadView this$0 = (BelladorAudioBookDownloadView) target;
        String $title = (String) data;
        Function0 $invoke = (Function0) extra;
        int downloadState = BelladorAudioBookDownloadView.DOWNLOAD_STATE_UNUSED;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($title, "$title");
        Intrinsics.checkNotNullParameter($invoke, "$invoke");
        // The confirm callback is a kind 8 ClickListenerWithArgs wrapping $invoke and the view. It
        // runs only when the positive button is pressed, through ConfirmDialogListener kind 0,
        // which then dismisses the dialog.
        final ClickListenerWithArgs onPositiveClicked = new ClickListenerWithArgs(
            8,
            $invoke, this$0
        );
        // The title comes from $title. The message and both button labels are fixed, and the
        // negative button uses DismissDialogClickListener kind 1.
        new AlertDialog.Builder(this$0.getContext())
            .setTitle($title)
            .setMessage("هل أنت متأكد أنك تريد المتابعة؟")
            .setPositiveButton(
                "نعم", new ConfirmDialogListener(
                0,
                onPositiveClicked
            )
            )
            .setNegativeButton("لا", new DismissDialogClickListener(1))
            .create().show();
        break;
      case 1:
        TextWithAttributes $textAttributes = (TextWithAttributes) target;
        Function2 $onLinkClicked = (Function2) data;
        ActionSource $actionSource = (ActionSource) extra;
        Intrinsics.checkNotNullParameter($textAttributes, "$textAttributes");
        Intrinsics.checkNotNullParameter($actionSource, "$actionSource");
        c_2.a.c("TextMapX link clicked : " + $textAttributes.getAttributes().getLink());
        // The link callback is optional; when it is absent, the link is still routed below.
        if ($onLinkClicked != null) {
          $onLinkClicked.invoke($textAttributes.getText(), $textAttributes.getAttributes().getLink());
        }
        final Uri uri = Uri.parse($textAttributes.getAttributes().getLink());
        Intrinsics.checkNotNullExpressionValue(uri, "parse(textAttributes.attributes.link)");
        // Routing happens after the optional callback and whether or not that callback was given,
        // passing along the action source of the clicked text.
        DeepLinkRouter.handleDeepLink(
            uri, false, $actionSource, false, null, 24
        );
        break;
      case 2:
        MultiLayoutBinding this_apply = (MultiLayoutBinding) target;
        DonationCampaignViewHolder viewHolder = (DonationCampaignViewHolder) data;
        DonationCardBinding $this_with = (DonationCardBinding) extra;
        int defaultValue = DonationCampaignViewHolder.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        Intrinsics.checkNotNullParameter(viewHolder, "this$0");
        Intrinsics.checkNotNullParameter($this_with, "$this_with");

        // Nothing animates inline: a new DonationCardAnimator built from the layout binding, view
        // holder and card binding is handed to f_2.h along with the static
        // MainApplication.mainScope.
        f_2.h(
            MainApplication.mainScope, null, 0, new DonationCardAnimator(
            this_apply, viewHolder, $this_with, null
        ), 3
        );
        break;
      case 3:
        String $lastRateRecord = (String) data;
        Activity $toShowActivity = (Activity) target;
        Activity $activity = (Activity) extra;
        Intrinsics.checkNotNullParameter($lastRateRecord, "$lastRateRecord");
        Intrinsics.checkNotNullParameter($toShowActivity, "$toShowActivity");
        Intrinsics.checkNotNullParameter($activity, "$activity");
        // The checks run in order, so a string matching both only opens accessibility settings,
        // and a string matching neither does nothing.
        if (q_2.f0($lastRateRecord, "COPY APP FOUND", false)) {
          $toShowActivity.startActivity(new Intent("android.settings.ACCESSIBILITY_SETTINGS"));
        } else if (q_2.f0($lastRateRecord, "Rooted", false)) {
          int defaultIndex = WebViewActivity.DEFAULT_INDEX;
          WebViewActivity.start($activity, "https://knowledge.example/%D8%AD%D8%B0%D9%81_%D8%A7%D9%84%D8%B1%D9%88%D8%AA", "");
        }
        break;
      default:
        // Any kind above 3, or a negative kind, ends up here and passes the three stored objects
        // and the clicked view to a_2.a.
        com.instabug.bug.view.a_2.a((com.instabug.bug.view.a_2) target, (View) data, (Attachment) extra, view);
        break;
    }
  }
}
