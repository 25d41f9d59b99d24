/*
 * Collects values from two flows for the audiobook player fragment; the kind given at construction
 * decides whether each value is treated as a drive-mode state (kind 0) or as a player event (any
 * other kind). Drive-mode states either move the drive-mode view on or off its bus or open a
 * confirm dialog. Player events first go to the drive-mode view, then update the fragment's
 * labels, buttons, time bar, chapter list adapter and the view model's speed job. Player events
 * and the two bus states need the fragment's binding bi to be set, or they throw an
 * uninitialized-property exception. emit handles each value at once and returns Unit.
 */
package app.audio_book.sync;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;
import androidx.media3.ui.DefaultTimeBar;

import app.basefragment.AlertRequest;
import app.basefragment.BelladorAlertDialog;
import app.library.ui.ChapterListAdapter;
import app.databinding2.AudioBookPlayerBinding;
import app.audiobook3.AudioBookManager;
import app.callbacks3.ActionLambda;
import audiobook.ChapterInfo;

import app.persistence.ReaderUtils;
import app.util4.AppUtils;

import audiobook.OnAudioBookClosed;
import audiobook.OnChapterChanged;
import audiobook.OnDurationChanged;
import audiobook.OnLoading;
import audiobook.OnPlaybackSpeedChanged;
import audiobook.OnPlayerReset;
import audiobook.OnPlayerStarted;
import audiobook.OnPlayingChanged;
import audiobook.OnPositionChanged;
import audiobook.OnSleepTimeChanged;
import audiobook.OnSleepTimeEnded;
import audiobook.PlayerEvent;

