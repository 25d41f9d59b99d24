/*
 * Plain view binding for a chat-continuation layout whose root is a RelativeLayout. The static
 * bind passes each required id with the root to e_2.A in a fixed order and throws on the first
 * null result. If none is null, it builds the instance from the root and five of the results. root
 * and rootView point to the same layout, so either can be handed out.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bellador.app.R;
import com.bumptech.glide.e_2;
import viewbinding.MultiLayoutViewBinding;

public final class ContinueChatBinding implements MultiLayoutViewBinding {
  @NonNull
  public final RelativeLayout root;
  public final RelativeLayout rootView;

  @NonNull
  public final TextView chatUnreadCount;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout continueChatContainer;

  @NonNull
  public final TextView reportBugText;

  @NonNull
  public final TextView reportEnhancementText;

  public ContinueChatBinding(@NonNull RelativeLayout root, @NonNull TextView chatUnreadCount,
      @NonNull ImageView closeIcon, @NonNull LinearLayout continueChatContainer,
      @NonNull TextView reportBugText, @NonNull TextView reportEnhancementText) {
    this.root = root;
    this.rootView = this.root;
    this.chatUnreadCount = chatUnreadCount;
    this.closeIcon = closeIcon;
    this.continueChatContainer = continueChatContainer;
    this.reportBugText = reportBugText;
    this.reportEnhancementText = reportEnhancementText;
  }

  @NonNull
  public static ContinueChatBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // id is written before each lookup, so at a break it still holds the id that came back null.
    // For example, if close_icon is absent, checking stops there and the message names close_icon
    // even when later views are also absent.
    missingId: {
      id = R.id.chat_unread_count;
      TextView chatUnreadCount = (TextView) e_2.A(id, rootView);
      if (chatUnreadCount == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = (ImageView) e_2.A(id, rootView);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.continue_chat;
      TextView continueChat = (TextView) e_2.A(id, rootView);
      if (continueChat == null) {
        break missingId;
      }

      id = R.id.continue_chat_container;
      LinearLayout continueChatContainer = (LinearLayout) e_2.A(id, rootView);
      if (continueChatContainer == null) {
        break missingId;
      }

      id = R.id.direct_support;
      ConstraintLayout directSupport = (ConstraintLayout) e_2.A(id, rootView);
      if (directSupport == null) {
        break missingId;
      }

      id = R.id.report_bug;
      TextView reportBug = (TextView) e_2.A(id, rootView);
      if (reportBug == null) {
        break missingId;
      }

      id = R.id.report_enhacement;
      TextView reportEnhacement = (TextView) e_2.A(id, rootView);
      if (reportEnhacement == null) {
        break missingId;
      }

      // title is checked with the id constant from the com.onesignal R class, not the app's R, so
      // this check depends on that value matching the id used in the layout.
      id = com.onesignal.R.id.title;
      TextView title = (TextView) e_2.A(id, rootView);
      if (title == null) {
        break missingId;
      }

      // The cast assumes rootView is a RelativeLayout; any other root type throws
      // ClassCastException here, after all the checks have passed.
      return new ContinueChatBinding((RelativeLayout) rootView, chatUnreadCount, closeIcon,
          continueChatContainer, reportBug, reportEnhacement);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
