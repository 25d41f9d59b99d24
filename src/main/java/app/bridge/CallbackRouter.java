/*
 * Bundles many unrelated SDK, media and platform callbacks into one class, where the final mode
 * chooses what six of the methods do: codec scoring, building implementations, crash-reporting
 * toggles, player events, extractor constructors and failure handling. The other methods behave
 * the same for every instance. Branch and Adjust deep links both end in
 * DeepLinkRouter.handleDeepLink with a deep_link ActionSource, after their tracking parameters are
 * turned into utm_ names. decodeBitmap turns encoded image bytes into a Bitmap rotated by its Exif
 * orientation. Other methods turn WorkManager records into WorkInfo objects, answer the Flutter
 * channel's start-up call with a device id, and log or report Adjust, Instabug and task failures.
 */
package app.bridge;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;

import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.ExoTimeoutException;
import androidx.media3.exoplayer.image.ImageDecoderException;
import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.impl.model.WorkSpec;

import com.bellador.app.MainApplication;
import com.bellador.app.ui.activities.auth.LoginActivity;
import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEventFailure;
import com.adjust.sdk.OnDeeplinkResolvedListener;
import com.adjust.sdk.OnEventTrackingFailedListener;
import com.adjust.sdk.OnGoogleAdIdReadListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.instabug.library.OnSdkDismissCallback;

import androidx.media3.common.FlagSet;
import media.PlayerListener;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import features.FeatureCallback;
import features.FeatureCheck;
import features.FeatureChecker;
import features.FeatureKind;
import features.FeatureQueue;
import features.FeatureRegistry;
import features.HashUtils;

import org.json.JSONObject;

import activity.ResultCallback;
import ads.AdIds;
import app.analytics.AnalyticsTracker;
import app.analytics.AnalyticsUtils;
import app.callbacks3.FragmentTransactions;
import app.persistence.ChannelClient;
import channel.MethodCall;
import app.persistence.WorkInfoRecord;
import app.parcel.ActionSource;
import app.parcel.ActionSourceScreen;
import yh.h_2;
import blocking.BlockList;
import channel.CallHandler;
import channel.CallResult;
import codecs.CodecInfo;
import codecs.CodecScorer;
import codecs.CodecUtil;
import common.FlagsEventListener;
import common.LinkError;
import common.PlatformInfo;
import common.Releaser;
import app.functional.ValueConsumer;
import compat.Api29Impl;
import compat.LegacyImpl;
import config.BuilderConfig;
import config.BuilderOptions;
import decoders.DecoderCallback;
import app.deeplink.DeepLinkHandler;
import app.deeplink.DeepLinkRouter;
import app.analytics2.DeviceIdentity;
import events.EventLogger;
import exif.ExifAttribute;
import exif.ExifReader;
import extractor.ConstructorSource;
import extractor.ContainerExtractor;
import extractor.ExtractorFactory;
import extractor.ExtractorRegistry;
import extractors.DefaultExtractor;
import spans2.SpanFactory;
import filters.EventFilter;
import flutter.FlutterBridge;
import handlers.FeatureHandler;
import handlers.ListenerTarget;
import hooks.HookCallback;
import app.startup.AppInitializer;
import instrument.InstrumentHost;
import integrity.IntegrityManager;
import listeners.ListenerEvent;
import logging.AppLogger;
import logging.Logger2;
import ml.ModelRunner;
import monitors.MonitorHost;
import monitors.MonitorTask;
import parsing.ParserFactory;
import player.PlayerInternal;
import playback.ResourceHolder;
import providers.ProviderConfig;
import app.errors.ErrorReporter;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import safety.CrashGuard;
import sdk.SdkCore;
import sdk.SdkSettings;
import app.account.UserSessionManager;
import settings.SettingsValue;
import app.json.GsonHolder;
import tasks.ModeTask;
import kotlin.text.StringsKt;
import app.branch.ReferralInitListener;
import tracking.AdIdCallback;

import functions.Mapper;

/**
 * Shared callback implementation whose behaviour is chosen by {@link #mode}.
 */