import com.bellador.app.MainApplication;
import com.bellador.app.R;
import com.bellador.app.model.common.SelectableModel;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerEventCollector implements kotlinx.coroutines.flow.FlowCollector {
    /**
     * 0 routes values as DriveModeState, and any other number routes them as PlayerEvent. A value
     * of the other type fails the cast with ClassCastException.
     */
    public final int kind;
    /**
     * Its binding, chapter adapter and view model are the targets of every update made here.
     */
    public final AudioBookPlayerFragment fragment;

    public PlayerEventCollector(AudioBookPlayerFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Handles one value synchronously and returns Unit directly without suspending, so the flow
     * waits only as long as the UI updates take.
     */
    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int kind = this.kind;
        AudioBookPlayerFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                // Drive mode state updates
                DriveModeState state = (DriveModeState) value;
                // Idle takes the drive-mode view off the bus and a stop event puts it back on. Any
                // other DriveModeState apart from the prompt passes through with no effect.
                if (state instanceof DriveModeIdle) {
                    AudioBookPlayerBinding binding = fragment.bi;
                    if (binding != null) {
                        binding.driveModeView.unregisterFromBus();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("bi");
                        throw null;
                    }
                } else if (state instanceof StopPlaybackEvent) {
                    AudioBookPlayerBinding binding2 = fragment.bi;
                    if (binding2 != null) {
                        binding2.driveModeView.registerForBus();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("bi");
                        throw null;
                    }
                } else if (state instanceof DriveModePromptEvent) {
                    DriveModePromptEvent ev = (DriveModePromptEvent) state;
                    String str = ev.type;
                    int i = 0;
                    fragment.getClass();
                    Context context = MainApplication.appContext;
                    if (context != null) {
                        androidx.fragment.app.FragmentActivity asFragmentActivity = AppUtils.asFragmentActivity(context);
                        if (asFragmentActivity != null) {
                            int i2 = BelladorAlertDialog.DEFAULT_VALUE;
                            String string = fragment.getString(R.string.enable_drive_mode);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.enable_drive_mode)");
                            String string2 = fragment.getString(R.string.are_you_on_drive_mode);
                            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.are_you_on_drive_mode)");
                            String string3 = fragment.getString(R.string.yes_enable);
                            Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.yes_enable)");
                            String string4 = fragment.getString(R.string.cancel);
                            Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.cancel)");
                            // The four strings go to AlertRequest in this order: enable-drive-mode
                            // text, the question, the confirm label and the cancel label, followed
                            // by the lock drawable id.
                            BelladorAlertDialog create = BelladorAlertDialog.newInstance(new AlertRequest(string, string2, string3, string4, Integer.valueOf(R.drawable.lock)));
                            String str2 = ev.reason;
                            // One class serves both callbacks, told apart by its last argument:
                            // kind 0 for the action and kind 1 for dismissal. Each one gets the
                            // prompt's type and reason.
                            create.onActionCallback = new DialogConfirmAction(fragment, str, str2, 0);
                            create.onDismissCallback = new DialogConfirmAction(fragment, str, str2, 1);
                            // The dialog replaces whatever fragment sits in the activity's root
                            // content container, with null as the final argument.
                            ReaderUtils.replaceFragment(asFragmentActivity, android.R.id.content, create, null);
                        }
                    }
                }
                return unit;
            default:
                // Player events
                PlayerEvent ev2 = (PlayerEvent) value;
                // This single null check guards all player events. If the binding is missing,
                // nothing is rendered, not even in the drive-mode view.
                AudioBookPlayerBinding binding3 = fragment.bi;
                if (binding3 != null) {
                    // Every player event reaches the drive-mode view before the branches below
                    // change the fragment's own widgets.
                    binding3.driveModeView.renderState(ev2);
                    // A player screen made again for the book that plays (reopened from the mini player) gets no chapter
                    // change: it takes the chapter and its times here (ActionLambda's kind 10).
                    if (binding3.chapterTitle.length() == 0 && AudioBookManager.state.currentChapterName != null) {
                        // This repeats on each event until chapterTitle has text. It is skipped
                        // while the shared state has no current chapter name, and bindChapter
                        // itself does nothing while no player exists.
                        bindChapter(10, binding3, fragment, AudioBookManager.state.currentChapterName);
                    }
                    // A start event hands the adapter the book id (boxed as a Long) and the
                    // event's chapter list, replacing what it showed.
                    if (ev2 instanceof OnPlayerStarted) {
                        ChapterListAdapter chaptersAdapter = fragment.getChaptersAdapter();
                        OnPlayerStarted onPlayerStarted = (OnPlayerStarted) ev2;
                        long j = onPlayerStarted.bookId;
                        chaptersAdapter.setChapters(new Long(j), onPlayerStarted.chapters);
                        AudioPlayerViewModel viewModel = fragment.getViewModel();
                        viewModel.getClass();
                        // Each start event replaces the view model's playback-speed coroutine, so
                        // only the started book's speed is observed. It lives in the view-model
                        // scope, not the fragment's.
                        if (viewModel.speedJob != null) {
                            // The previous job is cancelled with a null cause before the new job
                            // is stored.
                            viewModel.speedJob.cancel((java.util.concurrent.CancellationException) null);
                        }
                        viewModel.speedJob = xw.f_2.h(ViewModelKt.getViewModelScope(viewModel), null, 0, new ObservePlaybackSpeed(viewModel, null), 3);
                    } else if (ev2 instanceof OnChapterChanged) {
                        OnChapterChanged onChapterChanged = (OnChapterChanged) ev2;
                        String str3 = onChapterChanged.chapterName;
                        if (str3 != null) {
                            AudioBookPlayerBinding binding4 = fragment.bi;
                            if (binding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bi");
                                throw null;
                            }
                            binding4.subtitleText.setText(str3);
                            // Kind 9 gets the fragment as target and a kind 1 TimeBarSeekListener
                            // on the same fragment as its extra value.
                            bindChapter(9, fragment, new TimeBarSeekListener(fragment, 1), str3);
                        }
                        boolean z = onChapterChanged.hasNextChapter;
                        AudioBookPlayerBinding binding5 = fragment.bi;
                        // downloadButton follows hasNextChapter and moreButton follows
                        // hasPreviousChapter. An enabled button is fully opaque; a disabled one is
                        // not clickable and drawn at half alpha.
                        if (z) {
                            if (binding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bi");
                                throw null;
                            }
                            View nextView = binding5.downloadButton;
                            Intrinsics.checkNotNullExpressionValue(nextView, "bi.skipNext");
                            nextView.setEnabled(true);
                            nextView.setAlpha(1.0f);
                        } else {
                            if (binding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bi");
                                throw null;
                            }
                            View nextView2 = binding5.downloadButton;
                            Intrinsics.checkNotNullExpressionValue(nextView2, "bi.skipNext");
                            nextView2.setEnabled(false);
                            nextView2.setAlpha(0.5f);
                        }
                        boolean z2 = onChapterChanged.hasPreviousChapter;
                        AudioBookPlayerBinding binding6 = fragment.bi;
                        if (z2) {
                            if (binding6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bi");
                                throw null;
                            }
                            View previousView = binding6.moreButton;
                            Intrinsics.checkNotNullExpressionValue(previousView, "bi.skipPrevious");
                            previousView.setEnabled(true);
                            previousView.setAlpha(1.0f);
                        } else {
                            if (binding6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bi");
                                throw null;
                            }
                            View previousView2 = binding6.moreButton;
                            Intrinsics.checkNotNullExpressionValue(previousView2, "bi.skipPrevious");
                            previousView2.setEnabled(false);
                            previousView2.setAlpha(0.5f);
                        }
                        ChapterListAdapter chaptersAdapter2 = fragment.getChaptersAdapter();
                        // The old row is redrawn before playingPosition moves, so both rows
                        // refresh. For example, going from row 4 to row 5 notifies 4, stores 5,
                        // then notifies 5. Reversing the order would redraw row 5 twice and leave
                        // row 4 still marked.
                        chaptersAdapter2.notifyItemChanged(chaptersAdapter2.playingPosition);
                        int i3 = onChapterChanged.chapterPosition;
                        chaptersAdapter2.playingPosition = i3;
                        chaptersAdapter2.notifyItemChanged(i3);
                        // Positions 0 to 2 leave the list where it is. Position 7, for example,
                        // scrolls row 7 into view.
                        if (i3 > 2) {
                            AudioBookPlayerBinding binding7 = fragment.bi;
                            if (binding7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bi");
                                throw null;
                            }
                            binding7.chaptersList.scrollToPosition(i3);
                        }
                    } else if (ev2 instanceof OnDurationChanged) {
                        AudioBookPlayerBinding binding8 = fragment.bi;
                        if (binding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bi");
                            throw null;
                        }
                        OnDurationChanged onDurationChanged = (OnDurationChanged) ev2;
                        DefaultTimeBar defaultTimeBar = binding8.seekBar;
                        long j2 = onDurationChanged.duration;
                        // The same duration value drives both the time bar's length and the
                        // duration label.
                        defaultTimeBar.setDuration(j2);
                        AudioBookPlayerBinding binding9 = fragment.bi;
                        if (binding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bi");
                            throw null;
                        }
                        String formatClock = ReaderUtils.formatClock(j2, null, 6);
                        binding9.durationText.setText(formatClock);
                    } else if (ev2 instanceof OnLoading) {
                        // Only the loading branch calls setEnabled on forwardButton. The finished
                        // branch passes the button and the loader to the g_2 helpers and makes no
                        // setEnabled call.
                        if (((OnLoading) ev2).isLoading) {
                            AudioBookPlayerBinding binding10 = fragment.bi;
                            if (binding10 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bi");
                                throw null;
                            }
                            AppCompatImageView appCompatImageView5 = binding10.forwardButton;
                            Intrinsics.checkNotNullExpressionValue(appCompatImageView5, "playPause");
                            appCompatImageView5.setEnabled(false);
                            ProgressBar progressBar = binding10.loadingBar;
                            Intrinsics.checkNotNullExpressionValue(progressBar, "playerLoader");
                            com.bumptech.glide.g_2.N0(progressBar);
                        } else {
                            AudioBookPlayerBinding binding11 = fragment.bi;
                            if (binding11 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bi");
                                throw null;
                            }
                            AppCompatImageView appCompatImageView6 = binding11.forwardButton;
                            Intrinsics.checkNotNullExpressionValue(appCompatImageView6, "playPause");
                            com.bumptech.glide.g_2.n0(appCompatImageView6);
                            ProgressBar progressBar2 = binding11.loadingBar;
                            Intrinsics.checkNotNullExpressionValue(progressBar2, "playerLoader");
                            com.bumptech.glide.g_2.Y(progressBar2);
                        }
                    } else if (ev2 instanceof OnPlayingChanged) {
                        // Playing-state events change the button only while isSetupDone is false.
                        // After that they leave the icon as it is. Playing shows the pause icon
                        // and paused shows the play icon.
                        if (!fragment.isSetupDone) {
                            AudioBookPlayerBinding binding12 = fragment.bi;
                            if (binding12 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bi");
                                throw null;
                            }
                            AppCompatImageView appCompatImageView7 = binding12.forwardButton;
                            Intrinsics.checkNotNullExpressionValue(appCompatImageView7, "playPause");
                            com.bumptech.glide.g_2.n0(appCompatImageView7);
                            ProgressBar progressBar3 = binding12.loadingBar;
                            Intrinsics.checkNotNullExpressionValue(progressBar3, "playerLoader");
                            com.bumptech.glide.g_2.Y(progressBar3);
                            if (((OnPlayingChanged) ev2).isPlaying) {
                                AudioBookPlayerBinding binding13 = fragment.bi;
                                if (binding13 != null) {
                                    binding13.forwardButton.setImageResource(R.drawable.baseline_pause_circle_filled_24);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("bi");
                                    throw null;
                                }
                            } else {
                                AudioBookPlayerBinding binding14 = fragment.bi;
                                if (binding14 != null) {
                                    binding14.forwardButton.setImageResource(R.drawable.baseline_play_circle_filled_24);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("bi");
                                    throw null;
                                }
                            }
                        }
                    } else if (ev2 instanceof OnPositionChanged) {
                        AudioBookPlayerBinding binding15 = fragment.bi;
                        if (binding15 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bi");
                            throw null;
                        }
                        OnPositionChanged onPositionChanged = (OnPositionChanged) ev2;
                        DefaultTimeBar defaultTimeBar2 = binding15.seekBar;
                        long j3 = onPositionChanged.position;
                        // Position and buffered position are both set from the one event, and the
                        // position label uses the same value as the bar.
                        defaultTimeBar2.setPosition(j3);
                        defaultTimeBar2.setBufferedPosition(onPositionChanged.bufferedPosition);
                        String formatClock2 = ReaderUtils.formatClock(j3, null, 6);
                        binding15.positionText.setText(formatClock2);
                        // A big-button view made since the last chapter change (a player opened again) takes its chapter here.
                        if (binding15.driveModeView.getDriveModeViewController().owner == null) {
                            bindChapter(9, fragment, new TimeBarSeekListener(fragment, 1), AudioBookManager.state.currentChapterName);
                        }
                        // The remaining time is written with a three-number pattern, 4 is passed
                        // as the last argument, and the result goes into elapsedText. That label
                        // is then passed to g_2.N0 on every position event.
                        String formatClock3 = ReaderUtils.formatClock(onPositionChanged.remainingTime, "%d ساعه، %d دقيقه، %d ثانيه", 4);
                        TextView textView = binding15.elapsedText;
                        textView.setText(formatClock3);
                        com.bumptech.glide.g_2.N0(textView);
                    } else if (Intrinsics.areEqual(ev2, OnAudioBookClosed.INSTANCE)) {
                        fragment.dismiss();
                    } else if (Intrinsics.areEqual(ev2, OnPlayerReset.INSTANCE)) {
                        AudioBookPlayerBinding binding16 = fragment.bi;
                        if (binding16 != null) {
                            // Reset clears only the buffered mark. Position and duration stay as
                            // they are until the next position or duration event.
                            binding16.seekBar.setBufferedPosition(0L);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("bi");
                            throw null;
                        }
                    } else if (ev2 instanceof OnSleepTimeChanged) {
                        // The fragment formats the remaining milliseconds itself.
                        fragment.updateSleepTimeText(((OnSleepTimeChanged) ev2).remainingMillis);
                    } else if (ev2 instanceof OnSleepTimeEnded) {
                        AudioBookPlayerBinding binding17 = fragment.bi;
                        if (binding17 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bi");
                            throw null;
                        }
                        // authorText (checked under the name sleepTimeText) goes to g_2.Y.
                        // menuButton is passed to e_2.j0 with the white color resolved from the
                        // button's own context.
                        TextView textView2 = binding17.authorText;
                        Intrinsics.checkNotNullExpressionValue(textView2, "sleepTimeText");
                        com.bumptech.glide.g_2.Y(textView2);
                        AppCompatImageView appCompatImageView8 = binding17.menuButton;
                        Intrinsics.checkNotNullExpressionValue(appCompatImageView8, "emit$lambda$7$lambda$6");
                        com.bumptech.glide.e_2.j0(appCompatImageView8, ContextCompat.getColor(appCompatImageView8.getContext(), R.color.white));
                    } else if (ev2 instanceof OnPlaybackSpeedChanged) {
                        OnPlaybackSpeedChanged onPlaybackSpeedChanged = (OnPlaybackSpeedChanged) ev2;
                        String str4 = onPlaybackSpeedChanged.speedValue;
                        // speedId and speedValue become a SelectableModel built with false, which
                        // replaces the fragment's selected option.
                        fragment.setSelectedOption(new SelectableModel(onPlaybackSpeedChanged.speedId, str4, false));
                    }
                } else {
                    // Reached for any player event while the binding is unset, before the
                    // drive-mode view or any widget is touched.
                    Intrinsics.throwUninitializedPropertyAccessException("bi");
                    throw null;
                }
                return unit;
        }
    }

    /**
     * Hands the chapter and the player's times in it to ActionLambda: kind 9 gives them with the book to the big-button
     * view, whose controller then shows the later events; kind 10 to the player's own labels and time bar.
     */
    private static void bindChapter(int kind, Object target, Object extra, String chapterName) {
        // The player is read from AudioBookManager at call time. While it is null nothing is
        // bound, so a later event has to try again.
        androidx.media3.exoplayer.ExoPlayer player = AudioBookManager.player;
        if (player == null) return;
        // The duration is clamped to at least 0 because ExoPlayer reports the negative
        // C.TIME_UNSET while the duration is unknown. An item that is not yet prepared therefore
        // gives 0. The current position is passed unclamped.
        new ActionLambda(kind, target, extra)
                .invoke(new ChapterInfo(chapterName, Math.max(player.getDuration(), 0L), player.getCurrentPosition()));
    }
}
