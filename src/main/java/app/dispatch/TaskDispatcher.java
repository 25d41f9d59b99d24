/*
 * Multiplexes many unrelated callback interfaces onto one object: the kind fixed at construction
 * picks the branch that switching methods run, and the payload is cast to whatever type that
 * branch expects. Both fields are final, so the object itself carries no changing state; the
 * branches instead mutate the payload or objects reached through it, such as stream sinks,
 * connection controllers, frame helpers and billing managers. A payload of the wrong type for the
 * chosen method and kind fails with ClassCastException at the cast. Methods without a switch
 * ignore kind.
 */
package app.dispatch;

import app.arrays.ArrayGrowth;
import app.billing3.BillingManager;
import app.billing3.BillingSyncCoroutine;
import app.billing3.PurchaseHandler;
import app.billing3.SubscriptionHelper;
import app.billing5.HandlePopup;
import yh.h_2;
import app.bind.BindingDefaults;
import app.bind.BindingItem;
import app.bind.BindingListener;
import app.bind.BindingSet;
import app.callbacks3.FragmentTransactions;
import app.component.ComponentHelper;
import app.config.ConfigManager;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import kotlinx.coroutines.Dispatchers;
import app.convert.Converter;
import coroutines.CoroutineLauncher;
import kotlin.Unit;
import app.dispatch4.Callback2;
import app.dispatch4.Logger2;
import app.dispatch4.NumberUtils;
import app.dispatch4.ResultAcceptor;
import app.fab.FabBuilder;
import app.input.EditorHelper;
import app.logging.AppLogger;
import app.match.RouteFilter;
import app.match.RouteMatch;
import app.match.RoutePatterns;
import app.parcel.ActionSource;
import app.payment.SubscriptionFlow;
import app.prefs.PrefsWriteCoroutine;
import app.reader.FontSpec;
import app.scopes.AppScopes;
import app.session.ResultCallback;
import app.stream.StreamChunk;
import app.stream.StreamPacket;
import app.stream.StreamSink;
import app.tasks.ActionContext;
import app.tasks.ActionHandler;
import app.tasks.ActionKey;
import app.tasks.ClientBinder;
import app.tasks.ClientInfo;
import app.tasks.ConnectionController;
import app.tasks.ConnectionListener;
import app.tasks.ConnectionStatus;
import app.tasks.ControllerTasks;
import app.tasks.MediaUtils;
import app.tasks.PlaybackState;
import app.tasks.ReplayActionTask;
import app.tasks.ResultEvent;
import app.tasks.ResultListener;
import app.tasks.ReviewViewHolder;
import app.tasks.SessionContext;
import app.tasks.SessionFactory;
import app.tasks.SessionHandler;
import app.tasks.StateObserver;
import app.tasks.SurfaceReceiver;
import app.tasks.TaskUtils;
import app.text.InputContent;
import app.theme.ThemeItem;
import app.time.Duration;
import app.timeline.ItemHandler;
import app.timeline.SampleTable;
import app.adapter.ActionClickListener;
import app.ui.action.RouteTitle;
import app.ui.action.ItemSource;
import app.ui.action.ReaderFontItemBinding;
import app.ui.action.ReaderItem;
import app.ui.action.CallerInfo;
import app.util.TaskListener;
import app.video.FrameReleaseHelper;
import collections.ArgumentChecks;
import collections.EmptyImmutable;
import collections.EmulatorScore;
import collections.ImmutableLists;
import collections.ItemComparator;
import collections.StreamReceiver;
import com.bellador.app.MainApplication;
import com.bellador.app.ui.custom_view.bellador.book.BookHeaderItemView;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.common.collect.ImmutableList;
import kotlin.jvm.functions.Function1;
import listener.BookHeaderPublisherClick;
import spans2.SpanFactory;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.View;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

