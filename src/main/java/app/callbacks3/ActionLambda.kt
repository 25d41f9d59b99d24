/*
 * Packs many small callbacks into one Function1, where the kind number picks the behaviour and
 * target and extra hold the two objects that behaviour works on. Kinds 0 to 8 and 25 handle frame,
 * composition, navigation and coroutine plumbing: they remove awaiters, continuations, frame
 * callbacks or posted runnables under their owners' locks, shut down a recomposer, record writes,
 * attach content, build navigation options and forward a deferred's outcome to a future. The other
 * kinds drive screen logic such as the audiobook player, account creation steps, the
 * questionnaire, device unlinking, payment country selection, image notifications, scanner module
 * installation and login results. The generic invoke routes by kind into private handlers, and the
 * Int, Throwable and List overloads let typed callers reach the same handlers directly. Every
 * handler casts target, extra and the argument to fixed types, so a kind paired with the wrong
 * objects can fail with a ClassCastException.
 */
package app.callbacks3

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.view.Choreographer
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder
import com.bellador.app.MainApplication
import com.bellador.app.R
import com.bellador.app.model.api.base.ApiResponse
import com.bellador.app.model.api.response.CountryIpResponse
import com.bellador.app.model.api.response.NaguibOptions
import com.bellador.app.model.api.response.user.RegisteredDevice
import com.bellador.app.model.api.response.user.UnlinkRegisteredDeviceModel
import com.bellador.app.model.common.subs.CountryOfPayment
import com.bellador.app.ui.fragments.auth.presentation.signup.create_account.CreateAccountFragment
import com.bellador.reader.ui.activity.ReaderActivity
import com.facebook.internal.CallbackManagerImpl
import audiobook.ChapterInfo
import app.aldarel.StartupHelper
import utils.enqueueLogRequest
import app.network.ApiFactory
import app.tasks.CharClass
import app.audiobook3.AudioBookManager
import app.audio_book.sync.AudioBookPlayerFragment
import app.audio_book.sync.TimeBarSeekListener
import app.audiobook.library.AudioBookLibraryFragment
import app.audiobook.library.submitBooks
import kotlinx.coroutines.launch
import app.payment.CountryProvider
import app.retry.Success
import app.retry.Resource
import app.databinding2.DualListBindingBase
import app.databinding2.WelcomeBinding
import app.databinding2.FragmentCreateAccountBinding
import app.databinding2.AudioBookPlayerBinding
import app.util5.AppUtils
import app.errors.ErrorReporter
import app.livedata.SingleLiveEvent
import app.account.devices.DeviceUnlinkHandler
import app.account.devices.RegisteredDevicesFragment
import app.account.devices.DevicesViewModel
import app.account.devices.DeviceListEvent
import app.notifications3.NotificationListenerHolder
import app.notifications3.NotificationManager2
import app.questionnaire.QuestionnaireMainCategoryModel
import questionnaire.SubCategoryAdapter
import questionnaire.SubCategoryViewHolder
import app.questionnaire2.QuestionnaireFragment
import app.questionnaire2.ThirdQuestionnaireFragment
import app.content.adapter.MultiTypeAdapter
import app.content.adapter.IndicatorAdapter
import app.registration.CreatingAccountFirstStepFragment as CreatingAccountFragment
import app.basefragment.BelladorAlertDialog
import push.PushNotificationReceiver
import app.persistence.ReaderUtils as CommonExtensions
import app.logging.AppLogger
import app.collection.ValueSet
import app.uiframe.HostComposition
import app.uiframe.HostContentLambda
import app.uiframe.UiDispatcher
import app.uiframe.UiFrameClock
import app.uiframe.ViewOwners
import app.navigation.NavigationLambdas
import app.dbquery.DatabaseQuery
import app.dbquery.RegistrationTask
import app.dbcore.ValueRegistration
import app.dbcore.ZombieRegistry
import app.dbview.QuerySpec
import app.dbutil.Checks
import app.modules.ModuleInstallerClient
import app.moduleinfo.ModuleAvailability
import app.scanning.ScannerOptionsBuilder
import app.scanoptions.ScannerOptions
import app.scanclients.ScannerClients
import app.installrequest.InstallRequestBuilder
import app.init.CallbackAdapter as SuccessListenerAdapter
import app.failurelisteners.FailureListenerAdapter
import app.reader.InstallSuccessHandler
import com.bellador.app.ui.fragments.auth.presentation.login.LoginFragment
import app.handlers.MainHandlerContext
import app.locks.OwnedLock
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import java.util.Calendar
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * kind is fixed at construction and selects the handler on every call. target is the main object
 * the handler acts on and extra is the second one, and each handler's casts define which types
 * they must be. The arity of 1 given to Lambda matches Function1.
 */
