/*
 * Shows a contest's challenges in two recycler lists and keeps them current. onCreate copies the
 * ContestDetails argument into the view model, and setupViews depends on this because
 * loadChallenges and getContest read it. setupViews then wires the binding and both adapters,
 * installs a fresh Facebook CallbackManagerImpl for activity results, starts loading and launches
 * a lifecycle-scoped coroutine through LifecycleCollectorKt.collectLifecycle. From onResume until
 * onDestroyView the fragment is subscribed to the default EventBus, and achievement or user-change
 * events post an ActionRunner onto the root view.
 */
package app.contest.challenges;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.LifecycleOwnerKt;

import app.ui.listeners2.ActionRunner;

import app.adapter2.MultiViewTypeAdapter;

import app.databinding2.RecyclerPairBinding;
import bindings.RecyclerPairBindingImpl;

import com.bellador.app.R;
import com.bellador.app.model.api.response.contest.ContestDetails;
import com.bellador.app.model.common.events.BelladorMessageEvent;

import app.contest.ViewModelInitializer;
import app.contest.ContestAboutFragment;

import app.common.BooleanStrings;

import app.basefragment.BaseFragment;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import kotlin.LazyKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.facebook.internal.CallbackManagerImpl;

public final class ContestChallengesFragment extends BaseFragment implements ChallengeClickListener {

  public static final BooleanStrings DEFAULT_ARGS = new BooleanStrings(27, 0);
  public final MultiViewTypeAdapter challengesAdapter;
  public final MultiViewTypeAdapter achievementsAdapter;
  public volatile RecyclerPairBinding binding73;
  public final Lazy viewModel$delegate = LazyKt.lazy(new ViewModelInitializer(this, 1));

  @Override
  public int getMenuRes() {
    return 0;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // resultHandler is created in setupViews; results that arrive before that are passed only to
    // super.
    CallbackManagerImpl resultHandler = getViewModel().resultHandler;
    if (resultHandler != null) {
      resultHandler.onActivityResult(requestCode, resultCode, data);
    }
  }

  {
    challengesAdapter = new MultiViewTypeAdapter(this);
    achievementsAdapter = new MultiViewTypeAdapter(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ContestChallengesViewModel viewModel = getViewModel();
    Bundle arguments = requireArguments();
    ContestAboutFragment.Companion.argumentKey();
    // Read under the key "contestArg". checkNotNull throws if the caller stored no contest there,
    // so the fragment must be created with one.
    Parcelable argument = arguments.getParcelable("contestArg");
    Intrinsics.checkNotNull(argument);
    viewModel.contest = (ContestDetails) argument;
  }

  @Override
  public void setupViews() {
    RecyclerPairBindingImpl bindingImpl =
        (RecyclerPairBindingImpl) (binding73 = (RecyclerPairBinding) requireBinding());
    // Sets the binding's listener: store it, mark it dirty and rebind.
    bindingImpl.listener = this;
    synchronized (bindingImpl) {
      bindingImpl.dirtyFlags |= 1L;
    }
    bindingImpl.notifyChange();
    bindingImpl.requestRebind();
    binding73.secondList.setAdapter(challengesAdapter);
    binding73.firstList.setAdapter(achievementsAdapter);

    getViewModel().resultHandler = new CallbackManagerImpl();
    getViewModel().loadChallenges();
    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this),
        EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LifecycleCollectorKt.collectLifecycle(this, (kotlin.coroutines.Continuation) continuation));

    // Users who have not joined the contest see the title with the gray_border background and a
    // fixed text colour.
    if (!getViewModel().getContest().isUserParticipated()) {
      binding73.titleText.setBackgroundResource(R.drawable.gray_border);
      binding73.titleText.setTextColor(Color.parseColor("#DEDEDE"));
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    try {
      // EventBus throws when the same subscriber registers twice. Swallowing that lets onResume
      // run again without an onDestroyView in between.
      EventBus.getDefault().register(this);
    } catch (Exception ignored) {
    }
  }

  public final ContestChallengesViewModel getViewModel() {
    return (ContestChallengesViewModel) viewModel$delegate.getValue();
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_contest_challenges;
  }

  @Override
  public void onDestroyView() {
    EventBus.getDefault().unregister(this);
    super.onDestroyView();
    // Cleared after unregistering, so an event still being handled on a background thread finds
    // null and posts nothing.
    binding73 = null;
  }

  @Override
  public String getScreenName() {
    return null;
  }

  public boolean hasToolbar() {
    return false;
  }

  /**
   * ASYNC runs this off the main thread. The handler therefore copies the volatile binding once
   * and hands the UI work to the root view's post. Other event types fall through the switch with
   * no effect.
   */
  @Subscribe(threadMode = ThreadMode.ASYNC)
  public final void onMessageEvent(BelladorMessageEvent messageEvent) {
    switch (messageEvent.getEvent()) {
      case onUserMadeAnAchivment:
      case onUserChanged:
        RecyclerPairBinding binding = binding73;
        if (binding != null) {
          binding.root.post(new ActionRunner(this, 5));
        }
        return;
    }
  }
}
