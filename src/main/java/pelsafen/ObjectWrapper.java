/*
 * Adapts one held object to many callback interfaces: target stores the object, and kind records
 * which use the instance was built for. Most methods cast target to the type they expect, so on
 * any instance only the methods that match its held object are usable. The int constructor creates
 * the target from kind, and build(MultiModelLoaderFactory) also switches on kind. Helpers such as
 * getLibraries, getConfig and getScreenSizeClass read target as a set, a Settings or a Context.
 */
package pelsafen;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.bellador.app.ui.activities.book.BookBrowseAllActivity;
import com.android.billingclient.api.ProxyBillingActivityV2;
import com.bumptech.glide.f_2;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.play_billing.zze;
import com.google.android.gms.internal.wallet.zzac;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.onesignal.R;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.bumptech.glide.load.model.DataUrlLoader;

import adjust.AdjustManager;

import app.bridge.CallbackRouter;
import app.callbacks3.FragmentTransactions;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.Util;
import androidx.media3.common.util.ParsableByteArray;
import app.pagination.PageLoader;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import app.ui.support.DeviceInfoTask;
import app.util5.AppUtils;

import callbacks.IntCallback;

import kotlin.text.Charsets;

import components.Component;

import androidx.media3.common.text.Cue;

import events.EventLogger;

import androidx.core.provider.FontsContractCompat.FontInfo;

import helpers.ComponentHelper;

import inject.InstanceFactory;

import instances.ComponentInstance;

import levels.Level;

import listeners.IntListener;

import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.AssetUriLoader.AssetFetcherFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.UriLoader;
import com.bumptech.glide.load.model.UriLoader.LocalUriFetcherFactory;

import logging.LumberYard;

import measurement.EventLogListener;
import measurement.MeasurementLog;
import measurement.MeasurementRuntime;
import measurement.MeasurementService;

import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;

import options.Options;

import payments.WalletRequest;

import settings.Policies;
import settings.SettingKeys;
import settings.Settings;

import specs.ComponentSpec;


import androidx.media3.extractor.text.CueDecoder;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.Subtitle;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.text.SubtitleParser.OutputOptions;

import typeface.StyleExtractor;

import webvtt.CueInfoBuilder;
import webvtt.WebvttCueParser;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

public class ObjectWrapper implements StyleExtractor, AccessibilityViewCommand, IntCallback, IntListener, SubtitleParser, PageLoader, ActivityResultCallback, InstanceFactory, ModelLoaderFactory, AssetFetcherFactory, LocalUriFetcherFactory, RemoteCall, EventLogListener, ListenerHolder.Notifier {
    public Object target;
    public static volatile ObjectWrapper instance;
    /**
     * Fixed at construction; among the methods here, only build(MultiModelLoaderFactory) branches
     * on it.
     */
    public final int kind;

    /**
     * Wraps a Context with kind 3, for use by Context-based helpers such as getScreenSizeClass and
     * getActionBarHeight.
     */
    public static ObjectWrapper of(Context wrapper) {
        return new ObjectWrapper(wrapper, 3);
    }

    /**
     * When the activity has more to load, increments pageSize and passes the request counter and
     * the new size to loadData, so 3 becomes 4 and loadData(counter, 4) runs. Returns false if
     * there is nothing more or the adapter exists and is empty, otherwise true, including when the
     * adapter is null.
     */
    @Override
    public final boolean loadMore() {
        boolean z;

        if (!((BookBrowseAllActivity) this.target).hasMore) {
            return false;
        }
        BookBrowseAllActivity bookBrowseAllActivity = (BookBrowseAllActivity) this.target;
        int i = bookBrowseAllActivity.requestCounter;
        BookBrowseAllActivity bookBrowseAllActivity2 = (BookBrowseAllActivity) this.target;
        int i2 = bookBrowseAllActivity2.pageSize + 1;
        bookBrowseAllActivity2.pageSize = i2;

        bookBrowseAllActivity.loadData(i, i2);
        Object obj = this.target;
        if (((BookBrowseAllActivity) obj).adapter != null && ((BookBrowseAllActivity) obj).adapter.isEmpty()) {
            z = false;
        } else {
            z = true;
        }
        return z;
    }