@Suppress("UNCHECKED_CAST")
class ActionLambda(
    val kind: Int,
    val target: Any?,
    val extra: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    // kind 0: drops the registered awaiter from the frame clock
    private fun removeAwaiter() {
        // The reference cell is read at call time, not at construction, so it must have been
        // filled before this runs.
        val owner = target as HandlePopup
        val awaiterRef = extra as Ref.ObjectRef<FrameAwaiter?>
        // Removal takes owner.lock, so it is serialised with any other access that holds the same
        // lock.
        synchronized(owner.lock) {
            // A cell still holding null throws the same exception as a read of an unset lateinit
            // property, instead of silently removing nothing.
            owner.awaiters.remove(
                awaiterRef.element
                    ?: throw UninitializedPropertyAccessException("lateinit property awaiter has not been initialized")
            )
        }
    }

    // kind 1: drops a cancelled continuation from the waiting list
    private fun removeListener() {
        // Only the continuation captured in extra is removed; if it is already gone, the
        // collection is left unchanged.
        val owner = target as BlockEvaluation
        synchronized(owner.lock) { owner.awaiters.remove(extra as CancellableContinuation<Unit>) }
    }

    // kind 2: stores the close cause and moves the recomposer to ShutDown
    private fun shutdownWith(error: Throwable?) {
        val owner = target as Recomposer
        val cause = extra as Throwable?
        synchronized(owner.stateLock) {
            // The incoming error is attached to the stored cause only when both exist and the
            // error is not a cancellation. For example, cause IOException and error
            // IllegalStateException leave closeCause as the IOException carrying the
            // IllegalStateException as suppressed, while a CancellationException error is dropped.
            if (cause != null && error != null && error !is CancellationException) {
                cause.addSuppressed(error)
            }
            // closeCause is assigned even when it is null. The switch to ShutDown happens in the
            // same locked block, so code holding stateLock sees the cause and the state change
            // together.
            owner.closeCause = cause
            owner.state.value = RecomposerState.ShutDown
        }
    }

    // kind 3: records a written value and adds it to the optional modified set
    private fun recordWrite(value: Any) {
        (target as TrackedComposition).recordWriteOf(value)
        (extra as ValueSet?)?.add(value)
    }

    // kind 4: removes a frame callback that is still waiting to run
    private fun removeScheduledFrameCallback() {
        // This pairs with kind 5: it drops the callback only from the dispatcher's own pending
        // list, while kind 5 unregisters it from the Choreographer. A callback that is not in the
        // list is simply not removed.
        val owner = target as UiDispatcher
        val callback = extra as Choreographer.FrameCallback
        synchronized(owner.lock) { owner.pendingFrameCallbacks.remove(callback) }
    }

    // kind 5: unregisters the frame callback from the choreographer
    private fun removeFrameCallback() {
        (target as UiFrameClock).choreographer.removeFrameCallback(extra as Choreographer.FrameCallback)
    }

    // kind 6: attaches the content once the view tree owners are known
    private fun applyContent(owners: ViewOwners) {
        val composition = target as HostComposition
        // A disposed composition ignores the owners entirely, so callbacks arriving after disposal
        // neither store content nor add observers.
        if (composition.disposed) return
        val lifecycle = owners.lifecycleOwner.lifecycle
        val content = extra as Function2<Any?, Any?, Any?>
        // The content is stored before the lifecycle checks, so lastContent is updated even when
        // nothing is applied now.
        composition.lastContent = content
        // On the first arrival the lifecycle is only remembered and the composition registered as
        // its observer; no setContent happens in this branch.
        if (composition.addedLifecycle == null) {
            composition.addedLifecycle = lifecycle
            lifecycle.addObserver(composition)
        } else if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            // A later arrival applies the content at once only if the new owners' lifecycle is at
            // least CREATED, wrapped in HostContentLambda with kind 1. A lifecycle still
            // INITIALIZED or already DESTROYED only gets lastContent updated, and addedLifecycle
            // keeps the first lifecycle seen.
            composition.original.setContent(
                HostContentLambda(composition, content, 1)
            )
        }
    }

    // kind 7: navigation options with animations, popping up to the start destination when needed
    private fun navigateFlat(options: NavOptionsBuilder) {
        // Animations are set for every destination, not only for graphs.
        options.anim(NavigationLambdas.animations)
        val destination = target as NavDestination
        if (destination is NavGraph) {
            val controller = extra as NavController
            // hierarchy walks the target graph and its parents. If none of them is the current
            // destination's parent, the back stack is popped up to the start destination of the
            // controller's graph. Example: the current destination sits in graph A and the target
            // is graph B with chain B, root; nothing matches A, so it pops. With no current
            // destination the parent is null, nothing in the chain equals it, and it also pops.
            if (destination.hierarchy.none { it == controller.currentDestination?.parent }) {
                options.popUpTo(controller.graph.findStartDestination().id, NavigationLambdas.popUpToOptions)
            }
        }
    }

    // kind 8: forwards the deferred's outcome to the future completer
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun dispatchResult(error: Throwable?) {
        val completer = target as CallbackToFutureAdapter.Completer<Any?>
        when {
            // getCompleted throws IllegalStateException if the deferred has not finished, so this
            // branch expects to run after completion, with a null error standing for success.
            error == null -> completer.set((extra as Deferred<*>).getCompleted())
            // Cancellation produces a cancelled future rather than one completed with an
            // exception.
            error is CancellationException -> completer.setCancelled()
            else -> completer.setException(error)
        }
    }

    // kinds 9 and 10: show the current chapter in the player
    fun updateChapterInfo(chapter: ChapterInfo) {
        // Kind 9 renders the chapter in drive mode from the fragment, with the seek listener taken
        // from extra. Kind 10 writes the same chapter fields straight into the player binding,
        // with the fragment in extra.
        when (kind) {
            9 -> {
                val fragment = target as AudioBookPlayerFragment
                val binding = fragment.bi
                val lifecycleOwner = fragment.viewLifecycleOwner
                // currentBook is read separately for the name and the cover, so each value
                // reflects the book the view model reports at that call.
                val bookName = fragment.viewModel.currentBook().bookName
                val coverUrl = fragment.viewModel.currentBook().bookCoverUrl
                // The play state comes from the shared AudioBookManager at update time, not from
                // the chapter.
                val isPlaying = AudioBookManager.isPlaying()
                // Both the raw duration and position and their formatted text are passed to the
                // view. Kind 10 formats its labels with the same arguments.
                val durationText = CommonExtensions.formatClock(chapter.duration, null, 6)
                val positionText = CommonExtensions.formatClock(chapter.position, null, 6)
                binding.driveModeView.bindBook(
                    lifecycleOwner,
                    bookName,
                    chapter.title,
                    chapter.duration,
                    chapter.position,
                    durationText,
                    positionText,
                    extra as TimeBarSeekListener,
                    coverUrl,
                    isPlaying,
                )
            }
            else -> {
                val binding = target as AudioBookPlayerBinding
                binding.chapterTitle.apply { isSelected = true; text = chapter.title }
                binding.timeBar.setDuration(chapter.duration)
                binding.timeBar.setPosition(chapter.position)
                binding.durationText.text = CommonExtensions.formatClock(chapter.duration, null, 6)
                binding.positionText.text = CommonExtensions.formatClock(chapter.position, null, 6)
                val fragment = extra as AudioBookPlayerFragment
                fragment.viewModel
                // The remaining-time label is elapsedText (the binding's remainingText is the subscription banner's text).
                binding.elapsedText.apply {
                    // The remaining time is computed by AudioBookManager from the chapter
                    // position. It is formatted with an explicit pattern of three %d slots,
                    // instead of the null pattern used for the other labels.
                    text = CommonExtensions.formatClock(
                        AudioBookManager.getRemainingTime(chapter.position),
                        "%d ساعه، %d دقيقه، %d ثانيه",
                        4,
                    )
                    com.bumptech.glide.g_2.N0(this)
                }
            }
        }
    }

    // kind 11: toggles the empty view and submits the books
    private fun changeEmptyListState(books: List<*>) {
        val fragment = target as AudioBookLibraryFragment
        // The empty view is decided synchronously from the incoming list, before submission
        // starts. The view is therefore updated even if the launched job never completes.
        if (books.isEmpty()) {
            com.bumptech.glide.g_2.N0(fragment.binding.emptyView)
        } else {
            com.bumptech.glide.g_2.Y(fragment.binding.emptyView)
        }
        // Submission runs in the fragment's lifecycleScope, so it is cancelled when the fragment's
        // lifecycle is destroyed. extra is passed along as a nullable Int together with the books.
        fragment.lifecycleScope.launch {
            fragment.submitBooks(extra as Int?, books as List<Nothing>)
        }
    }

    // kind 12: tints the step indicators and updates the header text
    private fun syncChevrons(activeStep: Int) {
        val fragment = target as CreateAccountFragment
        val binding = fragment.bi
        // One tint is built per call from the binding's context and shared by all active dots.
        val primaryTint = ColorStateList.valueOf(ContextCompat.getColor(binding.root.context, R.color.colorPrimary))
        var index = 0
        // index++ compares the old index, so dots 0 through activeStep are tinted and the rest
        // cleared. activeStep 1 tints the first two dots and clears the third, a negative step
        // clears all, and 2 or more tints all.
        listOf<View>(binding.firstDot, binding.secondDot, binding.thirdDot).forEach {
            it.backgroundTintList = if (index++ <= activeStep) primaryTint else null
        }
        // Only steps 0 to 2 have a heading; any other step leaves the header text as it was.
        val heading = when (activeStep) {
            0 -> fragment.getString(R.string.lets_create_account)
            1 -> fragment.getString(R.string.lets_continue_complete_account)
            2 -> fragment.getString(R.string.lets_finish_create_account)
            else -> null
        }
        // The header is in the binding passed as extra, not in the fragment's own bi, and a
        // missing titleView is skipped.
        if (heading != null) {
            (extra as FragmentCreateAccountBinding).welcomeHeader.titleView?.text = heading
        }
    }

    // kind 13: stores the selected date and passes it on
    private fun childBirthoryDateState(selectedDate: Calendar) {
        val owner = target as CreatingAccountFragment
        // selectedDate is stored before the callback runs, so the callback already sees the new
        // date on the fragment.
        owner.selectedDate = selectedDate
        (extra as Function1<Calendar, Any?>).invoke(selectedDate)
    }

    // kind 14: refreshes the changed item and moves the indicator
    private fun adapterPositionChanged(index: Int) {
        (target as MultiTypeAdapter).notifyItemChanged(index)
        (extra as IndicatorAdapter).setSelectedPosition(index)
    }

    // kinds 15 and 20: dialog button actions
    fun handleDeviceAction(dialog: BelladorAlertDialog) {
        when (kind) {
            15 -> {
                val device = target as RegisteredDevice
                // A device without an id skips the unlink entirely, but the dialog is still
                // dismissed below.
                device.id?.also { id ->
                    val fragment = extra as RegisteredDevicesFragment
                    // The view model is read through the fragment's delegate field.
                    val viewModel = fragment.`viewModel$delegate`.value as DevicesViewModel
                    // isCurrentDevice is nullable and only an explicit true counts. The flag is
                    // captured now for the response handler.
                    val isCurrent = device.isCurrentDevice == true
                    // The refresh event is posted before the request is sent, so the list reacts
                    // at once rather than after the response.
                    viewModel.devices.value = DeviceListEvent.RefreshDevices
                    // The app context must already be set; a null context throws here before any
                    // request is made.
                    val call = ApiFactory.getApi(MainApplication.appContext!!)
                        .unlinkRegisteredDevice(UnlinkRegisteredDeviceModel(id))
                    // The call is queued with the view model's class name and a
                    // DeviceUnlinkHandler that holds the view model and the current-device flag.
                    // The response is handled there later.
                    call.enqueueLogRequest(
                        10,
                        DevicesViewModel::class.java.name,
                        DeviceUnlinkHandler(viewModel, isCurrent, 1),
                    )
                }
                // Every kind 15 call dismisses the dialog, whether or not an unlink was sent.
                dialog.dismissIfShown()
            }
            else -> {
                // Kind 20 dismisses first, then calls the optional callback in target with the
                // activity from extra and false. A null target only dismisses.
                dialog.dismissIfShown()
                (target as ((FragmentActivity, Boolean) -> Any?)?)?.invoke(extra as FragmentActivity, false)
            }
        }
    }

    // kind 16: stores the chosen sub categories and reports whether anything is selected
    private fun updateSelection(newList: List<*>) {
        val adapter = target as SubCategoryAdapter
        // bindingAdapterPosition indexes the adapter's list, so the holder must still be bound.
        // The entry found there gets the new sub category list in place.
        val item = adapter.subCategories[(extra as SubCategoryViewHolder).bindingAdapterPosition] as QuestionnaireMainCategoryModel
        item.subCategories = newList
        // The callback receives whether selectedCategories is non-empty after the write, and is
        // skipped when no callback is set.
        adapter.onSubCategoriesChanged?.invoke(adapter.selectedCategories.isNotEmpty())
    }

    // kind 17: tints the questionnaire steps and updates the header text
    private fun syncPageState(index: Int) {
        val fragment = target as QuestionnaireFragment
        // Nothing runs until the view is ready. When the binding is null the steps and the
        // heading are skipped.
        if (fragment.isAdded) {
            // The binding may be null even while the fragment is added.
            val binding = extra as WelcomeBinding?
            if (binding != null) {
                val primaryTint =
                    ColorStateList.valueOf(ContextCompat.getColor(binding.root.context, R.color.colorPrimary))
                // This counts the same way as kind 12: elements 0 through index get the primary
                // tint. Index 1 tints firstDivider and firstSeparator and clears secondSeparator.
                var i = 0
                listOf<View>(binding.firstDivider, binding.firstSeparator, binding.secondSeparator).forEach {
                    it.backgroundTintList = if (i++ <= index) primaryTint else null
                }
            }
            // The heading is resolved even without a binding, but only indices 0 to 2 produce one;
            // other indices leave the header unchanged.
            val heading = when (index) {
                0 -> fragment.getString(R.string.questionnaire_first_header)
                1 -> fragment.getString(R.string.questionnaire_second_header)
                2 -> fragment.getString(R.string.questionnaire_third_header)
                else -> null
            }
            if (heading != null) {
                binding?.header?.titleView?.text = heading
            }
        }
    }

    // kind 18: enables the continue button and refreshes the sub category lists
    private fun selectionHolderChange(isSelected: Boolean) {
        val binding = target as DualListBindingBase
        // With nothing selected the continue button is disabled directly; the selected case goes
        // through a helper.
        if (isSelected) com.bumptech.glide.g_2.n0(binding.continueButton) else binding.continueButton.isEnabled = false
        val fragment = extra as ThirdQuestionnaireFragment
        val selected = fragment.categoriesAdapter.selectedCategories
        val viewModel = fragment.selectionViewModel
        // The adapter's selectedCategoryIds value is handed to the view model, and it must be an
        // ArrayList of Long for the cast to succeed.
        viewModel.selectedCategoryIds = fragment.categoriesAdapter.selectedCategoryIds as ArrayList<Long>
        // The sub category adapter is reset with the currently selected categories and a new empty
        // list on every change, whether the change was a select or a deselect.
        fragment.subCategoriesAdapter.setCategories(selected, ArrayList<Any?>())
    }

    // kind 19: creates the listener and registers it for the query
    private fun registerListener(@Suppress("UNUSED_PARAMETER") stub: Void?) {
        val manager = target as NotificationManager2
        // The holder is stored on the manager before registration, so the manager keeps the same
        // listener object the registry is about to hold.
        val listener = NotificationListenerHolder(manager).also { manager.listener = it }
        val query = extra as DatabaseQuery
        // The registration ties together the query's repository, the new listener, and a QuerySpec
        // built from the query's path and params.
        val registration = ValueRegistration(query.repository, listener, QuerySpec(query.path, query.params))
        val registry = ZombieRegistry.instance
        // All registry updates run under the registrations map's lock, so both insertions and the
        // zombie listener assignment happen together for any other code that locks the map.
        synchronized(registry.registrations) {
            // Registrations are grouped in lists keyed by registration equality, and getOrPut
            // creates a list the first time a key appears.
            registry.registrations.getOrPut(registration) { ArrayList() }.add(registration)
            // A non-default query is also filed under a clone that uses the default query at the
            // same path, so lookups by the default spec find it. The original registration, not
            // the clone, is what goes into that list.
            if (!registration.querySpec.isDefault()) {
                val defaultRegistration =
                    registration.clone(QuerySpec.defaultQueryAtPath(registration.querySpec.path))
                registry.registrations.getOrPut(defaultRegistration) { ArrayList() }.add(registration)
            }
            registration.isUserInitiated = true
            // These asserts require a fresh registration: not yet zombied and with no zombie
            // listener. They are checked just before the registry sets itself as that listener.
            Checks.hardAssert(!registration.zombied.get())
            Checks.hardAssert(registration.zombieListener == null)
            registration.zombieListener = registry
        }
        // The registration task is scheduled only after the synchronized block is left, so this
        // call does not hold the registry lock.
        query.repository.scheduleNow(RegistrationTask(query, registration, 1))
    }

    // kind 21: fills the payment countries and picks the one matching the response
    private fun countriesListener(resource: Resource) {
        // Only a Success resource is handled; any other resource leaves the country list, the
        // cached country and the event untouched.
        if (resource is Success) {
            // The shared country list is mutated in place and filled only while empty, so later
            // responses reuse the same entries, including any changes made to them.
            val countries = CountryProvider.countries as ArrayList<CountryOfPayment>
            // The country code is read from the response body's result, and is null if the body,
            // the result or the code is missing.
            val responseCountryId =
                ((resource.response.body() as ApiResponse<*>?)?.result as CountryIpResponse?)?.countryCode
            // target carries the currency name that is applied to the chosen country.
            val currencyName = target as String
            if (countries.isEmpty()) {
                val mobil = listOf(R.drawable.mobily, R.drawable.stc, R.drawable.zain)
                // Each entry takes a name, country code, currency, flag, operator icons and an
                // order list of payment method numbers.
                val mobilOrder = listOf(2, 0, 1, 3)
                countries.add(CountryOfPayment("السعودية", "SA", "SAR", R.drawable.saudia_arabia, mobil, mobilOrder))

                // Egypt's order depends on the startup response. It starts with 2, adds 4 and 5
                // when those methods are supported, then 0 and 1. Both supported gives 2, 4, 5, 0,
                // 1; neither gives 2, 0, 1.
                val pOrder = arrayListOf(2)
                if (StartupHelper.naguibActivatedResponse?.isMethodSupported(NaguibOptions.instant) == true) pOrder.add(4)
                if (StartupHelper.naguibActivatedResponse?.isMethodSupported(NaguibOptions.eNovelist) == true) pOrder.add(5)
                pOrder.addAll(listOf(0, 1))
                val mobile2 = listOf(R.drawable.vodafone)
                countries.add(CountryOfPayment("مصر", "EG", "EGP", R.drawable.egypt_eg, mobile2, pOrder))

                val mobile3 = listOf(R.drawable.du, R.drawable.etisalat_logo)
                val uaeOrder = listOf(2, 0, 1, 3)
                countries.add(CountryOfPayment("الإمارات", "AE", "AED", R.drawable.uae, mobile3, uaeOrder))

                val mobile4 = listOf(R.drawable.omantel, R.drawable.ooredoo)
                val omOrder = listOf(2, 0, 1, 3)
                countries.add(CountryOfPayment("عمان", "OM", "OMR", R.drawable.oman, mobile4, omOrder))

                val mobile5 = listOf(R.drawable.stc, R.drawable.ooredoo, R.drawable.zain)
                val ktOrder = listOf(2, 0, 1, 3)
                countries.add(CountryOfPayment("الكويت", "KW", "KWD", R.drawable.kuawait, mobile5, ktOrder))

                val mobile6 = listOf(R.drawable.ooredoo, R.drawable.vodafone)
                val qaOrder = listOf(2, 2, 0, 1, 3)
                countries.add(CountryOfPayment("قطر", "QA", "QAR", R.drawable.qatar, mobile6, qaOrder))

                val usOrder = listOf(2, 0, 3)
                // Every entry with an empty operator icon list uses an order list without 1, while
                // every entry with icons includes 1.
                countries.add(CountryOfPayment("أمريكا", "US", "EMPTY", R.drawable.usa, emptyList(), usOrder))

                countries.add(CountryOfPayment("الجزائر", "DZ", "DZD", R.drawable.algeria, emptyList(), listOf(2, 0, 3)))
                countries.add(CountryOfPayment("السودان", "SD", "SDG", R.drawable.sudan, emptyList(), listOf(2, 0, 3)))
                countries.add(CountryOfPayment("الأردن", "JO", "JOD", R.drawable.jordan, emptyList(), listOf(2, 0, 3)))
                countries.add(CountryOfPayment("العراق", "IR", "IQD", R.drawable.iraq, listOf(R.drawable.zain), listOf(2, 0, 1, 3)))
                countries.add(CountryOfPayment("المغرب", "MA", "MAD", R.drawable.morocco, listOf(R.drawable.marco_tc), listOf(2, 0, 1, 3)))
                countries.add(CountryOfPayment("لبنان", "LB", "LBP", R.drawable.lebanon, emptyList(), listOf(2, 0, 3)))
                countries.add(CountryOfPayment("فلسطين", "PS", "ILS", R.drawable.palestine, emptyList(), listOf(2, 0, 3)))
                countries.add(CountryOfPayment("فلسطين", "IS", "ILS", R.drawable.palestine, emptyList(), listOf(2, 0, 3)))

                val bhMobile = listOf(R.drawable.stc, R.drawable.zain, R.drawable.betlco)
                val bhOrder = listOf(2, 0, 1, 3)
                countries.add(CountryOfPayment("البحرين", "BH", "BHD", R.drawable.bahrain, bhMobile, bhOrder))

                val trMobile = listOf(R.drawable.vodafone, R.drawable.turk_telekom, R.drawable.turkcell)
                val trOrder = listOf(2, 0, 1, 3)
                countries.add(CountryOfPayment("تركيا", "TU", "TRY", R.drawable.turkey, trMobile, trOrder))

                countries.add(CountryOfPayment("أنجلترا", "GB", "GBP", R.drawable.uk, emptyList(), listOf(2, 0, 3)))
                countries.add(CountryOfPayment("كندا", "CA", "CAD", R.drawable.canada, emptyList(), listOf(2, 0, 3)))
                countries.add(CountryOfPayment("أستراليا", "AU", "AUD", R.drawable.australia, emptyList(), listOf(2, 0, 3)))
                countries.add(CountryOfPayment("تونس", "TU", "TND", R.drawable.tunisia, emptyList(), listOf(2, 0, 3)))
            }
            // With the currency name USD this first match is skipped. Otherwise the first country
            // whose currency equals the response code, ignoring case, is taken.
            val matched = if (currencyName == "USD") null
                else countries.firstOrNull { it.currency.equals(responseCountryId, ignoreCase = true) }
            // The fallback first matches by country code. Failing that, it builds a new entry
            // named from CharClass.findCountryCode, with flag 0, no operators and order 2, 0, 3,
            // 4, 5. A null lookup gives an empty name, and a missing code an empty code.
            val payment = matched ?: run {
                AppLogger.log("ASdsadasdasd  countryCode: $responseCountryId   countryCurrency: $currencyName")
                countries.firstOrNull { it.countryCode.equals(responseCountryId, ignoreCase = true) } ?: CountryOfPayment(
                    CharClass.findCountryCode(MainApplication.appContext!!.resources, responseCountryId ?: "")?.name ?: "",
                    responseCountryId ?: "",
                    currencyName,
                    0,
                    emptyList(),
                    listOf(2, 0, 3, 4, 5),
                )
            }
            // The chosen object is cached, then its currency is overwritten with target's name;
            // when it came from the shared list, that list entry changes too. Example: currency
            // name USD and response code EG select the Egypt entry by code, which then carries
            // currency USD.
            CountryProvider.cachedCountry = payment
            payment.currency = currencyName
            // The original country code is stored as the raw response code, or empty when it is
            // absent.
            CountryProvider.cachedCountry!!.setOrigninalCountryCode(
                ((resource.response.body() as ApiResponse<*>?)?.result as CountryIpResponse?)?.countryCode ?: ""
            )
            (extra as SingleLiveEvent<Any?>).value = CountryProvider.cachedCountry!!
        }
    }

    // kind 22: shows the notification, with the image as large icon and big picture when present
    private fun displayImageNotification(bitmap: Bitmap?) {
        val builder = extra as NotificationCompat.Builder
        // Without a bitmap the notification is shown exactly as built.
        if (bitmap != null) {
            builder.setLargeIcon(bitmap)
            // bigLargeIcon also receives the bitmap, so the expanded layout keeps the same image
            // as its icon.
            builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap).bigLargeIcon(bitmap))
        }
        val context = (target as PushNotificationReceiver).context
        // The id is the current time truncated to Int, so separate notifications normally get
        // different ids and do not replace one another.
        NotificationManagerCompat.from(context).notify(System.currentTimeMillis().toInt(), builder.build())
    }

    // kind 23: requests installation of the barcode scanner module when it is missing
    private fun checkBarcodeCapability(availability: ModuleAvailability) {
        if (availability.areModulesAvailable) {
            AppLogger.log("ReaderX Barcode available")
        } else {
            val activity = extra as ReaderActivity
            try {
                val options = com.google.android.gms.common.api.Api.ApiOptions.NO_OPTIONS
                val settings = com.google.android.gms.common.api.GoogleApi.Settings.DEFAULT_SETTINGS
                // The installer client gets the activity in both of its first two arguments, plus
                // the API's default options and settings.
                val installer =
                    ModuleInstallerClient(activity, activity, ModuleInstallerClient.API, options, settings)
                // The scanner options are taken from the builder after configureFormats has run,
                // using its formats and executor.
                val optionsBuilder = ScannerOptionsBuilder(13)
                optionsBuilder.configureFormats()
                val formats = optionsBuilder.formats
                val executor = optionsBuilder.executor as Executor
                val scanner = ScannerClients.getClient(ScannerOptions(formats, executor))
                // The install request carries the scanner client as the API to install.
                val request = InstallRequestBuilder(4, 0)
                (request.apis as MutableList<Any?>).add(scanner)
                // Installation is asynchronous: success reaches InstallSuccessHandler through the
                // adapter, and failures reach the failure adapter, both after this method returns.
                installer.installModules(request.build())
                    .addOnSuccessListener(SuccessListenerAdapter(8, InstallSuccessHandler))
                    .addOnFailureListener(FailureListenerAdapter(17))
            } catch (e: Exception) {
                // Any exception while building or starting the request is reported, not rethrown,
                // so the activity carries on.
                ErrorReporter.reportThrowable(e)
            }
            // This log runs whenever modules were missing, whether or not the request started.
            AppLogger.log("ReaderX Barcode not available")
        }
    }

    // kind 24: passes a successful result to the login callbacks, otherwise closes the activity
    private fun handleLoginResult(result: ActivityResult) {
        val code = result.resultCode
        // -1 is Activity.RESULT_OK. Only then is the result forwarded to the login callback
        // manager under its login request code; any other code, including a cancel, finishes the
        // activity in extra.
        if (code == -1) {
            (target as LoginFragment).callbackManager.onActivityResult(
                CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(),
                code,
                result.data,
            )
        } else {
            (extra as FragmentActivity).finish()
        }
    }

    // kind 25: removes the posted runnable from the handler
    private fun removeCallbackById() {
        (target as MainHandlerContext).handler.removeCallbacks(extra as Runnable)
    }

    /**
     * The generic entry: each listed kind casts the argument to its handler's type, and the call
     * always returns Unit. Kind 25 and any unlisted kind fall through to the Throwable overload,
     * with the argument cast to Throwable.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        21 -> { countriesListener(p1 as Resource); Unit }
        19 -> { registerListener(p1 as Void?); Unit }
        3 -> { recordWrite(p1 as Any); Unit }
        18 -> { selectionHolderChange(p1 as Boolean); Unit }
        17 -> { syncPageState((p1 as Number).toInt()); Unit }
        16 -> { updateSelection(p1 as List<*>); Unit }
        14 -> { adapterPositionChanged((p1 as Number).toInt()); Unit }
        13 -> { childBirthoryDateState(p1 as Calendar); Unit }
        12 -> { syncChevrons((p1 as Number).toInt()); Unit }
        11 -> { changeEmptyListState(p1 as List<*>); Unit }
        10 -> { updateChapterInfo(p1 as ChapterInfo); Unit }
        9 -> { updateChapterInfo(p1 as ChapterInfo); Unit }
        8 -> { dispatchResult(p1 as Throwable?); Unit }
        6 -> { applyContent(p1 as ViewOwners); Unit }
        // Kinds 4, 5, 1 and 0 ignore the argument.
        5 -> { removeFrameCallback(); Unit }
        4 -> { removeScheduledFrameCallback(); Unit }
        24 -> { handleLoginResult(p1 as ActivityResult); Unit }
        23 -> { checkBarcodeCapability(p1 as ModuleAvailability); Unit }
        22 -> { displayImageNotification(p1 as Bitmap?); Unit }
        2 -> { shutdownWith(p1 as Throwable?); Unit }
        20 -> { handleDeviceAction(p1 as BelladorAlertDialog); Unit }
        15 -> { handleDeviceAction(p1 as BelladorAlertDialog); Unit }
        1 -> { removeListener(); Unit }
        0 -> { removeAwaiter(); Unit }
        7 -> { navigateFlat(p1 as NavOptionsBuilder); Unit }
        else -> { invoke(p1 as Throwable?); Unit }
    }

    /**
     * The entry for Int callers: kinds 12 and 14 go to their own handlers, and every other kind is
     * sent to syncPageState, the kind 17 handler.
     */
    fun invoke(value: Int) {
        when (kind) {
            12 -> syncChevrons(value)
            14 -> adapterPositionChanged(value)
            else -> syncPageState(value)
        }
    }

    /**
     * The entry for Throwable callers: kinds 2 and 8 use the error, and the other listed kinds
     * ignore it. Any unlisted kind releases the OwnedLock in target, passing extra to release.
     */
    fun invoke(error: Throwable?) {
        when (kind) {
            0 -> removeAwaiter()
            1 -> removeListener()
            2 -> shutdownWith(error)
            4 -> removeScheduledFrameCallback()
            5 -> removeFrameCallback()
            8 -> dispatchResult(error)
            25 -> removeCallbackById()
            else -> (target as OwnedLock).release(extra)
        }
    }

    /**
     * The entry for List callers: kind 11 goes to the empty-state handler, and any other kind to
     * the kind 16 sub category handler.
     */
    fun invoke(newList: List<*>) {
        when (kind) {
            11 -> changeEmptyListState(newList)
            else -> updateSelection(newList)
        }
    }
}
