package h;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.bellador.app.model.api.response.abjjadyah.SinglePostResponse;
import com.bellador.app.model.api.response.abjjadyah.comment.CommentsResponseParcel;
import com.bellador.app.ui.activities.profile.ProfileAbjjadyatListActivity;

import app.audiobook2.DriveModeManager;
import app.blocking.DeveloperOptionsChecker;
import app.dispatch4.ActionStateStore;

/**
 * The app's broadcast receivers, told apart by kind: 6 updates a post of the profile posts list on
 * ACTION_LIKE / ACTION_COMMENT, 7 re-evaluates drive mode when car mode is entered or left, 8
 * re-checks developer options on battery, power and USB broadcasts. The one-argument form reports
 * the network type to an ActionStateStore on each connectivity change.
 */
public final class CarModeReceiverBase extends BroadcastReceiver {
    public static final int KIND_NETWORK_TYPE = -1;

    public final Object owner;
    public final int kind;

    public CarModeReceiverBase(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public CarModeReceiverBase(ActionStateStore store) {
        this(store, KIND_NETWORK_TYPE);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 6:
                updatePost((ProfileAbjjadyatListActivity) this.owner, intent);
                return;
            case 7:
                ((DriveModeManager) this.owner).updateAutoMode();
                return;
            case 8:
                DeveloperOptionsChecker.checkDeveloperOptions((DeveloperOptionsChecker) this.owner);
                return;
            default:
                ActionStateStore.notifyState((ActionStateStore) this.owner, networkType(context));
        }
    }

    /** Likes toggle the post's like flag and count; comments are appended. Unknown posts are ignored. */
    private static void updatePost(ProfileAbjjadyatListActivity activity, Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null || activity.adapter == null) {
            return;
        }
        int position = ProfileAbjjadyatListActivity.findPositionById(activity, extras.getLong("EXTRA_LIKE_ITEM_ID"));
        if (position == -1) {
            return;
        }
        SinglePostResponse post = (SinglePostResponse) activity.adapter.getItemAt(position);
        if ("ACTION_LIKE".equals(intent.getAction())) {
            boolean liked = Boolean.TRUE.equals(post.getMemberLikesPost());
            post.setLikeCount(liked ? post.getLikeCount() - 1 : post.getLikeCount() + 1);
            post.setMemberLikesPost(!liked);
        } else if ("ACTION_COMMENT".equals(intent.getAction())) {
            CommentsResponseParcel comment = extras.getParcelable("EXTRA_COMMENT");
            post.getComments().add(comment);
        }
        activity.adapter.notifyDataSetChanged();
    }

    /**
     * Network type in ExoPlayer's numbering: 1 offline, 2 wifi, 3 2G, 4 3G, 5 4G, 6 other cellular,
     * 7 ethernet, 8 other, 0 unknown.
     */
    private static int networkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return 0;
        }
        NetworkInfo info;
        try {
            info = manager.getActiveNetworkInfo();
        } catch (SecurityException e) {
            return 0;
        }
        if (info == null || !info.isConnected()) {
            return 1;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
            case ConnectivityManager.TYPE_WIMAX:
                return 2;
            case ConnectivityManager.TYPE_ETHERNET:
                return 7;
            case ConnectivityManager.TYPE_MOBILE:
            case ConnectivityManager.TYPE_MOBILE_DUN:
            case ConnectivityManager.TYPE_MOBILE_HIPRI:
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_GSM:
                        return 3;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                        return 4;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        return 5;
                    default:
                        return 6;
                }
            default:
                return 8;
        }
    }
}