    /**
     * Calls zzs on obj with the held WalletRequest and obj2 as the TaskCompletionSource. Anything
     * thrown, checked or not, is rethrown unchanged through sneakyThrow.
     */
    @Override
    public final void accept(Object obj, Object obj2) {
        try {
            ((zzac) obj).zzs((WalletRequest) this.target, (TaskCompletionSource) obj2);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Without an app id the event is dropped: a warning naming the event is logged if the runtime
     * exists, and nothing happens if it is null. With an app id, the work is posted to the
     * service's scheduler as a DeviceInfoTask carrying this wrapper and the event data.
     */
    @Override
    public final void logEvent(String appId, String name, Bundle bundle) {
        if (TextUtils.isEmpty(appId)) {
            MeasurementRuntime runtime = ((MeasurementService) this.target).runtime;
            if (runtime != null) {
                MeasurementLog log = runtime.log;
                MeasurementRuntime.checkInitialized(log);
                log.warnings.log("AppId not known when logging event", name);
                return;
            }
            return;
        }
        ((MeasurementService) this.target).getScheduler().post(new DeviceInfoTask(this, appId, name, bundle, 9));
    }

    /**
     * Sends responseCode and the intent's extras, or null when there is no intent, to the receiver
     * if one is set. Logs a message unless the result code is RESULT_OK (-1) and responseCode is
     * 0, then always finishes the activity.
     */
    @Override
    public final void onActivityResult(Object obj) {
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.target;
        ActivityResult result = (ActivityResult) obj;
        Intent intent = result.getData();
        int responseCode = zze.zzf(intent, "ProxyBillingActivityV2").a;
        ResultReceiver resultReceiver = proxyBillingActivityV2.n;
        if (resultReceiver != null) {
            resultReceiver.send(responseCode, intent == null ? null : intent.getExtras());
        }
        int i = result.getResultCode();
        if (i != -1 || responseCode != 0) {
            zze.zzl("ProxyBillingActivityV2", "External offer dialog finished with resultCode: " + i + " and billing's responseCode: " + responseCode);
        }
        proxyBillingActivityV2.finish();
    }

    /**
     * Builds a new ComponentInstance from the held spec's component and options on every call.
     */
    @Override
    public final Object create() {
        ComponentSpec spec = (ComponentSpec) this.target;
        return new ComponentInstance((Component) spec.component, (Options) spec.options);
    }

    /**
     * Reads boxes from offset i for i2 bytes: the buffer is reset to end at i + i2 and positioned
     * at i. Each box starts with a 4-byte size and a 4-byte type. A cue box's children build one
     * Cue, and any other box is skipped. All cues go to the consumer together in one
     * CuesWithTiming.
     */
    @Override
    public final void parse(byte[] bArr, int i, int i2, OutputOptions outputOptions, Consumer consumer) {
        ((ParsableByteArray) this.target).reset(bArr, i2 + i);
        ((ParsableByteArray) this.target).setPosition(i);
        ArrayList arrayList = new ArrayList();
        while (((ParsableByteArray) this.target).bytesLeft() > 0) {
            AdjustManager.checkState("Incomplete Mp4Webvtt Top Level box header found.", ((ParsableByteArray) this.target).bytesLeft() >= 8);
            int boxSize = ((ParsableByteArray) this.target).readInt();
            // "vttc" cue box
            if (((ParsableByteArray) this.target).readInt() == 1987343459) {
                ParsableByteArray data = (ParsableByteArray) this.target;
                // The box size includes its 8-byte header, so a 40-byte box leaves 32 bytes of
                // child boxes.
                int remaining = boxSize - 8;
                CharSequence text = null;
                Cue.Builder cueBuilder = null;
                while (remaining > 0) {
                    AdjustManager.checkState("Incomplete vtt cue box header found.", remaining >= 8);
                    int size = data.readInt();
                    int type = data.readInt();
                    remaining -= 8;
                    // A child's payload is its size minus its own 8-byte header; it is decoded as
                    // UTF-8 and then skipped. A 20-byte child has a 12-byte payload and lowers
                    // remaining by 20 in all.
                    int payloadSize = size - 8;
                    byte[] bytes = data.getData();
                    int position = data.getPosition();
                    int sdkLevel = Util.SDK_INT;
                    String payload = new String(bytes, position, payloadSize, Charsets.UTF_8);
                    data.skipBytes(payloadSize);
                    remaining -= payloadSize;
                    // "sttg" settings box
                    if (type == 1937011815) {
                        CueInfoBuilder infoBuilder = new CueInfoBuilder();
                        WebvttCueParser.parseSettings(payload, infoBuilder);
                        cueBuilder = infoBuilder.build();
                    // "payl" payload box
                    } else if (type == 1885436268) {
                        // The text is trimmed before parsing. A later text child replaces an
                        // earlier one, and likewise for settings.
                        text = WebvttCueParser.parseCueText(null, payload.trim(), Collections.emptyList());
                    }
                }
                // A cue box with no text child still yields a cue, with empty text.
                if (text == null) {
                    text = "";
                }
                Cue cue;
                // Settings parsed from the box are used when present; otherwise the cue is built
                // with default settings around the text.
                if (cueBuilder != null) {
                    cueBuilder.setText(text);
                    cue = cueBuilder.build();
                } else {
                    Pattern cueHeader = WebvttCueParser.CUE_HEADER;
                    CueInfoBuilder infoBuilder = new CueInfoBuilder();
                    infoBuilder.text = text;
                    cue = infoBuilder.build().build();
                }
                arrayList.add(cue);
            } else {
                ParsableByteArray data = (ParsableByteArray) this.target;
                int skip = boxSize - 8;
                data.skipBytes(skip);
            }
        }
        consumer.accept(new CuesWithTiming(arrayList, -9223372036854775807L, -9223372036854775807L));
    }

    @Override
    public final Subtitle parseToLegacySubtitle(byte[] bArr, int i, int i2) {
        return SubtitleParser.super.parseToLegacySubtitle(bArr, i, i2);
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        // Acts only when the drawer is open and its lock mode is not 2. The return value reports
        // whether it acted.
        if (!((DrawerLayout) this.target).isDrawerOpen(view) || ((DrawerLayout) this.target).getDrawerLockMode(view) == 2) {
            return false;
        }
        ((DrawerLayout) this.target).closeDrawer(view, true);
        return true;
    }

    @Override
    public void g(int i) {
    }

    @Override
    public void h(int i) {
    }

    @Override
    public final void parse(byte[] bArr, OutputOptions outputOptions, Consumer dispatcher) {
        SubtitleParser.super.parse(bArr, outputOptions, dispatcher);
    }

    /**
     * Opens a stream fetcher for the uri through the held ContentResolver.
     */
    @Override
    public final DataFetcher build(Uri uri) {
        return new com.bumptech.glide.load.data.StreamLocalUriFetcher((ContentResolver) this.target, uri);
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory factory) {
        // Kind 19 wraps an AssetManager target and kind 20 a data-URL factory target. Every other
        // kind builds a UriLoader around this wrapper.
        switch (this.kind) {
            case 19:
                return new AssetUriLoader((AssetManager) this.target, this);
            case 20:
                return ((DataUrlLoader.StreamFactory) this.target).build(factory);
            default:
                // The UriLoader takes this wrapper as its fetcher factory, whose build(Uri) reads
                // target as a ContentResolver.
                return new UriLoader(this);
        }
    }

    /**
     * The font methods read weight and italic style from the FontInfo argument and ignore target.
     */
    @Override
    public final int getWeight(Object obj) {
        return ((FontInfo) obj).getWeight();
    }

    @Override
    public final DataFetcher buildFetcher(AssetManager assetManager, String str) {
        return new StreamAssetPathFetcher(assetManager, str);
    }

    @Override
    public final void notifyListener(Object obj) {
        java.util.Objects.requireNonNull(obj);
        throw null;
    }

    @Override
    public final boolean isItalic(Object obj) {
        return ((FontInfo) obj).isItalic();
    }

    @Override
    public final void onNotifyListenerFailed() {
    }

    @Override
    public final int getCueReplacementBehavior() {
        return 2;
    }

    /**
     * Valid when target is a Settings, as the int constructor creates for kind 5.
     */
    public final Settings getConfig() {
        return (Settings) this.target;
    }

    /**
     * Returns 5 when smallestScreenWidthDp or screenWidthDp exceeds 600. Since width is then at
     * most 600, the 960 and 720 clauses always hold. Returns 4 for widths of 500 to 600, or 481 to
     * 499 with height over 640. Otherwise returns 3 from width 360 up and 2 below. So width 411
     * with height 891 gives 3, and width 320 gives 2.
     */
    public final int getScreenSizeClass() {
        Context context = (Context) this.target;
        Configuration configuration = context.getResources().getConfiguration();
        int widthDp = configuration.screenWidthDp;
        int heightDp = configuration.screenHeightDp;
        if (configuration.smallestScreenWidthDp <= 600 && widthDp <= 600
                && (widthDp <= 960 || heightDp <= 720) && (widthDp <= 720 || heightDp <= 960)) {
            if (widthDp < 500 && (widthDp <= 640 || heightDp <= 480)
                    && (widthDp <= 480 || heightDp <= 640)) {
                return widthDp >= 360 ? 3 : 2;
            }
            return 4;
        }
        return 5;
    }

    /**
     * Returns a read-only view of the held set, taken while holding the set's monitor; the view is
     * not a copy, so later changes to the set show through it.
     */
    public final Set getLibraries() {
        Set set = (Set) this.target;
        synchronized (set) {
            set = Collections.unmodifiableSet(set);
        }
        return set;
    }

    public final int getActionBarHeight() {
        Context context = (Context) this.target;
        TypedArray array = context.obtainStyledAttributes(null, androidx.appcompat.R.styleable.ActionBar, R.attr.actionBarStyle, 0);
        // The value is read from the style's height, defaulting to 0 when unset.
        int layoutDimension = array.getLayoutDimension(androidx.appcompat.R.styleable.ActionBar_height, 0);
        Resources resources = context.getResources();
        // Unless the embed-tabs flag is set, the height is capped at the stacked maximum, so 64px
        // against a 48px cap returns 48. The TypedArray is recycled before returning.
        if (!context.getResources().getBoolean(R.bool.abc_action_bar_embed_tabs)) {
            layoutDimension = Math.min(layoutDimension, resources.getDimensionPixelSize(R.dimen.abc_action_bar_stacked_max_height));
        }
        array.recycle();
        return layoutDimension;
    }

    /**
     * Types that are neither images nor application/x-image-uri give combine(0, …). jpeg, webp,
     * bmp and png give 4 as the first argument, and heif does so only on SDK O and above. Every
     * other image type, heif on older SDKs, and x-image-uri fall through to 1.
     */
    public final int getImageSupport(Format format) {
        String str = format.sampleMimeType;
        if (str == null || (!MimeTypes.isImage(str) && !"application/x-image-uri".equals(str))) {
            return EventLogger.combine(0, 0, 0, 0);
        }
        int i2 = Util.SDK_INT;
        String str2 = format.sampleMimeType;
        int i = -1;
        switch (str2) {
            case "image/heif":
                i = 0;
                break;
            case "image/jpeg":
                i = 1;
                break;
            case "image/webp":
                i = 2;
                break;
            case "image/bmp":
                i = 3;
                break;
            case "image/png":
                i = 4;
                break;
            default:
                break;
        }
        switch (i) {
            case 0:
                if (Util.SDK_INT >= Build.VERSION_CODES.O) {
                    return EventLogger.combine(4, 0, 0, 0);
                }
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                return EventLogger.combine(4, 0, 0, 0);
            default:
                break;
        }
        return EventLogger.combine(1, 0, 0, 0);
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void teardown() {
    }

    public ObjectWrapper(SignInHubActivity wrapper) {
        this.kind = 23;
        this.target = wrapper;
    }

    /**
     * True only when the runtime has no app id and its log is loggable at level 3; a set app id
     * always gives false.
     */
    public final boolean hasLoggingEnabled() {
        if (TextUtils.isEmpty(((MeasurementRuntime) this.target).appId)) {
            MeasurementLog log = ((MeasurementRuntime) this.target).log;
            MeasurementRuntime.checkInitialized(log);
            if (log.isLoggable(3)) {
                return true;
            }
        }
        return false;
    }

    public ObjectWrapper(int value, Object obj) {
        this.kind = value;
        this.target = obj;
    }

    public ObjectWrapper(Object wrapper, int i) {
        this.kind = i;
        this.target = wrapper;
    }

    public ObjectWrapper(LumberYard lumberYard) {
        this.kind = 25;
        AppUtils.checkNotNull(lumberYard);
        this.target = lumberYard;
    }

    // The kind selects which state object backs this instance.
    public ObjectWrapper(int level) {
        this.kind = level;
        // Each call creates its target from the kind: 2 an empty ArrayDeque, 11 a CallbackRouter,
        // 12 a CueDecoder, 13 a ParsableByteArray for parse, 20 a StreamFactory for build, 22 a
        // Bundle. Any unlisted kind gets an empty HashSet, as getLibraries expects.
        if (level == 2) {
            this.target = new ArrayDeque();
            return;
        }
        if (level == 5) {
            Settings settings = new Settings();
            settings.policy = Policies.DEFAULT;

            // Building a kind-5 instance also calls AdjustManager.configure with Level.NONE for
            // both setting keys, each time.
            Level none = Level.NONE;
            AdjustManager.configure(none, SettingKeys.PRIMARY);
            AdjustManager.configure(none, SettingKeys.SECONDARY);
            this.target = settings;
            return;
        }
        if (level != 15) {
            if (level != 20) {
                if (level != 22) {
                    switch (level) {
                        case 11:
                            this.target = new CallbackRouter(18);
                            break;
                        case 12:
                            this.target = new CueDecoder();
                            break;
                        case 13:
                            this.target = new ParsableByteArray();
                            break;
                        default:
                            this.target = new HashSet();
                            break;
                    }
                } else {
                    this.target = new Bundle();
                }
            } else {
                this.target = new DataUrlLoader.StreamFactory();
            }
        } else {
            this.target = f_2.w(Looper.getMainLooper());
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable propagates unchanged; the RuntimeException
        // return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
