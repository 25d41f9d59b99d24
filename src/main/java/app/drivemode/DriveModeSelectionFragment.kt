/*
 * Drive mode picker dialog that inflates its layout, binds the child views and highlights the mode
 * passed in through arguments. It also fills an output card with the active audio output's name.
 * onCreateView must succeed first, because onViewCreated, optionViews and highlightSelectedOption
 * all read binding. A chosen mode goes out through both the fragment result and the onModeSelected
 * callback, and nothing is stored here afterwards.
 */
package app.drivemode

import android.content.res.ColorStateList
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels

import app.audio_book.sync.DriveModeViewModel
import app.audiobook2.SettingsHolder
import app.databinding2.MultiLayoutBinding
import app.logging.AppLogger

import com.bellador.app.MainApplication
import com.bellador.app.R
import com.bellador.app.ui.custom_view.bellador.common.HelveticaTextView
import com.bellador.app.ui.fragments.audio_book.presentation.drive_mode.custom_view.DeviceOutputView

/**
 * Drive mode picker: every exit reports an id under "drive_mode_request_key" / "lastSelectedId" and to
 * onModeSelected (the player that opened it), then leaves the back stack it was added to.
 */
class DriveModeSelectionFragment : DialogFragment() {

    companion object {
        /**
         * Mode id used when the fragment has no arguments bundle.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Assigned only in onCreateView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MultiLayoutBinding

    /**
     * Mode that the close button reports back, so closing without choosing keeps the previous
     * mode.
     */
    private var lastSelectedId: Int = 0

    private val viewModel: DriveModeViewModel by viewModels()

    /**
     * No-op until the opener assigns it; it runs after the fragment result is set.
     */
    var onModeSelected: (Int) -> Unit = {}

    private val sharedViewModel: DriveModeViewModel by viewModels()

    /**
     * Lazy, so binding is first read on the first use in onViewCreated; each pair maps an option
     * view to the mode id it reports (0 off, 1 auto).
     */
    private val optionViews by lazy {
        listOf(
            binding.driveModeOff as android.widget.TextView to 0,
            binding.driveModeAuto as android.widget.TextView to 1
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_drive_mode_selection, container, false)

        // Looks up every required child view; yields the id of the first one that is missing
        val missingId = run {
            val bannerText: HelveticaTextView =
                com.bumptech.glide.e_2.A(R.id.bannerText, view) as HelveticaTextView? ?: return@run R.id.bannerText
            val close: ImageView =
                com.bumptech.glide.e_2.A(R.id.close, view) as ImageView? ?: return@run R.id.close
            val driveModeAuto: HelveticaTextView =
                com.bumptech.glide.e_2.A(R.id.driveModeAuto, view) as HelveticaTextView? ?: return@run R.id.driveModeAuto
            val driveModeContainer: LinearLayout =
                com.bumptech.glide.e_2.A(R.id.driveModeContainer, view) as LinearLayout? ?: return@run R.id.driveModeContainer
            val driveModeOff: HelveticaTextView =
                com.bumptech.glide.e_2.A(R.id.driveModeOff, view) as HelveticaTextView? ?: return@run R.id.driveModeOff
            val imageView6: ImageView =
                com.bumptech.glide.e_2.A(R.id.imageView6, view) as ImageView? ?: return@run R.id.imageView6
            val otherOutputView: DeviceOutputView =
                com.bumptech.glide.e_2.A(R.id.otherOutputView, view) as DeviceOutputView? ?: return@run R.id.otherOutputView
            val selectDevicesText: HelveticaTextView =
                com.bumptech.glide.e_2.A(R.id.selectDevicesText, view) as HelveticaTextView? ?: return@run R.id.selectDevicesText
            val view9: View =
                com.bumptech.glide.e_2.A(R.id.view9, view) ?: return@run R.id.view9

            // The arguments must follow MultiLayoutBinding's parameter order, and the layout root
            // must be a ConstraintLayout or the cast throws.
            binding = MultiLayoutBinding(
                view as ConstraintLayout, bannerText, close, driveModeAuto, driveModeContainer,
                driveModeOff, imageView6, otherOutputView, selectDevicesText, view9
            )

            // This returns from onCreateView itself out of the inline run block, so the throw
            // below runs only when a lookup produced a missing id.
            return binding.root
        }
        // getResourceName turns the numeric id into its resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both a missing bundle and a missing key give 0, because getInt defaults to 0, which
        // equals DEFAULT_VALUE.
        lastSelectedId = arguments?.getInt("lastSelectedIdArg") ?: DEFAULT_VALUE

        // Sets the result before popping so the listener receives it as the dialog leaves.
        binding.imageView.setOnClickListener {
            setFragmentResult("drive_mode_request_key", bundleOf("lastSelectedId" to lastSelectedId))
            onModeSelected(lastSelectedId)
            parentFragmentManager.popBackStack()
        }

        // Only styles the views; the click listeners below do not call it again, since each click
        // closes the dialog.
        highlightSelectedOption(lastSelectedId)

        // Each option reports its own id and leaves lastSelectedId unchanged.
        optionViews.forEach { (view, id) ->
            view.setOnClickListener {
                setFragmentResult(
                    "drive_mode_request_key",
                    bundleOf("lastSelectedId" to id)
                )
                onModeSelected(id)
                parentFragmentManager.popBackStack()
            }
        }

        // Output card: shows this phone's title and the name of the currently active audio output
        val manualTwo = binding.cardTwo as DeviceOutputView
        // Shown as the card's title, separate from the output name.
        val phoneFallback = getString(R.string.this_phone)
        val driveModeViewModel = viewModel
        // Below API 23 the value stays null and the label fallback further down applies.
        val activeOutputName: String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The audio manager comes from the activity state's audio service, which is cast to
            // SettingsHolder.
            val settingsHolder = (driveModeViewModel.activityState.audioService.value) as SettingsHolder
            val audioManager = settingsHolder.audioManager
            // Any exception during the lookup yields null, which then becomes the phone speaker
            // label.
            val activeDevice: AudioDeviceInfo? = try {
                audioManager.value.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
                    .let { devices ->
                        // On API 31+ the communication device is preferred when there is one
                        val comm = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            try {
                                audioManager.value.communicationDevice
                            } catch (e: Exception) {
                                AppLogger.log.error("AudioOutput: Error getting communication device", e)
                                null
                            }
                        } else {
                            null
                        }
                        // A communication device wins over every listed output. Otherwise the sort
                        // puts false before true for the speaker test, so outputs [built-in
                        // speaker, wired headset] become [headset, speaker] and the headset is
                        // chosen. The sort is stable, so other ties keep getDevices order.
                        if (comm != null) {
                            AppLogger.log.info("AudioOutput: Active device from communication: ${comm.productName} (type=${comm.type})")
                            comm
                        } else {
                            // Otherwise the first output device in sorted order, built-in speaker last
                            devices.sortedWith(compareBy<AudioDeviceInfo> { it.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER })
                                .firstOrNull()
                                .also { device ->
                                    if (device != null) {
                                        AppLogger.log.info("AudioOutput: Active device: ${device.productName} (type=${device.type})")
                                    } else {
                                        // Reached only when getDevices returns an empty array.
                                        AppLogger.log.info("AudioOutput: No active output device found")
                                    }
                                }
                        }
                    }
            } catch (e: Exception) {
                AppLogger.log.error("AudioOutput: Error getting active output device", e)
                null
            }
            // A null device or productName falls back to the phone speaker label, so from API 23
            // up this value is never null.
            activeDevice?.productName?.toString()
                ?: MainApplication.appContext!!.getString(
                    R.string.phone_speaker
                )
        } else {
            null
        }
        // Without a device name, or when it is only the phone model, show the generic phone speaker label
        val safeOutputName = when {
            // Reached only below API 23, where no lookup happens.
            activeOutputName == null -> MainApplication.appContext!!.getString(
                R.string.phone_speaker
            )
            // For example, when Build.MODEL is "X1" and the device reports "X1", the generic label
            // is shown instead.
            activeOutputName == android.os.Build.MODEL -> MainApplication.appContext!!.getString(
                R.string.phone_speaker
            )
            else -> activeOutputName
        }
        // Child views of the output card are cast to their concrete types before styling.
        val outputBinding = manualTwo.binding
        (outputBinding.fourthText as CardView).setCardBackgroundColor(
            ContextCompat.getColor(manualTwo.context, R.color.charcoal_brown)
        )
        val selectedIcon = outputBinding.fifthView as AppCompatImageView
        com.bumptech.glide.g_2.N0(selectedIcon)
        (outputBinding.thirdText as HelveticaTextView).text = phoneFallback
        // Receives the label chosen above, never null.
        manualTwo.setActiveOutputName(safeOutputName)
        (outputBinding.secondText as ImageView).setImageResource(R.drawable.ic_mobile_icon)
    }

    /**
     * The matching id gets a white background with wine red text, and the rest get charcoal brown
     * with white text. An id not in optionViews, such as 5, leaves both options unselected. The
     * method calls requireContext, so it throws if the fragment is detached.
     */
    fun highlightSelectedOption(selectedId: Int) {
        optionViews.forEach { (textView, id) ->
            if (id == selectedId) {
                textView.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.white))
                textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.wine_red))
            } else {
                textView.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.charcoal_brown))
                textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            }
        }
    }

}
