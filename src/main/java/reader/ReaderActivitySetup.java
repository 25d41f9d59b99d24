/*
 * Builds the reader screen. It applies window flags, hides the controls, inflates the reader
 * layout through data binding, sets button icons, applies night shift and brightness, and passes a
 * new BookLoadCoroutine with the IO dispatcher. The work runs only when the activity already has a
 * controlsState, and a failed inflation finishes the activity before the binding is touched. The
 * static ReaderResource.searching flag picks between a visible page list with a swipe listener and
 * a delayMillis of 0, or no swipe listener and a delayMillis of 300.
 */
package reader;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelKt;

import app.reader.databinding.DrawerLayoutBinding;
import app.reader.databinding.ReaderViewBinding;
import app.reader.layout.ReaderResource;
import app.reader.layout.ReaderUiState;
import app.reader.layout.SystemUiListener;
import app.util5.AppUtils;

import com.bellador.app.R;
import com.bellador.reader.ui.activity.ReaderActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ReaderActivitySetup extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ReaderActivity activity;

    public ReaderActivitySetup(ReaderActivity readerActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = readerActivity;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ReaderActivitySetup readerActivitySetup = (ReaderActivitySetup) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        readerActivitySetup.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ReaderActivitySetup(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Without a controlsState there is nothing to attach or hide, so the whole setup is
        // skipped.
        if (this.activity.controlsState != null) {
            Window window = this.activity.getWindow();
            if (window != null) {
                // windowFlags is used as both flags and mask, so those bits are set and all others
                // stay as they were; the view model must already have a repository.
                window.setFlags(this.activity.getViewModel().repository.windowFlags, this.activity.getViewModel().repository.windowFlags);
            }
            ReaderUiState readerUiState = this.activity.controlsState;
            Intrinsics.checkNotNull(readerUiState);
            ReaderActivity readerActivity = this.activity;
            // The UI state gets its activity reference before hideControls runs on it.
            readerUiState.activity = readerActivity;
            ReaderUiState readerUiState2 = readerActivity.controlsState;
            Intrinsics.checkNotNull(readerUiState2);
            readerUiState2.hideControls(this.activity);
            DrawerLayoutBinding drawerLayoutBindingInflate;
            try {
                ReaderActivity readerActivity2 = this.activity;
                // The binding is stored on the activity at once because every later step reads it
                // back from there.
                drawerLayoutBindingInflate = (DrawerLayoutBinding) DataBindingUtil.setContentView(readerActivity2, R.layout.reader_activity);
                readerActivity2.binding = drawerLayoutBindingInflate;
            } catch (Exception e) {
                AppUtils.logException(e);
                this.activity.finish();
                return kotlin.Unit.INSTANCE;
            }
            // A binding with no contentBinding cannot be set up, so it is logged and the activity
            // finishes.
            if ((drawerLayoutBindingInflate != null ? drawerLayoutBindingInflate.contentBinding : null) == null) {
                AppUtils.logException(new Exception("bi.content is null"));
                this.activity.finish();
            } else {
                Intrinsics.checkNotNull(drawerLayoutBindingInflate);
                ReaderViewBinding readerViewBinding = (ReaderViewBinding) drawerLayoutBindingInflate.contentBinding;
                ReaderActivity readerActivity3 = this.activity;
                readerViewBinding.readerActivity = readerActivity3;
                // Setting bit 1 of pendingFlags under the binding's lock, then calling
                // notifyChange and requestRebind, marks the new readerActivity variable so the
                // next bind picks it up.
                synchronized (readerViewBinding) {
                    readerViewBinding.pendingFlags |= 1L;
                }
                readerViewBinding.notifyChange();
                readerViewBinding.requestRebind();
                DrawerLayoutBinding drawerLayoutBinding = readerActivity3.binding;
                Intrinsics.checkNotNull(drawerLayoutBinding);
                com.bumptech.glide.f_2.N0(drawerLayoutBinding.contentBinding.bookmarkButton, R.drawable.bookmark_empty_svg);
                DrawerLayoutBinding drawerLayoutBinding2 = readerActivity3.binding;
                Intrinsics.checkNotNull(drawerLayoutBinding2);
                com.bumptech.glide.f_2.N0(drawerLayoutBinding2.contentBinding.textFormatButton, R.drawable.text_format_svg);

                // Debug mode swaps the help icon for the debug icon.
                if (!ReaderResource.debugMode) {
                    DrawerLayoutBinding drawerLayoutBinding3 = readerActivity3.binding;
                    Intrinsics.checkNotNull(drawerLayoutBinding3);
                    drawerLayoutBinding3.contentBinding.helpButton.setImageResource(R.drawable.help_icon_reader);
                } else {
                    DrawerLayoutBinding drawerLayoutBinding4 = readerActivity3.binding;
                    Intrinsics.checkNotNull(drawerLayoutBinding4);
                    drawerLayoutBinding4.contentBinding.helpButton.setImageResource(R.drawable.debug);
                }
                ReaderUiState readerUiState3 = readerActivity3.controlsState;
                Intrinsics.checkNotNull(readerUiState3);
                // System UI visibility changes go to a SystemUiListener wrapping the same
                // controlsState.
                readerActivity3.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new SystemUiListener(readerUiState3));
                if (ReaderResource.settings.isNightShiftEnabled) {
                    // Night shift turns the hardware layer on; nothing here turns it off when the
                    // setting is off.
                    readerActivity3.setHardwareLayer(true);
                }
                readerActivity3.setScreenBrightness(ReaderResource.settings.activityBrightness);
                // setHideOverlayWindows exists only from API 31 (S); a failure is logged and setup
                // continues.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    try {
                        readerActivity3.getWindow().setHideOverlayWindows(true);
                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }
                }
                // BookLoadCoroutine is passed with the view model's scope and the IO dispatcher,
                // since its body opens and reads the book file.
                xw.f_2.h(ViewModelKt.getViewModelScope(readerActivity3.getViewModel()), kotlinx.coroutines.Dispatchers.getIO(), 0, new BookLoadCoroutine(readerActivity3, null), 2);
                // While searching, the title, subtitle and footer text turn black and the page
                // list is shown with a PageListListener for swipes. Otherwise any swipe listener
                // is removed.
                if (ReaderResource.searching) {
                    ReaderResource.delayMillis = 0L;
                    DrawerLayoutBinding drawerLayoutBinding5 = readerActivity3.binding;
                    Intrinsics.checkNotNull(drawerLayoutBinding5);
                    drawerLayoutBinding5.contentBinding.titleText.setTextColor(Color.BLACK);
                    DrawerLayoutBinding drawerLayoutBinding6 = readerActivity3.binding;
                    Intrinsics.checkNotNull(drawerLayoutBinding6);
                    drawerLayoutBinding6.contentBinding.subtitleText.setTextColor(Color.BLACK);
                    DrawerLayoutBinding drawerLayoutBinding7 = readerActivity3.binding;
                    Intrinsics.checkNotNull(drawerLayoutBinding7);
                    drawerLayoutBinding7.contentBinding.footerText.setTextColor(Color.BLACK);
                    DrawerLayoutBinding drawerLayoutBinding8 = readerActivity3.binding;
                    Intrinsics.checkNotNull(drawerLayoutBinding8);
                    drawerLayoutBinding8.contentBinding.pageRecycler.setVisibility(View.VISIBLE);
                    DrawerLayoutBinding drawerLayoutBinding9 = readerActivity3.binding;
                    Intrinsics.checkNotNull(drawerLayoutBinding9);
                    drawerLayoutBinding9.contentBinding.pageRecycler.setOnSwipeEvent(new PageListListener(readerActivity3));
                } else {
                    ReaderResource.delayMillis = 300L;
                    DrawerLayoutBinding drawerLayoutBinding10 = readerActivity3.binding;
                    Intrinsics.checkNotNull(drawerLayoutBinding10);
                    drawerLayoutBinding10.contentBinding.pageRecycler.swipeEventListener = null;
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