public final class CallbackRouter
    implements Hooks,
        Mapper,
        CallHandler,
        OnFailureListener,
        ResultCallback,
        SpanFactory,
        OnEventTrackingFailedListener,
        OnGoogleAdIdReadListener,
        OnSdkDismissCallback,
        OnDeeplinkResolvedListener,
        HookCallback,
        FeatureCallback,
        ListenerEvent,
        FlagsEventListener,
        ValueConsumer,
        Releaser,
        DecoderCallback,
        CodecScorer,
        ConstructorSource,
        ExtractorFactory,
        ReferralInitListener {

  /**
   * Fixed at construction. Only score, build, onCrashReportingToggle, invoke, getConstructor and
   * onFailure switch on it, and each of them has a default branch, so a number no case names still
   * gets the default behaviour.
   */
  public final int mode;

  public CallbackRouter(int mode) {
    this.mode = mode;
  }

  /**
   * Decodes only the first length bytes of data and reads Exif from the same range, so data may be
   * a larger buffer than the image it holds.
   */
  public static Bitmap decodeBitmap(int length, byte[] data) throws ImageDecoderException {
    // BitmapFactory returns null rather than throwing when the bytes are not a supported image, so
    // null is turned into ImageDecoderException here and the Exif step never sees undecodable
    // input.
    Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, length);
    if (bitmap == null) {
      throw new ImageDecoderException(
          "Could not decode image data with BitmapFactory. (data.length = "
              + data.length
              + ", input length = "
              + length
              + ")");
    }
    ExifReader exif;
    // The stream is opened over the same offset and length as the decode, and try-with-resources
    // closes it; an IOException while parsing Exif is rethrown as ImageDecoderException, so
    // callers only handle one exception type.
    try (InputStream inputStream = new ByteArrayInputStream(data, 0, length)) {
      exif = new ExifReader(inputStream);
    } catch (IOException e) {
      throw new ImageDecoderException(e);
    }

    // Retrieve the orientation of the image if it is specified.
    int orientation = 1;
    // The orientation stays 1 when the tag is missing or its value does not parse as a number,
    // which leads to no rotation below.
    ExifAttribute orientationAttribute = exif.getAttribute("Orientation");
    if (orientationAttribute != null) {
      try {
        orientation = orientationAttribute.getIntValue(exif.byteOrder);
      } catch (NumberFormatException e) {
        // Invalid value in tag. Just use the default value (no transformation necessary).
      }
    }

    // Rotate the image if necessary.
    int rotation = 0;
    // Only a rotation angle is taken from the orientation. For example, 6 or 7 gives 90 degrees, 3
    // or 4 gives 180, 5 or 8 gives 270, and 1, 2 or any other value leaves the bitmap as it is.
    switch (orientation) {
      case 3:
      case 4:
        rotation = 180;
        break;
      case 6:
      case 7:
        rotation = 90;
        break;
      case 8:
      case 5:
        rotation = 270;
        break;
      case 1:
      case 2:
      default:
        // Do nothing.
    }
    // The bitmap is copied only when an angle was chosen. A 90 or 270 degree rotation swaps width
    // and height in the new bitmap, and filtering is off.
    if (rotation != 0) {
      Matrix matrix = new Matrix();
      matrix.postRotate(rotation);
      bitmap =
          Bitmap.createBitmap(
              bitmap, /* x= */ 0, /* y= */ 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }
    return bitmap;
  }

  /**
   * Only checks that the argument is non-null and throws if it is; nothing else is done with it.
   */
  public static void requireBillingResult(h_2 billingResult) {
    Intrinsics.checkNotNullParameter(billingResult, "billingResult");
  }

  /**
   * Ignores the flag and returns this same instance, so chained configuration calls do not change
   * what createExtractors produces.
   */
  @Override
  public ExtractorFactory withFlag(boolean flag) {
    return this;
  }

  /**
   * As with withFlag, the parser factory is ignored and the same instance is returned.
   */
  @Override
  public ExtractorFactory withParams(ParserFactory params) {
    return this;
  }

  /** Branch's answer to the session DeepLinkHandler starts (mode 15): the link it names is routed. */
  @Override
  public void onInitFinished(JSONObject referringParams, LinkError error) {
    handleBranchLink(referringParams, error);
  }

  /**
   * Routes at most one link per call. A non-null error is only logged, and a null params object
   * with no error does nothing at all.
   */
  public static void handleBranchLink(JSONObject params, LinkError error) {
    Logger2 logger = AppLogger.tree;
    logger.log("DeeplinkX caught link from branch : " + params + "  error " + error);
    if (error == null) {
      if (params != null) {
        // Missing keys read as empty strings through optString, so every later check is a length
        // test rather than a null test.
        String originalLink = params.optString("$canonical_url", "");
        String campaignName = params.optString("~campaign", "");
        String sourceName = params.optString("~channel", "");
        String medium = params.optString("~feature", "");
        Intrinsics.checkNotNullParameter(originalLink, "originalLink");
        // Fall back to the non-Branch link, then to the pending referrer link.
        if (originalLink.length() == 0) {
          originalLink = params.optString("+non_branch_link", "");
          Intrinsics.checkNotNullParameter(originalLink, "originalLink");
          if (originalLink.length() == 0) {
            // The pending referrer link is the last fallback and is cleared at once, so it is used
            // by only one call even if routing fails.
            originalLink = DeepLinkHandler.branchReferrerLink;
            if (originalLink == null) {
              originalLink = "";
            }
            DeepLinkHandler.branchReferrerLink = null;
          }
        }

        // When all three sources are empty, nothing is routed.
        if (originalLink.length() > 0) {
          Uri builtUri;
          // A link that already carries adjust_reftag or utm_campaign keeps its own query.
          // Otherwise, if any of channel, campaign or feature is non-empty, all three are appended
          // as utm_source, utm_campaign and utm_medium, empty ones included. For example, channel
          // email with the other two empty appends utm_source=email&utm_campaign=&utm_medium=.
          if (StringsKt.contains(originalLink, "adjust_reftag", false)) {
            builtUri = Uri.parse(originalLink);
          } else if (StringsKt.contains(originalLink, "utm_campaign", false)) {
            builtUri = Uri.parse(originalLink);
          } else {
            Intrinsics.checkNotNullParameter(sourceName, "sourceName");
            if (sourceName.length() == 0) {
              Intrinsics.checkNotNullParameter(campaignName, "campaignName");
              if (campaignName.length() == 0) {
                Intrinsics.checkNotNullParameter(medium, "medium");
                if (medium.length() == 0) {
                  builtUri = Uri.parse(originalLink);
                } else {
                  builtUri =
                      Uri.parse(originalLink).buildUpon()
                          .appendQueryParameter("utm_source", sourceName)
                          .appendQueryParameter("utm_campaign", campaignName)
                          .appendQueryParameter("utm_medium", medium)
                          .build();
                }
              } else {
                builtUri =
                    Uri.parse(originalLink).buildUpon()
                        .appendQueryParameter("utm_source", sourceName)
                        .appendQueryParameter("utm_campaign", campaignName)
                        .appendQueryParameter("utm_medium", medium)
                        .build();
              }
            } else {
              builtUri =
                  Uri.parse(originalLink).buildUpon()
                      .appendQueryParameter("utm_source", sourceName)
                      .appendQueryParameter("utm_campaign", campaignName)
                      .appendQueryParameter("utm_medium", medium)
                      .build();
            }
          }
          Intrinsics.checkNotNullParameter(builtUri, "builtUri");
          ActionSource actionSource =
              new ActionSource(ActionSourceScreen.deep_link, null, 6);
          UserSessionManager userSession = UserSessionManager.instance;
          // Same routing call as onDeeplinkResolved, so Branch and Adjust links reach the router
          // with identical arguments apart from the URI.
          DeepLinkRouter.handleDeepLink(
              builtUri, true, actionSource, !com.google.gson.internal.f_2.k(), null, 16);
        }
      }
    } else {
      logger.logError(error.message);
    }
  }

  /**
   * The message must be a ResourceHolder, or the cast throws ClassCastException; its resource is
   * released.
   */
  @Override
  public void accept(Object msg) {
    ((ResourceHolder) msg).resource.release();
  }

  /**
   * Converts stored work records to WorkInfo in the same order. A null input gives null rather
   * than an empty list, and every element must be a WorkInfoRecord.
   */
  @Override
  public Object apply(Object input) {
    List workInfos = (List) input;
    Object workSpecValue = WorkSpec.Companion;
    ArrayList list;
    if (workInfos != null) {
      // The capacity is the list size when the input is a Collection, otherwise the default of 10.
      list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(workInfos, 10));
      for (WorkInfoRecord workSpecWorkInfo : (Iterable<WorkInfoRecord>) workInfos) {
        List progressList = workSpecWorkInfo.progress;
        // The first progress entry wins; without one the progress is empty.
        Data progress = !progressList.isEmpty() ? (Data) progressList.get(0) : Data.EMPTY;
        // The stored id must be a valid UUID string; UUID.fromString throws
        // IllegalArgumentException otherwise, which aborts the whole conversion.
        UUID id = UUID.fromString(workSpecWorkInfo.id);
        list.add(
            new WorkInfo(
                id,
                workSpecWorkInfo.state,
                workSpecWorkInfo.output,
                workSpecWorkInfo.tags,
                progress,
                workSpecWorkInfo.runAttemptCount,
                workSpecWorkInfo.generation));
      }
    } else {
      list = null;
    }
    return list;
  }

  /**
   * Gives a codec an integer score from its name alone.
   */
  @Override
  public int score(Object codec) {
    CodecInfo codecInfo = (CodecInfo) codec;
    switch (mode) {
      case 19:
        {
          Pattern pattern = CodecUtil.pattern;
          String name = codecInfo.name;
          // In mode 19, names starting with OMX.google or c2.android score 1. On SDK levels below
          // 26 the exact name OMX.MTK.AUDIO.DECODER.RAW scores -1, and everything else scores 0.
          return !name.startsWith("OMX.google") && !name.startsWith("c2.android")
              ? PlatformInfo.sdkInt < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW") ? -1 : 0
              : 1;
        }
      default:
        {
          Pattern pattern = CodecUtil.pattern;
          // In any other mode, only the OMX.google prefix matters: it gives 1, and any other name
          // gives 0, including c2.android ones.
          return codecInfo.name.startsWith("OMX.google") ? 1 : 0;
        }
    }
  }

  /**
   * Modes 7, 8 and 9 all choose by the running SDK: Api29Impl on Android 10 (API 29) and later,
   * LegacyImpl before that. Every other mode returns a new SettingsValue built from fixed
   * arguments.
   */
  @Override
  public Object build() {
    switch (mode) {
      case 7:
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? new Api29Impl() : new LegacyImpl();
      case 8:
        {
          int version = BuilderConfig.version;
          return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? new Api29Impl() : new LegacyImpl();
        }
      case 9:
        {
          int level = BuilderOptions.level;
          return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? new Api29Impl() : new LegacyImpl();
        }
      default:
        {
          int version = ProviderConfig.version;
          return new SettingsValue(0, 1, 0);
        }
    }
  }

  @Override
  public void handleResult(Object result) {
    ((Boolean) result).booleanValue();
    int requestCode = LoginActivity.DEFAULT_VALUE;
  }

  /**
   * Only dismissals of type SUBMIT log anything; cancelled or otherwise closed dialogs are
   * ignored.
   */
  @Override
  public void call(
      OnSdkDismissCallback.DismissType dismissType, OnSdkDismissCallback.ReportType reportType) {
    if (dismissType == OnSdkDismissCallback.DismissType.SUBMIT) {
      AnalyticsTracker analyticsTracker = AnalyticsUtils.tracker;
      Intrinsics.checkNotNullParameter(reportType, "reportType");
      // getClass() throws NullPointerException if the tracker field is null, so the event is not
      // logged without a tracker.
      analyticsTracker.getClass();
      HashMap<String, Object> payload = new HashMap<>();
      // The report type is logged by its enum constant name.
      payload.put("type", reportType.name());
      EventLogger.logEvent("issue_reported", payload, null, 1020);
    }
  }

  /**
   * The URI and response headers are ignored; the result is the same as the no-argument overload.
   */
  @Override
  public ContainerExtractor[] createExtractors(Uri uri, Map responseHeaders) {
    return createExtractors();
  }

  /**
   * Only the listener is used: it is closed, whatever the track or flag.
   */
  @Override
  public void onTrackEnded(EventListener listener, Track tempTrack, boolean flag) {
    listener.onClose();
  }

  /**
   * Answers only the flutter_initialized method; any other method name is ignored and the result
   * is never used.
   */
  @Override
  public void onMethodCall(MethodCall call, CallResult result) {
    ChannelClient channel = FlutterBridge.channel;
    Intrinsics.checkNotNullParameter(call, "call");
    if (Intrinsics.areEqual(call.method, "flutter_initialized")) {
      GsonHolder gsonHolder = GsonHolder.instance;
      AppInitializer appInitializer = MainApplication.deviceIdProvider;
      Context context = MainApplication.appContext;
      // The application context must be set before Flutter reports that it has started;
      // checkNotNull throws otherwise.
      Intrinsics.checkNotNull(context);
      // The device id is sent as the decimal string of the long that deviceIdToLong derives from
      // the context.
      String deviceId = String.valueOf(AppInitializer.deviceIdToLong(context));
      FlutterBridge.send(1, com.bumptech.glide.g_2.S0(new DeviceIdentity(deviceId)));
    }
  }

  /**
   * Whatever the mode, a false argument does nothing: nothing is turned off and no flag is reset.
   * Components guarded by CrashGuard are skipped when CrashGuard reports them disabled, and any
   * Throwable while starting them goes to CrashGuard.handle along with that component's class.
   */
  @Override
  public void onCrashReportingToggle(boolean isEnabled) {
    switch (mode) {
      case 20:
        {
          SdkCore sdkCore = SdkCore.INSTANCE;
          // Mode 20 needs both this toggle and SdkSettings to be enabled. It then submits one
          // check each for CrashReport, ErrorReport and AnrReport, each with its own
          // FeatureHandler.
          if (isEnabled && SdkSettings.isEnabled()) {
            FeatureRegistry registry = FeatureRegistry.INSTANCE;
            FeatureKind crashReport = FeatureKind.CrashReport;
            FeatureHandler crashHandler = new FeatureHandler(2);
            FeatureChecker.check(new FeatureCheck(crashHandler, crashReport));
            FeatureKind errorReport = FeatureKind.ErrorReport;
            FeatureHandler errorHandler = new FeatureHandler(3);
            FeatureChecker.check(new FeatureCheck(errorHandler, errorReport));
            FeatureKind anrReport = FeatureKind.AnrReport;
            FeatureHandler anrHandler = new FeatureHandler(4);
            FeatureChecker.check(new FeatureCheck(anrHandler, anrReport));
          }
          return;
        }
      case 21:
        {
          SdkCore sdkCore = SdkCore.INSTANCE;
          if (isEnabled && !CrashGuard.isDisabled(MonitorHost.class)) {
            try {
              MonitorTask task = new MonitorTask();
              // Mode 21 adds a new MonitorTask to the pending queue and flushes that queue
              // straight away.
              FeatureQueue.pending.add(task);
              FeatureQueue.flush();
            } catch (Throwable e) {
              CrashGuard.handle(e, MonitorHost.class);
            }
          }
          return;
        }
      case 22:
        if (isEnabled) {
          // Modes 22, 23 and 24 each set only their own SdkCore toggle to true.
          SdkCore.primaryToggle = true;
        } else {
          SdkCore sdkCore = SdkCore.INSTANCE;
        }
        return;
      case 23:
        if (isEnabled) {
          SdkCore.secondaryToggle = true;
        } else {
          SdkCore sdkCore = SdkCore.INSTANCE;
        }
        return;
      case 24:
        if (isEnabled) {
          SdkCore.tertiaryToggle = true;
        } else {
          SdkCore sdkCore = SdkCore.INSTANCE;
        }
        return;
      case 25:
        if (isEnabled && !CrashGuard.isDisabled(InstrumentHost.class)) {
          try {
            try {
              // Mode 25 runs the task on the SDK executor. An Exception from getting the executor
              // or submitting to it is swallowed, so only other Throwables reach CrashGuard.
              SdkCore.getExecutor().execute(new ModeTask(11));
            } catch (Exception e) {
              SdkCore sdkCore = SdkCore.INSTANCE;
            }
          } catch (Throwable e) {
            CrashGuard.handle(e, InstrumentHost.class);
          }
        }
        return;
      case 26:
        if (isEnabled) {
          EventFilter filter = EventFilter.INSTANCE;
          if (!CrashGuard.isDisabled(EventFilter.class)) {
            try {
              // The enabled flag is set before initialize, so it stays true even if initialize
              // throws.
              EventFilter.enabled = true;
              EventFilter.INSTANCE.initialize();
            } catch (Throwable e) {
              CrashGuard.handle(e, EventFilter.class);
            }
          }
        }
        return;
      case 27:
        if (isEnabled) {
          ModelRunner runner = ModelRunner.INSTANCE;
          if (!CrashGuard.isDisabled(ModelRunner.class)) {
            try {
              // Mode 27 hands the task to HashUtils.execute instead of the SDK executor.
              HashUtils.execute(new ModeTask(17));
            } catch (Throwable e) {
              CrashGuard.handle(e, ModelRunner.class);
            }
          }
        }
        return;
      case 28:
        if (isEnabled) {
          BlockList blockList = BlockList.INSTANCE;
          if (!CrashGuard.isDisabled(BlockList.class)) {
            try {
              // Same order as mode 26: the flag is set first, then the list is initialized.
              BlockList.enabled = true;
              BlockList.INSTANCE.initialize();
            } catch (Throwable e) {
              CrashGuard.handle(e, BlockList.class);
            }
          }
        }
        return;
      default:
        if (isEnabled) {
          IntegrityManager manager = IntegrityManager.INSTANCE;
          if (!CrashGuard.isDisabled(IntegrityManager.class)) {
            try {
              // Any mode not listed above enables IntegrityManager, setting its flag before
              // calling enable.
              IntegrityManager.enabled.set(true);
              IntegrityManager.enable();
            } catch (Throwable e) {
              CrashGuard.handle(e, IntegrityManager.class);
            }
          }
        }
        return;
    }
  }

  /**
   * Builds a new array with a new DefaultExtractor on every call, so callers never share extractor
   * instances.
   */
  public ContainerExtractor[] createExtractors() {
    return new ContainerExtractor[] {new DefaultExtractor()};
  }

  /**
   * The binding must be a PlayerListener. Mode 11 reports a playback error wrapping a
   * timeout, and other modes request an update.
   */
  @Override
  public void invoke(Object binding) {
    PlayerListener item = (PlayerListener) binding;
    switch (this.mode) {
      case 11:
        {
          // The error code is read from PlayerInternal.code at the moment of the call, not when
          // the router is built.
          int code = PlayerInternal.code;
          ExoTimeoutException timeout = new ExoTimeoutException(1);
          item.onPlayerError(ExoPlaybackException.createForUnexpected(timeout, code));
          return;
        }
      default:
        item.onUpdate();
        return;
    }
  }

  @Override
  public void onResult(Object source, FlagSet flags) {
    ListenerTarget target = (ListenerTarget) source;
  }

  /**
   * Looks up extractor constructors by class name through reflection, so the class compiles
   * without the media3 decoder modules. Mode 24 may return null, and a missing class surfaces as
   * ClassNotFoundException.
   */
  public Constructor getConstructor()
      throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
          InvocationTargetException {
    switch (mode) {
      case 24:
        {
          // The FLAC check calls the static isAvailable method with a null receiver. Only
          // Boolean.TRUE passes, so a null or false result gives null. The constructor returned
          // takes one int.
          int[] order = ExtractorRegistry.order;
          // The FLAC extension is only used when its native library is available.
          return Boolean.TRUE.equals(
                  Class.forName("androidx.media3.decoder.flac.FlacLibrary")
                      .getMethod("isAvailable")
                      .invoke(null))
              ? Class.forName("androidx.media3.decoder.flac.FlacExtractor")
                  .asSubclass(ContainerExtractor.class)
                  .getConstructor(int.class)
              : null;
        }
      default:
        {
          int[] order = ExtractorRegistry.order;
          // Any mode other than 24 returns the MIDI extractor's no-argument constructor.
          // asSubclass throws ClassCastException if that class is not a ContainerExtractor.
          return Class.forName("androidx.media3.decoder.midi.MidiExtractor")
              .asSubclass(ContainerExtractor.class)
              .getConstructor();
        }
    }
  }

  @Override
  public void onDeeplinkResolved(String link) {
    // A null link is ignored without logging.
    if (link != null) {
      AppLogger.tree.log("DeeplinkX caught link from Adjust : ".concat(link));
      // Adjust parameter names are rewritten as plain text anywhere in the link, case-sensitively:
      // adj_creative becomes utm_medium, adj_campaign becomes utm_campaign and adj_adgroup becomes
      // utm_source. For example, adj_campaign=spring becomes utm_campaign=spring before parsing.
      Uri uri =
          Uri.parse(
              StringsKt.replace(
                  StringsKt.replace(
                      StringsKt.replace(link, "adj_creative", "utm_medium", false),
                      "adj_campaign",
                      "utm_campaign", false),
                  "adj_adgroup",
                  "utm_source", false));
      Intrinsics.checkNotNullParameter(
          uri, "parse(\n                 \u2026e\")\n                    )");
      ActionSource actionSource = new ActionSource(ActionSourceScreen.deep_link, null, 6);
      UserSessionManager userSession = UserSessionManager.instance;
      DeepLinkRouter.handleDeepLink(uri, true, actionSource, !com.google.gson.internal.f_2.k(), null, 16);
    }
  }

  @Override
  public void onEventTrackingFailed(AdjustEventFailure failure) {
    // Only failures that Adjust will not retry are reported, so one event is not reported again on
    // every attempt.
    if (!failure.willRetry) {
      // The message combines the event token and Adjust's failure message into one exception for
      // the error reporter.
      ErrorReporter.report(
          new Exception(
              FragmentTransactions.join(
                  "Adjust Event failed to be sent ", failure.eventToken, " - ", failure.message)));
    }
  }

  /**
   * Except for mode 13, every mode checks the exception for null first, and that check throws on
   * null.
   */
  @Override
  public void onFailure(Exception e) {
    switch (mode) {
      // Mode 4 prints to standard output instead of the app logger.
      case 4:
        {
          Intrinsics.checkNotNullParameter(e, "e");
          String message = "AR >> Failed to register " + e;
          System.out.println(message);
          return;
        }
      case 13:
        break;
      // Mode 16 logs the localized message as an error; mode 13 does nothing.
      case 16:
        Intrinsics.checkNotNullParameter(e, "it");
        AppLogger.tree.logError("ReaderX Barcode failure " + e.getLocalizedMessage());
        break;
      default:
        Intrinsics.checkNotNullParameter(e, "it");
        return;
    }
  }

  @Override
  public void onGoogleAdIdRead(String adId) {
    // The Google ad id is stored before the Adjust id is requested, so the stored value is already
    // set when the callback runs.
    AdIds.googleAdId = adId;
    // The callback receives the Google ad id, so both ids can be handled together once Adjust
    // replies.
    Adjust.getAdid(new AdIdCallback(adId, 1));
  }

  @Override
  public void release() {}
}
