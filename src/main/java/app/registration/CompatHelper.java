/*
 * Wraps Android calls that take a Class argument or a typed flags object, so callers can reach
 * them in one place. It covers typed extras and Bundle reads under fixed keys, zero or meta-data
 * PackageManager flag objects, back callback registration, SyncFence waiting and
 * ImageReader.Builder setup. These overloads and classes exist only from Android 13 (API 33), so
 * callers must check the SDK level before using any of them. Each typed Bundle or Intent read
 * returns null when the key is absent or holds another type.
 */
package app.registration;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.hardware.HardwareBuffer;
import android.hardware.SyncFence;
import android.media.ImageReader;
import android.os.Bundle;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.bellador.app.model.api.response.abjjadyah.comment.CommentsResponseParcel;
import com.bellador.app.model.api.response.book.review.MemberBookReview;
import com.bellador.app.model.api.response.donation_campaign.DonationCampaignResponse;
import com.bellador.app.model.common.SelectableModel;

import app.parcel.ActionSource;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class CompatHelper {

    
    public static Serializable getWelcomeState(Intent intent) {
        // Reads the "welcome_state" extra as any Serializable, so callers cast the result
        // themselves.
        return intent.getSerializableExtra("welcome_state", Serializable.class);
    }

    public static Object getBookOpenArg(Bundle bundle) {
        return bundle.getParcelable("bookOpenArg", ActionSource.class);
    }

    public static Object getDialogIntent(Bundle savedInstanceState) {
        // Used on saved instance state, so the PendingIntent is restored only if it was saved
        // under "dialog.intent".
        return savedInstanceState.getParcelable("dialog.intent", PendingIntent.class);
    }

    
    public static Object getMemberBookReview(Bundle bundle) {
        return bundle.getParcelable("memberBookReviewArg", MemberBookReview.class);
    }


   

    /**
     * Returns null, not an empty list, when "selectedListKey" is missing.
     */
    public static ArrayList<SelectableModel> getSelectedList(Bundle bundle) {
        return bundle.getParcelableArrayList("selectedListKey", SelectableModel.class);
    }

    
    public static PackageManager.PackageInfoFlags getPackageInfoFlags() {
        // Zero asks for no optional fields.
        return PackageManager.PackageInfoFlags.of(0);
    }

    
    public static PackageManager.ResolveInfoFlags getResolveInfoFlags() {
        return PackageManager.ResolveInfoFlags.of(0);
    }

    public static ArrayList<CommentsResponseParcel> getCommentsList(Bundle bundle) {
        return bundle.getParcelableArrayList("commentsArg", CommentsResponseParcel.class);
    }

    public static Object getDonationCampaignResponse(Bundle arguments) {
        return arguments.getParcelable("DonationCampaignResponseArg", DonationCampaignResponse.class);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback onBackPressed) {
        // PRIORITY_OVERLAY places this callback ahead of those registered at default priority, so
        // it gets back events first.
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY,  onBackPressed);
    }

    public static void awaitFence(SyncFence syncFence) {
        // Blocks the calling thread with no timeout until the fence signals.
        syncFence.awaitForever();
    }

    
    public static void setImageFormat(ImageReader.Builder builder) {
        builder.setImageFormat(ImageFormat.PRIVATE);
    }

    
    public static void setMaxImages(ImageReader.Builder builder) {
        // Limits the reader to five images acquired at the same time.
        builder.setMaxImages(5);
    }

    
    public static void configureUsage(ImageReader.Builder builder) {
        // Buffers are flagged for GPU sampling, which pairs with the PRIVATE format set above.
        builder.setUsage(HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE);
    }

    
    public static PackageManager.ApplicationInfoFlags getApplicationInfoFlags() {
        // GET_META_DATA makes the returned ApplicationInfo carry its metaData bundle.
        return PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA);
    }
}