public final class TaskDispatcher implements ResultCallback, Callback2, ResultAcceptor, RouteFilter, BindingListener, ItemHandler, StateObserver, ConnectionListener, ActionHandler, SessionHandler, Converter, SpanFactory, FabBuilder, PurchasesUpdatedListener {
    /**
     * Selects the branch in the switching methods: accept handles 7, 13, 14 and 16, handleAction
     * 20 and 22, onUpdate 17, invoke 3 and 4; every other value falls to that method's default
     * branch.
     */
    public final int kind;
    /**
     * The object each branch casts and operates on; its required type depends on the method and
     * kind, for example a StreamSink when accept runs with kind 13.
     */
    public final Object payload;
    /** The payload under the name the floating button reads its click target by. */
    public final Object target;

    public TaskDispatcher(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
        this.target = obj;
    }

    /**
     * Ignores the session and forwards the receiver to the payload, which must implement
     * ResultAcceptor.
     */
    @Override
    public final void handle(SessionContext sessionContext, SurfaceReceiver tap) {
        ResultAcceptor acceptor = (ResultAcceptor) this.payload;
        int i = TaskUtils.DEBUG_FLAG;
        acceptor.accept(tap);
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 7: {
                // The payload must be an Exception at run time, not just a Throwable, or the cast
                // fails before the listener is told.
                Throwable it = (Throwable) this.payload;
                ((TaskListener) obj).fail((Exception) it);
                return;
            }
            case 13: {
                StreamSink streamSink = (StreamSink) this.payload;
                StreamChunk streamChunk = (StreamChunk) obj;
                // The getClass calls here and in other branches serve only as null checks,
                // throwing NullPointerException before any work is done.
                streamSink.getClass();
                long timeUs = streamChunk.timeUs;
                streamSink.encoder.getClass();
                // The chunk's content list is serialised together with its duration; the chunk's
                // start time is carried beside those bytes in the packet.
                byte[] parcelPayload = EditorHelper.marshall(streamChunk.durationUs, (ImmutableList) streamChunk.content);
                StreamPacket p = new StreamPacket(timeUs, parcelPayload);
                // The packet is stored before the deadline check, so it is kept whether or not it
                // is emitted now.
                streamSink.packets.add(p);
                // Example: with a deadline of 5,000 a chunk at 4,000 is only stored, while one at
                // 5,000 or later is also emitted; with the deadline unset every chunk is emitted.
                long deadlineUs = streamSink.deadlineUs;
                // -9223372036854775807L marks an unset deadline
                if (deadlineUs == -9223372036854775807L || streamChunk.timeUs >= deadlineUs) {
                    streamSink.emit(p);
                }
                return;
            }
            case 14:
                ((StreamReceiver) this.payload).onChunk((StreamChunk) obj);
                return;
            // The callback payload is only null-checked; the disconnect notice goes to the task
            // passed in, not to the payload.
            case 16: {
                ResultListener callback = (ResultListener) this.payload;
                ReplayActionTask cb = (ReplayActionTask) obj;
                callback.getClass();
                cb.onDisconnected();
                return;
            }
            default: {
                // Any kind besides 7, 13, 14 and 16 pushes the payload Surface into the given
                // receiver.
                Surface surface = (Surface) this.payload;
                SurfaceReceiver tap = (SurfaceReceiver) obj;
                int i = TaskUtils.DEBUG_FLAG;
                tap.setSurface(surface);
                return;
            }
        }
    }

    /**
     * Returns 1 only when the route path equals the title, either verbatim or as built by
     * RoutePatterns.buildPath, and the route also matches the title with the false flag; failing
     * either test gives 0.
     */
    @Override
    public final int score(Object obj) {
        RouteTitle routeTitle = (RouteTitle) this.payload;
        RouteMatch store = (RouteMatch) obj;
        Pattern pattern = RoutePatterns.PATTERN;
        store.getClass();
        String title = routeTitle.title;
        String path = store.path;
        boolean pathMatches = path.equals(title) || path.equals(RoutePatterns.buildPath(routeTitle));
        if (!pathMatches || !store.matches(routeTitle, false)) {
            return 0;
        }
        return 1;
    }

    /**
     * Creates a new publisher click listener bound to the header view on each call; nothing is
     * cached.
     */
    @Override
    public final Object build() {
        BookHeaderItemView view = (BookHeaderItemView) this.payload;
        int i = BookHeaderItemView.ZERO_INT;
        return new BookHeaderPublisherClick(view);
    }

    /**
     * Reading the Lazy produces the function on first access; every call then invokes that
     * function with the argument.
     */
    @Override
    public final void dispatch(Object obj) {
        ((Function1) ((kotlin.Lazy) this.payload).getValue()).invoke(obj);
    }

    /**
     * A zero duration maps to null without consulting the wrapped converter; any other value,
     * negative ones included, is delegated.
     */
    @Override
    public final Object convert(Object obj) {
        Converter converter = (Converter) this.payload;
        Duration that = (Duration) obj;
        if (that.micros() == 0L) {
            return null;
        }
        return converter.convert(that);
    }

    /**
     * Rescales c by the table's time base per million with integer division, then clamps the
     * result into the index range 0 to sampleCount minus 1. Example: c of 2,500,000 with a time
     * base of 1,000 gives 2,500, which a table of 2,000 samples clamps to 1,999.
     */
    @Override
    public final long adjust(long c) {
        SampleTable sampleTable = (SampleTable) this.payload;
        return NumberUtils.clamp((c * sampleTable.timeBase) / 1000000L, 0L, sampleTable.sampleCount - 1L);
    }

    /**
     * Passes content committed by an input method to the payload view's receive-content handling
     * and returns true only when the view consumed all of it.
     */
    public final boolean commitContent(InputContent binding, int flags, Bundle bundle) {
        View view = (View) this.payload;
        int sdkInt = Build.VERSION.SDK_INT;
        boolean accepted = false;
        // flag 1 asks for a permission grant before the content is read
        if (sdkInt >= Build.VERSION_CODES.N_MR1 && (flags & 1) != 0) {
            // If the permission request throws, the content is rejected and false is returned
            // without reaching the view.
            try {
                ((InputContentInfoCompat) binding.content).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return accepted;
            }
            Parcelable contentInfo = (Parcelable) ((InputContentInfoCompat) binding.content).unwrap();
            // The caller's bundle is copied rather than changed, or a fresh one is made when none
            // was given, before the unwrapped content info is attached under the androidx extra
            // key.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo);
        }
        InputContentInfoCompat content;
        // The clip carries the description and the content URI; the link URI is set separately on
        // the builder below.
        ClipData data = new ClipData(((InputContentInfoCompat) binding.content).getDescription(), new ClipData.Item((content = (InputContentInfoCompat) binding.content).getContentUri()));
        ContentInfoCompat.Builder builder;
        if (sdkInt >= Build.VERSION_CODES.S) {
            builder = new ContentInfoCompat.Builder(data, 2);
        } else {
            builder = new ContentInfoCompat.Builder(data, 2);
        }
        builder.setLinkUri(content.getLinkUri());
        builder.setExtras(bundle);
        // performReceiveContent returns the part the view did not consume, so only a null result
        // counts as accepted.
        if (ViewCompat.performReceiveContent(view, builder.build()) == null) {
            accepted = true;
        }
        return accepted;
    }

    @Override
    public final Object handleAction(ActionContext action, SessionContext session, int i) {
        switch (this.kind) {
            case 20: {
                // Wraps the session in the action's own context and lets the action's dispatcher
                // route its key to the click listener payload, returning that dispatcher's result.
                ActionClickListener clickAction = (ActionClickListener) this.payload;
                int i2 = TaskUtils.DEBUG_FLAG;
                ActionKey key = action.key;
                SessionContext itemActionContext = action.wrap(session);
                return action.dispatcher.dispatch(key, itemActionContext, clickAction);
            }
            case 22: {
                ComponentHelper.assertReady(action);
                int i3 = TaskUtils.DEBUG_FLAG;
                throw new NullPointerException();
            }
            default: {
                // Only an action that is not yet ready is handed to the payload handler; a ready
                // one is skipped, and Unit is returned either way.
                SessionHandler sessionHandler = (SessionHandler) this.payload;
                int i4 = TaskUtils.DEBUG_FLAG;
                Unit instance = Unit.INSTANCE;
                if (!action.isReady()) {
                    sessionHandler.handle(session, action.receiver);
                    // The ResultEvent built from 0 is posted for index i only after the handler
                    // has run.
                    TaskUtils.postResult(session, i, new ResultEvent(0));
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Does nothing but null-check the status; the index is ignored.
     */
    @Override
    public final void prepare(ConnectionStatus connectionStatus, int i) {
        connectionStatus.getClass();
    }

    @Override
    public final void onUpdate(ConnectionController connectionController) {
        switch (this.kind) {
            case 17: {
                // Applies a connection result from the payload to the controller once; the order
                // of assignments matters because later steps read earlier ones.
                ReviewViewHolder response = (ReviewViewHolder) this.payload;
                int version = ControllerTasks.version;
                ClientBinder remoteBinder = connectionController.remoteBinder;
                ResultListener callback = connectionController.callback;
                // A binder already present means a result was applied before, so the repeat is
                // logged and the callback released instead of overwriting state.
                if (remoteBinder != null) {
                    Logger2.error("MCImplBase", "Cannot be notified about the connection result many times. Probably a bug or malicious app.");
                    callback.release();
                } else {
                    connectionController.remoteBinder = response.binder;
                    connectionController.sessionFlags = response.sessionFlags;
                    connectionController.uid = response.uid;
                    connectionController.pid = response.pid;
                    // Binding info needs uid and pid, and sessionState reads sessionFlags back
                    // from the controller, so those fields must be assigned first.
                    CallerInfo bindingInfo = connectionController.bindingInfo = ConnectionController.createBinding(response.uid, response.pid);
                    int i2 = response.stateFlags;
                    int i3 = connectionController.sessionFlags;
                    connectionController.sessionState = SessionFactory.create(i2, i3, bindingInfo);
                    connectionController.playbackState = response.playbackState;
                    try {
                        // If the remote side is already gone, linking fails and the callback is
                        // released; connectionInfo then stays unset and notifyConnected is never
                        // called.
                        response.binder.asBinder().linkToDeath(connectionController.deathRecipient, 0);
                    } catch (RemoteException unused) {
                        callback.release();
                        return;
                    }
                    ClientInfo clientInfo = connectionController.clientInfo;
                    int uid = clientInfo.service.uid();
                    String packageName = clientInfo.service.getPackageName();
                    int controllerVersion = response.controllerVersion;
                    int controllerInterfaceVersion = response.controllerInterfaceVersion;
                    ClientBinder iMediaController = response.binder;
                    Bundle connectionHints = response.connectionHints;
                    // Combines the local service's uid and package name with the remote side's
                    // versions, binder and connection hints.
                    connectionController.connectionInfo = new ClientInfo(uid, controllerVersion, controllerInterfaceVersion, packageName, iMediaController, connectionHints);
                    // Listeners are told only after every field above has been filled in.
                    callback.notifyConnected();
                }
                return;
            }
            default: {
                PlaybackState state = (PlaybackState) this.payload;
                int version = ControllerTasks.version;
                // An incoming state replaces the current one only while connected with no commands
                // pending, only if its version is strictly higher, and only if MediaUtils judges
                // it better. Example: against current version 3, an incoming version 5 may replace
                // it; version 3 never does.
                if (connectionController.isConnected() && connectionController.pendingCommands.isEmpty()) {
                    PlaybackState current = connectionController.playbackState.current;
                    if (current.version < state.version && MediaUtils.isBetter(state, current)) {
                        connectionController.playbackState = connectionController.playbackState.withState(state);
                    }
                }
                return;
            }
        }
    }

    /**
     * Builds one BindingItem per source position k, pairing it with iArr[k], so iArr needs at
     * least itemSource.size entries; an empty source yields an empty list.
     */
    @Override
    public final EmulatorScore createList(int i, ItemSource itemSource, int[] iArr) {
        BindingSet bindingSet = (BindingSet) this.payload;
        ItemComparator itemComparator = BindingDefaults.DEFAULT_COMPARATOR;
        EmptyImmutable empty = ImmutableLists.EMPTY;
        ArgumentChecks.checkCapacity(4, "initialCapacity");
        // The backing array starts at capacity 4 and grows only when full; the filled count i2 is
        // passed along with it because the array can be longer than the items stored.
        Object[] contents = new Object[4];
        int i4 = 0;
        int i2 = 0;
        while (i4 < itemSource.size) {
            BindingItem adapterItem = new BindingItem(i, itemSource, i4, bindingSet, iArr[i4]);
            int newCount = i2 + 1;
            // Example: the fifth item finds length 4 below newCount 5, so the array is copied to
            // the capacity ArrayGrowth returns before the store.
            if (contents.length < newCount) {
                contents = Arrays.copyOf(contents, ArrayGrowth.newCapacity(contents.length, newCount));
            } else if (0 != 0) {
                // copy-on-write branch, never taken here
                contents = contents.clone();
            }
            contents[i2] = adapterItem;
            i4++;
            i2 = newCount;
        }
        return ImmutableLists.fromArray(i2, contents);
    }

    @Override
    public final void invoke(Object obj) {
        // Binds one aspect of the payload into the reader font row: kind 3 a theme, kind 4 only
        // the font's size, any other kind a whole reader item.
        switch (this.kind) {
            case 3: {
                ThemeItem themeItem = (ThemeItem) this.payload;
                ((ReaderFontItemBinding) obj).bindTheme(themeItem);
                return;
            }
            case 4: {
                FontSpec fontSpec = (FontSpec) this.payload;
                ((ReaderFontItemBinding) obj).bindSize(fontSpec.font.size);
                return;
            }
            default: {
                ReaderItem readerItem = (ReaderItem) this.payload;
                ((ReaderFontItemBinding) obj).bindItem(readerItem);
                return;
            }
        }
    }

    public final void updateFrameRate(Display d) {
        FrameReleaseHelper helper = (FrameReleaseHelper) this.payload;
        helper.getClass();
        // Example: a 60 Hz display gives an interval of 1E9 divided by 60, truncated to
        // 16,666,666, and a release delay of 80 percent of it, 13,333,332.
        if (d != null) {
            float refreshRate = d.getRefreshRate();
            helper.frameIntervalUs = (long) (1E9d / refreshRate);
            helper.releaseDelayUs = (helper.frameIntervalUs * 80L) / 100L;
            return;
        }
        // Without a display both values take the same marker that means an unset deadline in
        // accept.
        Logger2.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
        helper.frameIntervalUs = -9223372036854775807L;
        helper.releaseDelayUs = -9223372036854775807L;
    }

    /**
     * Sets the discount and free-trial flags from a purchases query: response code -1 turns both
     * on, while a null list under code 0 or any other code turns both off.
     */
    public final void onPurchasesResult(HandlePopup billingResult, List purchases) {
        ConfigManager configManager = (ConfigManager) this.payload;
        int i = billingResult.responseCode;
        if (i == -1) {
            SubscriptionFlow.useDiscount = true;
            ConfigManager.setDeservesFreeTrial(true);
        } else if (i == 0) {
            xy.Logger2 logger2 = AppLogger.logger;
            StringBuilder sb = new StringBuilder("Found Purchases and count is ");
            sb.append(purchases != null ? Integer.valueOf(purchases.size()) : null);
            logger2.info(sb.toString());
            if (purchases != null) {
                SubscriptionFlow subscriptionFlow = SubscriptionFlow.instance;
                // An empty list turns the discount on and a non-empty one turns it off; the same
                // value is written to the deserves_free_trial_v2 preference on the application's
                // IO scope.
                SubscriptionFlow.useDiscount = purchases.isEmpty();
                Context context = MainApplication.appContext;
                // Throws NullPointerException if the application context has not been set.
                Objects.requireNonNull(context);
                CoroutineLauncher.launch(MainApplication.ioScope, null, 0, new PrefsWriteCoroutine(context, "deserves_free_trial_v2", SubscriptionFlow.useDiscount, null), 3);
                // Syncs billing state for the config manager on the default dispatcher, launched
                // independently of the preference write.
                CoroutineLauncher.launch(AppScopes.io, Dispatchers.getDefault(), 0, new BillingSyncCoroutine(configManager, null), 2);
            } else {
                SubscriptionFlow.useDiscount = false;
                ConfigManager.setDeservesFreeTrial(false);
            }
        } else {
            SubscriptionFlow.useDiscount = false;
            ConfigManager.setDeservesFreeTrial(false);
        }
    }

    /**
     * Handles a purchase update for the manager's pending flow. Without purchases it either
     * retries the purchase or reports failure; with purchases it verifies the first one's
     * signature and, when that passes, routes by retryCount. Every path that finishes without
     * throwing clears pendingFlow, so a flow is answered at most once per update.
     */
    @Override
    public final void onPurchasesUpdated(h_2 billingResult, List purchases) {
        BillingManager manager = (BillingManager) this.payload;
        if (purchases == null || purchases.size() == 0) {
            // Only retryCount 1 or 2 with field a of the result equal to 0 takes the restart path;
            // everything else reports nothing purchased.
            if ((manager.retryCount == 1 || manager.retryCount == 2) && billingResult.a == 0) {
                PurchaseHandler purchaseHandler = manager.pendingFlow;
                if (purchaseHandler != null) {
                    Double d = manager.discount;
                    String str = SubscriptionHelper.cachedCurrencyCode;
                    // A new purchase starts only if handlePurchaseResult approves it, reusing the
                    // pending flow's context, callback, product and listener with the manager's
                    // discount.
                    if (SubscriptionHelper.handlePurchaseResult(null, purchaseHandler.listener, billingResult)) {
                        Context context = purchaseHandler.context;
                        ActionSource activity = purchaseHandler.callback;
                        String str2 = purchaseHandler.productId;
                        SubscriptionHelper.startPurchase(d, null, str2, purchaseHandler.listener, context, activity);
                    }
                }
                AppLogger.logger.info("Purchase listener : upgrade or downgrade --   " + billingResult.a + "  " + billingResult.b);
            } else {
                PurchaseHandler purchaseHandler2 = manager.pendingFlow;
                if (purchaseHandler2 != null) {
                    // The pending flow hears of the failure with a null purchase.
                    purchaseHandler2.handlePurchase(billingResult, null, manager.discount);
                }
                AppLogger.logger.error("Purchase listener : nothing purchased --   " + billingResult.a + "  " + billingResult.b);
            }
        } else {
            // Only the first purchase is verified and acted on; any others in the list are ignored
            // here.
            Purchase purchase = (Purchase) purchases.get(0);
            // The manager's offerToken serves as the Base64 public key for the check.
            String pubKey = manager.offerToken;
            String signedData = purchase.getOriginalJson();
            verification:
            {
                // Empty JSON, key or signature falls through to the missing-data log below; the
                // later failures break out of the label and skip that log.
                if (!TextUtils.isEmpty(signedData) && !TextUtils.isEmpty(pubKey)) {
                    String str3 = purchase.getSignature();
                    if (!TextUtils.isEmpty(str3)) {
                        PublicKey publicKey;
                        try {
                            // The key is decoded from Base64 and parsed as an X.509 RSA public
                            // key; a missing RSA provider or an unreadable key throws out of this
                            // method before pendingFlow is cleared.
                            byte[] keyBytes = Base64.decode(pubKey, 0);
                            publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
                        } catch (NoSuchAlgorithmException e) {
                            throw new RuntimeException(e);
                        } catch (InvalidKeySpecException e2) {
                            AppLogger.logger.tag("IABUtil/Security");
                            AppLogger.logger.error("Invalid key specification.");
                            throw new IllegalArgumentException(e2);
                        }
                        byte[] signature;
                        try {
                            // A signature that is not valid Base64 counts as unverified instead of
                            // throwing.
                            signature = Base64.decode(str3, 0);
                        } catch (IllegalArgumentException unused4) {
                            AppLogger.logger.tag("IABUtil/Security");
                            AppLogger.logger.error("Base64 decoding failed.");
                            break verification;
                        }
                        try {
                            Signature signatureAlgorithm = Signature.getInstance("SHA1withRSA");
                            signatureAlgorithm.initVerify(publicKey);
                            // getBytes uses the platform default charset, so the JSON is verified
                            // in that encoding.
                            signatureAlgorithm.update(signedData.getBytes());
                            if (!signatureAlgorithm.verify(signature)) {
                                AppLogger.logger.tag("IABUtil/Security");
                                AppLogger.logger.error("Signature verification failed.");
                                break verification;
                            }
                        } catch (NoSuchAlgorithmException unused) {
                            AppLogger.logger.tag("IABUtil/Security");
                            AppLogger.logger.error("NoSuchAlgorithmException.");
                            break verification;
                        } catch (InvalidKeyException unused2) {
                            AppLogger.logger.tag("IABUtil/Security");
                            AppLogger.logger.error("Invalid key specification.");
                            break verification;
                        } catch (SignatureException unused3) {
                            AppLogger.logger.tag("IABUtil/Security");
                            AppLogger.logger.error("Signature exception.");
                            break verification;
                        }
                        // A verified purchase is routed by the ordinal FragmentTransactions
                        // returns for retryCount: the branch logged as upgrade may start a
                        // follow-up purchase with the discount and this purchase, the one logged
                        // as downgrade starts one with neither whenever a flow is pending, and any
                        // other hands the purchase to the pending flow.
                        switch (FragmentTransactions.ordinal(manager.retryCount)) {
                            case 0: {
                                AppLogger.logger.info("Purchase listener :verifyPurchase onIabPurchaseUpgrade");
                                PurchaseHandler purchaseHandler3 = manager.pendingFlow;
                                if (purchaseHandler3 != null) {
                                    Double d2 = manager.discount;
                                    String str4 = SubscriptionHelper.cachedCurrencyCode;
                                    if (SubscriptionHelper.handlePurchaseResult(purchase, purchaseHandler3.listener, billingResult)) {
                                        Context context2 = purchaseHandler3.context;
                                        ActionSource activity2 = purchaseHandler3.callback;
                                        String str5 = purchaseHandler3.productId;
                                        SubscriptionHelper.startPurchase(d2, purchase, str5, purchaseHandler3.listener, context2, activity2);
                                    }
                                }
                                manager.pendingFlow = null;
                                return;
                            }
                            case 1: {
                                AppLogger.logger.info("Purchase listener :verifyPurchase onIabPurchaseDownGrade");
                                PurchaseHandler purchaseHandler4 = manager.pendingFlow;
                                if (purchaseHandler4 != null) {
                                    String str7 = SubscriptionHelper.cachedCurrencyCode;
                                    Context context3 = purchaseHandler4.context;
                                    ActionSource activity3 = purchaseHandler4.callback;
                                    String str6 = purchaseHandler4.productId;
                                    SubscriptionHelper.startPurchase(null, null, str6, purchaseHandler4.listener, context3, activity3);
                                }
                                manager.pendingFlow = null;
                                return;
                            }
                            default: {
                                AppLogger.logger.info("Purchase listener :verifyPurchase onIabPurchaseFinished");
                                PurchaseHandler purchaseHandler5 = manager.pendingFlow;
                                if (purchaseHandler5 != null) {
                                    purchaseHandler5.handlePurchase(billingResult, purchase, manager.discount);
                                }
                                manager.pendingFlow = null;
                                return;
                            }
                        }
                    }
                }
                AppLogger.logger.tag("IABUtil/Security");
                AppLogger.logger.error("Purchase verification failed: missing data.");
            }
            // Every verification failure reports the flow with a null purchase, the same outcome
            // as an empty purchase list.
            PurchaseHandler purchaseHandler6 = manager.pendingFlow;
            if (purchaseHandler6 != null) {
                purchaseHandler6.handlePurchase(billingResult, null, manager.discount);
            }
            AppLogger.logger.info("Purchase listener : unverfied");
        }
        // Also clears the flow after both no-purchase paths.
        manager.pendingFlow = null;
    }
}
